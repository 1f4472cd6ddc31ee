/*
 * Shared read-only view that lets different row item kinds be handled alike. Each implementer maps
 * its own fields onto these properties and returns null for those it lacks.
 */
package com.elrirel.model.response.musicrow

interface MusicRowItem {

    /**
     * Tells implementers apart; for example, MusicRowItemBpm always returns "bpm".
     */
    val itemType: String?

    val itemId: Int

    val itemTitle: String?

    val itemImage: String?

    val descriptionItem: String?

    val isTrainer: Int?

    val basicImage: String?

    val browsing_aspect: String?

    val djName: String?

    val featuredImage: String?

    val follow: String?

    val gradient_begin: String?

    val gradient_end: String?

    val instagram: String?

    val isFavorite: Int?

    val itemDjImage: String?

    val itemDjName: String?

    val lowerLeft: String?

    val lowerRight: String?

    val mixTitle: String?

    val plays: String?

    val twitter: String?
}
