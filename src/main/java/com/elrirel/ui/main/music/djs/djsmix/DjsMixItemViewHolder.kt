/*
 * Binds one mix row. It sets the trending and new badges from the mix's fields, fills in the
 * title, tags and DJ name, and loads the DJ avatar and mix artwork through Picasso with
 * FeaturedImageOverlay, sized square from dimension resources. A tap passes the whole list and the
 * tapped mix to the adapter's listener. Rows are recycled, so the badges and the artwork are set
 * in both branches and a reused row does not keep the previous mix's state.
 */
package com.elrirel.ui.main.music.djs.djsmix

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.ItemDjsMixRawRedesignBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class DjsMixItemViewHolder(val binding: ItemDjsMixRawRedesignBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(currentDj: DjInfoResponse.Dj?, list: List<Mix>, position: Int, clickListener: DJsMixListAdapter.OnClickListener) {
        // Indexing directly throws if position is outside the list.
        val data = list[position]

        // Only the exact value 1 shows the trending icon. Any other value hides it.
        if (data.is_trending==1) {
            binding.trendingIcon.visibility = View.VISIBLE
        } else {
            binding.trendingIcon.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            clickListener.onClick(list, data)
        }

        binding.opmiMixTitle.text = data.title ?: ""

        // Tags stored comma-separated get a space after each comma, so "house,techno" becomes
        // "house, techno".
        binding.opmiTags.text = data.tagsList?.replace(",", ", ") ?: ""

        if (currentDj != null) {
            binding.opmiDjname.text = currentDj.name ?: ""
            if (currentDj.thumbnail != null) {
                Picasso.get()
                    .load(Util.getImageUrl(currentDj.thumbnail))
                    .transform(FeaturedImageOverlay())
                    .resize(
                        binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                        binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                    )
                    .into(binding.opmiDjImage)
            }
        } else {
            // With no DJ, the bundled avatar background drawable fills the DJ image, using the
            // same overlay and size as a real thumbnail.
            Picasso.get()
                .load(R.drawable.user_avatar_background)
                .transform(FeaturedImageOverlay())
                .resize(
                    binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                    binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                )
                .into(binding.opmiDjImage)
        }
        if (data.backgroundImage != null) {
            Picasso.get()
                .load(Util.getImageUrl(data.backgroundImage))
                .transform(FeaturedImageOverlay())
                .resize(
                    binding.root.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                    binding.root.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                )
                .into(binding.opmiImage)
        } else {
            // The pending request is cancelled before the image is cleared, so an earlier load on
            // this recycled view cannot fill it in afterwards.
            Picasso.get().cancelRequest(binding.opmiImage)
            binding.opmiImage.setImageDrawable(null)
        }
        // newUntilDate is taken as seconds and scaled to milliseconds. A value of 100 becomes
        // 100,000 ms, and the tag stays visible while the current time is before that moment.
        if (data.newUntilDate.toLong() * 1000L > System.currentTimeMillis()) {
            binding.imgNewTag.visibility = View.VISIBLE
        } else {
            binding.imgNewTag.visibility = View.GONE
        }
    }
}
