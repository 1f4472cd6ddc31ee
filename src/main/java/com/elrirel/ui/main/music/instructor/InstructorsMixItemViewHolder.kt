/*
 * Binds one row in an instructor's mix list. It shows the DJ name, mix title, tags and a shortened
 * play count, then loads the DJ thumbnail and the mix artwork, which gets
 * BottomStripeTransformation. The mix is read as nullable, so missing text fields fall back to
 * empty strings.
 */
package com.elrirel.ui.main.music.instructor

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.ItemDjsMixRawItemBinding
import com.elrirel.model.response.DjInfoResponse
import com.elrirel.model.tables.Mix
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class InstructorsMixItemViewHolder(val binding: ItemDjsMixRawItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(currentDj: DjInfoResponse.Dj?, list: List<Mix>, position: Int, clickListener: InstructorsMixListAdapter.OnClickListener) {
        // Indexing directly throws if position is outside the list.
        val data: Mix? = list[position]
        // The listener receives the whole list and the tapped mix.
        binding.root.setOnClickListener { clickListener.onClick(list, data) }
        binding.opmiDjname.text = currentDj?.name ?: ""
        binding.opmiMixTitle.text = data?.title ?: ""
        // A space is added after each comma in the tags, so "a,b" becomes "a, b".
        binding.opmiTags.text = data?.tagsList?.replace(",", ", ") ?: ""

        // The play count is converted to Long and shortened by Util.getShortenedQuantity before "
        // plays" is appended.
        binding.opmiPlays.text = (data?.plays?.let { Util.getShortenedQuantity(it.toLong()) }) + " plays"
        // The thumbnail is fetched only when both the DJ and its thumbnail are present. It is
        // resized square to ordered_dj_image_size.
        if (currentDj?.thumbnail != null) {
            Picasso.get()
                    .load(Util.getImageUrl(currentDj.thumbnail))
                    .resize(
                            binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                            binding.root.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                    )
                    .into(binding.opmiDjImage)
        }
        // Artwork loads only when the mix has a background image, squared to
        // ordered_mix_image_size.
        if (data != null && data.backgroundImage != null) {
            Picasso.get()
                    .load(Util.getImageUrl(data.backgroundImage))
                    .transform(BottomStripeTransformation())
                    .resize(
                            binding.root.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                            binding.root.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                    )
                    .into(binding.opmiImage)
        }
    }
}
