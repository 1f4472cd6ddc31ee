/*
 * Maps one featured entry of a music row from JSON and presents it through MusicRowItem, as the
 * carousel type does. Gson binds each property to its SerializedName key. It passes through more
 * than the carousel: the mix title, the DJ name and image, the two lower captions and the featured
 * image. The carouselid, deeplink, sharelink and type properties stay on the data class but reach
 * no accessor.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

data class MusicrowItemFeatured(
    @SerializedName("image") val image: String? = null,
    @SerializedName("dj_image") val dj_image: String? = null,
    @SerializedName("carouselid") val carouselid: Int? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("sharelink") val sharelink: String? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("featured_image") val featured_image: String,
    @SerializedName("mix_title") val mix_title: String,
    @SerializedName("dj_name") val dj_name: String,
    @SerializedName("lower_left") val lower_left: String,
    @SerializedName("lower_right") val lower_right: String,
    @SerializedName("header_title") val header_title: String,
    @SerializedName("title") val title: String? = null
    ): MusicRowItem {
    /**
     * The "featured" tag is the kind marker callers read from the interface, and it does not
     * depend on the JSON type field.
     */
    override val itemType: String
        get() = "featured"
    override val itemId: Int
        get() = id
    override val itemTitle: String?
        get() = title
    override val itemImage: String?
        get() = image

    override val featuredImage: String?
        get() = featured_image

    override val mixTitle: String?
        get() = mix_title

    override val djName: String?
        get() = dj_name

    override val lowerLeft: String?
        get() = lower_left

    override val lowerRight: String?
        get() = lower_right

    /**
     * The JSON header_title is what surfaces as the description for this item.
     */
    override val descriptionItem: String?
        get() = header_title

    override val isFavorite: Int?
        get() = null

    override val plays: String?
        get() = null

    override val gradient_begin: String?
        get() = null

    override val gradient_end: String?
        get() = null

    override val basicImage: String?
        get() = null

    /**
     * Stays null even when dj_name is present, because the DJ name is exposed only through djName
     * while itemDjImage carries dj_image.
     */
    override val itemDjName: String?
        get() = null

    override val itemDjImage: String?
        get() = dj_image

    override val twitter: String?
        get() = null

    override val instagram: String?
        get() = null

    override val follow: String?
        get() = null

    override val browsing_aspect: String?
        get() = null

    override val isTrainer: Int?
        get() = 0

}
