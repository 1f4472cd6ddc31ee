/*
 * Adapts a DJ record parsed from JSON by Gson to the MusicRowItem interface, so a music row can
 * hold DJs alongside other item kinds. The constructor fields take their JSON keys from the
 * SerializedName annotations, and the getters below either forward one of them under the
 * interface's name or return null where a DJ has no such value.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

data class MusicRowItemDj(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("browsing_aspect") val browsingAspect: String? = null,
    @SerializedName("ordering") val ordering: Int,
    @SerializedName("trainer") var trainer: Int,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("twitter") val twitterDj: String? = null,
    @SerializedName("isFavorite") val isFavoriteDj: Int,
    @SerializedName("instagram") val instagramDj: String? = null,
    @SerializedName("plays") val playsDj: String? = null,
    @SerializedName("follow") val followDj: String? = null
) : MusicRowItem {

    override val itemId: Int
        get() = id

    override val basicImage: String?
        get() = null

    override val featuredImage: String?
        get() = null

    override val gradient_begin: String?
        get() = null

    override val gradient_end: String?
        get() = null

    /**
     * Title stays null; the DJ's name reaches callers through itemDjName and djName, which both
     * return name.
     */
    override val itemTitle: String?
        get() = null

    /**
     * A fixed tag, so every instance of this class reports "dj".
     */
    override val itemType: String
        get() = "dj"

    /**
     * itemImage reads thumbnail while itemDjImage reads image, so the two can give different
     * pictures.
     */
    override val itemImage: String?
        get() = thumbnail

    override val itemDjImage: String?
        get() = image

    override val itemDjName: String?
        get() = name

    override val djName: String?
        get() = name

    override val descriptionItem: String?
        get() = description

    override val lowerLeft: String?
        get() = null

    override val lowerRight: String?
        get() = null

    override val mixTitle: String?
        get() = null

    override val twitter: String?
        get() = twitterDj

    /**
     * The non-null Int from JSON is widened to the interface's nullable Int.
     */
    override val isFavorite: Int?
        get() = isFavoriteDj

    override val instagram: String?
        get() = instagramDj

    override val plays: String?
        get() = playsDj

    override val follow: String?
        get() = followDj

    override val browsing_aspect: String?
        get() = browsingAspect

    override val isTrainer: Int?
        get() = trainer

}
