/*
 * Adapter for a row of DJs labelled by header. The header decides which item layout each new
 * holder inflates. It is passed again on every bind so the holder looks up the views that layout
 * contains.
 */
package com.elrirel.ui.main.music.instructor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.tables.DJ

class TrainerRowListAdapter(private val header: String, private val djs: List<DJ>, private val clickListener: OnClickListener) : RecyclerView.Adapter<TrainerRowItemViewHolder?>() {
    fun interface OnClickListener {
        fun onClick(list: List<DJ>?, item: DJ)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainerRowItemViewHolder {
        // Only the exact string "Popular" picks the featured layout. Any other header, including a
        // different case, gets grid_trainer_item.
        val layout = if (header == "Popular") R.layout.grid_featured_trainer_item else R.layout.grid_trainer_item
        val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TrainerRowItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrainerRowItemViewHolder, position: Int) {
        holder.bind(header, djs, position, clickListener)
    }

    override fun getItemCount(): Int {
        return djs.size
    }


}
