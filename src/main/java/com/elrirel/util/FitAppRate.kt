/*
 * Extension functions on AppRate that decide when to show the rating dialog, based on counters and
 * a flag kept in LocalPreferences. Both prompts first need isTimeToLaunch to pass.
 */
package com.elrirel.util

import android.app.Activity
import com.elrirel.util.preferences.LocalPreferences
import hotchemi.android.rate.AppRate

fun AppRate.flagToRateNextTimeOnLogin() {
    // Nothing in these functions clears this flag, so once it is set, each later login check can
    // show the dialog.
    LocalPreferences.set("SHOW_RATING_DIALOG_NEXT_TIME", true)
}

fun AppRate.promptToRateTheAppOnLogin(activity: Activity) {
    if (isTimeToLaunch() && LocalPreferences.getBoolean("SHOW_RATING_DIALOG_NEXT_TIME", false))
        AppRate.showRateDialogIfMeetsConditions(activity)
}

fun AppRate.promptToRateTheAppAfterWorkout(activity: Activity) {
    // The count is read before it is incremented: the first workout stores 1 and shows nothing,
    // and the second reads 1 and may show the prompt.
    val workoutEndedCount = LocalPreferences.getInt("WORKOUT_ENDED_COUNT", 0)
    LocalPreferences.set("WORKOUT_ENDED_COUNT", workoutEndedCount + 1)
    if (isTimeToLaunch() && workoutEndedCount >= 1)
        AppRate.showRateDialogIfMeetsConditions(activity)
}

fun AppRate.isTimeToLaunch(): Boolean {
    val launchCount = LocalPreferences.getInt("APP_LAUNCH_COUNT", 0)
    // With the defaults, at least one recorded launch is needed.
    val countRequiredToShowRating = LocalPreferences.getInt("APP_LAUNCH_COUNT_REQUIRED_TO_SHOW_RATING", 1)
    return launchCount >= countRequiredToShowRating
}
