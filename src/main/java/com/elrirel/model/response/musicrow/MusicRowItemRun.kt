package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one run entry in a music row. Of its fields, only title, image and id reach
 * MusicRowItem.
 */
data class MusicRowItemRun (
        @SerializedName("max_bpm") val maxBpm: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("ordering") val ordering: Int,
        @SerializedName("player_image") val playerImage: String? = null,
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String? = null,
        @SerializedName("min_bpm") val minBpm: String? = null,
        @SerializedName("selected") val selected: Boolean? = null
) : MusicRowItem {
    /**
     * A run entry has no mix, DJ, social, description or image-variant data, so these getters
     * return null.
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

    override fun getDescriptionItem(): String? = null

    override fun getItemDjName(): String? = null

    override fun getItemImage(): String? = image

    override fun getItemDjImage(): String? = null

    override fun isTrainer() = 0

    override fun getId_2(): Int = id

    override fun getBrowsing_aspect(): String? = null

    override fun getBasicImage(): String? = null

    /**
     * Type tag for run entries. Its declared type is nullable, unlike the String tags of the genre
     * and mix entries.
     */
    override fun getItemType(): String? = "run"
}
