/*
 * Shows the favorite mixes as a reorderable grid; moveItem changes favoriteMixes and the visible
 * order together. Each bind looks up the stored favorite record by mix id to choose the nickname
 * or title, the offline icon and the download progress bar. When there is no record, it falls back
 * to the mix's own title and hides both. A "NEW" badge is shown while newUntilDate, in seconds, is
 * later than now. Images load through Picasso only when the URL differs from the URL tagged on the
 * view.
 */
package com.elrirel.ui.organize_favorites.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.model.response.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixClickListener
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso

class OrganizeFavoriteMixAdapter(
    private val context: Context,
    val favoriteMixes: ArrayList<Mix>,
    private val onFavoriteMixClickListener: OnFavoriteMixClickListener
) : RecyclerView.Adapter<OrganizeFavoriteMixAdapter.FavoriteMixViewHolder>() {


    /**
     * Removes the mix and then inserts it, so toPosition indexes the list after removal, e.g.
     * moving 0 to 2 in [A,B,C,D] gives [B,C,A,D]. Out-of-range positions throw from the list.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val mix = favoriteMixes.removeAt(fromPosition)
        favoriteMixes.add(toPosition, mix)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteMixViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.grid_organize_favorite_mix, parent, false)
        return FavoriteMixViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteMixViewHolder, position: Int) {
        val item = favoriteMixes[position]

        // The record is read on every bind, on the thread that binds the view.
        val favoriteMix = ElriRelDB.favoritesDAO().getFavMixById(item.id)

        if (favoriteMix != null) {

            // Set mix title (use nick if available)
            if (!favoriteMix.nick.isNullOrBlank()) {
                holder.mixTitle.text = favoriteMix.nick
            } else {
                holder.mixTitle.text = item.title
            }

            // Hide/show the offline icon
            holder.iconOfflineAvailable.visibility = if (!favoriteMix.localPath.isNullOrBlank()) View.VISIBLE else View.GONE

            // Hide progress bar if offline mix is available
            if (!favoriteMix.localPath.isNullOrBlank()) {
                holder.downloadProgress.visibility = View.GONE
            } else if (favoriteMix.downloadProgress in 1..99)  {
                holder.downloadProgress.visibility = View.VISIBLE
                // Calling setProgress only on a changed value avoids restarting the animation when
                // the row is rebound.
                if (holder.downloadProgress.progress != favoriteMix.downloadProgress) {
                    holder.downloadProgress.setProgress(favoriteMix.downloadProgress, true) // ✅ Smooth animation
                }
            } else {
                holder.downloadProgress.visibility = View.GONE
            }

        } else {
            holder.mixTitle.text = item.title
            holder.iconOfflineAvailable.visibility = View.GONE
            holder.downloadProgress.visibility = View.GONE
        }

        holder.djName.text = item.dj_name
        // A list's toString has the form "[a, b]", so stripping the brackets leaves "a, b" for
        // title-casing, and a null tagsList leaves the text null.
        holder.mixSubtitle.text = item.tagsList?.toString()?.removeSurrounding("[", "]")?.let { Util.toTitleCaseWithSpaces(it) }

        // ✅ Show "NEW" until the mix's new-until date has passed
        val currentTime = System.currentTimeMillis()
        // Converts seconds to milliseconds to compare with the clock, e.g. 1_700_000_000 becomes
        // 1_700_000_000_000.
        val latestTimeStamp: Long = item.newUntilDate * 1000L
        if (latestTimeStamp > currentTime) {
            holder.imgNewTag.visibility = View.VISIBLE
        } else {
            holder.imgNewTag.visibility = View.GONE
        }

        // These tags are never cleared, so a recycled holder that already shows this URL skips the
        // reload, while a different URL starts a new request on the same view.
        if (holder.mixImage.getTag(R.id.mixImage) != Util.getImageUrl(item.backgroundImage)) {
            holder.mixImage.setTag(R.id.mixImage, Util.getImageUrl(item.backgroundImage))
            with (holder.mixImage) {
                Picasso.get().load(Util.getImageUrl(item.backgroundImage))
                    .resize(
                        resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                        resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                    )
                    .transform(BottomStripeTransformation(true))
                    .into(this)
            }

        }

        if (holder.djImage.getTag(R.id.djImage) != Util.getImageUrl(item.dj.thumbnail)) {
            holder.djImage.setTag(R.id.djImage, Util.getImageUrl(item.dj.thumbnail))
            with (holder.djImage) {
                Picasso.get().load(Util.getImageUrl(item.dj.thumbnail))
                    .resize(
                        resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                        resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                    )
                    .into(this)
            }
        }

        // Handle item click
        holder.layoutMix.setOnClickListener {
            // Passing the whole list gives the listener the current order after any moves.
            onFavoriteMixClickListener.onFavoriteMixClick(item, favoriteMixes)
        }

        holder.iconMenu.setOnClickListener {
            onFavoriteMixClickListener.onFavoriteMixMenuClick(item)
        }
    }

    override fun getItemCount(): Int = favoriteMixes.size

    inner class FavoriteMixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconDrag: ImageView = itemView.findViewById(R.id.iconDrag)
        val mixImage: ImageView = itemView.findViewById(R.id.mixImage)
        val djImage: ImageView = itemView.findViewById(R.id.djImage)
        val djName: TextView = itemView.findViewById(R.id.djName)
        val mixTitle: TextView = itemView.findViewById(R.id.mixTitle)
        val mixSubtitle: TextView = itemView.findViewById(R.id.mixSubtitle)
        val imgNewTag: TextView = itemView.findViewById(R.id.imgNewTag)
        val trendingIcon: ImageView = itemView.findViewById(R.id.trendingIcon)
        val iconOfflineAvailable: ImageView = itemView.findViewById(R.id.iconOfflineAvailable)
        val iconMenu: ImageView = itemView.findViewById(R.id.iconMenu)
        val downloadProgress: LinearProgressIndicator = itemView.findViewById(R.id.downloadProgress)
        val layoutMix: ConstraintLayout = itemView.findViewById(R.id.layoutMix)
    }
}
