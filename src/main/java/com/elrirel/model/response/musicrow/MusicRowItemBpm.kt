/*
 * Gson-mapped bpm row item exposed through MusicRowItem. The constructor holds the JSON fields,
 * and the overrides map the few matching ones onto the shared properties. Every other shared
 * property gets a fixed value.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * enable, ordering and id have no defaults, so no no-arg constructor exists. Gson then allocates
 * without running Kotlin defaults, leaving missing ints at 0 and missing strings null.
 */
data class MusicRowItemBpm(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("aspect_ratio")
    val aspectRatio: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("enable")
    val enable: Int,

    @SerializedName("ordering")
    val ordering: Int,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("player_image")
    val playerImage: String? = null,

    @SerializedName("image_wide_url")
    val imageWideUrl: String? = null,

    @SerializedName("id")
    private val id: Int,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("bpm")
    val bpm: String? = null,

) : MusicRowItem {
    /**
     * A constant rather than a JSON field, so every instance reports "bpm" whatever the payload.
     */
    override val itemType: String
        get() = "bpm"

    /**
     * id is private, so itemId is the only outside way to read it.
     */
    override val itemId: Int
        get() = id

    override val itemTitle: String?
        get() = title

    override val itemImage: String?
        get() = image

    override val descriptionItem: String?
        get() = description

    /**
     * Returns 0, not null like the unsupported properties below, so callers always get a definite
     * value.
     */
    override val isTrainer: Int?
        get() = 0

    /**
     * From here down, each property has no JSON counterpart and always returns null. bpm,
     * thumbnail and playerImage are readable only through this class, not through the interface.
     */
    override val basicImage: String?
        get() = null

    override val browsing_aspect: String?
        get() = null

    override val djName: String?
        get() = null

    override val featuredImage: String?
        get() = null

    override val follow: String?
        get() = null

    override val gradient_begin: String?
        get() = null

    override val gradient_end: String?
        get() = null

    override val instagram: String?
        get() = null

    override val isFavorite: Int?
        get() = null

    override val itemDjImage: String?
        get() = null

    override val itemDjName: String?
        get() = null

    override val lowerLeft: String?
        get() = null

    override val lowerRight: String?
        get() = null

    override val mixTitle: String?
        get() = null

    override val plays: String?
        get() = null

    override val twitter: String?
        get() = null
}
