/*
 * Adapter for the items inside one search row. The row type fixes a single cell layout for every
 * position: the mix layout for "mix", and the genre grid layout for any other value, including an
 * empty string. Binding is delegated to SearchRowItemViewHolder with the shared list and the weak
 * click listener.
 */
package com.elrirel.ui.main.music.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.response.musicrow.MusicRowItem

import java.lang.ref.WeakReference

class SearchRowListAdapter(
    private val type: String, private val browsingAspect: String,
    private val list: List<MusicRowItem>, private val clickListener: WeakReference<OnClickListener>
) : RecyclerView.Adapter<SearchRowItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRowItemViewHolder {
        // viewType is ignored, because type never changes after construction and so every cell of
        // one adapter shares a layout.
        val resource: Int = if (type == "mix") {
            R.layout.grid_musicrow_redesign_mix_item
        } else {
            R.layout.grid_browse_all_genres_redesign
        }
        val view = LayoutInflater.from(parent.context).inflate(
            resource, parent, false
        )
        return SearchRowItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchRowItemViewHolder, position: Int) {
        holder.bind(list, position, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * fun interface, so callers can pass a lambda; both parameters are nullable even though the
     * holder always passes non-null values.
     */
    fun interface OnClickListener {
        fun onClick(list: List<MusicRowItem?>?, item: MusicRowItem?)
    }

}
