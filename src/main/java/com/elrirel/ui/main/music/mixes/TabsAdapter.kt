/*
 * Adapts a fixed list of tabs to a RecyclerView. It creates one TabRowItemViewHolder per position
 * and hands it the full list, the position and a shared click listener.
 */
package com.elrirel.ui.main.music.mixes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.databinding.ItemTabsBinding
import com.elrirel.model.Tabs

class TabsAdapter(private val arrayList: List<Tabs>, private val clickListener: OnClickListener) :
    RecyclerView.Adapter<TabRowItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabRowItemViewHolder {
        return TabRowItemViewHolder(
            ItemTabsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TabRowItemViewHolder, position: Int) {
        holder.bind(arrayList,position,clickListener)
    }

    override fun getItemCount(): Int {
       return arrayList.size
    }
    interface OnClickListener {
        fun onTabClick(list: List<Tabs>, item: Tabs, position: Int)
    }

    /**
     * Each position is its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
