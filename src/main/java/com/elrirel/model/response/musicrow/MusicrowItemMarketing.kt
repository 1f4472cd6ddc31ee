package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without calling its Kotlin constructor, so the defaults above are not
 * applied and non-null fields such as id or mix_title can still hold null when the JSON lacks
 * them.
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
    override fun getId_2() = id
    /**
     * Always reports "marketing", whatever the parsed type field holds.
     */
    override fun getItemType() = "marketing"
    override fun getItemTitle() = title
    override fun getItemImage() = image
    override fun getBasicImage(): String? = null
    override fun getFeaturedImage() = image
    override fun getBrowsing_aspect(): String? = null
    override fun getFollow(): String? = null
    override fun getGradient_begin(): String? = null
    override fun getGradient_end(): String? = null
    override fun getInstagram(): String? = null
    override fun getItemDjImage(): String? = null
    override fun getItemDjName(): String? = null
    override fun getMixTitle() = mix_title
    override fun getDjName() = dj_name
    override fun getLowerLeft() = lower_left
    override fun getLowerRight() = lower_right
    override fun getPlays(): String? = null
    override fun getDescriptionItem() = description
    override fun getTwitter(): String? = null
    override fun isFavorite(): Int? = null
    /**
     * Returns 0 rather than null, so callers see a definite non-trainer value.
     */
    override fun isTrainer(): Int? = 0

}
