/*
 * Lists genres in a RecyclerView and marks the row at selectedIndex as checked when it is bound.
 * Clicks go to the caller's OnClickListener with the genre and its position.
 */
package com.elrirel.ui.main.music.mixes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.databinding.GridMygenreItemBinding
import com.elrirel.model.response.workout.getgenresbymodality.GenreByModality

class MyGenresListAdapter(private val list: List<GenreByModality>, private val clickListener: OnClickListener) : RecyclerView.Adapter<MyGenresViewHolder>() {

    /**
     * This starts at 0, and changing it does not redraw rows; the caller must notify the adapter
     * for the checkboxes to update.
     */
    var selectedIndex: Int = 0

    val selectedMyGenre: GenreByModality
        get() {
            // This throws IndexOutOfBoundsException when the list is empty or selectedIndex is out
            // of range.
            return list[selectedIndex]
        }

    interface OnClickListener {
        fun onClick(item: GenreByModality, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGenresViewHolder {
        val binding = GridMygenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyGenresViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyGenresViewHolder, position: Int) {
        holder.bind(list[position], clickListener, position == selectedIndex, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
