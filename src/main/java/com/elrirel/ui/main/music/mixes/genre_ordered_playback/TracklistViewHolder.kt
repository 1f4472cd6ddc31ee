/*
 * Binds one tracklist row, choosing between two layouts by the enhanced_tracklist value and
 * colouring the row as past, current or future relative to the selected index. Whether later rows
 * can be tapped depends on the select_tracklist resource together with the mixesSkip check, or on
 * the premium flag. A tap runs trySkip before handing the item and its position to the section's
 * OnClickListener. On the current row of the "0" layout, a playing animation follows the shared
 * media controller's state and metadata. Titles shrink the text after the track name, and layout1
 * rows also show exercise, BPM and a mm:ss length.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.TracklistItemBinding
import com.elrirel.model.tables.Tracklist
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.nowPlaying.BaseNowPlayingActivity2
import com.elrirel.util.preferences.LocalPreferences

class TracklistViewHolder(private val binding: TracklistItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Row colours are resolved once per holder and reused on every bind.
     */
    private var COLOR_CURRENT: Int = binding.root.resources.getColor(R.color.track_current, null)
    private var COLOR_FUTURE: Int = binding.root.resources.getColor(R.color.track_future, null)
    private var COLOR_PAST: Int = binding.root.resources.getColor(R.color.track_past, null)

    /**
     * selectedPosition is the section's currentTrackIndex. A null or empty enhanced_tracklist uses
     * layout0 without the animation, "0" uses layout0 with the animation, and any other value uses
     * layout1 with header, BPM and length. Each graded branch sets the colours and isClickable
     * again, so a recycled holder does not keep the look of the row it showed before.
     */
    fun bind(
            enhanced_tracklist: String?,
            mixId: String,
        item: Tracklist?,
             position: Int,
             selectedPosition: Int,
        clickListener: TracklistSection.OnClickListener
    ) {
        // A null item returns before any view is touched.
        if (item == null) return
        val title: CharSequence = getTitle(binding.root.context, item)
        if (!TextUtils.isEmpty(enhanced_tracklist)) {
            if (enhanced_tracklist.equals("0")) {
                binding.layout0.visibility = View.VISIBLE
                binding.layout1.visibility = View.GONE
                binding.tliMixTitle.setText(title, TextView.BufferType.SPANNABLE)

                // Because && binds tighter than ||, premium alone is enough here. Otherwise
                // select_tracklist must be true and isAllowedToSkip must pass for this mix, using
                // the current time and the reset-duration and max-skips resources. When neither
                // holds, every row is painted as past and made unclickable.
                if (binding.root.resources.getBoolean(R.bool.select_tracklist) && ElriRelDB.mixesSkip().isAllowedToSkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                        binding.root.resources.getInteger(R.integer.max_skips))
                    || LocalPreferences.isPremium()
                ) {
                    if (position >= selectedPosition) {
                        when {
                            // The current row is never clickable.
                            position == selectedPosition -> {
                                binding.tliMixTitle.setTextColor(COLOR_CURRENT)
                                binding.root.isClickable = false

                                binding.musicAnimationView.visibility = View.VISIBLE
                                // With no media controller, the animation view is made visible but
                                // is neither started nor cancelled.
                                if (BaseNowPlayingActivity2.mediaControllerCompat != null) {
                                    val state = BaseNowPlayingActivity2.mediaControllerCompat.playbackState
                                    val metadata = BaseNowPlayingActivity2.mediaControllerCompat.metadata

                                    // The animation runs only while playback is STATE_PLAYING and
                                    // the playing media id equals mixId. For example, if a
                                    // different mix is playing, the animation is hidden and
                                    // cancelled.
                                    if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING && metadata != null) {
                                        if (metadata.description?.mediaId == mixId) {
                                            binding.musicAnimationView.playAnimation()
                                        } else {
                                            binding.musicAnimationView.visibility = View.INVISIBLE
                                            binding.musicAnimationView.cancelAnimation()
                                        }
                                    } else {
                                        binding.musicAnimationView.visibility = View.INVISIBLE
                                        binding.musicAnimationView.cancelAnimation()
                                    }
                                }
                            }
                            position > selectedPosition -> {
                                binding.tliMixTitle.setTextColor(COLOR_FUTURE)
                                binding.root.isClickable = true
                                binding.musicAnimationView.visibility = View.INVISIBLE
                                binding.musicAnimationView.cancelAnimation()
                                // The click check differs from the bind check: select_tracklist
                                // must be true even for premium users. trySkip is evaluated before
                                // isPremium, so it runs on every click. Only when the whole check
                                // passes does the section's listener receive the item and its
                                // position.
                                binding.root.setOnClickListener {
                                    if (binding.root.resources.getBoolean(R.bool.select_tracklist) && (ElriRelDB.mixesSkip().trySkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                                            binding.root.resources.getInteger(R.integer.max_skips))
                                        || LocalPreferences.isPremium())) {
                                        clickListener.onClick(item, position)
                                    }
                                }
                            }
                        }
                    } else {
                        // Rows before the selected index get the past colour, no click and no
                        // animation.
                        binding.tliMixTitle.setTextColor(COLOR_PAST)
                        binding.root.isClickable = false
                        binding.musicAnimationView.visibility = View.INVISIBLE
                        binding.musicAnimationView.cancelAnimation()
                    }
                } else {
                    // When skipping is not allowed, every row looks past, including the current
                    // row and later ones.
                    binding.tliMixTitle.setTextColor(COLOR_PAST)
                    binding.root.isClickable = false
                    binding.musicAnimationView.visibility = View.INVISIBLE
                    binding.musicAnimationView.cancelAnimation()
                }
            } else {
                // layout1 shows the title plus an exercise header, BPM and length.
                binding.layout0.visibility = View.GONE
                binding.layout1.visibility = View.VISIBLE
                binding.tliMixTitle2.setText(title, TextView.BufferType.SPANNABLE)
                binding.tliMixHeader.text = item.exercise.orEmpty()
                // A missing BPM is shown as "0 BPM".
                val bpm = item.bpm ?: "0 BPM"
                val bpm1 = SpannableString(bpm)
                // Enlarge the leading number of the BPM label
                val arr = bpm.split(" ").toTypedArray()
                // For example, "128 BPM" splits into "128" and "BPM", so the first three
                // characters are drawn at twice the size.
                if (arr.size > 0)
                    bpm1.setSpan(RelativeSizeSpan(2f), 0, arr[0].length, 0)
                binding.tliMixBpm.text = bpm1
                // millisecondsToTime treats trackLength as a count of seconds.
                binding.tliMixLength.text = millisecondsToTime(item.trackLength)

                // Same grading as the layout0 branch, but the colours go to the title, header and
                // length, and there is no animation; the BPM text keeps its colour.
                if (binding.root.resources.getBoolean(R.bool.select_tracklist) && ElriRelDB.mixesSkip().isAllowedToSkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                        binding.root.resources.getInteger(R.integer.max_skips)
                )
                    || LocalPreferences.isPremium()) {
                    if (position >= selectedPosition) {
                        when {
                            position == selectedPosition -> {
                                binding.tliMixTitle2.setTextColor(COLOR_CURRENT)
                                binding.tliMixHeader.setTextColor(COLOR_CURRENT)
                                binding.tliMixLength.setTextColor(COLOR_CURRENT)
                                binding.root.isClickable = false
                            }
                            position > selectedPosition -> {
                                binding.tliMixTitle2.setTextColor(COLOR_FUTURE)
                                binding.tliMixHeader.setTextColor(COLOR_FUTURE)
                                binding.tliMixLength.setTextColor(COLOR_FUTURE)
                                binding.root.isClickable = true
                                binding.root.setOnClickListener {
                                    if (binding.root.resources.getBoolean(R.bool.select_tracklist) && (ElriRelDB.mixesSkip().trySkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                                            binding.root.resources.getInteger(R.integer.max_skips))
                                        || LocalPreferences.isPremium())) {
                                        clickListener.onClick(item, position)
                                    }
                                }
                            }
                        }
                    } else {
                        binding.tliMixTitle2.setTextColor(COLOR_PAST)
                        binding.tliMixHeader.setTextColor(COLOR_PAST)
                        binding.tliMixLength.setTextColor(COLOR_PAST)
                        binding.root.isClickable = false
                    }
                } else {
                    binding.tliMixTitle2.setTextColor(COLOR_PAST)
                    binding.tliMixHeader.setTextColor(COLOR_PAST)
                    binding.tliMixLength.setTextColor(COLOR_PAST)
                    binding.root.isClickable = false
                }
            }
        } else {
            // An empty or null enhanced_tracklist uses layout0 and leaves the animation view
            // untouched.
            binding.layout0.visibility = View.VISIBLE
            binding.layout1.visibility = View.GONE
            binding.tliMixTitle.setText(title, TextView.BufferType.SPANNABLE)

            if (binding.root.resources.getBoolean(R.bool.select_tracklist) && ElriRelDB.mixesSkip().isAllowedToSkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                    binding.root.resources.getInteger(R.integer.max_skips)
            )
                || LocalPreferences.isPremium()) {
                if (position >= selectedPosition) {
                    when {
                        position == selectedPosition -> {
                            binding.tliMixTitle.setTextColor(COLOR_CURRENT)
                            binding.root.isClickable = false
                        }
                        position > selectedPosition -> {
                            binding.tliMixTitle.setTextColor(COLOR_FUTURE)
                            binding.root.isClickable = true
                            binding.root.setOnClickListener {
                                if (binding.root.resources.getBoolean(R.bool.select_tracklist) && (ElriRelDB.mixesSkip().trySkip(mixId, System.currentTimeMillis(), binding.root.resources.getInteger(R.integer.skip_reset_duration),
                                        binding.root.resources.getInteger(R.integer.max_skips))
                                    || LocalPreferences.isPremium())) {
                                    clickListener.onClick(item, position)
                                }
                            }
                        }
                    }
                }else {
                    binding.tliMixTitle.setTextColor(COLOR_PAST)
                    binding.root.isClickable = false
                }
            } else {
                binding.tliMixTitle.setTextColor(COLOR_PAST)
                binding.root.isClickable = false
            }
        }
    }

    /**
     * Formats track_by_artist with the track and the artist, using empty text for either when
     * null.
     */
    private fun getTitle(context: Context, tracklist: Tracklist): CharSequence {
        val title: CharSequence = context.getString(R.string.track_by_artist,
                tracklist.track
                        ?: "", tracklist.artist ?: "")
        val ss = SpannableString(title)
        // The span starts at the track's length, so every character after the first track.length
        // characters is drawn at 80% size. For example, with track "Run" the text from index 3 to
        // the end shrinks.
        ss.setSpan(RelativeSizeSpan(.8f), tracklist.track?.length ?: 0, ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Splits a count of seconds into whole minutes and the remainder. For example, 125 gives 2 and
     * 5, printed as "02:05", and 3725 gives 62 and 5, printed as "62:05", because minutes never
     * roll over into hours.
     */
    private fun millisecondsToTime(seconds: Long): String {
        val minute = seconds / 60
        val second = seconds % 60

        //-- Left-pad single digits with 0
        var minuteString = "$minute"
        var secondString = "$second"
        // Minutes with two or more digits stay whole, and seconds keep their first two digits.
        // Single digits get a leading zero.
        minuteString = if (minuteString.length >= 2) {
            minuteString
        } else {
            "0$minuteString"
        }

        //-- Left-pad single digits with 0
        secondString = if (secondString.length >= 2) {
            // For non-negative input the remainder is below 60, so a two-digit value such as 45
            // stays "45".
            secondString.substring(0, 2)
        } else {
            "0$secondString"
        }
        return "$minuteString:$secondString"
    }
}
