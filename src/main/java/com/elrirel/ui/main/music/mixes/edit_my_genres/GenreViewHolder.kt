/*
 * Binds one genre tile in the edit grid: its title, a checked or unchecked icon taken from its
 * selected flag, and its image. Taps go to the section's listener with the item and the position
 * passed to bind.
 */
package com.elrirel.ui.main.music.mixes.edit_my_genres

import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.GridEditMyGenresItemBinding
import com.elrirel.model.response.user.MyGenre
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class GenreViewHolder(val binding: GridEditMyGenresItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MyGenre, position: Int, clickListener: GenresSection.OnClickListener) {
        binding.emgiGenre.text = item.title
        if (item.selected){
            binding.emgiCheckbox.setImageResource(R.drawable.icon_check_redesign)
        }else{
            binding.emgiCheckbox.setImageResource(R.drawable.icon_uncheck_redesign)

        }
        binding.root.setOnClickListener {
            clickListener.onClick(item,position)
        }
        // The image is resized to a square using the same dimension on both sides, with an overlay
        // transform and a placeholder shown while loading.
        if (item.image != null) {
            Picasso.get().load(Util.getImageUrl(item.image))
                .transform(FeaturedImageOverlay())
                .resize(
                    binding.root.resources
                        .getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_height),
                    binding.root.resources
                        .getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_height),
                )
                .placeholder(R.drawable.placeholder_square)
                .into(binding.emgiImage)
        } else {
            // Clearing a recycled holder stops an earlier genre's image from showing here or
            // arriving late.
            Picasso.get().cancelRequest(binding.emgiImage)
            binding.emgiImage.setImageDrawable(null)
        }
    }
}
