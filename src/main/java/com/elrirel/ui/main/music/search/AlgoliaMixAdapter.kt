/*
 * Fills search-result grid cells from a list of AlgoliaMix. Each view on GridViewHolder is
 * nullable, so each field is bound only when the layout provides that view. Tags, title, DJ name,
 * trending and new badges, and two Picasso images are set per row. A tap reports the mix at the
 * holder's current position. The list is either replaced through a DiffUtil diff or extended by
 * appending a page.
 */
package com.elrirel.ui.main.music.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.adapter.GridViewHolder
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class AlgoliaMixAdapter(
    private val context: Context,
    var mixClickListener: OnMixClickListener) : RecyclerView.Adapter<GridViewHolder>() {

    fun interface OnMixClickListener {
        fun onClick(clickedMix: AlgoliaMix, position: Int)
    }
    
    /**
     * setItems and setNewItems change this list in place and notify RecyclerView. A direct change
     * elsewhere would leave the displayed rows out of step.
     */
    var listOfAlgoliaMix: ArrayList<AlgoliaMix> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.grid_search_result_redesign, parent, false)
        return GridViewHolder(root)
    }

    override fun getItemCount(): Int {
        return listOfAlgoliaMix.size
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        if (holder.description != null) {
            if (listOfAlgoliaMix[position].tags == null) {
                holder.description!!.text = ""
            } else {
                // The list's toString gives "[rock, dance]"; removing the brackets leaves "rock,
                // dance". Any bracket inside a tag is removed as well.
                holder.description!!.text = listOfAlgoliaMix[position].tags.toString().replace("[", "").replace("]", "")
            }
        }

        if (holder.name != null) {
            holder.name!!.text = listOfAlgoliaMix[position].title
        }

        if (holder.opmi_djname != null) {
            holder.opmi_djname!!.text = listOfAlgoliaMix[position].dj_name
        }

        if (holder.trendingIcon != null) {
            val isTrending: Int? = listOfAlgoliaMix[position].is_trending
            // Only a value of exactly 1 shows the icon; null, 0 or any other value hides it.
            if (isTrending != null && isTrending == 1) {
                holder.trendingIcon!!.visibility = View.VISIBLE
            } else {
                holder.trendingIcon!!.visibility = View.GONE
            }
        }
        if (holder.imgNewTag != null) {
            // A null newuntildate is treated as 0, which hides the new tag.
            val newUntilDate: Long = listOfAlgoliaMix[position].newuntildate ?: 0L
            // newuntildate is in seconds
            if (newUntilDate * 1000 > System.currentTimeMillis()) {
                holder.imgNewTag!!.visibility = View.VISIBLE
            } else {
                holder.imgNewTag!!.visibility = View.GONE
            }
        }
        if (holder.opmi_image != null) {
            // The background image gets the overlay transform and is cropped to a square sized by
            // the genre wide height.
            Picasso.get().load(Util.getImageUrl(listOfAlgoliaMix[position].background_image))
                .transform(FeaturedImageOverlay())
                .resize(ElriRelApplication.Instance().resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_height), ElriRelApplication.Instance().resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_height)).into(holder.opmi_image)
        }

        if (holder.opmi_dj_image != null) {
            Picasso.get().load(Util.getImageUrl(listOfAlgoliaMix[position].dj?.thumbnail))
                .transform(FeaturedImageOverlay())
                .resize(ElriRelApplication.Instance().resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size), ElriRelApplication.Instance().resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)).into(holder.opmi_dj_image)
        }

        holder.rootView.setOnClickListener {
            // The position is read at tap time because the bound position may be stale after later
            // inserts or diffs. NO_POSITION means the item has been removed or a layout is
            // pending.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                mixClickListener?.onClick(listOfAlgoliaMix[currentPosition], currentPosition)
            }
        }
    }

    fun setItems(newItems: List<AlgoliaMix>) {
        // calculateDiff runs synchronously, so the diff is taken while listOfAlgoliaMix still
        // holds the old items. Clearing first would diff against an empty list.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(listOfAlgoliaMix, newItems))
        listOfAlgoliaMix.clear()
        listOfAlgoliaMix.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Appends without any diff or duplicate check. With 20 rows and 10 new ones, the inserted
     * range starts at 20 and covers 10 rows.
     */
    fun setNewItems(newItems: List<AlgoliaMix>) {
        val oldSize: Int = this.listOfAlgoliaMix.size
        listOfAlgoliaMix.addAll(newItems)
        notifyItemRangeInserted(oldSize, newItems.size)
    }
    
}
