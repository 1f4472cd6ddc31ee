/*
 * Shows a list of DJs in a RecyclerView, one AllDjRowItemViewHolder per row, and passes row taps
 * to the caller's OnClickListener. The adapter edits arrayList in place: filter clears it, then
 * refills it from a separate full list.
 */
package com.elrirel.ui.main.music.djs

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.GridAllDjRedesignItemBinding
import com.elrirel.model.tables.DJ

import java.util.Locale

class AllDJsListAdapter(
    private val arrayList: MutableList<DJ>,
    private val clickListener: OnClickListener
) : RecyclerView.Adapter<AllDjRowItemViewHolder>() {
    val TAG = "AllDJsListAdapter"

    /**
     * Each position is its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDjRowItemViewHolder {
        val binding = GridAllDjRedesignItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AllDjRowItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllDjRowItemViewHolder, position: Int) {
        Log.v(TAG, "onBindViewHolder")
        holder.bind(arrayList, position, clickListener)
    }

    override fun getItemCount(): Int {
        Log.v(TAG, "getItemCount == " + arrayList.size)
        return arrayList.size
    }

    /**
     * arrayList is cleared first, so searchList must be a different list object, or the source
     * list would be emptied too. Example: the query "MIX" becomes "mix" and keeps a title such as
     * "Deep Mix Sessions". An empty query restores every item.
     */
    fun filter(charText: String, searchList: List<DJ>) {
        Log.v(TAG, "filter charText== $charText")
        val charText = charText.lowercase(Locale.getDefault())
        arrayList.clear()
        Log.v(TAG, "filter arrayList == " + arrayList.size)
        Log.v(TAG, "filter arrayListSearch == " + searchList.size)
        if (charText.isEmpty()) {
            arrayList.addAll(searchList)
        } else {
            for (i in searchList.indices) {
                if (searchList[i].title.lowercase(Locale.getDefault()).contains(charText)) {
                    arrayList.add(searchList[i])
                }
            }
        }

        // The contents may be fully replaced, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    interface OnClickListener {
        fun onClick(item: DJ)
    }
}
