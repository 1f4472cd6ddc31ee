/*
 * Builds one block of a sectioned RecyclerView: a header with a title, one empty content row, and
 * a footer that holds a nested RecyclerView listing the given DJs. The header string picks both
 * the title and the footer layout. "Popular" gets the title "TRAINER SPOTLIGHT" and a horizontal
 * scrolling row. Any other value gets "EXPLORE TRAINERS" and a grid whose column count depends on
 * a boolean resource and the screen orientation. The nested list's adapter is built again on every
 * footer bind from the constructor's header, djs and listener.
 */
package com.elrirel.ui.main.music.djs

import android.content.res.Configuration
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridDjHeaderBinding
import com.elrirel.databinding.WidgetMusicrowFooterBinding
import com.elrirel.model.tables.DJ
import com.elrirel.ui.main.music.instructor.TrainerRowItemViewHolder
import com.elrirel.ui.main.music.instructor.TrainerRowListAdapter

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class TrainerRowSection(
    private val header: String,
    private val djs: List<DJ>,
    val listener: TrainerRowListAdapter.OnClickListener
) :
    Section(SectionParameters.builder()
        .headerResourceId(R.layout.grid_dj_header)
        .footerResourceId(R.layout.widget_musicrow_footer)
        .itemResourceId(R.layout.widget_empty)
        .build()) {

    /**
     * The section always reports exactly one content item. That item is inflated from widget_empty
     * and onBindItemViewHolder binds nothing, so the DJs are shown only through the footer.
     */
    private val ITEMS_TOTAL = 1
    lateinit var djItem: List<DJ>

    override fun getContentItemsTotal(): Int {
        return ITEMS_TOTAL
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TrainerRowItemViewHolder(view)
    }

    /**
     * The footer reuses TrainerRowItemViewHolder. onBindFooterViewHolder reaches the footer's
     * views by binding WidgetMusicrowFooterBinding to the holder's itemView, not through the
     * holder's type.
     */
    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return TrainerRowItemViewHolder(view)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        //  The Footer in this Section is used only as a container to hold another RV in a horizontally scrollable fashion.
        val recyclerView =
            holder?.let { WidgetMusicrowFooterBinding.bind(it.itemView) }?.mrHorizontalList

        // The match is an exact, case-sensitive string comparison, so "popular" takes the grid
        // branch. For any non-"Popular" header, portrait_only true gives 3 columns. Otherwise a
        // landscape configuration gives 5 columns and any other orientation gives 4.
        when (header) {
            "Popular" -> {
                recyclerView?.layoutManager =
                    holder?.itemView?.context?.let { LinearLayoutManager(it,  RecyclerView.HORIZONTAL, false) }
            }
            else -> {
                if (holder != null) {
                    // portrait_only is read from resources, so its value can change with resource
                    // qualifiers such as screen size. When it is true, the column count ignores
                    // the current orientation.
                    if (holder.itemView.context.resources.getBoolean(R.bool.portrait_only)) {     // Portrait Mode Only

                        recyclerView?.layoutManager =
                            holder.itemView.context?.let { GridLayoutManager(it, 3) }

                    } else {    // Dimension-based Dynamic Orientation Switch
                        if (holder.itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            recyclerView?.layoutManager = GridLayoutManager(holder?.itemView?.context, 5)

                        } else {    // Portrait Mode

                            recyclerView?.layoutManager = GridLayoutManager(holder?.itemView?.context, 4)

                        }
                    }
                }
            }
        }

        // This line runs after the layout manager is set, whichever branch ran. If holder is null,
        // recyclerView is null and neither the layout manager nor the adapter is set.
        recyclerView?.adapter = TrainerRowListAdapter(header, djs, listener)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return DjRowViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)

        // A null holder yields no binding, and the header text is left unchanged.
        val sectionViewHolder = holder?.let { GridDjHeaderBinding.bind(it.itemView) }
        if (sectionViewHolder != null) {
            sectionViewHolder?.sectionName?.text =
                if (header == "Popular") "TRAINER SPOTLIGHT" else "EXPLORE TRAINERS"
        }

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
