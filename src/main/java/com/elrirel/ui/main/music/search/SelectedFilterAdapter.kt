/*
 * Lists the filters the user has selected, each with its name in title case and a remove icon.
 * Only a tap on that icon, not on the rest of the row, passes the entry to filterClickListener.
 * Nothing happens if the listener was never set, and assigning filters does not refresh the list
 * by itself.
 */
package com.elrirel.ui.main.music.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R

class SelectedFilterAdapter(private val context: Context) :
    RecyclerView.Adapter<SelectedFilterAdapter.ViewHolder>() {

    var filters = emptyList<FilterData>()

    lateinit var filterClickListener: (FilterData)->Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFilterAdapter.ViewHolder {
        val view =  LayoutInflater.from(context).inflate(R.layout.selected_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: SelectedFilterAdapter.ViewHolder, position: Int) {
        holder.bind(filters[position])
        // The listener is set on the icon alone, so the label does not react to taps. The entry is
        // looked up from filters when the tap happens.
        holder.removeImg.setOnClickListener{
            if(this::filterClickListener.isInitialized){
                filterClickListener.invoke(filters[position])
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameLable: TextView = itemView.findViewById(R.id.mainFilterName)
        /**
         * The remove icon is kept as a field so that onBindViewHolder can attach the per-row click
         * handler to it.
         */
        var removeImg: ImageView = itemView.findViewById(R.id.removeImg)


        fun bind(filterModel: FilterData) {
            val name = capitalize(filterModel.name)
            nameLable.text = name
        }

        fun capitalize(str: String): String {
            // Uses the same word-by-word title casing as the sub-filter chips, so "deep house"
            // shows as "Deep House".
            return str.trim().split("\\s+".toRegex()).map {it.capitalize()}.joinToString(" ")
        }
    }
}
