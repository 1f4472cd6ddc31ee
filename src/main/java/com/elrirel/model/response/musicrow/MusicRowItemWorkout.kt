/*
 * Represents a workout entry inside a music row, with Gson filling the fields from the JSON keys
 * named in each annotation. The MusicRowItem overrides adapt it to the shared row-item shape. Id,
 * name, image and description pass straight through. The type is a fixed tag, and the DJ, social,
 * styling and favourite members are constants, so list code can handle workouts alongside other
 * row items.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

data class MusicRowItemWorkout(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: String? = null,
    @SerializedName("active")
    val active: Int,
    @SerializedName("ordering")
    val ordering: Int,
    @SerializedName("is_collection")
    val isCollection: Int,
    @SerializedName("android_hidden")
    val androidHidden: Int,
    @SerializedName("track_completed")
    val trackCompleted: Int,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("date_updated")
    val dateUpdated: String? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("suggested_genre")
    val suggestedGenre: String? = null
) : MusicRowItem {

    /**
     * The "workout" tag is constant and ignores the JSON, so code holding only a MusicRowItem can
     * tell this kind apart by comparing this string.
     */
    override val itemType: String get() {
        return "workout"
    }

    override val itemId: Int get() = id

    override val itemTitle: String? get() {
        return name
    }

    override val itemImage: String? get() {
        return image
    }

    /**
     * No workout JSON field maps to the mix, DJ, social, play-count, corner-label, image-variant,
     * favourite or gradient members, so each of them returns null.
     */
    override val mixTitle: String? get() {
        return null
    }

    override val djName: String? get() {
        return null
    }

    override val descriptionItem: String? get() {
        return description
    }

    override val twitter: String? get() {
        return null
    }

    override val instagram: String? get() {
        return null
    }

    override val follow: String? get() {
        return null
    }

    override val plays: String? get() {
        return null
    }

    override val itemDjName: String? get() {
        return null
    }

    override val itemDjImage: String? get() {
        return null
    }

    override val lowerRight: String? get() {
        return null
    }

    override val lowerLeft: String? get() {
        return null
    }

    override val basicImage: String? get() {
        return null
    }

    override val featuredImage: String? get() {
        return null
    }

    override val isFavorite: Int? get() {
        return null
    }

    override val browsing_aspect: String? get() {
        return null
    }

    override val gradient_begin: String? get() {
        return null
    }

    override val gradient_end: String? get() {
        return null
    }

    /**
     * This member returns 0 rather than null, so callers reading it as a number always get a
     * definite value for workouts.
     */
    override val isTrainer: Int? get() {
        return 0
    }
}
