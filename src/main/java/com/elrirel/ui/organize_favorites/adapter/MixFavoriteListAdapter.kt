/*
 * Shows favorite lists in a RecyclerView with a checkbox per row and reports the whole list to the
 * listener whenever a box is toggled. The selection lives in each item's isChecked field of the
 * constructor's list, which the adapter changes directly, so the caller can read the checked items
 * from its own reference. Binding sets the name, mix count and owner marker, then runs the same
 * image rules as the editable adapter. These give a single cover and DJ image for 1 to 3 mixes, a
 * helper-composed thumbnail when there are 4 or more, and a default drawable otherwise. View tags
 * record what a recycled holder last showed so unchanged images are not reloaded.
 */
package com.elrirel.ui.organize_favorites.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

import java.util.ArrayList

class MixFavoriteListAdapter(
    private val context: Context,
    private val organizeFavoriteList: ArrayList<GetOrganizeFavoriteListResponse.CustomList>,
    private val onFavoriteListItemClickListener: OnFavoriteListItemClickListener
) :
    RecyclerView.Adapter<MixFavoriteListAdapter.OrganizeFavoriteListViewHolder>() {
    /**
     * Built in the init block from the adapter's context and shared by every row that needs a
     * composite thumbnail.
     */
    private val thumbnailHelper: OrganizeFavoriteThumbnailHelper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizeFavoriteListViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_remove_favorite_list, parent, false)
        return OrganizeFavoriteListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrganizeFavoriteListViewHolder, position: Int) {
        val favoriteList = organizeFavoriteList[position]
        holder.listName.text = favoriteList.name
        // There is no follower prefix here; the plural form and the number both come from
        // total_mixes.
        holder.noOfMixes.text = context.resources.getQuantityString(
            R.plurals.number_of_mixes,
            favoriteList.total_mixes, favoriteList.total_mixes
        )
        // A null or empty owner_name hides the marker and frees its space with GONE.
        if (!TextUtils.isEmpty(favoriteList.owner_name)) {
            holder.imgFollowing.visibility = View.VISIBLE
        } else {
            holder.imgFollowing.visibility = View.GONE
        }
        // The DJ image stays visible only for 1 to 3 mixes with at least one DJ image. Otherwise
        // it is INVISIBLE, and its space is kept.
        if (favoriteList.total_mixes > 0) {
            holder.djImage.visibility = View.VISIBLE
            if (favoriteList.total_mixes < 4) {
                if (!favoriteList.dj_images.isEmpty()) {
                    // The URL stored under R.id.djImage lets a recycled holder skip reloading an
                    // image it already requested. It is written before the load starts.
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
                // A single cover needs 1 to 3 mix images. For example, total_mixes 3 with 4
                // mix_images shows the default drawable instead.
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
                    // A second DJ load guarded by the same URL tag. After the earlier block tagged
                    // this URL, the check fails and nothing is loaded.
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
                    // The URL tag is cleared so a later real cover on this recycled holder is not
                    // mistaken for one already shown.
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
                // The composite requires at least four mix and four DJ images. For example, 5
                // mixes with 4 mix_images and 2 dj_images get the default drawable.
                if (!favoriteList.mix_images.isEmpty() && favoriteList.mix_images.size >= 4 && !favoriteList.dj_images.isEmpty() && favoriteList.dj_images.size >= 4) {
                    // The composite cache is the unkeyed tag, compared by equals with mix_images.
                    // The keyed URL slot is cleared afterwards so single-cover binds reload.
                    if (holder.listImage.getTag(R.id.listImage) != favoriteList.mix_images) {
                        thumbnailHelper.generateOrganizeFavoriteThumbnail(
                            favoriteList.mix_images, favoriteList.dj_images,
                            holder.listImage
                        )
                        holder.listImage.setTag(favoriteList.mix_images)
                    }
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
            holder.listImage.setTag(R.id.listImage, null)
            Picasso.get().load(R.drawable.default_music_list)
                .resize(
                    holder.listImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                    holder.listImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                ).placeholder(R.drawable.default_music_list).into(holder.listImage)
        }
        // The old listener must be detached first. On a recycled holder, setting isChecked below
        // would otherwise fire the previous item's listener and write the state into that item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = favoriteList.isChecked
        // Writes the new state into the item at the position given to this bind, then passes the
        // full list, not one item, to onFavoriteListItemCheck, so the receiver sees every item's
        // isChecked.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            organizeFavoriteList[position].isChecked = isChecked
            onFavoriteListItemClickListener.onFavoriteListItemCheck(
                organizeFavoriteList
            )
        }
    }

    override fun getItemCount(): Int {
        return organizeFavoriteList.size
    }

    /**
     * Looks up the row views and the checkbox once per inflated layout, so binding works on cached
     * references.
     */
    inner class OrganizeFavoriteListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val listImage: ImageView
        val djImage: ImageView
        val listName: TextView
        val noOfMixes: TextView
        val imgFollowing: ImageView
        val checkBox: AppCompatCheckBox

        init {
            listImage = itemView.findViewById(R.id.listImage)
            djImage = itemView.findViewById(R.id.djImage)
            listName = itemView.findViewById(R.id.listName)
            noOfMixes = itemView.findViewById(R.id.noOfMixes)
            imgFollowing = itemView.findViewById(R.id.imgFollowing)
            checkBox = itemView.findViewById(R.id.checkBox)
        }
    }

    init {
        thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)
    }
}
