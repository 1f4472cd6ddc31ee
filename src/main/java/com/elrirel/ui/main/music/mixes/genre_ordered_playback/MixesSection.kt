/*
 * Adapts a fixed list of mixes to a section of the sectioned RecyclerView adapter, with a header
 * whose title is hidden and an empty footer layout. Items are shown rotated so the mix chosen
 * through setTopMix appears first and the rest follow in list order, wrapping around. topMix
 * returns that chosen mix, and clicks and preview taps go to the OnClickListener passed in.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridOrderedPlaybackHeaderBinding
import com.elrirel.databinding.GridOrderedPlaybackMixRedesignItemBinding
import com.elrirel.model.tables.Mix
import com.elrirel.util.Util

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import timber.log.Timber

class MixesSection(
    private val sectionTitle: String,
    private val mixes: List<Mix>,
    val onClickListener: OnClickListener
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.grid_ordered_playback_header)
        .footerResourceId(R.layout.widget_empty)
        .itemResourceId(R.layout.grid_ordered_playback_mix_redesign_item)
        .build()
) {
    /**
     * Captured once when the section is built, so every row's new badge is judged against this
     * same moment.
     */
    private val currentMillis: Long = Util.getCurrentTimeInMillis()
    /**
     * Offset into mixes that position 0 maps to; it stays 0 until setTopMix finds a mix.
     */
    private var topIndex: Int = 0

    interface OnClickListener {
        fun onClick(item: Mix)
        fun onPreview(item: Mix)
    }

    override fun getContentItemsTotal(): Int {
        return mixes.size // number of items of this section
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MixViewHolder(GridOrderedPlaybackMixRedesignItemBinding.bind(view))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rotates positions by topIndex: with 5 mixes and topIndex 3, positions 0, 1 and 2 show
        // mixes 3, 4 and 0.
        val currentIndex = (position + topIndex) % contentItemsTotal
        val actualIndex = when {
            currentIndex < 0 -> 0
            currentIndex >= mixes.size -> mixes.size - 1
            else -> currentIndex
        }
        (holder as MixViewHolder).bind(mixes[actualIndex], currentMillis, onClickListener)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return GridOrderedPlaybackHeaderViewHolder(GridOrderedPlaybackHeaderBinding.bind(view))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        if (holder !is GridOrderedPlaybackHeaderViewHolder) {
            return
        }
        holder.binding.opmihSectionTitle.visibility = View.GONE
    }

    fun setTopMix(mix: Mix) {
        // indexOf relies on Mix equality; an unknown mix is only logged, and the previous order is
        // kept.
        val index = mixes.indexOf(mix)
        if (index >= 0) {
            topIndex = index
        } else {
            Timber.w("Mix not found in the mixes list: %s", mix.id)
        }
    }

    val topMix: Mix
        get() = mixes[topIndex]

    class GridOrderedPlaybackHeaderViewHolder(val binding: GridOrderedPlaybackHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
