package com.elrirel.ui.main.music.search

import kotlinx.serialization.Serializable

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
    var Tags: List<String>? = null,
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
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AlgoliaMix
        // Equality rests on id alone, so mixes differing in score or any other field are equal,
        // and two mixes whose ids are both null are equal too.
        return id.equals(other.id)
    }

    override fun hashCode(): Int {
        // Hashes only id, with 0 for null, to stay consistent with equals.
        return id?.hashCode() ?: 0
    }
}
