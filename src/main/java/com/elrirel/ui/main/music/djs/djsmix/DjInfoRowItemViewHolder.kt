/*
 * Fills one mix row in a DJ's mix list. The row shows the DJ name, the mix title, the tags, the
 * play count and two images loaded with Picasso. Each bind reads the mix at the given position
 * from the shared list. It also sets a click handler that reports that list together with the mix
 * to the adapter's listener.
 */
package com.elrirel.ui.main.music.djs.djsmix

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.ItemDjsMixRawItemBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class DjInfoRowItemViewHolder(
    val binding: ItemDjsMixRawItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * position must be a valid index into items, or the lookup throws.
     */
    fun bind(
        header: String,
        dj: DjInfoResponse.Dj,
        items: List<Mix>,
        position: Int,
        clickListener: DjInfoRowListAdapter.OnClickListener
    ) {

        binding?.let { binding ->

            var mix = items[position]

            // A new handler is set on every bind, so the row always reports the mix from its
            // latest bind.
            binding.root.setOnClickListener(View.OnClickListener { v: View? ->
                clickListener.onClick(items, mix)
            })

            binding?.opmiDjname?.setText(dj.name ?: "")
            binding?.opmiMixTitle?.setText(mix?.title ?: "")
            // Commas gain a trailing space, so "house,techno" is shown as "house, techno". Null
            // tags show an empty string.
            binding?.opmiTags?.setText(mix?.tagsList?.replace(",", ", ") ?: "")
            // plays is widened to Long before it goes to Util.getShortenedQuantity, and " replays"
            // is appended to the result.
            binding?.opmiPlays?.setText(
                mix?.plays?.let { Util.getShortenedQuantity(it.toLong()) } + " replays"
            )

            // The DJ image is loaded only when a thumbnail exists. Both dimensions use
            // ordered_dj_image_size, so the bitmap is resized to a square.
            dj?.thumbnail.let {
                if (dj?.thumbnail != null) {
                    Picasso.get().load(Util.getImageUrl(dj?.thumbnail))
                        .resize(binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                            binding?.root!!.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size))
                        .into(binding?.opmiDjImage)
                }
            }

            // The bottom stripe transformation is added to the request before the square resize to
            // ordered_mix_image_size.
            mix?.backgroundImage.let {
                if (mix?.backgroundImage != null) {
                    Picasso.get().load(Util.getImageUrl(mix?.backgroundImage))
                        .transform(BottomStripeTransformation())
                        .resize(binding.root.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                            binding?.root!!.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size))
                        .into(
                            binding?.opmiImage
                        )
                } else {
                    // With no background image, any pending load for this view is cancelled and
                    // the image is cleared. This keeps an earlier bind's picture from appearing on
                    // a recycled row.
                    Picasso.get().cancelRequest(binding.opmiImage)
                    binding.opmiImage.setImageDrawable(null)
                }
            }
        }
    }
}
