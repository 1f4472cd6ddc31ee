/*
 * Pulses three consecutive characters of a fixed string as a dot indicator. Each run rebuilds the
 * spans so that one dot is fully opaque white and the other two are dimmed, then advances the step
 * and posts itself again on the same TextView.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

class StartDotsAnimationRunnable(
    private val fullText: String,
    private val start: Int,
    private val view: TextView,
    private val intervalMs: Long
) : Runnable {

    /**
     * Counts ticks, and step % 3 picks the bright dot; for example, step 4 highlights the
     * character at start + 1.
     */
    private var step = 0

    // Highlights one of the three dots starting at `start` per tick, then reschedules itself.
    override fun run() {
        val spannable = SpannableString(fullText)
        // start + 2 must be a valid index into fullText, or setSpan throws.
        for (i in 0..2) {
            val alpha = if (step % 3 == i) 255 else 80
            val color = Color.argb(alpha, 255, 255, 255)
            spannable.setSpan(
                ForegroundColorSpan(color),
                start + i,
                start + i + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A new SpannableString on each tick keeps spans from earlier ticks from piling up.
        view.text = spannable
        step++

        view.postDelayed(this, intervalMs)
    }
}
