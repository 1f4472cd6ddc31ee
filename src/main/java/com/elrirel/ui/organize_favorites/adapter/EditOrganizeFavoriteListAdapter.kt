/*
 * Shows a reorderable list of favorite lists in a RecyclerView and forwards taps on a row or its
 * menu icon to the supplied listener. The list passed to the constructor is the adapter's own
 * backing store. moveItem changes it in place and notifies the view, and onBindViewHolder reads it
 * by position, so callers see the new order through organizeFavoriteList. Each bind fills in the
 * name, a subtitle of follower and mix counts, an owner marker, and two images whose source
 * depends on total_mixes and on how many image URLs the item carries. Picasso loads single images,
 * the thumbnail helper built in init composes artwork for lists of four or more mixes, and view
 * tags record what a recycled holder last showed so an unchanged image is not loaded again.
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
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

import java.util.ArrayList

class EditOrganizeFavoriteListAdapter(
    private val context: Context,
    val organizeFavoriteList: ArrayList<GetOrganizeFavoriteListResponse.CustomList>,
    private val onFavoriteListItemClickListener: OnFavoriteListItemClickListener
) :
    RecyclerView.Adapter<EditOrganizeFavoriteListAdapter.OrganizeFavoriteListViewHolder>() {
    /**
     * Created once in the init block from the adapter's context and reused for every composite
     * thumbnail this adapter draws.
     */
    private val thumbnailHelper: OrganizeFavoriteThumbnailHelper
    /**
     * toPosition is an index into the list after the removal, which matches notifyItemMoved: for
     * [A, B, C, D], moveItem(0, 2) gives [B, C, A, D], with A at index 2. An index outside the
     * list throws IndexOutOfBoundsException before any notification is sent.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val item = organizeFavoriteList.removeAt(fromPosition)
        organizeFavoriteList.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    } // move the item in the list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizeFavoriteListViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.grid_edit_organize_favorite, parent, false)
        return OrganizeFavoriteListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrganizeFavoriteListViewHolder, position: Int) {
        val favoriteList = organizeFavoriteList[position]
        holder.listName.text = favoriteList.name
        // The follower prefix appears only for a positive count. A count of zero or below shows
        // just the mix count, whose plural form and number both come from total_mixes.
        if (favoriteList.followerCount > 0) {
            holder.noOfMixes.text = Util.getShortenedQuantity(
                favoriteList.followerCount.toLong()
            )
                .toString() + " followers \u2022 " + context.resources.getQuantityString(
                R.plurals.number_of_mixes,
                favoriteList.total_mixes, favoriteList.total_mixes
            )
        } else {
            holder.noOfMixes.text = context.resources.getQuantityString(
                R.plurals.number_of_mixes,
                favoriteList.total_mixes, favoriteList.total_mixes
            )
        }
        // TextUtils.isEmpty treats both null and an empty owner_name as absent. GONE also removes
        // the marker's layout space, unlike the INVISIBLE used for the images.
        if (!TextUtils.isEmpty(favoriteList.owner_name)) {
            holder.imgFollowing.visibility = View.VISIBLE
        } else {
            holder.imgFollowing.visibility = View.GONE
        }
        // The small DJ image ends up visible only for 1 to 3 mixes with at least one DJ image. For
        // 0 mixes or for 4 or more it stays INVISIBLE and keeps its space in the cell.
        if (favoriteList.total_mixes > 0) {
            holder.djImage.visibility = View.VISIBLE
            if (favoriteList.total_mixes < 4) {
                if (!favoriteList.dj_images.isEmpty()) {
                    // The tag keyed by R.id.djImage holds the URL last requested for this view. A
                    // recycled holder that already shows the same URL skips the load. The tag is
                    // set before Picasso starts, so a quick rebind also sees it.
                    if (holder.djImage.getTag(R.id.djImage) != Util.getImageUrl(favoriteList.dj_images[0]
                            .toString())
                    ) {
                        holder.djImage.setTag(
                            R.id.djImage,
                            Util.getImageUrl(favoriteList.dj_images[0].toString())
                        )
                        Picasso.get().load(Util.getImageUrl(favoriteList.dj_images[0].toString()))
                            .resize(
                                holder.djImage.resources
                                    .getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                                holder.djImage.resources
                                    .getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                            ).into(holder.djImage)
                    }
                } else {
                    holder.djImage.visibility = View.INVISIBLE
                }
            } else {
                holder.djImage.visibility = View.INVISIBLE
            }
        } else {
            holder.djImage.visibility = View.INVISIBLE
        }
        if (favoriteList.total_mixes > 0) {
            holder.listImage.visibility = View.VISIBLE
            if (favoriteList.total_mixes < 4) {
                // For 1 to 3 mixes the cover is the first mix image, but only when there are 1 to
                // 3 mix images. For example, total_mixes 2 with 5 mix_images falls through to the
                // default drawable.
                if (!favoriteList.mix_images.isEmpty() && favoriteList.mix_images.size < 4) {
                    if (holder.listImage.getTag(R.id.listImage) != Util.getImageUrl(favoriteList.mix_images[0]
                            .toString())
                    ) {
                        holder.listImage.setTag(
                            R.id.listImage,
                            Util.getImageUrl(favoriteList.mix_images[0].toString())
                        )
                        Picasso.get().load(Util.getImageUrl(favoriteList.mix_images[0].toString()))
                            .resize(
                                holder.listImage.resources
                                    .getDimensionPixelSize(R.dimen.favorite_item_height),
                                holder.listImage.resources
                                    .getDimensionPixelSize(R.dimen.favorite_item_height)
                            ).placeholder(R.drawable.default_music_list).into(holder.listImage)
                    }
                    // Repeats the DJ image load with the same URL tag check. Once the earlier
                    // block has tagged this URL, it normally does nothing.
                    if (!favoriteList.dj_images.isEmpty() && holder.djImage.getTag(R.id.djImage) != Util.getImageUrl(
                            favoriteList.dj_images[0]
                                .toString()
                        )
                    ) {
                        holder.djImage.setTag(
                            R.id.djImage,
                            Util.getImageUrl(favoriteList.dj_images[0].toString())
                        )
                        Picasso.get().load(Util.getImageUrl(favoriteList.dj_images[0].toString()))
                            .resize(
                                holder.djImage.resources
                                    .getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                                holder.djImage.resources
                                    .getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                            ).into(holder.djImage)
                    }
                    if (!favoriteList.dj_images.isEmpty()) holder.djImage.visibility = View.VISIBLE
                } else {
                    // Clearing the URL tag means a later bind of a real cover on this holder fails
                    // the equality check and loads, rather than being skipped while the default is
                    // on screen.
                    holder.listImage.setTag(R.id.listImage, null)
                    Picasso.get().load(R.drawable.default_music_list)
                        .resize(
                            holder.listImage.resources
                                .getDimensionPixelSize(R.dimen.favorite_item_height),
                            holder.listImage.resources
                                .getDimensionPixelSize(R.dimen.favorite_item_height)
                        ).placeholder(R.drawable.default_music_list).into(holder.listImage)
                }
            } else {
                // A composite needs at least four mix images and four DJ images. For example,
                // total_mixes 6 with 4 mix_images but only 3 dj_images gets the default drawable.
                if (!favoriteList.mix_images.isEmpty() && favoriteList.mix_images.size >= 4 && !favoriteList.dj_images.isEmpty() && favoriteList.dj_images.size >= 4) {
                    // The composite cache uses the view's unkeyed tag slot, compared by equals
                    // against the item's mix_images. It is separate from the URL slot keyed by
                    // R.id.listImage.
                    if (holder.listImage.getTag(R.id.listImage) != favoriteList.mix_images) {
                        thumbnailHelper.generateOrganizeFavoriteThumbnail(
                            favoriteList.mix_images, favoriteList.dj_images,
                            holder.listImage
                        )
                        holder.listImage.setTag(favoriteList.mix_images)
                    }
                    // The keyed URL slot is cleared so that a later single-cover bind on this
                    // holder reloads its image.
                    holder.listImage.setTag(R.id.listImage, null)
                } else {
                    holder.listImage.setTag(R.id.listImage, null)
                    Picasso.get().load(R.drawable.default_music_list)
                        .resize(
                            holder.listImage.resources
                                .getDimensionPixelSize(R.dimen.favorite_item_height),
                            holder.listImage.resources
                                .getDimensionPixelSize(R.dimen.favorite_item_height)
                        ).placeholder(R.drawable.default_music_list).into(holder.listImage)
                }
            }
        } else {
            // Zero or fewer mixes: the default drawable, with the URL tag cleared for the same
            // reason as above.
            holder.listImage.setTag(R.id.listImage, null)
            Picasso.get().load(R.drawable.default_music_list)
                .resize(
                    holder.listImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                    holder.listImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                ).placeholder(R.drawable.default_music_list).into(holder.listImage)
        }
        // Both listeners capture the item bound at this moment, so a click reports that object
        // rather than looking it up by position later.
        holder.iconMenu.setOnClickListener {
            onFavoriteListItemClickListener.onFavoriteListItemMenuClick(
                favoriteList
            )
        }
        holder.layoutFavoriteList.setOnClickListener {
            onFavoriteListItemClickListener.onFavoriteListItemClick(
                favoriteList
            )
        }
    }

    override fun getItemCount(): Int {
        return organizeFavoriteList.size
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view
     * hierarchy again.
     */
    inner class OrganizeFavoriteListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val listImage: ImageView
        val djImage: ImageView
        val listName: TextView
        val noOfMixes: TextView
        val imgFollowing: ImageView
        val layoutFavoriteList: RelativeLayout
        val iconMenu: ImageView

        init {
            listImage = itemView.findViewById(R.id.listImage)
            djImage = itemView.findViewById(R.id.djImage)
            listName = itemView.findViewById(R.id.listName)
            noOfMixes = itemView.findViewById(R.id.noOfMixes)
            imgFollowing = itemView.findViewById(R.id.imgFollowing)
            layoutFavoriteList = itemView.findViewById(R.id.layoutFavoriteList)
            iconMenu = itemView.findViewById(R.id.iconMenu)
        }
    }

    init {
        thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)
    }
}
