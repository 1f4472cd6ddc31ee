/*
 * Builds one block of a sectioned RecyclerView for a single DJ's mixes. The header shows the given
 * header text as is. The one content row is empty. The footer hosts a nested vertical RecyclerView
 * whose DjInfoRowListAdapter renders the mixes. View holders created here wrap view bindings, and
 * the bind methods act only when the holder has the expected type.
 */
package com.elrirel.ui.main.music.djs.djsmix

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.ItemDjMixHeaderBinding
import com.elrirel.databinding.WidgetMusicrowFooterBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.DJ
import com.elrirel.model.tables.Mix

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class DjInfoMixSection(private val header: String,
                       private val dj: DjInfoResponse.Dj,
                       private val items: List<Mix>,
                       val listener: DjInfoRowListAdapter.OnClickListener)
    : Section(SectionParameters.builder()
    .headerResourceId(R.layout.item_dj_mix_header)
    .footerResourceId(R.layout.widget_musicrow_footer)
        .itemResourceId(R.layout.widget_empty)
    .build()) {

    /**
     * There is always exactly one content item, from the widget_empty layout, and
     * onBindItemViewHolder leaves it blank. The mixes appear only in the footer's nested list.
     */
    private val ITEMS_TOTAL = 1
    lateinit var djItem: List<DJ>

    override fun getContentItemsTotal(): Int {
        return ITEMS_TOTAL
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return DjRowItemViewHolder(view)
    }

    /**
     * The footer binding is created once, together with its holder, so each later bind reuses the
     * same binding.
     */
    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = WidgetMusicrowFooterBinding.bind(view)
        return MusicRowFooterViewHolder(binding)
    }

    /**
     * The type check skips binding for a null holder or for any holder not created by
     * getFooterViewHolder.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        if (holder is MusicRowFooterViewHolder) {
            val widgetMusicrowFooterBinding = holder.widgetMusicrowFooterBinding
            val recyclerView = widgetMusicrowFooterBinding.mrHorizontalList

            // The nested list is vertical, not a horizontal row, and takes its context from the
            // footer's root view.
            recyclerView.layoutManager = LinearLayoutManager(widgetMusicrowFooterBinding.root.context, RecyclerView.VERTICAL, false)

            // A new adapter is created on each footer bind, carrying header, dj, items and
            // listener through to every row.
            recyclerView.adapter = DjInfoRowListAdapter(header, dj, items, listener)

        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemDjMixHeaderBinding.bind(view)
        return DjHeaderViewHolder(binding)
    }

    /**
     * The header text is set only for holders created by getHeaderViewHolder, after the superclass
     * bind has run.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        if (holder is DjHeaderViewHolder) {
            val sectionViewHolder = holder.itemDjMixHeaderBinding
            sectionViewHolder.sectionName.text = header
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    class MusicRowFooterViewHolder(val widgetMusicrowFooterBinding: WidgetMusicrowFooterBinding) :
        RecyclerView.ViewHolder(widgetMusicrowFooterBinding.root) {

    }

    class DjRowItemViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {

    }

    class DjHeaderViewHolder(val itemDjMixHeaderBinding: ItemDjMixHeaderBinding) : RecyclerView.ViewHolder(itemDjMixHeaderBinding.root) {

    }
}
