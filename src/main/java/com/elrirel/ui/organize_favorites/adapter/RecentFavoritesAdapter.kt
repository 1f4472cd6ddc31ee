/*
 * Fills RecyclerView rows from a fixed list of favorite mixes, each showing a cover, a DJ
 * thumbnail, the DJ name, a title and a line of tags. onCreateViewHolder inflates the row layout,
 * and the inner holder looks up its views once. onBindViewHolder then fills those views for each
 * position, loading images through Picasso and using placeholders when an image field is null. The
 * title prefers the mix's nick, then the "favorite_response" string kept in LocalPreferences, then
 * the mix's own title. Tapping a row passes the mix and the whole list to the click listener.
 */
package com.elrirel.ui.organize_favorites.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.tables.FavoriteMix
import com.elrirel.ui.organize_favorites.listener.OnRecentFavoriteMixClickListener
import com.elrirel.ui.organize_favorites.task.FavoriteUtils
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.squareup.picasso.Picasso

class RecentFavoritesAdapter(
    private val context: Context,
    val favoriteMixes: List<FavoriteMix>,
    private val onRecentFavoriteMixClickListener: OnRecentFavoriteMixClickListener
) : RecyclerView.Adapter<RecentFavoritesAdapter.RecentFavoritesViewHolder>() {

    inner class RecentFavoritesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favoriteItem: LinearLayout = itemView.findViewById(R.id.favoriteItem)
        val mixImage: ImageView = itemView.findViewById(R.id.mixImage)
        val djImage: ImageView = itemView.findViewById(R.id.djImage)
        val djName: TextView = itemView.findViewById(R.id.djName)
        val mixName: TextView = itemView.findViewById(R.id.mixName)
        val mixDesc: TextView = itemView.findViewById(R.id.mixDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentFavoritesViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_recent_favorite, parent, false)
        return RecentFavoritesViewHolder(view)
    }

    override fun getItemCount(): Int = favoriteMixes.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecentFavoritesViewHolder, position: Int) {
        // getOrNull gives null for a position outside the list, so the bind exits and leaves the
        // row's earlier content in place.
        val mix = favoriteMixes.getOrNull(position) ?: return

        // A null backgroundImage shows the square placeholder. Otherwise the image is resized to a
        // square redesign_musicrow_item_size pixels wide and drawn through FeaturedImageOverlay.
        mix.backgroundImage?.let {
            holder.mixImage.apply {
                Picasso.get().load(Util.getImageUrl(mix.backgroundImage)).resize(
                    context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                    context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size)
                ).transform(FeaturedImageOverlay(true)).into(this)
            } ?: holder.mixImage.setImageResource(R.drawable.placeholder_square)
        } ?: holder.mixImage.setImageResource(R.drawable.placeholder_square)

        // A null djThumbnail shows the avatar background. Otherwise the thumbnail is resized to a
        // square ordered_dj_image_size pixels wide, with no transformation.
        mix.djThumbnail?.let {
            holder.djImage.apply {
                Picasso.get().load(Util.getImageUrl(mix.djThumbnail)).resize(
                    context.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                    context.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                ).into(this)
            } ?: holder.djImage.setImageResource(R.drawable.user_avatar_background)
        } ?: holder.djImage.setImageResource(R.drawable.user_avatar_background)

        // The listener is set again on every bind, so a recycled holder reports the mix it shows
        // now and not the one it showed before.
        holder.favoriteItem.setOnClickListener {
            onRecentFavoriteMixClickListener.onRecentFavoriteMixClick(mix, favoriteMixes)
        }

        // A null or blank DJ name becomes empty text.
        holder.djName.text = mix.djName?.takeIf { it.isNotBlank() } ?: ""

        // A non-blank nick always wins, for example "Gym". With a blank nick and a non-blank
        // stored response, FavoriteUtils.getMixTitleById looks up the title by mix.id, using an
        // empty id when that is null, and shows empty text if the lookup returns null. With no
        // stored response, the title comes from mix.title.
        val favoriteResponse = LocalPreferences.getString("favorite_response")
        holder.mixName.text = if (favoriteResponse.isNullOrBlank().not()) {
            mix.nick?.takeIf { it.isNotBlank() } ?: FavoriteUtils.getMixTitleById(
                favoriteResponse,
                mix.id ?: ""
            ) ?: ""
        } else {
            mix.nick?.takeIf { it.isNotBlank() } ?: mix.title ?: ""
        }

        // A tags list such as [house, techno] prints as "[house, techno]". Dropping the brackets
        // leaves "house, techno" for Util.toTitleCaseWithSpaces. Null tags give empty text.
        holder.mixDesc.text = mix.tags?.toString()?.removeSurrounding("[", "]")?.let {
            Util.toTitleCaseWithSpaces(it)
        } ?: ""
    }
}
