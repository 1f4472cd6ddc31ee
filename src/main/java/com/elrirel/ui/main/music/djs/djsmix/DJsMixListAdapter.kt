/*
 * Shows a DJ's mixes as a flat list, one inflated ItemDjsMixRawRedesignBinding row per Mix.
 * Binding is handed to DjsMixItemViewHolder.bind, which receives the current DJ, the whole list,
 * the row position and the click listener.
 */
package com.elrirel.ui.main.music.djs.djsmix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.ItemDjsMixRawRedesignBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix

class DJsMixListAdapter(
    private val currentDj: DjInfoResponse.Dj?,
    private val arrayList: List<Mix>,
    private val clickListener: OnClickListener,
): RecyclerView.Adapter<DjsMixItemViewHolder>() {

    /**
     * The callback receives the full list together with the tapped mix, so the receiver can act on
     * the mix within its list.
     */
    interface OnClickListener {
        fun onClick(list: List<Mix>, item: Mix)
    }

    /**
     * Each position is its own view type, so a holder created for one position is only ever
     * rebound at that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DjsMixItemViewHolder {
        val binding = ItemDjsMixRawRedesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DjsMixItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DjsMixItemViewHolder, position: Int) {
        holder.bind(currentDj, arrayList, position, clickListener)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
