package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without a no-arg constructor and so skips Kotlin defaults. Absent keys leave
 * the Ints at 0 and the Strings null.
 */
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
    override val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("suggested_genre")
    val suggestedGenre: String? = null
) : MusicRowItem {

    /**
     * Constant type tag, so every instance reports "workout".
     */
    override fun getItemType(): String {
        return "workout"
    }

    override fun getItemTitle(): String? {
        return name
    }

    override fun getItemImage(): String? {
        return image
    }

    /**
     * Workouts carry no mix, DJ, social, play-count, layout or favorite data, so these accessors
     * return null.
     */
    override fun getMixTitle(): String? {
        return null
    }

    override fun getDjName(): String? {
        return null
    }

    override fun getDescriptionItem(): String? {
        return description
    }

    override fun getTwitter(): String? {
        return null
    }

    override fun getInstagram(): String? {
        return null
    }

    override fun getFollow(): String? {
        return null
    }

    override fun getPlays(): String? {
        return null
    }

    override fun getItemDjName(): String? {
        return null
    }

    override fun getItemDjImage(): String? {
        return null
    }

    override fun getLowerRight(): String? {
        return null
    }

    override fun getLowerLeft(): String? {
        return null
    }

    override fun getBasicImage(): String? {
        return null
    }

    override fun getFeaturedImage(): String? {
        return null
    }

    override fun isFavorite(): Int? {
        return null
    }

    override fun getBrowsing_aspect(): String? {
        return null
    }

    override fun getGradient_begin(): String? {
        return null
    }

    override fun getGradient_end(): String? {
        return null
    }

    /**
     * Returns 0 rather than null, so a workout always reads as not a trainer.
     */
    override fun isTrainer(): Int? {
        return 0
    }
}
