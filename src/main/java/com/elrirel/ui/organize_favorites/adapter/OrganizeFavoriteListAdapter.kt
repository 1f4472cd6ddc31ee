/*
 * Binds each custom favorite list to a row that shows its name, a follower and mix count, an
 * optional owner line and a thumbnail picked from the mix count. Every bind first clears the row's
 * images, pending Picasso requests and tags through resetImages. It then shows one of three
 * images: a single mix image with a DJ image for 1 to 3 mixes, a grid composed by thumbnailHelper
 * for 4 or more mixes, or the default drawable. Tapping the row passes the bound item to the
 * listener.
 */
package com.elrirel.ui.organize_favorites.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse.CustomList
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class OrganizeFavoriteListAdapter(
    private val context: Context,
    private val organizeFavoriteList: ArrayList<CustomList>,
    private val onFavoriteListItemClickListener: OnFavoriteListItemClickListener
) : RecyclerView.Adapter<OrganizeFavoriteListAdapter.OrganizeFavoriteListViewHolder>() {

    /**
     * Created once per adapter and shared by every row; only the grid path uses it.
     */
    private val thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizeFavoriteListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_list, parent, false)
        return OrganizeFavoriteListViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrganizeFavoriteListViewHolder, position: Int) {
        val item = organizeFavoriteList[position]
        // This must run before any load, so that a recycled holder never shows the previous row's
        // images and a late Picasso request for an old row cannot land in this one.
        resetImages(holder)

        holder.listName.text = item.name

        // Display number of mixes and follower count dynamically
        if (item.followerCount > 0) {
            // The follower part is added in front of the mix count, e.g. 1500 followers and 12
            // mixes gives the shortened 1500, then " followers • ", then the plural string for 12.
            holder.noOfMixes.text = "${Util.getShortenedQuantity(item.followerCount)} followers " + "\u2022 " +
                    context.resources.getQuantityString(R.plurals.number_of_mixes, item.total_mixes, item.total_mixes)
        } else {
            // A zero or negative follower count drops the follower part and shows only the mix
            // count.
            holder.noOfMixes.text = context.resources.getQuantityString(R.plurals.number_of_mixes, item.total_mixes, item.total_mixes)
        }

        // Show/hide owner name
        if (!TextUtils.isEmpty(item.owner_name)) {
            holder.txtOwner.visibility = View.VISIBLE
            holder.txtOwner.text = "by ${item.owner_name}"
        } else {
            holder.txtOwner.visibility = View.GONE
        }

        // Load images based on available mixes
        if (item.total_mixes > 0) {
            holder.listImage.visibility = View.VISIBLE

            // For example, 3 mixes takes the single-image path and 4 takes the grid path.
            if (item.total_mixes < 4) {
                loadSingleMixThumbnail(holder, item)
            } else {
                loadThumbnailGrid(holder, item)
            }
        } else {
            // A zero or negative total shows the default drawable, and listImage visibility is
            // left as it was.
            loadDefaultImage(holder.listImage, R.dimen.favorite_item_height)
        }

        // Handle item click
        holder.layoutFavoriteList.setOnClickListener {
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            onFavoriteListItemClickListener.onFavoriteListItemClick(item)
        }
    }

    override fun getItemCount(): Int = organizeFavoriteList.size

    /**
     * Resets image placeholders to avoid showing stale images when scrolling
     */
    private fun resetImages(holder: OrganizeFavoriteListViewHolder) {
        holder.listImage.setImageDrawable(null)
        holder.djImage.setImageDrawable(null)
        // INVISIBLE keeps the DJ image's layout space, and only loadSingleMixThumbnail makes it
        // visible again, so grid and empty rows show no DJ image.
        holder.djImage.visibility = View.INVISIBLE

        Picasso.get().cancelRequest(holder.listImage)
        Picasso.get().cancelRequest(holder.djImage)
        // With the tags cleared here, the tag checks later in the same bind compare against null.
        holder.listImage.setTag(R.id.listImage, null)
        holder.djImage.setTag(R.id.djImage, null)
    }

    /**
     * Loads a single mix thumbnail (when total mixes < 4)
     */
    private fun loadSingleMixThumbnail(holder: OrganizeFavoriteListViewHolder, item: CustomList) {
        if (item.mix_images.isNotEmpty()) {
            val imageUrl = Util.getImageUrl(item.mix_images[0])
            // The URL is stored as the tag before loading, and a null URL equals the cleared tag,
            // so nothing is loaded and the reset image stays blank.
            if (holder.listImage.getTag(R.id.listImage) != imageUrl) {
                holder.listImage.setTag(R.id.listImage, imageUrl)
                imageUrl?.let {
                    loadImage(holder.listImage, it, R.dimen.favorite_item_height, R.dimen.favorite_item_height, R.drawable.default_music_list)
                }
            }
        } else {
            loadDefaultImage(holder.listImage, R.dimen.favorite_item_height)
        }

        // Load DJ image if available
        if (item.dj_images.isNotEmpty()) {
            val djImageUrl = Util.getImageUrl(item.dj_images[0])
            if (holder.djImage.getTag(R.id.djImage) != djImageUrl) {
                holder.djImage.setTag(R.id.djImage, djImageUrl)
                djImageUrl?.let {
                    // No placeholder is passed, so the DJ image stays empty until Picasso
                    // delivers.
                    loadImage(holder.djImage, it, R.dimen.ordered_dj_image_size, R.dimen.ordered_dj_image_size)
                }
            }
            // This is shown whenever dj_images is non-empty, even when the computed URL was null.
            holder.djImage.visibility = View.VISIBLE
        }
    }

    /**
     * Loads a grid thumbnail for multiple mixes (when total mixes >= 4)
     */
    private fun loadThumbnailGrid(holder: OrganizeFavoriteListViewHolder, item: CustomList) {
        // The image lists are checked as well as total_mixes, so 6 mixes with only 3 DJ images
        // falls back to the default image.
        if (item.mix_images.size >= 4 && item.dj_images.size >= 4) {
            // Joining both lists gives a key that changes if any image in either list changes.
            val newTag = item.mix_images.joinToString() + item.dj_images.joinToString()

            if (holder.listImage.getTag(R.id.listImage) != newTag) {
                thumbnailHelper.generateOrganizeFavoriteThumbnail(item.mix_images, item.dj_images, holder.listImage)
                holder.listImage.setTag(R.id.listImage, newTag)
            }
        } else {
            loadDefaultImage(holder.listImage, R.dimen.favorite_item_height)
        }
    }

    /**
     * Loads an image into an ImageView using Picasso with optional placeholder
     */
    private fun loadImage(view: ImageView, url: String, widthRes: Int, heightRes: Int, placeholderRes: Int? = null) {
        val width = context.resources.getDimensionPixelSize(widthRes)
        val height = context.resources.getDimensionPixelSize(heightRes)

        // A placeholder is applied only when placeholderRes is non-null.
        Picasso.get().load(url)
            .resize(width, height)
            .apply { placeholderRes?.let { placeholder(it) } }
            .into(view)
    }

    /**
     * Loads a default image for missing images
     */
    private fun loadDefaultImage(view: ImageView, sizeRes: Int) {
        val size = context.resources.getDimensionPixelSize(sizeRes)
        // The default drawable goes through Picasso with the same resize, so it replaces any
        // request still pending on the view and matches the thumbnail size.
        Picasso.get().load(R.drawable.default_music_list)
            .resize(size, size)
            .placeholder(R.drawable.default_music_list)
            .into(view)
    }

    inner class OrganizeFavoriteListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listImage: ImageView = itemView.findViewById(R.id.listImage)
        val djImage: ImageView = itemView.findViewById(R.id.djImage)
        val txtOwner: TextView = itemView.findViewById(R.id.txtOwner)
        val listName: TextView = itemView.findViewById(R.id.listName)
        val noOfMixes: TextView = itemView.findViewById(R.id.noOfMixes)
        val layoutFavoriteList: RelativeLayout = itemView.findViewById(R.id.layoutFavoriteList)
    }
}
