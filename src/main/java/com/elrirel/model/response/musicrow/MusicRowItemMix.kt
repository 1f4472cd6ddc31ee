/*
 * Adapts a Mix response to the MusicRowItem interface so it can sit in a music row next to genres
 * and runs. Each shared property reads through to a Mix field at call time, and it keeps no state
 * of its own. Image, aspect and social properties that Mix does not fill answer null.
 */
package com.elrirel.model.response.musicrow

import com.elrirel.model.response.Mix

class MusicRowItemMix: Mix(), MusicRowItem {
    override val itemType: String get() = "mix"

    /**
     * The `!!` throws a NullPointerException when the mix has no id, so read this only on mixes
     * that came with one.
     */
    override val itemId get() = id!!.toInt()

    /**
     * The row title shows the mix's genre name, while the mix's own title goes out through
     * mixTitle.
     */
    override val itemTitle: String? get() {
        return genreName
    }

    override val itemImage: String? get() = backgroundImage


    /**
     * Yields null when the mix has no DJ object.
     */
    override val itemDjImage: String? get() {
        return dj?.thumbnail
    }

    override val itemDjName: String? get() {
        return dj?.name
    }

    /**
     * Carries the mix title that itemTitle leaves out.
     */
    override val mixTitle: String? get() {
        return title
    }

    override val djName: String? get() {
        return dj_name
    }

    override val descriptionItem: String? get() {
        return description
    }

    override val plays: String? get() {
        return playsCount
    }

    override val isTrainer get() = 0

    override val basicImage: String? get() = null

    override val browsing_aspect: String? get() = null

    override val featuredImage: String? get() = null

    override val follow: String? get() = null

    override val gradient_begin: String? get() = null

    override val gradient_end: String? get() = null

    override val instagram: String? get() = null

    override val lowerLeft: String? get() = null

    override val lowerRight: String? get() = null

    override val twitter: String? get() = null

    override val isFavorite: Int? get() = null
}
