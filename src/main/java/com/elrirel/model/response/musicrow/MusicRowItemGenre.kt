/*
 * Holds one genre entry of a music row, filled by Gson from JSON keys named in the SerializedName
 * annotations, and exposes it through the MusicRowItem interface. Only title, description, image,
 * aspect ratio, basic image and id feed the shared item properties. Every mix- or DJ-specific
 * property answers null so that callers can treat genres, mixes and runs alike.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it without running the constructor:
 * Kotlin defaults are not applied, and a missing enable, ordering, direct_play or id key leaves
 * that Int at 0.
 */
data class MusicRowItemGenre (
        @SerializedName("image") val image: String? = null,
        @SerializedName("aspect_ratio") val aspectRatio: String? = null,
        @SerializedName("browsing_aspect") val browsingAspect: String? = null,
        @SerializedName("thumbnail") val thumbnail: String? = null,
        @SerializedName("enable") val enable: Int,
        @SerializedName("ordering") val ordering: Int,
        @SerializedName("direct_play") val directPlay: Int,
        @SerializedName("description") val description: String? = null,
        @SerializedName("image_wide_url") val imageWideUrl: String? = null,
        @SerializedName("player_image") val playerImage: String? = null,
        @SerializedName("basic_image") val basic_image: String? = null,
        @SerializedName("wide_image") val wideImage: String? = null,
        @SerializedName("has_icon") val hasIcon: Boolean? = null,
        @SerializedName("spotlight_image") val spotlight_image: String? = null,
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String? = null,
        @SerializedName("bpm") val bpm: String? = null
) : MusicRowItem{
    override val mixTitle: String? get() = null

    override val djName: String? get() = null

    override val lowerRight: String? get() = null

    override val lowerLeft: String? get() = null

    override val instagram: String? get() = null

    override val follow: String? get() = null

    override val gradient_begin: String? get() = null

    override val gradient_end: String? get() = null

    override val isFavorite: Int? get() = null

    override val twitter: String? get() = null

    override val featuredImage: String? get() = null

    override val plays: String? get() = null

    /**
     * The row's item title is the genre's own title.
     */
    override val itemTitle: String? get() = title

    override val descriptionItem: String? get() = description

    override val itemDjName: String? get() = null

    override val itemImage: String? get() = image

    override val itemDjImage: String? get() = null

    /**
     * Genres always report 0 here, the same as mixes and runs.
     */
    override val isTrainer get() = 0

    /**
     * Comes straight from the JSON id, so a missing key yields 0, not an error.
     */
    override val itemId: Int get() = id

    /**
     * Returns the value read from the JSON key aspect_ratio.
     */
    override val browsing_aspect: String? get() = aspectRatio

    /**
     * Passes through the JSON key basic_image.
     */
    override val basicImage: String? get() = basic_image

    /**
     * A constant tag that lets callers tell genre items from mix and run items.
     */
    override val itemType: String get() = "genre"
}
