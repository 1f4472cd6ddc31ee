/*
 * Adapter for the full DJ grid with text search. arrayList is the list on screen, and filter
 * rebuilds it in place from searchList, which holds every DJ. filter clears arrayList before it
 * reads searchList, so the two must be different list objects. If they were the same object, every
 * search would empty the grid.
 */
package com.elrirel.ui.main.music.instructor

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.databinding.GridAllDjRedesignItemBinding
import com.elrirel.model.tables.DJ

import java.util.Locale

class AllTrainersListAdapter(
    private val arrayList: MutableList<DJ>,
    private val clickListener: OnClickListener,

) : RecyclerView.Adapter<AllTrainerRowItemViewHolder>() {
    val TAG: String = "AllDJsListAdapter"

    interface OnClickListener {
        /**
         * The adapter passes its own list here, so after a search the listener receives only the
         * filtered DJs.
         */
        fun onClick(list: List<DJ>?, item: DJ)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllTrainerRowItemViewHolder {
        val binding: GridAllDjRedesignItemBinding = GridAllDjRedesignItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AllTrainerRowItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllTrainerRowItemViewHolder, position: Int) {
        Log.v(TAG,"onBindViewHolder")
        holder.bind(arrayList, position, clickListener)
    }

    override fun getItemCount(): Int {
        Log.v(TAG,"getItemCount == "+arrayList.size)
        return arrayList.size
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun filter(charText: String, searchList: List<DJ>) {
        Log.v(TAG,"filter charText== "+ charText)

        // The query and each title are lowercased with the default locale, so "DJ" matches a title
        // such as "Night dj".
        val charText = charText.lowercase(Locale.getDefault())
        arrayList.clear()

        Log.v(TAG,"filter arrayList == "+ arrayList.size)
        Log.v(TAG,"filter arrayListSearch == "+ searchList.size)


        // An empty query restores the full list.
        if (charText.isEmpty()) {
            arrayList.addAll(searchList)
        } else {
            for (i in searchList.indices)
            {
                var title: String = searchList[i].title
                title = title.lowercase(Locale.getDefault())
                // A match is any substring of the title, not only a prefix.
                if (title.contains(charText))
                    arrayList.add( searchList[i])
            }
        }
        // The contents are replaced wholesale, so the whole list is redrawn.
        notifyDataSetChanged()
    }


}
