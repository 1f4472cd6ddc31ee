/*
 * Binds one DJ cell in a trainer row whose layout depends on header. "Popular" rows load into
 * spotlightImage, resized square to musicrow_item_spotlight_height. Other rows load into image
 * with rounded corners. Views are looked up by id on every bind, and each write is null-checked,
 * so an id missing from the inflated layout is skipped.
 */
package com.elrirel.ui.main.music.instructor

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.tables.DJ
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class TrainerRowItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(header: String, list: List<DJ>, position: Int, clickListener: TrainerRowListAdapter.OnClickListener) {
        // getOrNull returns null for an out-of-range position, and every block below then does
        // nothing.
        val data: DJ? = list.getOrNull(position)
        var name: TextView? = null
        if (data != null) {
            name = rootView.findViewById(R.id.name)
            if (name != null) {
                name.text = data.title ?: ""
            }
        }
        if (data != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing play count leaves the
            // text unchanged.
            if (!TextUtils.isEmpty(data.plays)) {
                // A plays value that is not a number makes toLong throw. The exception is
                // swallowed and the count text stays as it was.
                try {
                    val playsCount = rootView.findViewById<TextView?>(R.id.playsCount)
                    if (playsCount != null) {
                        playsCount.text = (Util.getShortenedQuantity(data.plays.toLong())) + " Plays"
                    }
                } catch (e: Exception) {
                }
            }
        }
        // The listener is set only when an item exists. It receives the whole list and the tapped
        // DJ.
        data?.let { dj -> rootView.setOnClickListener { clickListener.onClick(list, dj) } }

        if (data != null) {
            val tags = rootView.findViewById<TextView?>(R.id.tags)
            if (tags != null) {
                tags.text = data.tags ?: ""
            }
        }
        if (data != null) {
            val image: ImageView?
            if (header == "Popular") {
                image = rootView.findViewById(R.id.spotlightImage)
                Picasso.get()
                        .load(Util.getImageUrl(data.image))
                        .resize(
                                itemView.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height),
                                itemView.resources.getDimensionPixelSize(R.dimen.musicrow_item_spotlight_height)
                        )
                        .placeholder(R.drawable.placeholder_square)
                        .into(image)
            } else {
                // Other rows use RoundedCornersTransformation with a corner radius of 13 and no
                // margin, and keep the image's own size.
                image = rootView.findViewById<ImageView?>(R.id.image)
                Picasso.get()
                        .load(Util.getImageUrl(data.image))
                        .transform(RoundedCornersTransformation(13, 0))
                        .placeholder(R.drawable.placeholder_square)
                        .into(image)
            }
        }
    }
}
