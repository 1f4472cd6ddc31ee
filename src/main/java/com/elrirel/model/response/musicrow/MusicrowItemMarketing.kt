/*
 * Holds one marketing entry of a music row as parsed from JSON by Gson, with each property bound
 * to its JSON key. It presents that entry through MusicRowItem so callers can treat it like other
 * row items, with each interface getter either forwarding a parsed field or returning a fixed
 * value.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Fields from id through lower_right have no default and a non-null type, while all the others are
 * nullable and default to null.
 */
data class MusicrowItemMarketing(
    @SerializedName("image") val image: String? = null,
    @SerializedName("carouselid") val carouselid : Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("deeplink") val deeplink : String? = null,
    @SerializedName("sharelink") val sharelink : String? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("featured_image") val featured_image: String,
    @SerializedName("mix_title") val mix_title: String,
    @SerializedName("dj_name") val dj_name: String,
    @SerializedName("lower_left") val lower_left: String,
    @SerializedName("lower_right") val lower_right: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("button_text") val button_text: String? = null,
    @SerializedName("button_background_color") val button_background_color: String? = null,
    @SerializedName("button_text_color") val button_text_color: String? = null,
    @SerializedName("ordering") val ordering: Int? = null
) : MusicRowItem {
    override val itemId get() = id
    /**
     * The type is always reported as marketing, whatever the parsed type field holds.
     */
    override val itemType get() = "marketing"
    override val itemTitle get() = title
    override val itemImage get() = image
    override val basicImage: String? get() = null
    /**
     * Both itemImage and featuredImage read image; no getter here reads the parsed featured_image
     * field.
     */
    override val featuredImage get() = image
    override val browsing_aspect: String? get() = null
    override val follow: String? get() = null
    override val gradient_begin: String? get() = null
    override val gradient_end: String? get() = null
    override val instagram: String? get() = null
    override val itemDjImage: String? get() = null
    override val itemDjName: String? get() = null
    override val mixTitle get() = mix_title
    override val djName get() = dj_name
    override val lowerLeft get() = lower_left
    override val lowerRight get() = lower_right
    override val plays: String? get() = null
    override val descriptionItem get() = description
    override val twitter: String? get() = null
    override val isFavorite: Int? get() = null
    /**
     * Returns 0 rather than null, unlike isFavorite above, so callers reading isTrainer get a
     * value for marketing items.
     */
    override val isTrainer: Int? get() = 0

}
