/*
 * Declares the section that lists a mix's tracks between empty header and footer rows. Each row is
 * drawn by TracklistViewHolder, which gets the mix id, the enhanced_tracklist value, the current
 * track index and the click listener.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.TracklistItemBinding
import com.elrirel.model.tables.Tracklist
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class TracklistSection(
        private val enhanced_tracklist: String?, private val mixId: String,
        private val tracklist: List<Tracklist>,
        val onClickListener: OnClickListener
) : Section(SectionParameters.builder()
    .headerResourceId(R.layout.widget_empty)
    .footerResourceId(R.layout.widget_empty)
    .itemResourceId(R.layout.tracklist_item)
    .build()) {
    /**
     * Passed to every bind as the selected position, so a change here only shows on rows bound
     * after it.
     */
    var currentTrackIndex: Int = 0

    override fun getContentItemsTotal() = tracklist.size

    /**
     * The passed view only supplies the context and the parent; the holder wraps a fresh inflation
     * of tracklist_item, so the item layout's root must be a ViewGroup for the cast to succeed.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = TracklistViewHolder(TracklistItemBinding.inflate(LayoutInflater.from(view.context), view as ViewGroup, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TracklistViewHolder).bind(enhanced_tracklist, mixId,
             tracklist[position], position, currentTrackIndex, onClickListener)
    }

    interface OnClickListener {
        fun onClick(item: Tracklist?, index: Int)
    }
}
