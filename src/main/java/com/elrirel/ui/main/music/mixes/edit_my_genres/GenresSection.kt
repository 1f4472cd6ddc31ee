/*
 * Supplies the genre tiles as one section of a sectioned RecyclerView adapter, with empty header
 * and footer layouts. Each bound tile gets a listener that flips the genre's selected flag in
 * place, marks the section dirty, and rebinds that holder so the checkbox updates at once.
 */
package com.elrirel.ui.main.music.mixes.edit_my_genres

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.GridEditMyGenresItemBinding
import com.elrirel.model.response.user.MyGenre
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class GenresSection(private val genres: MutableList<MyGenre>) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.widget_empty)
        .footerResourceId(R.layout.widget_empty)
        .itemResourceId(R.layout.grid_edit_my_genres_item)
        .build()
) {
    /**
     * Becomes true on the first toggle and is not reset here, even if a toggle is undone.
     */
    var isDirty = false

    override fun getContentItemsTotal(): Int {
        return genres.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return GenreViewHolder(GridEditMyGenresItemBinding.bind(view))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thisHolder = holder as GenreViewHolder

        thisHolder.bind(genres[position], position,object :  OnClickListener {
            override fun onClick(item: MyGenre, position: Int) {
                isDirty = true
                item.selected = !item.selected
                genres[position] = item
                // Rebinding redraws only this holder, and the adapter is not notified.
                thisHolder.bind(item, position, this)
            }
        })

    }

    interface OnClickListener {
        fun onClick(item: MyGenre, position: Int)
    }
}
