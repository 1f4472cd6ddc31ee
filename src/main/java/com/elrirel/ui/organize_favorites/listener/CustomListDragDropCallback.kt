/*
 * Adds vertical drag-to-reorder for an EditOrganizeFavoriteListAdapter, with swiping turned off.
 * Each onMove reorders the adapter and sets isItemMoved. When the drag ends, clearView clears that
 * flag and reports the adapter's list once to the OnCustomListChangeListener. While the user
 * drags, a main-looper handler re-runs a runnable that scrolls the RecyclerView when the dragged
 * row nears the top or bottom edge. clearView removes that runnable.
 */
package com.elrirel.ui.organize_favorites.listener

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ui.organize_favorites.adapter.EditOrganizeFavoriteListAdapter

class CustomListDragDropCallback(
    private val adapter: EditOrganizeFavoriteListAdapter,
    private val onCustomListChangeListener: OnCustomListChangeListener
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    0
) {

    /**
     * Set by onMove and cleared by clearView, so a drag that never changes position reports
     * nothing.
     */
    private var isItemMoved = false
    private var handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null
    private val scrollSpeed = 50
    /**
     * Both are pixels: each step scrolls by scrollSpeed, and scrolling starts within
     * scrollThreshold of either edge.
     */
    private val scrollThreshold = 150

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Returning false tells ItemTouchHelper the move did not happen, so the adapter is left
        // untouched.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }
        adapter.moveItem(fromPosition, toPosition)
        isItemMoved = true
        // Runs on every move; the posted block below replaces the earlier loop instead of adding
        // another.
        startAutoScroll(recyclerView, viewHolder)
        return true
    }

    private fun startAutoScroll(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Without a layout manager the list cannot scroll, so no loop is started.
        recyclerView.layoutManager ?: return

        recyclerView.post {
            // The drag may have ended before this block ran; clearView has already reset the flag.
            if (!isItemMoved) return@post

            // The height is read once per start, so every step of this loop uses the same value.
            val rvVisibleHeight = recyclerView.height

            // Cancels the previous loop so only one runnable stays scheduled.
            autoScrollRunnable?.let { handler.removeCallbacks(it) }
            // Keeps scrolling while the dragged item stays near the top or bottom edge
            autoScrollRunnable = Runnable {
                // Item top in the list's own coordinates, read on every step.
                val currentItemTop = viewHolder.itemView.y
                when {
                    // Example: with a height of 1000, a top below 150 scrolls up by 50, a top
                    // above 850 scrolls down by 50, and anything in between does nothing.
                    currentItemTop < scrollThreshold -> recyclerView.smoothScrollBy(0, -scrollSpeed)
                    currentItemTop > rvVisibleHeight - scrollThreshold -> recyclerView.smoothScrollBy(0, scrollSpeed)
                }
                // Reschedules itself every 50 ms, even when no scroll happened, until clearView
                // removes it.
                handler.postDelayed(autoScrollRunnable!!, 50)
            }
            handler.post(autoScrollRunnable!!)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Dims the row being dragged; clearView restores alpha to 1.
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        if (isItemMoved) {
            isItemMoved = false
            // toList hands the listener a separate list holding the order at the end of the drag.
            onCustomListChangeListener.onCustomListChanged(adapter.organizeFavoriteList.toList())
        }
        // Stops the auto-scroll loop, which would otherwise keep rescheduling itself.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }
}
