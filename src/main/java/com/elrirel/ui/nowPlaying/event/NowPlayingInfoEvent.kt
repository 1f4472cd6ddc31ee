/*
 * Holds a snapshot of a mix's display fields plus the current track's name and artist, all copied
 * once in the init block; after construction only trackName and trackArtist can be reassigned.
 */
package com.elrirel.ui.nowPlaying.event

import com.elrirel.model.tables.Mix
import com.elrirel.util.Util

class NowPlayingInfoEvent(mix: Mix, currentTrackIndex: Int) {
    private val mixId:String
    private val mixTitle: String
    private val totalLength: String
    private val djId: String
    private val djName: String
    private val art: String?
    val mix: Mix
    private val trackIndex: Int
    /**
     * Comes from the tracklist entry at trackIndex, or is an empty string when that entry is
     * missing.
     */
    var trackName: String?
    var trackArtist: String?
    private val enhanced_tracklist: String?

    fun getEnhanced_tracklist(): String? {
        return enhanced_tracklist
    }

    fun getTrackIndex(): Int {
        return trackIndex
    }

    fun getMixId(): String {
        return mixId
    }

    fun getMixTitle(): String {
        return mixTitle
    }

    fun getTotalLength(): String {
        return totalLength
    }

    fun getDjId(): String {
        return djId
    }

    fun getDjName(): String {
        return djName
    }

    fun getArt(): String? {
        return art
    }

    init {
        mixId = mix.objectId
        mixTitle = mix.title
        totalLength = mix.length
        djId = mix.djId
        djName = mix.dj.name
        art = Util.getImageUrl(mix.thumbnail)
        this.mix = mix
        trackIndex = currentTrackIndex
        val tracklist = mix.tracklists
        // A null tracklist, or an index at or past its end, gives empty strings instead of
        // throwing; for example, with 3 tracks, index 3 leaves the name and artist empty.
        if (tracklist != null && currentTrackIndex < tracklist.size) {
            trackName = tracklist[currentTrackIndex].track
            trackArtist = tracklist[currentTrackIndex].artist
        } else {
            trackName = ""
            trackArtist = ""
        }
        enhanced_tracklist = mix.enhanced_tracklist
    }
}
