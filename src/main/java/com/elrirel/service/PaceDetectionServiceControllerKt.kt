/*
 * Holds unit constants and turns a cadence into a "mm:ss" pace per mile, assuming every step is 78
 * cm.
 */
@file:JvmName("PaceDetectionServiceControllerKt")

package com.elrirel.service

private const val UNDEFINED_SPM = "--"
private const val MINUTES2SECOND = 60
val MILE2CM = 160934.4f
internal const val KM2CM = 100000
internal const val STEP_LENGTH_CM = 78L

fun paceSecondsPerMileFromStepsPerMinute(spm: Int): String {
    if (spm == 0) {
        return UNDEFINED_SPM
    }

    // E.g. 160 spm: 60*160934.4/(160*78) = 773.7, rounded to 774 seconds, shown as 12:54.
    val secondsPerMile = ((MINUTES2SECOND * MILE2CM / (spm * STEP_LENGTH_CM)) + 0.5).toInt()
    return String.format("%02d:%02d", secondsPerMile / MINUTES2SECOND, secondsPerMile % MINUTES2SECOND)
}
