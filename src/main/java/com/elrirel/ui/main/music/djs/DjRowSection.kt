/*
 * Adds one DJ block to a sectioned RecyclerView. The block has a header, one empty content item
 * and a footer that holds a nested RecyclerView. The DJs are drawn in that footer by a new
 * DjRowListAdapter. The header text "Popular" switches both the title and the footer layout. It
 * also enables a View All button, which passes the section's djs to ViewAllSpotlightDJsActivity as
 * JSON.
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
import com.elrirel.ui.main.music.djs.view_all_dj.ViewAllSpotlightDJsActivity
import com.google.gson.Gson

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class DjRowSection(
    private val header: String,
    private val djs: List<DJ>,
    onClickListener: DjRowListAdapter.OnClickListener
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.grid_dj_header)
        .footerResourceId(R.layout.widget_musicrow_footer)
        .itemResourceId(R.layout.widget_empty)
        .build()
) {
    /**
     * There is always exactly one content item, inflated from widget_empty. The DJs live in the
     * footer, not in content items.
     */
    private val ITEMS_TOTAL = 1
    lateinit var djItem: List<DJ>
    val listener = onClickListener

    override fun getContentItemsTotal(): Int {
        return ITEMS_TOTAL
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return DjRowViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        val musicRowFooterBinding = WidgetMusicrowFooterBinding.bind(view)
        return MusicRowFooterViewHolder(musicRowFooterBinding)
    }

    /**
     * The layout manager is chosen in this order. "Popular" gets a horizontal single row.
     * Otherwise, if portrait_only is false, landscape gets 5 columns and portrait gets 4. If
     * portrait_only is true, the grid gets 3 columns.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder !is MusicRowFooterViewHolder) return

        holder.widgetMusicrowFooterBinding.apply {
            if (header != null && header.equals(
                    "Popular",
                )
            ) {
                val staggeredGridLayoutManager = LinearLayoutManager(
                    root.context, LinearLayoutManager.HORIZONTAL, false
                )
                mrHorizontalList.layoutManager = staggeredGridLayoutManager
            } else if (!root.context.resources.getBoolean(R.bool.portrait_only)) {
                if (root.context.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {

                    mrHorizontalList.layoutManager = GridLayoutManager(
                        root.context, 5
                    )
                } else {
                    mrHorizontalList.layoutManager = GridLayoutManager(
                        root.context, 4
                    )
                }
            } else {
                mrHorizontalList.layoutManager = GridLayoutManager(
                    root.context, 3
                )
            }
            // A new adapter and layout manager are attached on every footer bind.
            val adapter = DjRowListAdapter(
                header, djs, listener
            )
            mrHorizontalList.adapter = adapter
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val groupHeaderBinding = GridDjHeaderBinding.bind(view)
        return DjHeaderViewHolder(groupHeaderBinding)
    }

    /**
     * "Popular" gives the "DJs Spotlight" title with View All shown. Any other header gives
     * "Explore DJs" with View All hidden.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        if (holder !is DjHeaderViewHolder) return

        holder.gridDjHeaderBinding.apply {
            if (header != null && header.equals(
                    "Popular",
                )
            ) {
                sectionName.text = "DJs Spotlight"
                btnViewAll.visibility = View.VISIBLE
            } else {
                sectionName.text = "Explore DJs"
                btnViewAll.visibility = View.GONE
            }

            with(this@DjRowSection) {
                // The listener is attached even when the button is hidden. A tap serializes the
                // whole djs list with Gson and opens the view-all screen with it.
                btnViewAll.setOnClickListener {
                    val json = Gson().toJson(djs);
                    ViewAllSpotlightDJsActivity.start(root.context,"DJs Spotlight",json,mainLayout)
                }
            }
        }
    }

    /**
     * Left empty because the single content item's layout has nothing to bind.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Keeps the header binding so onBindHeaderViewHolder can reach the title and button.
     */
    class DjHeaderViewHolder(val gridDjHeaderBinding: GridDjHeaderBinding) :
        RecyclerView.ViewHolder(gridDjHeaderBinding.root)

    /**
     * Keeps the footer binding so onBindFooterViewHolder can reach mrHorizontalList.
     */
    class MusicRowFooterViewHolder(val widgetMusicrowFooterBinding: WidgetMusicrowFooterBinding) :
        RecyclerView.ViewHolder(widgetMusicrowFooterBinding.root)
}
