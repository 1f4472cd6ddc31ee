/*
 * Shows a fixed list of MusicRowItem in the running-genre grid. Each cell is inflated from the
 * redesign grid binding and filled by RunningGenreItemViewHolder.bind. The list is never changed
 * here, so the item count stays the same for the adapter's lifetime.
 */
package com.elrirel.ui.main.music.running

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.databinding.GridMusicrowRedesignItemBinding
import com.elrirel.model.response.musicrow.MusicRowItem

class RunningGenreListAdapter(private val list: List<MusicRowItem>, private val clickListener: OnClickListener) : RecyclerView.Adapter<RunningGenreItemViewHolder>() {

    /**
     * Callback for cell taps; it receives the full list along with the tapped item.
     */
    interface OnClickListener {
        fun onClick(list: List<MusicRowItem>, item: MusicRowItem)
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RunningGenreItemViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = GridMusicrowRedesignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RunningGenreItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RunningGenreItemViewHolder, position: Int) {
        // The holder looks up the item by position, so position must be inside the list's bounds.
        holder.bind(list, position, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
