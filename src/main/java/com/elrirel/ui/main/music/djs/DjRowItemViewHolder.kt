/*
 * Provides an open base holder so DjRowListAdapter can hold three layouts under one type. Each
 * nested subclass binds a DJ's title, click handler and image for its own layout. DjViewHolder and
 * FeaturedDjViewHolder also show a formatted play count. In every subclass, a null item returns
 * early and leaves the views unchanged.
 */
package com.elrirel.ui.main.music.djs

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridAllDjRedesignItemBinding
import com.elrirel.databinding.GridDjRedesignItemBinding
import com.elrirel.databinding.GridFeaturedDjRedesignItemBinding
import com.elrirel.model.tables.DJ
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

open class DjRowItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Binds the all-DJs grid layout, like AllDjRowItemViewHolder, but reports taps through
     * DjRowListAdapter's listener.
     */
    class AllDjViewHolder(private val binding: GridAllDjRedesignItemBinding)
        : DjRowItemViewHolder(binding.root)
    {
        fun bind(item: DJ?, clickListener: DjRowListAdapter.OnClickListener) {
            if(item == null) return

            binding.apply {
                name.text = item.title ?: ""

                root.setOnClickListener {
                    clickListener.onClick(item)
                }

                tags.text = item.tags ?: ""

                // Loads a square image whose side is the spotlight height dimension. The
                // placeholder shows both while loading and when loading fails.
                Picasso.get()
                    .load(Util.getImageUrl(item.image))
                    .resize(
                        root.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height),
                        root.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height)
                    )
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.placeholder_square)
                    .into(spotlightImage)
            }
        }
    }

    class DjViewHolder(private val binding: GridDjRedesignItemBinding)
        : DjRowItemViewHolder(binding.root)
    {
        fun bind(item: DJ?, clickListener: DjRowListAdapter.OnClickListener) {
            if(item == null) return

            binding.apply {
                name.text = item.title ?: ""
                // plays is text. It is parsed as a Long and shortened by
                // Util.getShortenedQuantity, then " Plays" is appended. If the text is not a
                // number, for example "abc", the exception is caught and the label is left empty.
                playsCount.text = if(!TextUtils.isEmpty(item.plays)) {
                    try {
                        Util.getShortenedQuantity(item.plays.toLong()) + " Plays"
                    }catch (_: Exception) {""}
                } else ""

                root.setOnClickListener {
                    clickListener.onClick(item)
                }

                // This layout uses the smaller ai_musicrow_item_height square and loads into image
                // rather than spotlightImage.
                Picasso.get()
                    .load(Util.getImageUrl(item.image))
                    .resize(
                        root.resources.getDimensionPixelSize(R.dimen.ai_musicrow_item_height),
                        root.resources.getDimensionPixelSize(R.dimen.ai_musicrow_item_height)
                    )
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.placeholder_square)
                    .into(image)
            }
        }
    }

    /**
     * Works like DjViewHolder, but on the featured layout, sized to the spotlight height and
     * loaded into spotlightImage.
     */
    class FeaturedDjViewHolder(private val binding: GridFeaturedDjRedesignItemBinding)
        : DjRowItemViewHolder(binding.root)
    {
        fun bind(item: DJ?, clickListener: DjRowListAdapter.OnClickListener) {
            if(item == null) return

            binding.apply {
                name.text = item.title ?: ""
                // Uses the same parse-and-shorten rule as DjViewHolder: missing or non-numeric
                // plays gives an empty label.
                playsCount.text = if(!TextUtils.isEmpty(item.plays)) {
                    try {
                        Util.getShortenedQuantity(item.plays.toLong()) + " Plays"
                    }catch (_: Exception) {""}
                } else ""

                root.setOnClickListener {
                    clickListener.onClick(item)
                }

                Picasso.get()
                    .load(Util.getImageUrl(item.image))
                    .resize(
                        root.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height),
                        root.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height)
                    )
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.placeholder_square)
                    .into(spotlightImage)
            }
        }
    }
}
