/*
 * Compares two AlgoliaMix lists for DiffUtil. Rows are matched by id, and a matched row counts as
 * unchanged only when the two items are equal.
 */
package com.elrirel.ui.main.music.search

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldItems: List<AlgoliaMix>,
    private val newItems: List<AlgoliaMix>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching on id lets an item that has moved count as a move, not a removal and an
        // insertion.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
