/*
 * Binds one MusicRowItem into a grid cell. The title is always set. A MusicRowItemGenre also gets
 * its cover and DJ images loaded through Picasso at sizes from dimension resources, plus its
 * description. Any other item has its pending loads cancelled and its image views and genre text
 * cleared. A tap hands both the whole list and the item to the adapter's listener.
 */
package com.elrirel.ui.main.music.running

import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.GridMusicrowRedesignItemBinding
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.MusicRowItemGenre
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class RunningGenreItemViewHolder(val binding: GridMusicrowRedesignItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(list: List<MusicRowItem>, position: Int, clickListener: RunningGenreListAdapter.OnClickListener) {
        val item = list[position]
        // The item is captured when the cell is bound, so a tap reports the item shown at that
        // time along with the list it came from.
        binding.root.setOnClickListener { clickListener.onClick(list, item) }
        binding.mriName.text = item.itemTitle

        if (item is MusicRowItemGenre) {
            binding.mriImage.apply {
                // The cover is resized to a square, since both the width and the height use the
                // same width dimension.
                Picasso.get().load(Util.getImageUrl(item.itemImage))
                    .resize(resources.getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width),
                        resources.getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width))
                    .into(this)
            }
            binding.mriGenreName.text = item.description
            binding.mriDjImage.apply {
                Picasso.get().load(Util.getImageUrl(item.itemDjImage))
                    .resize(resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter),
                        resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter))
                    .into(this)
            }
        } else {
            // Views are recycled, so a holder last used for a genre item would keep its old images
            // and text; cancelling first keeps an in-flight load from landing on the cell after it
            // has been cleared.
            Picasso.get().cancelRequest(binding.mriImage)
            binding.mriImage.setImageDrawable(null)
            binding.mriGenreName.text = ""
            Picasso.get().cancelRequest(binding.mriDjImage)
            binding.mriDjImage.setImageDrawable(null)
        }
    }
}
