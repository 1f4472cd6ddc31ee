/*
 * Maps one carousel entry of a music row from JSON, and exposes it through the shared MusicRowItem
 * accessors. Gson matches each constructor property to the key in its SerializedName annotation.
 * Only the id, title and image reach those accessors. Every other accessor returns null except
 * isTrainer, which reports 0, so code reading rows through MusicRowItem sees no mix, DJ or social
 * data for a carousel.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

data class MusicrowItemCarousel(
    @SerializedName("image") val image: String? = null,
    @SerializedName("carouselid") val carouselid: Int? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("sharelink") val sharelink: String? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("featured_image") val featured_image: String,
    @SerializedName("title") val title: String? = null
): MusicRowItem {
    /**
     * The fixed tag "carousel" lets code that holds only a MusicRowItem tell this kind apart from
     * others such as "featured".
     */
    override val itemType: String
        get() = "carousel"
    override val itemId: Int
        get() = id
    override val itemTitle: String?
        get() = title
    override val itemImage: String?
        get() = image
    override val mixTitle: String?
        get() = null

    override val isFavorite: Int?
        get() = null

    override val djName: String?
        get() = null

    override val lowerLeft: String?
        get() = null

    override val lowerRight: String?
        get() = null

    override val descriptionItem: String?
        get() = null

    override val plays: String?
        get() = null

    override val gradient_begin: String?
        get() = null

    override val gradient_end: String?
        get() = null

    override val featuredImage: String?
        get() = null

    override val basicImage: String?
        get() = null

    override val itemDjImage: String?
        get() = null

    override val itemDjName: String?
        get() = null

    override val twitter: String?
        get() = null

    override val instagram: String?
        get() = null

    override val follow: String?
        get() = null

    override val browsing_aspect: String?
        get() = null

    /**
     * Reports 0 rather than null, so callers get a number here even though no JSON key feeds it.
     */
    override val isTrainer: Int?
        get() = 0


}
