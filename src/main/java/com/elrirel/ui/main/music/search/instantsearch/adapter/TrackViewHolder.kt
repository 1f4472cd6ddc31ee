/*
 * Renders one tracklist row in one of two layouts. The compact layout is used when
 * enhanced_tracklist is null, empty or "0"; otherwise a detailed layout adds exercise, length and
 * BPM. The row's colour, and whether tapping it jumps to that track, depend on its position
 * relative to the selected index and on whether skipping is allowed for the mix. Skip permission
 * combines the select_tracklist resource, the mix's skip store with its reset window and maximum,
 * and the premium flag. A tap runs the skip check again before calling the section's listener.
 */
package com.elrirel.ui.main.music.search.instantsearch.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.AiSearchTracklistItemBinding
import com.elrirel.model.tables.Tracklist
import com.elrirel.persistence.ElriRelDB
import com.elrirel.util.preferences.LocalPreferences

class TrackViewHolder(private val binding: AiSearchTracklistItemBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * These colours are resolved once per holder, with no theme, and reused on every bind.
     */
    private val COLOR_CURRENT: Int = binding.root.resources.getColor(R.color.track_current, null)
    private val COLOR_FUTURE: Int = binding.root.resources.getColor(R.color.track_future, null)
    private val COLOR_PAST: Int = binding.root.resources.getColor(R.color.track_past, null)

    fun bind(enhanced_tracklist: String?, mixId: String, item: Tracklist, position: Int, selectedPosition: Int, clickListener: TrackSection.OnClickListener) {

        val track: String = item.track ?: ""
        val artist: String = item.artist ?: ""
        // This parses as (select_tracklist && isAllowedToSkip) || isPremium. A premium user is
        // therefore allowed even when the resource flag is false or the skip limit has been
        // reached.
        val isAllowed = binding.root.resources.getBoolean(R.bool.select_tracklist) && ElriRelDB.mixesSkip().isAllowedToSkip(
            mixId,
            System.currentTimeMillis(),
            binding.root.resources.getInteger(R.integer.skip_reset_duration),
            binding.root.resources.getInteger(R.integer.max_skips)
        ) || LocalPreferences.isPremium()
        // With selectedPosition 3, rows 0 to 2 get COLOR_PAST and rows 3 onward get COLOR_FUTURE.
        // When skipping is not allowed, every row gets COLOR_PAST.
        val stateColor = if (isAllowed) {
            if (position >= selectedPosition) {
                if(position==selectedPosition){
                    COLOR_FUTURE
                }else{
                    COLOR_FUTURE
                }

            } else {
                COLOR_PAST
            }
        } else {
            COLOR_PAST
        }
        // Null, empty and "0" all select the compact layout. The same test below decides which
        // layout is shown and filled.
        val tliMixTitle = if (enhanced_tracklist == "0" || TextUtils.isEmpty(enhanced_tracklist)) binding.tliMixTitle else binding.tliMixTitle2
        val formattedTiltle = buildTrackArtistSpannable(tliMixTitle, track, artist, stateColor)

        if (enhanced_tracklist == "0" || TextUtils.isEmpty(enhanced_tracklist)) {
            binding.layout0.visibility = View.VISIBLE
            binding.layout1.visibility = View.GONE
            binding.tliMixTitle.setText(formattedTiltle, TextView.BufferType.SPANNABLE)
            // Only rows after the selected one become tappable. The selected row, earlier rows,
            // and every row when skipping is not allowed all get isClickable set to false.
            if(isAllowed) {
                if(position>=selectedPosition){
                    if(position==selectedPosition){
                        // Clearing isClickable matters because a recycled holder may still carry
                        // the click listener it was given while showing a later row.
                        binding.root.isClickable = false
                        binding.musicAnimationView.visibility = View.GONE
                    }else {
                        binding.root.isClickable = true
                        binding.musicAnimationView.visibility = View.GONE
                        binding.musicAnimationView.cancelAnimation()
                        binding.root.setOnClickListener {
                            // The check runs again at tap time through trySkip. Here the premium
                            // flag sits inside the parentheses, so select_tracklist must be true
                            // even for premium users before the listener runs.
                            if (binding.root.resources.getBoolean(R.bool.select_tracklist) && (ElriRelDB.mixesSkip().trySkip(
                                    mixId,
                                    System.currentTimeMillis(),
                                    binding.root.resources.getInteger(R.integer.skip_reset_duration),
                                    binding.root.resources.getInteger(R.integer.max_skips)
                                ) || LocalPreferences.isPremium())
                            ) {
                                clickListener.onClick(item, position)
                            }
                        }
                    }
                }else{
                    binding.root.isClickable = false
                    binding.musicAnimationView.visibility = View.GONE
                }

            } else {
                binding.root.isClickable = false
                binding.musicAnimationView.visibility = View.GONE
            }
        } else {
            binding.layout0.visibility = View.GONE
            binding.layout1.visibility = View.VISIBLE
            binding.tliMixTitle2.setText(formattedTiltle, TextView.BufferType.SPANNABLE)
            binding.tliMixHeader.text = item.exercise ?: ""
            // The trackLength value is formatted as whole seconds split into minutes and seconds.
            binding.tliMixLength.text = millisecondsToTime(item.trackLength)

            val bpm = item.bpm ?: "0 BPM"
            val bpmSpannable = SpannableString(bpm)
            // A missing bpm shows as "0 BPM". The first space-separated token is drawn at twice
            // the size, so in "128 BPM" only 128 is enlarged; a value with no space is enlarged
            // whole.
            bpmSpannable.setSpan(RelativeSizeSpan(2f), 0, bpm.split(" ")[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tliMixBpm.text = bpmSpannable
            // The detailed layout uses the same clickability rules as the compact one, but it does
            // not touch the animation view.
            if(isAllowed) {
                if(position>=selectedPosition){
                    if(position==selectedPosition){
                        binding.root.isClickable = false
                    }else{
                        binding.root.isClickable = true
                        binding.root.setOnClickListener {
                            if (binding.root.resources.getBoolean(R.bool.select_tracklist) && (ElriRelDB.mixesSkip().trySkip(
                                    mixId,
                                    System.currentTimeMillis(),
                                    binding.root.resources.getInteger(R.integer.skip_reset_duration),
                                    binding.root.resources.getInteger(R.integer.max_skips)
                                ) || LocalPreferences.isPremium())
                            ) {
                                clickListener.onClick(item, position)
                            }
                        }
                    }
                }else{
                    binding.root.isClickable = false
                }

            } else {
                binding.root.isClickable = false
            }
        }
    }

    /**
     * Fills the track_by_artist string and sets the view's base colour to the state colour. It
     * then shrinks to 70% and recolours everything from the start of the artist to the end of the
     * text.
     */
    private fun buildTrackArtistSpannable(textView: TextView, track: String, artist: String, stateColor: Int): SpannableString {
        val context: Context = textView.context
        val trackArtist = context.getString(R.string.track_by_artist, track, artist)
        textView.setTextColor(stateColor)
        val spannableTrackArtist = SpannableString(trackArtist)
        // Takes the last match, the artist at the end of "track by artist", so an artist string
        // that also appears in the track name is not styled there. An empty artist is not styled.
        val artistSpanIndex = trackArtist.lastIndexOf(artist)
        if (artist.isNotEmpty() && artistSpanIndex >= 0) {
            spannableTrackArtist.setSpan(RelativeSizeSpan(0.7f), artistSpanIndex, trackArtist.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // same color with alpha 0xBF
            spannableTrackArtist.setSpan(ForegroundColorSpan((stateColor and 0xffffff) or 0xbf000000.toInt()), artistSpanIndex, trackArtist.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableTrackArtist
    }

    /**
     * Divides by 60 for minutes and keeps the remainder as seconds, so 245 gives "04:05". Values
     * of 6000 or more give three-digit minutes, for example "100:00".
     */
    private fun millisecondsToTime(seconds: Long): String {
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

}
