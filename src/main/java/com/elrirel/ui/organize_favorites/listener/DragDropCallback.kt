/*
 * ItemTouchHelper calls onMove each time a dragged row passes another, and each call reorders the
 * adapter at once. isItemMoved records that at least one step happened. clearView runs at the end
 * of every drag, restores the row's alpha, and calls the listener only when the flag is set, then
 * resets it. onSelectedChanged dims the dragged row to half alpha.
 */
package com.elrirel.ui.organize_favorites.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteMixAdapter

/**
 * Drag-only callback for the mixes of one list: UP or DOWN drags a row, swiping is off. The new
 * order is reported once, when the drag ends.
 */
class DragDropCallback(
    private val adapter: OrganizeFavoriteMixAdapter,
    private val onFavoriteMixListChangeListener: OnFavoriteMixListChangeListener
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    0
) {

    private var isItemMoved = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Either holder can lack a position, for example while it is being removed; returning
        // false refuses the move.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }
        adapter.moveItem(fromPosition, toPosition)
        isItemMoved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The alpha is restored here for every drag end, whether or not anything moved.
        viewHolder.itemView.alpha = 1.0f
        if (isItemMoved) {
            isItemMoved = false
            // toList hands the listener a copy, so later drags do not change the list it received.
            onFavoriteMixListChangeListener.onFavoriteMixListChanged(adapter.favoriteMixes.toList())
        }
    }
}
