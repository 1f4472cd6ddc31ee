/*
 * Binds search results into a grid section and switches each item between a mix layout and a DJ
 * layout inside the same item view. getItemViewHolder wraps every item view in FavoriteViewHolder.
 * onBindItemViewHolder runs the superclass binding first, then casts to that holder and looks up
 * child views by id. Mix results get text, an offline marker and two Picasso images; other results
 * only have wrapper visibility flipped.
 */
package com.elrirel.ui.search

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.elrirel.R
import com.elrirel.base.adapter.BaseSectionAdapter
import com.elrirel.base.adapter.GridViewHolder
import com.elrirel.base.sections.GridSection
import com.elrirel.ui.favorites.Favorite
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.extensions.LayoutContainer

/**
 * The clickable view ids are passed on unchanged to GridSection through the spread operator.
 */
class SearchSection<T : BaseSectionAdapter.GridSectionObject>(layoutHeader: Int, layoutContent: Int,
 header: BaseSectionAdapter.Header<SearchResult>?,
 items: List<SearchResult>,
 vararg clickables: Int
) : GridSection<SearchResult>(layoutHeader, layoutContent, header, items, *clickables) {

    /**
     * The cast in onBindItemViewHolder depends on this returning FavoriteViewHolder; any other
     * holder type makes binding throw ClassCastException.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return FavoriteViewHolder(view)
    }

    /**
     * After the superclass binds, the name's visibility is set from header.isVisible; a holder
     * whose sectionName is null is left untouched.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        (holder as GridViewHolder).sectionName?.visibility = if (header.isVisible) View.VISIBLE else View.GONE
    }
    override fun onBindItemViewHolder(vholder: RecyclerView.ViewHolder, position: Int) {
        super.onBindItemViewHolder(vholder, position)
        val holder = vholder as SearchSection<*>.FavoriteViewHolder
        val item = items[position]!!
        ButterKnife.bind(this, holder.rootView)
        val favoriteItem = items[position]!!
        // Type 2 results are mixes and use the mix layout; others use the DJ layout
        if(item.type == Favorite.MIX) {
            holder.containerView.findViewById<RelativeLayout>(R.id.gf_djview_wrapper)?.visibility = View.GONE
            holder.containerView.findViewById<ConstraintLayout>(R.id.gf_mixview_wrapper)?.visibility = View.VISIBLE

            holder.containerView.findViewById<TextView>(R.id.gf_title)?.text = favoriteItem.title
            holder.containerView.findViewById<TextView>(R.id.gf_dj_name)?.text = favoriteItem.djTitle
            holder.containerView.findViewById<TextView>(R.id.gf_subtitle)?.text = favoriteItem.mix?.tags
            // A null mix makes localPath null, and isNullOrBlank treats null as blank, so the
            // marker stays hidden. This lookup has no null-safe call, so the layout must contain
            // gf_offline_available.
            holder.containerView.findViewById<ImageView>(R.id.gf_offline_available).visibility = if (favoriteItem.mix?.localPath.isNullOrBlank()) View.GONE else View.VISIBLE

            // The image is loaded as a square whose sides both come from ordered_mix_image_size in
            // pixels, then passed through BottomStripeTransformation.
            holder.containerView.findViewById<RoundedImageView?>(R.id.gf_image)?.let { imageView ->
                Picasso.get().load(Util.getImageUrl(favoriteItem.mix?.backgroundImage))
                    .resize(
                        imageView.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                        imageView.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                    )
                    .transform(BottomStripeTransformation(true))
                    .into(imageView)
            }
            // The DJ thumbnail is likewise resized to a square of ordered_dj_image_size pixels.
            holder.containerView.findViewById<CircleImageView?>(R.id.gf_dj_image)?.let { imageView ->
                Picasso.get()
                    .load(Util.getImageUrl(favoriteItem.mix?.djThumbnail))
                    .resize(
                        imageView.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                        imageView.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                    )
                    .into(imageView)
            }
        } else {
            // Texts and images are not cleared here, so a recycled view keeps its earlier mix
            // content hidden behind the GONE wrapper.
            holder.containerView.findViewById<ImageView>(R.id.gf_offline_available).visibility = View.GONE
            holder.containerView.findViewById<RelativeLayout>(R.id.gf_djview_wrapper)?.visibility = View.VISIBLE
            holder.containerView.findViewById<ConstraintLayout>(R.id.gf_mixview_wrapper)?.visibility = View.GONE
        }

    }

    inner class FavoriteViewHolder(override val containerView: View) : GridViewHolder(containerView), LayoutContainer

}
