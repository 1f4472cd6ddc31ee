/*
 * Fills one cell of a music row from the item at position in the shared list. It sets the click
 * handler, which hands the whole list and the item to the weakly held listener, and sets the
 * title. It then loads images with Picasso, each resized to a square. Genre items show a featured
 * overlay, their description and the DJ image, then return early. Every other item shows a mix
 * overlay, descriptionItem and the DJ name.
 */
package com.elrirel.ui.main.music.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.MusicRowItemGenre
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.MixImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

import java.lang.ref.WeakReference

class SearchRowItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    fun bind(
        list: List<MusicRowItem>, position: Int,
        clickListener: WeakReference<SearchRowListAdapter.OnClickListener>
    ) {
        // An out-of-range position returns before anything is set, so a recycled view keeps its
        // previous contents and click handler.
        val item = list.getOrNull(position) ?: return
        itemView.setOnClickListener {
            // The reference is resolved on each click; once the listener has been collected, the
            // click does nothing.
            val listener = clickListener.get()
            listener?.onClick(list, item)
        }
        val mriName = itemView.findViewById<TextView>(R.id.mri_name)
        // Only this lookup uses a safe call; the other views found below are expected to exist in
        // the layout.
        mriName?.setText(item.itemTitle)

        if (item is MusicRowItemGenre) {
            val mriImage = itemView.findViewById<ImageView>(R.id.mri_image)
            // When the URL lacks "[display]", every "artwork" in it becomes "artwork/[display]"
            // before it is resolved by Util.getImageUrl.
            if (item.itemImage?.contains("[display]") == false) {
                // For example "a/artwork/b.jpg" becomes "a/artwork/[display]/b.jpg".
                Picasso.get().load(Util.getImageUrl(item.itemImage?.replace("artwork", "artwork/[display]") ?: ""))
                    .transform(FeaturedImageOverlay(true)).resize(mriImage.resources
                        .getDimensionPixelSize(R.dimen.strength_video_height), mriImage.resources
                        .getDimensionPixelSize(R.dimen.strength_video_height)).into(mriImage)
            } else {
                // Also reached when itemImage is null, because null == false evaluates to false.
                Picasso.get().load(Util.getImageUrl(item.itemImage)).transform(
                    FeaturedImageOverlay(true)).resize(mriImage.resources
                    .getDimensionPixelSize(R.dimen.strength_video_height), mriImage.resources
                    .getDimensionPixelSize(R.dimen.strength_video_height)).into(mriImage)
            }
            val mriGenreName = itemView.findViewById<TextView>(R.id.mri_genre_name)
            mriGenreName.setText(item.description)
            val iv = itemView.findViewById<ImageView>(R.id.mri_dj_image)
            Picasso.get().load(Util.getImageUrl(item.itemDjImage)).transform(
                FeaturedImageOverlay(true)).resize(iv.resources.getDimensionPixelSize(
                R.dimen.musicrow_item_dj_diameter), iv.resources.getDimensionPixelSize(
                R.dimen.musicrow_item_dj_diameter)).into(iv)
            // Stops genre cells from falling through to the mix binding below, which also looks up
            // mri_dj_name.
            return
        }
        val mriImage = itemView.findViewById<ImageView>(R.id.mri_image)
        // Both width and height use musicrow_item_mix_height, so mix artwork is cropped to a
        // square.
        Picasso.get().load(Util.getImageUrl(item.itemImage)).transform(
            MixImageOverlay(true)).resize(mriImage.resources.getDimensionPixelSize(
                R.dimen.musicrow_item_mix_height, ), mriImage.resources.getDimensionPixelSize(
                R.dimen.musicrow_item_mix_height, )).into(mriImage)
        val mriGenreName = itemView.findViewById<TextView>(R.id.mri_genre_name)
        val mriDjName = itemView.findViewById<TextView>(R.id.mri_dj_name)
        mriGenreName.setText(item.descriptionItem)
        // A null DJ name shows empty text instead of leaving the recycled cell's old name.
        mriDjName.setText(if (item.itemDjName != null) item.itemDjName else "")
        val iv = itemView.findViewById<ImageView>(R.id.mri_dj_image)
        Picasso.get().load(Util.getImageUrl(item.itemDjImage)).transform(
            FeaturedImageOverlay(true)).resize(iv.resources.getDimensionPixelSize(
            R.dimen.musicrow_item_dj_diameter), iv.resources.getDimensionPixelSize(
            R.dimen.musicrow_item_dj_diameter)).into(iv)
    }
}
