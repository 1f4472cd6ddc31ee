/*
 * Adapter for one DJ's mix list. On each bind it hands the holder the same DJ, the full mix list,
 * the position and the listener. OnClickListener is a fun interface, so callers can pass a lambda.
 */
package com.elrirel.ui.main.music.instructor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.ItemDjsMixRawItemBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix

class InstructorsMixListAdapter(private val currentDj: DjInfoResponse.Dj?, private val arrayList: List<Mix>, private val clickListener: OnClickListener) : RecyclerView.Adapter<InstructorsMixItemViewHolder?>() {
    fun interface OnClickListener {
        /**
         * item is nullable to match what InstructorsMixItemViewHolder passes on a tap.
         */
        fun onClick(list: List<Mix>?, item: Mix?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructorsMixItemViewHolder {
        val binding: ItemDjsMixRawItemBinding = ItemDjsMixRawItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstructorsMixItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstructorsMixItemViewHolder, position: Int) {
        holder.bind(currentDj, arrayList, position, clickListener)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
