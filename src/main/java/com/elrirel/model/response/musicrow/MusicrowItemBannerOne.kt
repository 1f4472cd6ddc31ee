/*
 * Models one banner entry of a music row, decoded by Gson from JSON, and presents it through the
 * MusicRowItem interface. Gson fills the constructor fields by the keys in the SerializedName
 * annotations. The overrides then pass some of those fields through under the interface's names,
 * and return fixed values for the rest.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Seven fields are non-null with no default: id, type, featured_image, mix_title, dj_name,
 * lower_left and lower_right. Building this class directly in code needs only those seven, because
 * every other field defaults to null.
 */
data class MusicrowItemBannerOne(
    @SerializedName("image") val image: String? = null,
    @SerializedName("carouselid") val carouselid: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("sharelink") val sharelink: String? = null,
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
    @SerializedName("ordering") val ordering: Int? = null,
    @SerializedName("markup_text") val markup_text: String? = null,
    @SerializedName("markup_title") val markup_title: String? = null,
    @SerializedName("background_color") val background_color: String? = null,
    @SerializedName("offer_button_text") val offer_button_text: String? = null,
    @SerializedName("offer_button_background_color") val offer_button_background_color: String? = null,
    @SerializedName("offer_button_text_color") val offer_button_text_color: String? = null,
    @SerializedName("offer_url") val offer_url: String? = null,
    @SerializedName("contact_url") val contact_url: String? = null,
    @SerializedName("contact_button_text") val contact_button_text: String? = null,
    @SerializedName("contact_button_background_color") val contact_button_background_color: String? = null,
    @SerializedName("contact_button_text_color") val contact_button_text_color: String? = null,
    @SerializedName("show_usage") val show_usage: Int? = null,
    @SerializedName("usage_color") val usage_color: String? = null,
    @SerializedName("user_ath") val user_ath: Int? = null,
    @SerializedName("total_time") val total_time: Int? = null
) : MusicRowItem {
    // itemId always mirrors id, so both names give the same value.
    override val itemId: Int get() = id
    // No field of this class feeds these interface members (social links, gradients, DJ image and
    // name, plays). Each getter returns null whatever the JSON held.
    override val basicImage: String? get() = null
    override val browsing_aspect: String? get() = null
    override val follow: String? get() = null
    override val gradient_begin: String? get() = null
    override val gradient_end: String? get() = null
    override val instagram: String? get() = null
    override val itemDjImage: String? get() = null
    override val itemDjName: String? get() = null
    override val plays: String? get() = null
    override val twitter: String? get() = null
    // itemType is the constant "usage" and does not read the decoded type field. Two items whose
    // JSON type differs still report the same itemType.
    override val itemType: String get() = "usage"
    override val itemTitle: String? get() = title
    override val itemImage: String? get() = image
    // These getters expose non-null constructor fields through nullable interface types, and
    // return the values unchanged.
    override val featuredImage: String? get() = featured_image
    override val mixTitle: String? get() = mix_title
    override val djName: String? get() = dj_name
    override val lowerLeft: String? get() = lower_left
    override val lowerRight: String? get() = lower_right
    override val descriptionItem: String? get() = description
    // isFavorite is null but isTrainer is 0. Callers that tell null apart from 0 will treat these
    // two flags differently.
    override val isFavorite: Int? get() = null
    override val isTrainer: Int? get() = 0
}
