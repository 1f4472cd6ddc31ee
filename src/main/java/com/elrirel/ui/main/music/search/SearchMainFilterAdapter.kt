/*
 * Shows filter names in a list and highlights one of them. selectedFilter holds the position of
 * the highlighted row, so the first row is highlighted until a click changes it. A click stores
 * the new position, passes that filter to filterClickListener and redraws every row. Clicks do
 * nothing until the listener has been assigned.
 */
package com.elrirel.ui.main.music.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R

class SearchMainFilterAdapter(private var context: Context)
    : RecyclerView.Adapter<SearchMainFilterAdapter.ViewHolder>() {

    var filters: List<AlgoliaFilterModel> = emptyList()

    /**
     * Position in filters, not a filter id; assigning a new filters list does not reset it, so it
     * may point past the end of a shorter list.
     */
    var selectedFilter = 0

    lateinit var filterClickListener: (AlgoliaFilterModel) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.main_filter_item, parent, false))
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filters[position])
        // The selected row shows its indicator at full opacity; every other row hides the
        // indicator but keeps its space (INVISIBLE, not GONE) and dims the name to half opacity.
        if (selectedFilter == position) {
            holder.indicator?.visibility = View.VISIBLE
            holder.nameLable.alpha = 1f
        } else {
            holder.indicator?.visibility = View.INVISIBLE
            holder.nameLable.alpha = .5f
        }
        holder.itemView.setOnClickListener {
            // Reading an unassigned lateinit property throws, so this check turns early clicks
            // into no-ops that also leave the selection unchanged.
            if (::filterClickListener.isInitialized) {
                selectedFilter = position
                filterClickListener(filters[position])
                // A full refresh is needed because the previously selected row, wherever it is,
                // must be rebound to its dimmed state.
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameLable: TextView = itemView.findViewById(R.id.mainFilterName)
        /**
         * Nullable because findViewById returns null when the layout has no indicatorView;
         * onBindViewHolder uses safe calls on it.
         */
        var indicator: View? = itemView.findViewById(R.id.indicatorView)
        fun bind(filterModel: AlgoliaFilterModel) {
            nameLable.text = filterModel.name
        }
    }
}
