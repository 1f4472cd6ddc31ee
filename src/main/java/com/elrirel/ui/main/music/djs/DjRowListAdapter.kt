/*
 * Backs the nested DJ list inside a DjRowSection footer. The section's header text decides which
 * layout every cell uses. Cells are bound from the fixed djs list, and taps go to the supplied
 * listener.
 */
package com.elrirel.ui.main.music.djs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.GridDjRedesignItemBinding
import com.elrirel.databinding.GridFeaturedDjRedesignItemBinding
import com.elrirel.model.tables.DJ

class DjRowListAdapter(
    private val header: String,
    private val djs: List<DJ>,
    private val clickListener: OnClickListener
) : RecyclerView.Adapter<DjRowItemViewHolder>() {

    /**
     * viewType is ignored and the header alone picks the layout. Only an exact, case-sensitive
     * "Popular" gives featured cells; "popular" or any other header gives plain DjViewHolder
     * cells.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DjRowItemViewHolder {
        return if (header == "Popular") {
            val gridItemBinding = GridFeaturedDjRedesignItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            DjRowItemViewHolder.FeaturedDjViewHolder(gridItemBinding)
        } else {
            val gridItemBinding = GridDjRedesignItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            DjRowItemViewHolder.DjViewHolder(gridItemBinding)
        }
    }

    /**
     * The bind methods live on the subclasses, not the base class, so the holder must be cast to
     * its concrete type before binding.
     */
    override fun onBindViewHolder(holder: DjRowItemViewHolder, position: Int) {
        val item: DJ = djs[position]

        if(holder is DjRowItemViewHolder.AllDjViewHolder) {
            holder.bind(item, clickListener)
        } else if(holder is DjRowItemViewHolder.DjViewHolder) {
            holder.bind(item, clickListener)
        } else if(holder is DjRowItemViewHolder.FeaturedDjViewHolder) {
            holder.bind(item, clickListener)
        }
    }

    override fun getItemCount(): Int {
        return djs.size
    }

    /**
     * Called with the tapped DJ by whichever holder subclass bound the cell.
     */
    interface OnClickListener {
        fun onClick(item: DJ)
    }
}
