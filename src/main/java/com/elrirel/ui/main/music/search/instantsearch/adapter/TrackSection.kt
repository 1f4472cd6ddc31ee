/*
 * Supplies one section of tracklist rows to the sectioned RecyclerView adapter, with empty layouts
 * for its header and footer. Each row is bound by TrackViewHolder, which receives the mix id, the
 * enhanced_tracklist flag, the row index, currentTrackIndex and the click listener.
 */
package com.elrirel.ui.main.music.search.instantsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.AiSearchTracklistItemBinding
import com.elrirel.model.tables.Tracklist
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class TrackSection(private val enhanced_tracklist: String?, private val mixId: String, private val tracklist: List<Tracklist>, val onClickListener: OnClickListener): Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.widget_empty)
        .footerResourceId(R.layout.widget_empty)
        .itemResourceId(R.layout.ai_search_tracklist_item)
        .build()) {

    /**
     * Index of the current track. Rows are coloured and made tappable relative to it, so after
     * changing it the rows must be bound again to show the new state.
     */
    var currentTrackIndex: Int = 0

    interface OnClickListener {
        /**
         * Receives the tapped track and its index within this section.
         */
        fun onClick(item: Tracklist, index: Int)
    }

    override fun getContentItemsTotal(): Int {
        return tracklist.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TrackViewHolder(
            AiSearchTracklistItemBinding.inflate(LayoutInflater.from(view.context),
                view as ViewGroup?, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TrackViewHolder).bind(enhanced_tracklist, mixId, tracklist[position], position, currentTrackIndex, onClickListener)
    }
}
