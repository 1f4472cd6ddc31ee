package com.elrirel.model.response.musicrow

import com.elrirel.model.response.DjListResponse
import com.elrirel.model.response.Mix

/**
 * Adapts a Mix so it can sit in a music row next to genre and run entries.
 */
class MusicRowItemMix: Mix(), MusicRowItem {
    override fun getItemType(): String = "mix"

    /**
     * Throws if id is null, because the interface needs a non-null Int.
     */
    override fun getId_2() = id!!.toInt()

    /**
     * The row item title is the genre name. The mix's own title comes from getMixTitle instead.
     */
    override fun getItemTitle(): String? {
        return genreName
    }

    override fun getItemImage(): String? = backgroundImage


    override fun getItemDjImage(): String? {
        val dj: DjListResponse.Dj? = dj
        return dj?.thumbnail
    }

    override fun getItemDjName(): String? {
        val dj: DjListResponse.Dj? = dj
        return dj?.name
    }

    override fun getMixTitle(): String? {
        return title
    }

    override fun getDjName(): String? {
        return dj_name
    }

    override fun getDescriptionItem(): String? {
        return description
    }

    override fun getPlays(): String? {
        return playsCount
    }

    override fun isTrainer() = 0

    override fun getBasicImage(): String? = null

    override fun getBrowsing_aspect(): String? = null

    override fun getFeaturedImage(): String? = null

    override fun getFollow(): String? = null

    override fun getGradient_begin(): String? = null

    override fun getGradient_end(): String? = null

    override fun getInstagram(): String? = null

    override fun getLowerLeft(): String? = null

    override fun getLowerRight(): String? = null

    override fun getTwitter(): String? = null

    override fun isFavorite(): Int? = null
}
