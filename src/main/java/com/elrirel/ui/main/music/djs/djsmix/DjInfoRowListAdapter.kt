/*
 * Adapter for the nested list inside DjInfoMixSection. It inflates one ItemDjsMixRawItemBinding
 * per Mix and passes the header, the DJ, the full list, the position and the listener to
 * DjInfoRowItemViewHolder.bind. The row count equals the number of mixes.
 */
package com.elrirel.ui.main.music.djs.djsmix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.ItemDjsMixRawItemBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix

class DjInfoRowListAdapter(
    private val header: String,
    private val dj: DjInfoResponse.Dj,
    private val items: List<Mix>,
    private val clickListener: OnClickListener)
    : RecyclerView.Adapter<DjInfoRowItemViewHolder>() {

    /**
     * The whole list comes back with the tapped mix, so the receiver gets both.
     */
    interface OnClickListener {
        fun onClick(list: List<Mix>, item: Mix)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DjInfoRowItemViewHolder {
        val binding = ItemDjsMixRawItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DjInfoRowItemViewHolder(binding)
    }

    /**
     * header is forwarded to the holder, but bind does not read it.
     */
    override fun onBindViewHolder(holder: DjInfoRowItemViewHolder, position: Int) {
        holder.bind(header, dj, items, position, clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
