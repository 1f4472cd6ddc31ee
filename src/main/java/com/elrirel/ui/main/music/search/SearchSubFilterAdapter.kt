/*
 * Shows a list of FilterData entries as tappable chips, each labelled with its name in title case,
 * and passes the tapped entry to filterClickListener. The list is a plain property, so assigning
 * filters or calling clearData does not refresh the views by itself.
 */
package com.elrirel.ui.main.music.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.google.android.flexbox.FlexboxLayoutManager

class SearchSubFilterAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchSubFilterAdapter.ViewHolder>() {

    var filters = emptyList<FilterData>()

    /**
     * Optional: taps are ignored until this is assigned, because the click handler checks
     * isInitialized first.
     */
    lateinit var filterClickListener: (FilterData) -> Unit

    fun clearData(){
        filters = emptyList<FilterData>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSubFilterAdapter.ViewHolder {
        val view =  LayoutInflater.from(context).inflate(R.layout.sub_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: SearchSubFilterAdapter.ViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams
        // This applies only when the RecyclerView uses a FlexboxLayoutManager. A zero flexShrink
        // keeps each chip at its measured width instead of squeezing it to fit a line.
        if (lp is FlexboxLayoutManager.LayoutParams) {
            lp.flexShrink = 0.0f
            // align to flex start
            lp.alignSelf = 0
        }
        holder.bind(filters[position])
        // The entry is read from filters when the tap happens, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener {
            if (this::filterClickListener.isInitialized) {
                filterClickListener.invoke(filters[position])
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameLable: TextView = itemView.findViewById(R.id.mainFilterName)


        fun bind(filterModel: FilterData) {
            val name = capitalize(filterModel.name)
            nameLable.text = name
        }

        fun capitalize(str: String): String {
            // Trims the text, splits it on runs of whitespace, upper-cases the first letter of
            // each word and rejoins the words with single spaces, so "  hip   hop " becomes "Hip
            // Hop".
            return str.trim().split("\\s+".toRegex()).map {it.capitalize()}.joinToString(" ")
        }
    }
}
