/*
 * Binds one genre cell: it sets the title, sets the checkbox state, and uses Picasso to load the
 * image resized to the default music row item size.
 */
package com.elrirel.ui.main.music.mixes

import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.GridMygenreItemBinding
import com.elrirel.model.response.workout.getgenresbymodality.GenreByModality
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class MyGenresViewHolder(
    private val binding: GridMygenreItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: GenreByModality, clickListener: MyGenresListAdapter.OnClickListener, isChecked: Boolean, position: Int) {
        // The listener is set again on every bind, so a recycled view reports its current genre
        // and position rather than earlier ones.
        itemView.setOnClickListener { clickListener.onClick(item, position) }

        with(binding) {
            mgiName.text = item.title
            mgiCheckbox.isChecked = isChecked
            Picasso.get()
                .load(Util.getImageUrl(item.image))
                .resize(root.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_default_width),
                    root.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_default_height))
                .into(mgiImage)
        }
    }
}
