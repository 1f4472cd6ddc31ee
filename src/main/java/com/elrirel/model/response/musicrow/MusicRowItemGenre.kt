package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one genre entry in a music row, exposed through MusicRowItem so genre, mix and run
 * entries can share one row. Only title, description, image and basic_image reach the interface.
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
    /**
     * A genre entry has no mix, DJ, social or gradient data, so these getters always return null.
     */
    override fun getMixTitle(): String? = null

    override fun getDjName(): String? = null

    override fun getLowerRight(): String? = null

    override fun getLowerLeft(): String? = null

    override fun getInstagram(): String? = null

    override fun getFollow(): String? = null

    override fun getGradient_begin(): String? = null

    override fun getGradient_end(): String? = null

    override fun isFavorite(): Int? = null

    override fun getTwitter(): String? = null

    override fun getFeaturedImage(): String? = null

    override fun getPlays(): String? = null

    override fun getItemTitle(): String? = title

    override fun getDescriptionItem(): String? = description

    override fun getItemDjName(): String? = null

    override fun getItemImage(): String? = image

    override fun getItemDjImage(): String? = null

    /**
     * The trainer flag is an Int, and it is always 0 for a genre entry.
     */
    override fun isTrainer() = 0

    override fun getId_2(): Int = id

    override fun getBrowsing_aspect(): String? = aspectRatio

    override fun getBasicImage(): String? = basic_image

    /**
     * Type tag that tells genre entries apart from "mix" and "run" entries in the same row.
     */
    override fun getItemType(): String = "genre"
}
