/*
 * Shows favorites in a grid section, binding each Favorite either as a mix card or as a DJ card by
 * toggling two wrapper views. A mix card reads the mix's database row and a stored preference
 * string to pick its title, and shows an offline icon, a small progress bar fed by the
 * downloadProgress that the download receiver writes, a time-limited new tag and two Picasso
 * images. setMixes swaps the list that both the item count and binding read, and the header's own
 * flag drives its visibility.
 */
package com.elrirel.ui.favorites

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.base.adapter.BaseSectionAdapter
import com.elrirel.base.adapter.GridViewHolder
import com.elrirel.base.sections.GridSection
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.organize_favorites.task.FavoriteUtils
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso

import kotlinx.android.extensions.LayoutContainer

  /**
   * Items are nullable Favorite values; clickables and layouts are passed straight to GridSection.
   */
  class FavoriteSection<T>(layoutHeader: Int, layoutContent: Int, header: BaseSectionAdapter.Header<Favorite?>?, items: List<Favorite?>, vararg clickables: Int) : GridSection<Favorite?>(
        layoutHeader, layoutContent, header, items, *clickables
    )
    where T : BaseSectionAdapter.GridSectionObject? {

    /**
     * Always creates FavoriteViewHolder, which the cast in onBindItemViewHolder depends on.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder? {
        return FavoriteViewHolder(view)
    }

    /**
     * With no header the section name keeps whatever visibility the parent binding set.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        header?.let {
            (holder as GridViewHolder).sectionName?.visibility =
                if (it.isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun getContentItemsTotal(): Int {
        // get the total number of items to show in the section
        Log.v("MixTitle","getContentItemsTotal = " + items.size)
        return items.size
    }

    fun getDataHeader(): BaseSectionAdapter.Header<Favorite?>? {
        return this.header
    }

    /**
     * Replaces the list read by both getContentItemsTotal and onBindItemViewHolder, so the count
     * follows the new list.
     */
    fun setMixes(newItems: List<Favorite?>) {
        items = newItems
    }

    override fun onBindItemViewHolder(vholder: RecyclerView.ViewHolder, position: Int) {
        super.onBindItemViewHolder(vholder, position)

        // Safe only because getItemViewHolder returns this inner type for every content item.
        val holder = vholder as FavoriteSection<*>.FavoriteViewHolder
        Log.v("MixTitle", "Items: " + items.size)
        holder.containerView?.let { w ->
            val data = items[position]
            // Both names read the same index, so they refer to the same Favorite object.
            val origData = items[position]
            if (data != null && origData != null) {
                if (data.type == Favorite.MIX) {
                    data.mix?.let {  item ->
                        origData.mix?.let { origItem ->
                            w.findViewById<RelativeLayout>(R.id.gf_djview_wrapper)?.visibility = View.GONE
                            w.findViewById<ConstraintLayout>(R.id.gf_mixview_wrapper)?.visibility = View.VISIBLE

                            // The row is queried on every bind to get the user's nick for this
                            // mix.
                            val fav = ElriRelDB.favoritesDAO().getFavMixById(item.id)
                            val favoriteString = LocalPreferences.getString("favorite_response")
                            // Title priority: a non-blank nick, then the title FavoriteUtils finds
                            // in the stored preference if that string is non-empty, else the mix's
                            // own title; a nick of "  " is treated as absent.
                            val customName = if (!TextUtils.isEmpty(favoriteString)) {
                                val mixTitle = (fav?.nick?.ifBlank { null }
                                    ?: FavoriteUtils.getMixTitleById(favoriteString, item.id)).toString()

                                mixTitle
                            } else {
                                fav?.nick?.ifBlank { null } ?: item.title
                            }

                            w.findViewById<TextView>(R.id.gf_title)?.text = customName

                            w.findViewById<TextView>(R.id.gf_dj_name)?.text =
                                (origData.djTitle ?: "")
                            // The tags' string form has one leading "[" and trailing "]" removed
                            // before title-casing.
                            w.findViewById<TextView>(R.id.gf_subtitle)?.text =
                                origItem.tags?.let {
                                    Util.toTitleCaseWithSpaces(it.toString().removeSurrounding("[","]"))
                                }


                            // check for cached file
                            val show = origItem.localPath.isNullOrBlank()
                            // A blank or null localPath means the mix is not cached offline.
                            val progress = origItem.downloadProgress

                            w.findViewById<ImageView>(R.id.gf_offline_available)?.visibility =
                                if (show) View.GONE else View.VISIBLE

                            val progressIndicator =
                                w.findViewById<LinearProgressIndicator>(R.id.downloadProgress)


                            //  The mix is still downloading, so we show the mini progress bar
                            if (progressIndicator != null) {
                                // The bar appears only for an uncached mix with progress 1 to 99,
                                // e.g. 42; 0 and 100 hide it, and after success the receiver sets
                                // localPath so the offline icon shows instead.
                                progressIndicator.visibility = if (show && progress in 1..99) View.VISIBLE else View.GONE
                                if (progressIndicator.visibility == View.VISIBLE) {
                                    progressIndicator.setProgress(progress, true)
                                }
                            }

                            // check for  new until
                            val newUntilDate = item.newUntilDate
                            // newUntilDate is multiplied by 1000 and compared with milliseconds,
                            // so it is taken as seconds; 0 or any past time hides the tag.
                            w.findViewById<TextView>(R.id.imgNewTag)?.visibility =
                                if (newUntilDate * 1000L <= System.currentTimeMillis()
                                ) View.GONE else View.VISIBLE
                            w.findViewById<ImageView>(R.id.gf_image)?.let  { iv ->
                                // image banner
                                if (!origItem.backgroundImage.isNullOrBlank())
                                    // Loaded only when a background image is set, resized to a
                                    // square of the ordered_mix_image_size dimension.
                                    Picasso.get()
                                        .load(Util.getImageUrl(origItem.backgroundImage))
                                        .resize(
                                            iv.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                                            iv.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                                        )
                                        .placeholder(R.drawable.default_music_list)
                                        .transform(BottomStripeTransformation(true))
                                        .into(iv)
                            }

                            // The DJ thumbnail loads only when non-null and non-blank, into a
                            // square of ordered_dj_image_size.
                            w.findViewById<ImageView>(R.id.gf_dj_image)?.let { iv ->
                                // dj thumbnail
                                origItem.djThumbnail?.let { bg ->
                                    if (bg.isNotBlank()) Picasso.get()
                                        .load(Util.getImageUrl(origItem.djThumbnail))
                                        .resize(
                                            iv.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                                            iv.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                                        )
                                        .placeholder(R.drawable.user_avatar_background)
                                        .into(iv)
                                }
                            }



                        }

                    }

                } else {
                    // Any non-mix favorite shows the DJ wrapper and hides both the mix wrapper and
                    // the offline icon.
                    w.findViewById<ImageView>(R.id.gf_offline_available)?.visibility = View.GONE
                    w.findViewById<RelativeLayout>(R.id.gf_djview_wrapper)?.visibility = View.VISIBLE
                    w.findViewById<ConstraintLayout>(R.id.gf_mixview_wrapper)?.visibility = View.GONE

                }
            }
        }
    }

    /**
     * Declared inner, so its type is FavoriteSection<*>.FavoriteViewHolder; containerView
     * satisfies LayoutContainer and is what binding inflates views from.
     */
    inner class FavoriteViewHolder(override val containerView: View?) : GridViewHolder(containerView), LayoutContainer
}
