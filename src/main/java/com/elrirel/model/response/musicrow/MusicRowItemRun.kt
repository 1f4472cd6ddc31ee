/*
 * Holds one run entry of a music row, read by Gson from the annotated JSON keys, and presents it
 * as a MusicRowItem. Only title, image and id feed the shared properties, and all others answer
 * null or 0. The BPM range, ordering, player image and selected flag are not part of the
 * interface, so code that needs them must use this concrete type.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor here, so a missing ordering or id key leaves 0 and the nullable
 * defaults are never run.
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
     * The row title is the run's title.
     */
    override val itemTitle: String? get() = title

    override val descriptionItem: String? get() = null

    override val itemDjName: String? get() = null

    override val itemImage: String? get() = image

    override val itemDjImage: String? get() = null

    /**
     * Runs always report 0, as genres and mixes do.
     */
    override val isTrainer get() = 0

    /**
     * Taken from the JSON id, which defaults to 0 when the key is absent.
     */
    override val itemId: Int get() = id

    override val browsing_aspect: String? get() = null

    override val basicImage: String? get() = null

    /**
     * A constant tag that marks the item as a run for callers that branch on item type.
     */
    override val itemType: String? get() = "run"
}
