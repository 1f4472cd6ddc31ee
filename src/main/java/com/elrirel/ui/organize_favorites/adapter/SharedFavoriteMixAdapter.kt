/*
 * Fills draggable grid rows from a mutable list of Mix responses, adding data from each mix's
 * stored favorite record: a nickname, an offline marker and download progress. moveItem reorders
 * the backing list and notifies the adapter, so the list later passed to the click listener
 * carries the new order. On each bind, onBindViewHolder reads the favorite record from ElriRelDB
 * and formats the tags with a private title-case helper. It also loads the cover and DJ images
 * through Picasso, but skips a load when the view already holds the same URL as a tag. The drag
 * and menu icons are hidden on every row.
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

class SharedFavoriteMixAdapter(
    private val context: Context,
    val favoriteMixes: ArrayList<Mix>,
    private val onFavoriteMixClickListener: OnFavoriteMixClickListener,
) : RecyclerView.Adapter<SharedFavoriteMixAdapter.FavoriteMixViewHolder>() {

    /**
     * The item is removed before it is inserted, so toPosition counts positions in the list after
     * removal: moving 0 to 2 in [A, B, C] gives [B, C, A]. Both positions must be in range, or
     * removeAt and add throw.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val mix = favoriteMixes.removeAt(fromPosition)
        favoriteMixes.add(toPosition, mix)
        notifyItemMoved(fromPosition, toPosition)
    }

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
        val downloadProgress: LinearProgressIndicator =
            itemView.findViewById(R.id.downloadProgress)
        val layoutMix: ConstraintLayout = itemView.findViewById(R.id.layoutMix)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteMixViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.grid_organize_favorite_mix, parent, false)
        return FavoriteMixViewHolder(view)
    }

    override fun getItemCount(): Int = favoriteMixes.size

    override fun onBindViewHolder(
        holder: FavoriteMixViewHolder, position: Int
    ) {
        val mix = favoriteMixes[position]
        // A null record means the mix has no stored favorite, and the run branch below shows the
        // plain title and hides both offline indicators.
        val currentFavMix = ElriRelDB.favoritesDAO().getFavMixById(mix.id)
        currentFavMix?.let {
            if (currentFavMix.nick.isNullOrBlank()) {
                holder.mixTitle.text = mix.title
            } else {
                holder.mixTitle.text = currentFavMix.nick
            }
            holder.iconOfflineAvailable.visibility =
                if (currentFavMix.localPath.isNullOrBlank()
                        .not()
                ) View.VISIBLE else View.GONE
            // A non-blank localPath marks the mix as stored on the device, so the progress bar is
            // hidden. Otherwise the bar shows only for values 1 to 99: 0 and 100 both hide it,
            // while 45 shows it at 45.
            if (currentFavMix.localPath.isNullOrBlank().not()) {
                holder.downloadProgress.visibility = View.GONE
            } else {
                currentFavMix.downloadProgress.let { progressValue ->
                    if (progressValue in 1..99) {
                        holder.downloadProgress.visibility = View.VISIBLE
                        // The bar is set, with animation, only when its value differs, so binding
                        // again with the same progress does not restart the animation.
                        if (holder.downloadProgress.progress != currentFavMix.downloadProgress) {
                            holder.downloadProgress.setProgress(
                                currentFavMix.downloadProgress, true
                            )
                        }
                    } else {
                        holder.downloadProgress.visibility = View.GONE
                    }
                }
            }
        } ?: run {
            holder.mixTitle.text = mix.title
            holder.iconOfflineAvailable.visibility = View.GONE
            holder.downloadProgress.visibility = View.GONE
        }
        holder.djName.text = mix.dj_name
        // Null tagsList leaves the subtitle null, which shows as empty text. Tags [deep house,
        // TECHNO] become "Deep House, Techno".
        holder.mixSubtitle.text =
            mix.tagsList?.toString()?.removeSurrounding("[", "]")?.let { toTitleCaseWithSpaces(it) }

        // newUntilDate is multiplied by 1000 to compare it with milliseconds, and the new tag
        // shows until that moment has passed.
        if (mix.newUntilDate * 1000L > System.currentTimeMillis()) {
            holder.imgNewTag.visibility = View.VISIBLE
        } else {
            holder.imgNewTag.visibility = View.GONE
        }

        holder.mixImage.run {
            // The URL last requested is stored as a tag on the view. When a row is bound again
            // with the same cover, the load is skipped, and a recycled view showing a different
            // cover loads again.
            if (getTag(R.id.mixImage) != Util.getImageUrl(mix.backgroundImage)) {
                setTag(R.id.mixImage, Util.getImageUrl(mix.backgroundImage))
                Picasso.get().load(Util.getImageUrl(mix.backgroundImage)).resize(
                    resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                    resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                ).transform(BottomStripeTransformation(true)).into(this)
            }
        }

        holder.djImage.run {
            // The same tag check as the cover applies here, keyed by R.id.djImage for the DJ
            // thumbnail.
            if (getTag(R.id.djImage) != Util.getImageUrl(mix.dj.thumbnail)) {
                setTag(R.id.djImage, Util.getImageUrl(mix.dj.thumbnail))
                Picasso.get().load(Util.getImageUrl(mix.dj.thumbnail)).resize(
                    resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                    resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                ).into(this)
            }
        }

        holder.iconMenu.visibility = View.GONE
        holder.iconDrag.visibility = View.GONE

        // The listener receives the live list, so it sees any reordering done through moveItem.
        holder.layoutMix.setOnClickListener {
            onFavoriteMixClickListener.onFavoriteMixClick(mix, favoriteMixes)
        }
    }

    /**
     * Letters are upper-cased at the start and after a space or comma, and lower-cased everywhere
     * else. Other characters are copied unchanged and do not reset the flag, so "hip-hop, r&b"
     * becomes "Hip-hop, R&b".
     */
    private fun toTitleCaseWithSpaces(input: String): String {
        val result = StringBuilder()
        var capitalizeNext = true

        for (char in input) {
            if (char.isLetter()) {
                if (capitalizeNext) {
                    result.append(char.uppercaseChar())
                    capitalizeNext = false
                } else {
                    result.append(char.lowercaseChar())
                }
            } else {
                result.append(char)
                if (char == ' ' || char == ',') {
                    capitalizeNext = true
                }
            }
        }

        return result.toString()
    }
}
