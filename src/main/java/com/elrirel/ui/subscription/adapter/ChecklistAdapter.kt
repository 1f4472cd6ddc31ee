/*
 * Turns a fixed list of checklist entries into RecyclerView rows, each showing a title and a
 * description. Each row is inflated from one item layout, and its view holder looks up the two
 * text views once when it is created. Binding then copies each entry's fields into those views,
 * and the list's size sets the row count.
 */
package com.elrirel.ui.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.model.response.payment.IndividualStoreProductResponse

class ChecklistAdapter(
    private val context: Context,
    val checklists: List<IndividualStoreProductResponse.Checklist>
) : RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    inner class ChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_individual_product_checklist, parent, false)
        return ChecklistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        // If the position is past the end of the list, getOrNull makes the method return early
        // instead of throwing, and the recycled row keeps its old text.
        val item = checklists.getOrNull(position) ?: return
        holder.title.text = item.title
        holder.description.text = item.description
    }

    override fun getItemCount(): Int = checklists.size

    override fun getItemId(position: Int): Long = super.getItemId(position)
}
