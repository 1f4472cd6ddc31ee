/*
 * Section for the sectioned RecyclerView adapter that shows one search result row. The header
 * shows the row title, a professional tag and an edit button. The single content item is an empty
 * placeholder, and the row's items live in a nested RecyclerView inside the footer. Genre rows lay
 * out as a grid whose column count depends on the portrait_only flag and orientation; all other
 * rows scroll horizontally. The click listener is held weakly and passed down to each nested
 * adapter.
 */
package com.elrirel.ui.main.music.search

import android.content.res.Configuration
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.elrirel.R
import com.elrirel.databinding.WidgetMusicrowFooterBinding
import com.elrirel.databinding.WidgetSearchHeaderBinding

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.lang.ref.WeakReference

class SearchRowSection(
    private val result: Result,
    onClickListener: SearchRowListAdapter.OnClickListener
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.widget_search_header)
        .footerResourceId(R.layout.widget_musicrow_footer)
        .itemResourceId(R.layout.widget_empty)
        .build()
) {
    /**
     * Held weakly so the section does not keep the listener's owner alive; assigned in the init
     * block.
     */
    val listener: WeakReference<SearchRowListAdapter.OnClickListener>

    /**
     * Exactly one content item is reported, and it uses the empty layout; the visible items are
     * bound through the footer instead.
     */
    private val ITEMS_TOTAL = 1

    override fun getContentItemsTotal(): Int {
        return ITEMS_TOTAL
    }

    override fun getItemViewHolder(view: View): ViewHolder {
        return SearchRowViewHolder(view)
    }

    /**
     * Nothing to bind for the empty placeholder item.
     */
    override fun onBindItemViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getFooterViewHolder(view: View): ViewHolder {
        val binding = WidgetMusicrowFooterBinding.bind(view)
        return MusicRowFooterViewHolder(binding)
    }

    override fun onBindFooterViewHolder(holder: ViewHolder?) {
        // Ignores any holder type this section did not create.
        if (holder !is MusicRowFooterViewHolder) return
        val binding = holder.binding
        val recyclerView = binding.mrHorizontalList

        // Checking whether it's genres row in order to apply different configurations
        if (result.musicrow?.type == "genre") {
            // When portrait_only is false, landscape gives 5 columns and portrait gives 4; when it
            // is true, genres use 2 columns.
            if (binding.root.context.resources != null && !binding.root.context.resources
                    .getBoolean(R.bool.portrait_only)
            ) {
                if (holder.itemView.context.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    val groupLayoutManager = GridLayoutManager(binding.root.context, 5)
                    recyclerView.layoutManager = groupLayoutManager
                } else {
                    val groupLayoutManager = GridLayoutManager(binding.root.context, 4)
                    recyclerView.layoutManager = groupLayoutManager
                }
            } else {
                val groupLayoutManager = GridLayoutManager(binding.root.context, 2)
                recyclerView.layoutManager = groupLayoutManager
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.HORIZONTAL, false
            )
        }
        val list = result.list
        // Rebinding creates a fresh adapter; a null list clears the adapter, so a recycled footer
        // does not keep showing another row's items.
        recyclerView.adapter = if (list != null) {
            SearchRowListAdapter(
                result.musicrow?.type ?: "",
                result.musicrow?.browsing_aspect ?: "", list, listener
            )
        } else {
            null
        }
    }

    override fun getHeaderViewHolder(view: View): ViewHolder {
        val binding: WidgetSearchHeaderBinding = WidgetSearchHeaderBinding.bind(view)
        return SearchHeaderViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        if (holder !is SearchHeaderViewHolder) return
        val binding = holder.binding
        // Only is_professional equal to 0 hides the tag; any other value, or a null musicrow,
        // shows it.
        if (result.musicrow?.is_professional == 0) {
            binding.professionalTag.visibility = View.GONE
        } else {
            binding.professionalTag.visibility = View.VISIBLE
        }
        binding.mrTitle.text = result.musicrow?.title ?: ""
        // This header always uses the main layout and hides the first-row variant.
        binding.headerLayout.visibility = View.VISIBLE
        binding.headerFirstLayout.visibility = View.GONE

        // Check for [edit] button visibility
        binding.mrEdit.visibility =
            if (result.musicrow?.editable == 1) View.VISIBLE else View.INVISIBLE
    }

    class MusicRowFooterViewHolder(val binding: WidgetMusicrowFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SearchHeaderViewHolder(val binding: WidgetSearchHeaderBinding) : ViewHolder(binding.root)

    /**
     * Runs after the property initializers above, so listener is set before any bind call can read
     * it.
     */
    init {
        listener = WeakReference(onClickListener)
    }
}
