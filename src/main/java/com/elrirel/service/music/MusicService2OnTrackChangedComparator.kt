/*
 * Compares two Tracklist entries only by getStart(), ascending; equal starts compare as zero, so a
 * stable sort keeps their order.
 */
package com.elrirel.service.music

import com.elrirel.model.tables.Tracklist

import java.util.Comparator

import kotlin.comparisons.compareValues

class MusicService2OnTrackChangedComparator : Comparator<Tracklist> {
    override fun compare(o: Tracklist, o1: Tracklist): Int {
        return compareValues(o.getStart(), o1.getStart())
    }

}
