/*
 * Maps a serialized search-result mix onto the app's MusicRowItemMix. The extension copies fields
 * one by one and gives defaults where the source is null. AlgoliaMix itself is a serializable
 * record whose identity rests on its id alone.
 */
package com.elrirel.ui.main.music.search

import com.elrirel.model.response.DjListResponse
import com.elrirel.model.response.musicrow.MusicRowItemMix
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * objectID, artist, track, min_bpm and tracklistcount are not copied, so they never reach
 * MusicRowItemMix.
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
    // A null newuntildate or is_trending becomes 0, so the target always holds a number.
    mix.newUntilDate = this.newuntildate ?: 0
    mix.setIs_trending(this.is_trending ?: 0)
    // The Int is stored as text, for example 1 becomes "1"; a null stays null because of the safe
    // call.
    mix.enhancedTracklist = this.enhanced_tracklist?.toString()

    if (this.tags != null) {
        // The tags go into a new ArrayList, so later changes to mix.tagsList do not touch this
        // mix's list.
        mix.tagsList = ArrayList<String>(this.tags)
    }

    if (this.dj != null) {
        // Dj is an inner class, so a DjListResponse instance has to exist to create it; only name,
        // thumbnail and image are carried over.
        val dj: DjListResponse.Dj = DjListResponse().Dj()
        dj.name = this.dj!!.name
        dj.thumbnail = this.dj!!.thumbnail
        dj.image = this.dj!!.image
        mix.dj = dj
    }

    return mix
}

/**
 * Every property has a default, so missing keys deserialize to null or 0; the tags arrive under
 * the capitalized key "Tags".
 */
@Serializable
data class AlgoliaMix(
    val objectID: String? = null,
    val id: String? = null,
    var url: String? = null,
    var default_url: String? = null,
    var android_url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var dj_id: String? = null,
    var thumbnail: String? = null,
    var length: String? = null,
    var filesize: String? = null,
    var bitrate: String? = null,
    var stored_filename: String? = null,
    var explicit: String? = null,
    var hls_filename: String? = null,
    @SerialName("Tags") var tags: List<String>? = null,
    var score: Float = 0f,
    var dj_name: String? = null,
    var genre_name: String? = null,
    var artist: String? = null,
    var track: String? = null,
    var min_bpm: String? = null,
    var tracklistcount: String? = null,
    var background_image: String? = null,
    var newuntildate: Long? = 0L,
    var is_trending: Int? = 0,
    var enhanced_tracklist: Int? = 0,
    var dj : DJ? = null
) {
    /**
     * Two mixes are equal when their ids match, even if every other field differs; two mixes whose
     * ids are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AlgoliaMix
        return id.equals(other.id)
    }

    /**
     * A null id hashes to 0, which matches equals treating null ids as equal.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
