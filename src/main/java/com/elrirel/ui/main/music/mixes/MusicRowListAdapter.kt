/*
 * Adapts one music row's items to a RecyclerView. Every cell in the row uses one layout, chosen
 * from the row's type and browsingAspect strings, because viewType is ignored. Each holder gets
 * the row id as a string and the raw title. Binding passes the full list, the position and the
 * weakly held listener to MusicRowItemViewHolder.bind.
 */
package com.elrirel.ui.main.music.mixes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.model.response.musicrow.MusicRowItem
import java.lang.ref.WeakReference

/**
 * The click listener is held through a WeakReference, so this adapter does not keep it alive.
 */
class MusicRowListAdapter(private val id: Int, private val rawTitle: String, private val type: String, private val browsingAspect: String, private val list: List<Any>, private val clickListener: WeakReference<OnClickListener>) : RecyclerView.Adapter<MusicRowItemViewHolder>() {
    /**
     * These are the type keys, and matching is exact; a type that matches none of them keeps the
     * default grid_musicrow_redesign_item layout.
     */
    private interface ItemType {
        companion object {
            const val BANNER = "carousel"
            const val FEATURED = "featured"
            const val BPM = "bpm"
            const val DJ = "dj"
            const val MARKETING = "marketing"
            const val MIX = "mix"
            const val GENRE = "genre"
            const val USAGE = "usage"
            const val WORKOUT = "workout"
            const val RUN = "run"
        }
    }

    /**
     * These aspect values are compared case-sensitively, so "wide" would not select the Wide
     * layout.
     */
    private interface BrowsingAspect {
        companion object {
            const val WIDE = "Wide"
            const val SPOTLIGHT = "Spotlight"
            const val LIST4MIXES = "List4Mixes"
            const val MIXESGRID = "MixesGrid"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicRowItemViewHolder {
        var musicRowItemLayoutId = R.layout.grid_musicrow_redesign_item
        when (type) {
            ItemType.BPM, ItemType.RUN -> musicRowItemLayoutId = R.layout.grid_musicrow_bpm_redesign_item
            ItemType.DJ -> musicRowItemLayoutId = if (browsingAspect == BrowsingAspect.SPOTLIGHT) {
                R.layout.grid_trainer_spotlight_item
            } else {
                R.layout.grid_musicrow_dj_redesign_item
            }
            ItemType.WORKOUT -> musicRowItemLayoutId = R.layout.grid_musicrow_workout_redesign_item
            ItemType.FEATURED -> musicRowItemLayoutId = R.layout.grid_musicrow_featured_redesign_item
            ItemType.MARKETING -> musicRowItemLayoutId = R.layout.grid_musicrow_marketing_item
            ItemType.USAGE -> musicRowItemLayoutId = R.layout.grid_musicrow_banner_one_item
            // An example of the layout choice: type "mix" with aspect "MixesGrid" inflates
            // grid_redesign_mixes_grid, while "mix" with any unlisted aspect gets
            // grid_musicrow_redesign_mix_item.
            ItemType.MIX -> musicRowItemLayoutId = if (browsingAspect == BrowsingAspect.LIST4MIXES) {
                R.layout.grid_redesign_mix_item
            } else if (browsingAspect == BrowsingAspect.MIXESGRID) {
                R.layout.grid_redesign_mixes_grid
            } else {
                R.layout.grid_musicrow_redesign_mix_item
            }
            ItemType.GENRE -> musicRowItemLayoutId = if (browsingAspect == BrowsingAspect.SPOTLIGHT) {
                R.layout.grid_musicrow_spotlight_item
            } else if (browsingAspect == BrowsingAspect.WIDE) {
                R.layout.grid_musicrow_wide_redesign_item
            } else {
                R.layout.grid_musicrow_redesign_item
            }
            ItemType.BANNER -> musicRowItemLayoutId = R.layout.grid_musicrow_carousel_item
        }
        // attachToRoot is false because RecyclerView attaches the view itself.
        return MusicRowItemViewHolder(id.toString(), rawTitle, LayoutInflater.from(parent.context).inflate(musicRowItemLayoutId, parent, false))
    }

    override fun onBindViewHolder(holder: MusicRowItemViewHolder, position: Int) {
        // The full list is passed rather than a capped slice; getItemCount alone limits which
        // positions get bound.
        holder.bind(list, position, clickListener)
    }

    /**
     * The checks run in order and the first match wins. Genre rows with Wide, and any List4Mixes
     * row, show at most 4 items; otherwise genre, workout and dj rows show at most 20, and all
     * others show every item. For example, a 30-item genre row shows 4 in Wide and 20 in
     * Spotlight.
     */
    override fun getItemCount(): Int {
        if (type == "genre" && browsingAspect == BrowsingAspect.WIDE) {
            return if (list.size > 4) 4 else list.size
        }

        if (browsingAspect == BrowsingAspect.LIST4MIXES) {
            return if (list.size > 4) 4 else list.size
        }

        // Genre, workout and DJ rows are capped at 20 items.
        if (type == ItemType.GENRE) {
            return if (list.size > 20) 20 else list.size
        }

        if (type == "workout") {
            return if (list.size > 20) 20 else list.size
        }

        if (type == ItemType.DJ) {
            return if (list.size > 20) 20 else list.size
        }

        return list.size
    }

    interface OnClickListener {
        fun onClick(list: List<Any>, item: MusicRowItem, rowTitle: String)
    }
}
