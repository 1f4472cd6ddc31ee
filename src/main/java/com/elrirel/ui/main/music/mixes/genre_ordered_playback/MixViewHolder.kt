/*
 * Fills one grid row from a Mix. It sets the text fields and the trending and new badges, wires
 * the click and preview callbacks, and loads two Picasso images resized to dimension resources.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridOrderedPlaybackMixRedesignItemBinding
import com.elrirel.model.tables.Mix
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class MixViewHolder(val binding: GridOrderedPlaybackMixRedesignItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Mix, currentMillis: Long, clickListener: MixesSection.OnClickListener) {
        binding.opmiDjname.text = item.dj?.name ?: ""
        binding.opmiMixTitle.text = item.getTitle() ?: ""
        binding.opmiTags.text = item.tags ?: ""
        if (item.isIs_trending == 1) {
            binding.trendingIcon.visibility = View.VISIBLE
        } else {
            binding.trendingIcon.visibility = View.GONE
        }
        binding.root.setOnClickListener { clickListener.onClick(item) }
        binding.layoutPreview.setOnClickListener { clickListener.onPreview(item) }
        if (item.dj != null && item.dj.thumbnail != null) {
            Picasso.get().load(Util.getImageUrl(item.dj.thumbnail))
                .resize(
                    binding.root.resources.getDimensionPixelSize(R.dimen.checbox_button_width),
                    binding.root.resources.getDimensionPixelSize(R.dimen.checbox_button_width)
                ).into(binding.opmiDjImage)
        } else {
            // Cancelling and clearing keeps a recycled row from showing the previous mix's picture
            // or receiving its late load.
            Picasso.get().cancelRequest(binding.opmiDjImage)
            binding.opmiDjImage.setImageDrawable(null)
        }
        if (item.thumbnail != null) {
            // The check is on thumbnail, but the image loaded is the one getBackgroundImage
            // returns, with the FeaturedImageOverlay transform applied.
            Picasso.get().load(
                Util.getImageUrl(item.getBackgroundImage())
            ).transform(FeaturedImageOverlay())
                .resize(
                    binding.root.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                    binding.root.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                ).into(binding.opmiImage)
        } else {
            Picasso.get().cancelRequest(binding.opmiImage)
            binding.opmiImage.setImageDrawable(null)
        }
        // newUntilDate is scaled by 1000 to compare in milliseconds with currentMillis, so a value
        // of 60 becomes 60000.
        if ((item.newUntilDate * 1000L) > currentMillis) {
            binding.imgNewTag.visibility = View.VISIBLE
        } else {
            binding.imgNewTag.visibility = View.GONE
        }
    }
}
