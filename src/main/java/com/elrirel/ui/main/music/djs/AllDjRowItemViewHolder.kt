/*
 * Fills one all-DJs grid cell with a DJ's title, tags and image, and sends taps on the cell to the
 * adapter's click listener.
 */
package com.elrirel.ui.main.music.djs

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridAllDjRedesignItemBinding
import com.elrirel.model.tables.DJ
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class AllDjRowItemViewHolder(private val binding: GridAllDjRedesignItemBinding)
    : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Takes the whole list plus a position. If the position is out of range, it returns without
     * touching the views, so they keep whatever they showed before.
     */
    fun bind(list: List<DJ>, position: Int, clickListener: AllDJsListAdapter.OnClickListener) {
        val dj = list.getOrNull(position) ?: return

        binding.name.text = dj.title ?: ""

        binding.tags.text = dj.tags ?: ""

        binding.root.setOnClickListener {
            clickListener.onClick(dj)
        }

        // fit() scales the image to the view's measured bounds, and FeaturedImageOverlay is
        // applied after that. The placeholder shows while the image loads.
        binding.apply {
            Picasso.get()
                .load(Util.getImageUrl(dj.image))
                .fit().transform(FeaturedImageOverlay(true))
                .placeholder(R.drawable.placeholder_square)
                .into(spotlightImage)
        }
    }
}
