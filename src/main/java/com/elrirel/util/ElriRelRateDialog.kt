/*
 * Decides when to ask the user for a review, then asks either through a themed dialog or through
 * the Play in-app review API, falling back to the store page. The state lives in LocalPreferences
 * under two keys: a timestamp of the last prompt and a flag marking a finished review.
 * shouldShowReviewPopup only reads these keys, so the seven-day gate applies only when it is
 * checked before a prompt is shown. showReviewPopup and launchInAppReview record the timestamp and
 * set the flag once the user goes on to rate.
 */
package com.elrirel.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.elrirel.R
import com.elrirel.util.preferences.LocalPreferences
import com.google.android.play.core.review.ReviewManagerFactory

class ElriRelRateDialog {

    companion object {

        /**
         * Returns true only when no review flag is stored and more than seven days have passed
         * since the last prompt. When no timestamp is stored, the default of 0 makes the elapsed
         * time the whole epoch span, so the first check passes.
         */
        fun shouldShowReviewPopup(context: Context): Boolean {
            val lastPopupTime = LocalPreferences.getLong("last_popup_shown",0L)

            // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, in the same units as
            // System.currentTimeMillis.
            val delay = 7L * 24 * 60 * 60 * 1000 // 7 days

            val isReviewPerformed = LocalPreferences.getBoolean("HAS_SUBMITTED_REVIEW", false)
            // The comparison is strict, so a gap of exactly 604,800,000 ms does not yet count as
            // delayed.
            val hasDelayed = System.currentTimeMillis() - lastPopupTime > delay

            return !isReviewPerformed && hasDelayed
        }

        fun showReviewPopup(activity: Activity) {
            // Back presses and outside taps are both disabled below, so only the two buttons can
            // close this dialog.
            val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                .setTitle(activity.getString(R.string.review_dialog_title))
                .setMessage(activity.getString(R.string.review_dialog_message))
                .setPositiveButton(activity.getString(R.string.review_dialog_rate_now)) { _, _ ->
                    // e.g., open Play Store page
                    openPlayStoreForReview(activity)
                    // The flag is set as soon as the store page is opened, whether or not a review
                    // is posted, so the prompt stops after this tap.
                    LocalPreferences.set("HAS_SUBMITTED_REVIEW", true)

                }
                .setNegativeButton(activity.getString(R.string.review_dialog_remind_me_later)) { d, _ ->
                    d.dismiss()
                }
                .setCancelable(false)
                .create()

            // The timestamp is written when the dialog appears, so after "remind me later" the
            // seven-day wait counts from this showing.
            dialog.setOnShowListener {
                LocalPreferences.set("last_popup_shown", System.currentTimeMillis())

            }

            dialog.setCanceledOnTouchOutside(false)

            dialog.show()
        }

     /**
      * Requests a ReviewInfo asynchronously, then launches the in-app flow on success or opens the
      * store page on failure.
      */
     fun launchInAppReview(activity: Activity) {
         val reviewManager = ReviewManagerFactory.create(activity)

         val request = reviewManager.requestReviewFlow()

         request.addOnCompleteListener { task ->
             if (task.isSuccessful) {
                 val reviewInfo = task.result
                 val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                 // This listener fires when the flow ends, whether or not the user left a review,
                 // so the flag is set on every completion.
                 flow.addOnCompleteListener {
                     Log.d("InAppReview", "Review flow completed")
                     LocalPreferences.set("HAS_SUBMITTED_REVIEW",true)

                 }
             } else {
                 Log.e("InAppReview", "Review request failed", task.exception)

                 // The fallback path does not set the review flag, so the prompt can return after
                 // the delay.
                 openPlayStoreForReview(activity)
             }
         }

         // This runs right after the request is queued and before either listener fires, so the
         // prompt time is recorded even if the request fails.
         LocalPreferences.set("last_popup_shown", System.currentTimeMillis())
         // Record that we showed the popup so we don't spam again
     }

        /**
         * Tries the market: scheme first and retries with the web URL when no activity can handle
         * it.
         */
        private fun openPlayStoreForReview(activity: Activity) {
            val appPackageName = activity.packageName
            try {
                // Try to open the market app
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                // NEW_TASK lets the store open as its own task, separate from this app's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If Play Store isn't installed, open in browser
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }
}
