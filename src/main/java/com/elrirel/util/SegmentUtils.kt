/*
 * Adds up segment durations and formats the total as a clock string.
 */
package com.elrirel.util

import com.elrirel.model.tables.Segment

class SegmentUtils {

    companion object {

        fun findSegmentTime(allSegments: ArrayList<Segment>):String{
            var segments = ArrayList<Segment>()
            segments.addAll(allSegments)
            var totalTime = 0
            segments.forEach {
                totalTime+= it.duration
            }

            // The summed durations are treated as seconds.
            return convertSecondsToHHMMSS(totalTime)
        }


        private fun convertSecondsToHHMMSS(seconds: Int): String {
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            // Hours appear only when nonzero, so 3725 gives 01:02:05 while 125 gives 02:05.
            return if (hours == 0) {
                "%02d:%02d".format(minutes, remainingSeconds)
            } else {
                "%02d:%02d:%02d".format(hours, minutes, remainingSeconds)
            }

        }
    }
}
