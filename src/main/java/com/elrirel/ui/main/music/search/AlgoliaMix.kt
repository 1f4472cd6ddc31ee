package com.elrirel.ui.main.music.search

import com.elrirel.model.response.DjListResponse
import com.elrirel.model.response.musicrow.MusicRowItemMix

/**
 * Copies a search hit into a MusicRowItemMix. Missing date and trending values become 0.
 */
fun AlgoliaMix.toMusicRowItemMix(): MusicRowItemMix {
    val mix = MusicRowItemMix()
    mix.id = this.id
    mix.url = this.url
    mix.defaultUrl = this.default_url
    mix.androidM3uUrl = this.android_url
    mix.title = this.title
    mix.description = this.description
    mix.djId = this.dj_id
    mix.thumbnail = this.thumbnail
    mix.length = this.length
    mix.filesize = this.filesize
    mix.bitrate = this.bitrate
    mix.storedFilename = this.stored_filename
    mix.explicit = this.explicit
    mix.hlsFilename = this.hls_filename
    mix.score = this.score
    mix.dj_name = this.dj_name
    mix.genreName = this.genre_name
    mix.backgroundImage = this.background_image
    mix.newUntilDate = this.newuntildate ?: 0
    mix.setIs_trending(this.is_trending() ?: 0)
    mix.enhancedTracklist = this.enhanced_tracklist?.toString()

    if (this.tags != null) {
        // A new ArrayList, so later edits to either list leave the other unchanged.
        mix.tagsList = ArrayList<String>(this.tags)
    }

    if (this.dj != null) {
        // Dj is an inner class and needs a DjListResponse instance. Only name, thumbnail and image
        // are copied.
        val dj: DjListResponse.Dj = DjListResponse().Dj()
        dj.name = this.dj!!.name
        dj.thumbnail = this.dj!!.thumbnail
        dj.image = this.dj!!.image
        mix.dj = dj
    }

    return mix
}
