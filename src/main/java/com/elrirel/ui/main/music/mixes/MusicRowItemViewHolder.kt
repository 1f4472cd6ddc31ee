/*
 * Binds one entry of a music row's mixed list to a RecyclerView item view, choosing what to fill
 * by the entry's runtime type: plain row items, featured items, DJs, genres, banners, mixes and
 * workouts. bind receives the whole list and a position. It reads the item at that position and
 * installs a click listener that forwards the list, the item and the row's raw title through a
 * weak reference. It then looks up the views the branch needs and fills them. Most view lookups
 * are nullable, so a field is only set when the inflated layout has that view. Images are fetched
 * with Picasso, run through an overlay transform and often resized to dimension resources, with a
 * placeholder drawable shown while loading; an item with no image gets the placeholder loaded
 * directly.
 */
package com.elrirel.ui.main.music.mixes

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.MusicRowItemDj
import com.elrirel.model.response.musicrow.MusicRowItemGenre
import com.elrirel.model.response.musicrow.MusicRowItemMix
import com.elrirel.model.response.musicrow.MusicRowItemWorkout
import com.elrirel.model.response.musicrow.MusicrowItemBannerOne
import com.elrirel.model.response.musicrow.MusicrowItemFeatured
import com.elrirel.ui.subscription.ProPayWallActivity
import com.elrirel.util.FeaturedImageOverlay
import com.elrirel.util.MixImageOverlay
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

import java.lang.ref.WeakReference

/**
 * Holds the row's id and raw title. rawTitle goes to every click callback, while id is only read
 * for DJ items, where the value "55" selects the wide-image layout. The holder keeps no other
 * state, so everything shown comes from the item handed to bind.
 */
class MusicRowItemViewHolder(private val id: String, private val rawTitle: String, rootView: View): RecyclerView.ViewHolder(rootView) {

    /**
     * Fills the views from list[position], so position must be a valid index into list. Each
     * branch is a separate if that tests the item's runtime type and only touches the views it
     * names. Views a branch does not mention keep whatever an earlier bind of this recycled holder
     * put there.
     */
    fun bind(list: List<Any>, position: Int, clickListener: WeakReference<MusicRowListAdapter.OnClickListener>) {
        val item = list[position]
        if(item is MusicRowItem) {
            // The weak reference is resolved only when the click happens; if the referenced
            // listener has been cleared by then, the click does nothing. The whole list and
            // rawTitle are passed along with the item.
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            // The lookup is nullable because the inflated layout may not contain this id; a
            // missing view is skipped rather than dereferenced.
            name?.let {
                name.text = item.itemTitle
            }

            val image: ImageView? = itemView.findViewById(R.id.mri_image)
            image?.let {
                // A null or empty URL skips the network load and puts the placeholder in directly,
                // which also replaces any bitmap left from the item this recycled view showed
                // before.
                if(!item.itemImage.isNullOrEmpty()) {
                    // The overlay flag is true only when this row item is also a MusicRowItemMix.
                    // The image is resized to a square of redesign_musicrow_item_size pixels, with
                    // placeholder_square shown until the download finishes.
                    Picasso.get().load(
                            Util.getImageUrl(item.itemImage))
                            .transform(MixImageOverlay(item is MusicRowItemMix))
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                            .placeholder(R.drawable.placeholder_square)
                            .into(image)
                }
                else {
                    Picasso.get().load(R.drawable.placeholder_square).into(image)
                }
            }

            val genreName: TextView? = itemView.findViewById(R.id.mri_genre_name)
            genreName?.let {
                genreName.text = item.descriptionItem
            }

            val djName: TextView? = itemView.findViewById(R.id.mri_dj_name)
            djName?.let {
                // A null DJ name becomes an empty string, so the view is cleared instead of
                // keeping the previous item's name.
                djName.text = item.itemDjName ?: ""
            }

            val djImage: ImageView? = itemView.findViewById(R.id.mri_dj_image)
            djImage?.let {
                if(!item.itemDjImage.isNullOrEmpty()) {
                    // DJ avatars use FeaturedImageOverlay(true) and a square of
                    // musicrow_item_dj_diameter pixels, with user_avatar_background as the
                    // placeholder.
                    Picasso.get().load(
                            Util.getImageUrl(item.itemDjImage))
                            .transform(FeaturedImageOverlay(true))
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter))
                            .placeholder(R.drawable.user_avatar_background)
                            .into(djImage)
                }
                else {
                    Picasso.get().load(R.drawable.user_avatar_background).into(djImage)

                }
            }
        }
        // Featured items fill a larger card. featured_image is resized with separate width and
        // height dimensions, and the mix title, DJ name and the two lower corner texts are copied
        // straight from the item.
        if(item is MusicrowItemFeatured) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            name?.let {
                name.text = item.itemTitle
            }

            val plays: TextView? = itemView.findViewById(R.id.mri_dj_plays)
            plays?.let {
                // For featured items descriptionItem goes into the plays view, whereas a plain
                // MusicRowItem puts it in the genre-name view.
                plays.text = item.descriptionItem
            }

            val image: ImageView? = itemView.findViewById(R.id.mri_image)
            image?.let {
                if(!item.featured_image.isNullOrEmpty()) {
                    Picasso.get().load(
                            Util.getImageUrl(item.featured_image))
                            .transform(FeaturedImageOverlay(true))
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_featured_redesign_width),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_featured_redesign_height))
                            .placeholder(R.drawable.placeholder_square)
                            .into(image)
                }
                else {
                    Picasso.get().load(R.drawable.placeholder_square).into(image)
                }
            }

            val djImage: ImageView? = itemView.findViewById(R.id.mri_dj_image)
            djImage?.let {
                if(!item.itemDjImage.isNullOrEmpty()) {
                    // Here the avatar is sized by standard_button_height instead of the DJ
                    // diameter used for plain row items.
                    Picasso.get().load(
                            Util.getImageUrl(item.itemDjImage))
                            .transform(FeaturedImageOverlay(true))
                            .placeholder(R.drawable.user_avatar_background)
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height))
                            .into(djImage)
                }
                else {
                    Picasso.get().load(R.drawable.user_avatar_background).into(djImage)
                }
            }

            val featuredTitle: TextView? = itemView.findViewById(R.id.featured_item_title)
            featuredTitle?.let { featuredTitle.text = item.mix_title }

            val djName: TextView? = itemView.findViewById(R.id.mri_dj_name)
            djName?.let { djName.text = item.dj_name }

            val lowerLeft: TextView? = itemView.findViewById(R.id.lower_left)
            lowerLeft?.let { lowerLeft.text = item.lower_left }

            val lowerRight: TextView? = itemView.findViewById(R.id.lower_right)
            lowerRight?.let { lowerRight.text = item.lower_right }

        }
        // DJ items have two layouts chosen by the holder's id. "55" fills mri_image with the DJ
        // picture and mri_title and mri_desc with the name and plays. Any other id fills the small
        // mri_dj_image, mri_dj_name and mri_dj_plays.
        if(item is MusicRowItemDj) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            name?.let {
                name.text = item.itemTitle
            }

            if (id == "55" ) {
                // image is the main image as wide

                if (item.image?.contains("blank.png") == true) {
                    // When the image URL contains "blank.png" it is loaded without resize.
                    // Otherwise the branch below scales it to a square that uses
                    // musicrow_item_genre_wide_redesign_width for both sides.
                    val image: ImageView? = itemView.findViewById(R.id.mri_image)
                    image?.let {
                        if(!item.image.isNullOrEmpty()) {
                            Picasso.get().load(
                                    Util.getImageUrl(item.image))
                                    .transform(FeaturedImageOverlay(true))
                                    .placeholder(R.drawable.user_avatar_background)
                                    .into(image)
                        }
                        else {
                            Picasso.get().load(R.drawable.user_avatar_background).into(image)
                        }
                    }
                }
                else {
                    val image: ImageView? = itemView.findViewById(R.id.mri_image)
                    image?.let {
                        if(!item.image.isNullOrEmpty()) {
                            Picasso.get().load(
                                    Util.getImageUrl(item.image))
                                    .transform(FeaturedImageOverlay(true))
                                    .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_width),
                                            itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_width))
                                    .placeholder(R.drawable.user_avatar_background)
                                    .into(image)
                        }
                        else {
                            Picasso.get().load(R.drawable.user_avatar_background).into(image)
                        }
                    }
                }
                // In the wide layout the DJ's name goes to mri_title rather than mri_dj_name.
                val djName: TextView? = itemView.findViewById(R.id.mri_title)
                djName?.let { djName.text = item.name }



                val plays: TextView? = itemView.findViewById(R.id.mri_desc)
                // plays is converted to Long for shortening, and " plays" is appended; a null count
                // leaves the text empty.
                plays?.let { plays.text = item.plays?.let { Util.getShortenedQuantity(it.toLong()) + " plays" } ?: "" }

            }
            else {
                // Non-wide DJ rows resize the avatar to a square of take_photo_shoot pixels.
                val image: ImageView? = itemView.findViewById(R.id.mri_dj_image)
                image?.let {
                    if(!item.image.isNullOrEmpty()) {
                        Picasso.get().load(
                                Util.getImageUrl(item.image))
                                .transform(FeaturedImageOverlay(true))
                                .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.take_photo_shoot),
                                        itemView.context.resources.getDimensionPixelSize(R.dimen.take_photo_shoot))
                                .placeholder(R.drawable.user_avatar_background)
                                .into(image)
                    }
                    else {
                        Picasso.get().load(R.drawable.user_avatar_background).into(image)
                    }
                }

                val djName: TextView? = itemView.findViewById(R.id.mri_dj_name)
                djName?.let { djName.text = item.name }

                val plays: TextView? = itemView.findViewById(R.id.mri_dj_plays)
                // This layout reads playsDj rather than the plays field used by the wide layout.
                // It converts playsDj to Long before shortening, appends " plays", and clears the
                // text when playsDj is null.
                plays?.let { plays.text = item.playsDj?.let { Util.getShortenedQuantity(it.toLong()) + " plays" } ?: "" }

            }

        }
        // Genre items pick one of three image paths, tested in order. A Spotlight square uses
        // spotlight_image. A Wide aspect uses imageWideUrl, or image when that URL contains
        // "blank.png". Every other case falls into a grid branch that also toggles the pro icon.
        if(item is MusicRowItemGenre) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            name?.let {
                name.text = item.itemTitle
            }

            val aspectRatio = item.aspectRatio

            // Both conditions must hold. aspectRatio "square" with any browsingAspect other than
            // "Spotlight" skips this branch and goes on to the Wide test and then the grid branch.
            // The comparisons are case-sensitive, so "spotlight" would not match.
            if(aspectRatio == "square" && item.browsingAspect == "Spotlight") {
                val image: ImageView? = itemView.findViewById(R.id.mri_image)
                image?.let {
                    // The spotlight image is loaded without resize, so Picasso decodes it at full
                    // size before the view scales it.
                    if(!item.spotlight_image.isNullOrEmpty()) {
                        Picasso.get().load(
                                Util.getImageUrl(item.spotlight_image))
                                .transform(FeaturedImageOverlay(true))
                                .placeholder(R.drawable.placeholder_square)
                                .into(image)
                    }
                    else {
                        Picasso.get().load(R.drawable.placeholder_square).into(image)
                    }
                }
            } else if (item.browsingAspect == "Wide") {
                // A wide URL containing "blank.png" is not displayed; the item's regular image
                // field is loaded instead, again without resize.
                if (item.imageWideUrl?.contains("blank.png") == true) {
                    val image: ImageView? = itemView.findViewById(R.id.mri_image)
                    image?.let {
                        if(!item.image.isNullOrEmpty()) {
                            Picasso.get().load(
                                    Util.getImageUrl(item.image))
                                    .transform(FeaturedImageOverlay(true))
                                    .placeholder(R.drawable.placeholder_square)
                                    .into(image)
                        }
                        else {
                            Picasso.get().load(R.drawable.placeholder_square).into(image)
                        }
                    }
                 }
                else {
                    val image: ImageView? = itemView.findViewById(R.id.mri_image)

                    image?.let {
                        // The wide image is resized to a square that uses
                        // musicrow_item_genre_wide_redesign_width for both width and height.
                        if(!item.imageWideUrl.isNullOrEmpty()) {
                            Picasso.get().load(
                                    Util.getImageUrl(item.imageWideUrl))
                                    .transform(FeaturedImageOverlay(true))
                                    .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_width),
                                            itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_genre_wide_redesign_width))
                                    .placeholder(R.drawable.placeholder_square)
                                    .into(image)
                        }
                        else {
                            Picasso.get().load(R.drawable.placeholder_square).into(image)
                        }
                    }
                }
            }
            else {
                // The pro icon is visible only when hasIcon is exactly true; false or null hide
                // it. Only this grid branch sets ico_pro, so the Spotlight and Wide branches leave
                // it as the last bind set it.
                val pro: ImageView? = itemView.findViewById(R.id.ico_pro)
                pro?.let { pro.visibility = if(item.hasIcon == true) View.VISIBLE else View.GONE }

                // A non-null imageWideUrl leads to three sub-cases keyed on browsing_aspect, a
                // field separate from browsingAspect. "square" uses itemImage, a wide URL
                // containing "blank.png" uses image, and anything else uses the wide URL. A null
                // imageWideUrl goes straight to itemImage.
                if(item.imageWideUrl != null) {
                    if(item.browsing_aspect == "square") {
                        // The test is == false, so a null itemImage yields null here and takes the
                        // else branch, which loads the placeholder. A non-null itemImage without
                        // "[display]" gets that segment inserted after "artwork", e.g.
                        // ".../artwork/abc.jpg" becomes ".../artwork/[display]/abc.jpg". replace
                        // rewrites every occurrence of "artwork" in the string.
                        if(item.itemImage?.contains("[display]") == false) {
                            val image: ImageView? = itemView.findViewById(R.id.mri_image)
                            image?.let {
                                if(!item.itemImage.isNullOrEmpty()) {
                                    Picasso.get().load(
                                            Util.getImageUrl(item.itemImage?.replace("artwork", "artwork/[display]") ?: ""))
                                            .transform(FeaturedImageOverlay(true))
                                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                                    itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                                            .placeholder(R.drawable.placeholder_square)
                                            .into(image)
                                }
                                else {
                                    Picasso.get().load(R.drawable.placeholder_square).into(image)
                                }
                            }
                        }
                        else {
                            // An itemImage that already holds "[display]" is used unchanged.
                            val image: ImageView? = itemView.findViewById(R.id.mri_image)
                            image?.let {
                                if(!item.itemImage.isNullOrEmpty()) {
                                    Picasso.get().load(
                                            Util.getImageUrl(item.itemImage))
                                            .transform(FeaturedImageOverlay(true))
                                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                                    itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                                            .placeholder(R.drawable.placeholder_square)
                                            .into(image)
                                }
                                else {
                                    Picasso.get().load(R.drawable.placeholder_square).into(image)
                                }
                            }
                        }
                    }
                    else if(item.imageWideUrl?.contains("blank.png") == true) {
                        val image: ImageView? = itemView.findViewById(R.id.mri_image)
                        image?.let {
                            if(!item.image.isNullOrEmpty()) {
                                Picasso.get().load(
                                        Util.getImageUrl(item.image))
                                        .transform(FeaturedImageOverlay(true))
                                        .placeholder(R.drawable.placeholder_square)
                                        .into(image)
                            }
                            else {
                                Picasso.get().load(R.drawable.placeholder_square).into(image)
                            }
                        }
                    }
                    else {
                        // Unlike the Wide branch above, the grid branch sizes the wide image to
                        // redesign_musicrow_item_size.
                        val image: ImageView? = itemView.findViewById(R.id.mri_image)
                        image?.let {
                            if(!item.imageWideUrl.isNullOrEmpty()) {
                                Picasso.get().load(
                                        Util.getImageUrl(item.imageWideUrl))
                                        .transform(FeaturedImageOverlay(true))
                                        .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                                itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                                        .placeholder(R.drawable.placeholder_square)
                                        .into(image)
                            }
                            else {
                                Picasso.get().load(R.drawable.placeholder_square).into(image)
                            }
                        }
                    }
                }
                else {
                    // With no wide URL the item's own itemImage is shown at
                    // redesign_musicrow_item_size.
                    val image: ImageView? = itemView.findViewById(R.id.mri_image)
                    image?.let {
                        if(!item.itemImage.isNullOrEmpty()) {
                            Picasso.get().load(
                                    Util.getImageUrl(item.itemImage))
                                    .transform(FeaturedImageOverlay(true))
                                    .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                            itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                                    .placeholder(R.drawable.placeholder_square)
                                    .into(image)
                        }
                        else {
                            Picasso.get().load(R.drawable.placeholder_square).into(image)
                        }
                    }
                }
            }

            // The avatar and the texts below are set in the same way whichever of the three image
            // paths was taken.
            val djImage: ImageView? = itemView.findViewById(R.id.mri_dj_image)
            djImage?.let {
                if(!item.itemDjImage.isNullOrEmpty()) {
                    Picasso.get().load(
                            Util.getImageUrl(item.itemDjImage))
                            .transform(FeaturedImageOverlay(true))
                            .placeholder(R.drawable.user_avatar_background)
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height),
                            itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height))
                            .into(djImage)
                }
                else {
                    Picasso.get().load(R.drawable.user_avatar_background).into(djImage)
                }
            }

            val title: TextView? = itemView.findViewById(R.id.mri_title)
            // These read title and description, not the itemTitle and descriptionItem used for
            // mri_name. description fills both the genre-name and the no-mixes views, whichever
            // the layout has.
            title?.let { title.text = item.title }

            val genreName: TextView? = itemView.findViewById(R.id.mri_genre_name)
            genreName?.let { genreName.text = item.description }

            val noMixes: TextView? = itemView.findViewById(R.id.mri_no_mixes)
            noMixes?.let { noMixes.text = item.description }

            val djName : TextView? = itemView.findViewById(R.id.mri_dj_name)
            // A null DJ name is replaced by an empty string so the view is cleared.
            djName?.let { djName.text = item.itemDjName ?: "" }

            val imgDj : ImageView? = itemView.findViewById(R.id.mri_dj_image)
            imgDj?.let {
                if(!item.itemDjImage.isNullOrEmpty()) {
                    Picasso.get().load(
                            Util.getImageUrl(item.itemDjImage))
                            .transform(FeaturedImageOverlay(true))
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter))
                            .placeholder(R.drawable.user_avatar_background)
                            .into(imgDj)
                }
                else {
                    Picasso.get().load(R.drawable.user_avatar_background).into(imgDj)
                }
            }

        }
        // Banners have two bodies: a content layout with markup text, or a usage layout with a
        // progress bar, selected by show_usage. The offer and contact buttons are then styled from
        // colours and texts carried by the item, whichever body is shown.
        if(item is MusicrowItemBannerOne) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            name?.let {
                name.text = item.itemTitle
            }

            // background_color goes through Color.parseColor, which accepts forms such as
            // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for anything it cannot
            // parse.
            itemView.findViewById<ImageView>(R.id.mri_image).setBackgroundColor(Color.parseColor(item.background_color))


            // Only show_usage equal to 1 selects the usage body; null, 0 or any other number shows
            // the content body. Both layouts get their visibility set on every bind, so a recycled
            // view switches between them.
            if(item.show_usage == null || item.show_usage != 1) {
                itemView.findViewById<LinearLayout>(R.id.contentLayout)?.visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.usageContentLayout)?.visibility = View.GONE

                // markup_text is parsed as HTML in compact mode; a null markup_text sets the title
                // to null, which shows it empty.
                itemView.findViewById<TextView>(R.id.featured_item_title)?.text = item.markup_text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }

            } else {
                itemView.findViewById<LinearLayout>(R.id.contentLayout)?.visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.usageContentLayout)?.visibility = View.VISIBLE
                // The bar's max is total_time and its progress is user_ath, and both must be
                // non-null in this branch. For example, user_ath 3 and total_time 12 draw the bar
                // a quarter full.
                itemView.findViewById<SeekBar>(R.id.usageProgress).max = item.total_time!!
                itemView.findViewById<SeekBar>(R.id.usageProgress).progress = item.user_ath!!
                // usage_color is parsed with Color.parseColor and tints the progress drawable.
                itemView.findViewById<SeekBar>(R.id.usageProgress).progressTintList = ColorStateList.valueOf(
                    Color.parseColor(item.usage_color))

                // With user_ath 3 and total_time 12 the string "<b>3</b> of 12 hrs" is built and
                // rendered as "3 of 12 hrs" with the 3 in bold.
                itemView.findViewById<TextView>(R.id.usageValue)?.text = HtmlCompat.fromHtml(String.format("<b>%d</b> of %d hrs", item.user_ath, item.total_time),
                    HtmlCompat.FROM_HTML_MODE_COMPACT)

                // The usage body's title and text are HTML too, and a null field leaves the view
                // empty.
                itemView.findViewById<TextView>(R.id.banner2Title)?.text = item.markup_title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                itemView.findViewById<TextView>(R.id.banner2Content)?.text = item.markup_text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
            }


            // A null or blank colour leaves the current tint. A value Color.parseColor rejects,
            // such as "blue-ish", is caught and the button is tinted white instead.
            if(!item.offer_button_background_color.isNullOrBlank()) {
                try {
                    itemView.findViewById<Button>(R.id.offerButton).backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.offer_button_background_color))

                } catch (e: Throwable) {
                    itemView.findViewById<Button>(R.id.offerButton).backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                }

            }

            // Null or blank text keeps the button's current label.
            if(!item.offer_button_text.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.offerButton)?.setText(item.offer_button_text)
            }

            // One colour drives both the label and the compound drawable tint, so the icon and the
            // text match. If parsing fails, both fall back to black.
            if(!item.offer_button_text_color.isNullOrBlank()) {
                try {
                    itemView.findViewById<Button>(R.id.offerButton).setTextColor(Color.parseColor(item.offer_button_text_color))
                    itemView.findViewById<Button>(R.id.offerButton).compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(item.offer_button_text_color))
                } catch (e: Throwable) {
                    itemView.findViewById<Button>(R.id.offerButton).setTextColor(Color.BLACK)
                    itemView.findViewById<Button>(R.id.offerButton).compoundDrawableTintList = ColorStateList.valueOf(Color.BLACK)

                }

            }

            // Null or blank contact text keeps the label's current text.
            if(!item.contact_button_text.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.bannerContactUsLabel)?.setText(item.contact_button_text)
            }

            // The offer button always opens ProPayWallActivity with the argument "1", whatever the
            // banner holds.
            itemView.findViewById<Button>(R.id.offerButton).setOnClickListener {
                ProPayWallActivity.start(itemView.context, "1")
            }

            // contact_url is read when the click happens, and a null or blank URL makes the click
            // do nothing. Otherwise an ACTION_VIEW intent hands the parsed URI to whichever
            // activity handles it.
            itemView.findViewById<LinearLayout>(R.id.bannerContactUs).setOnClickListener {

                if(!item.contact_url.isNullOrBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(item.contact_url)
                    itemView.context.startActivity(intent)
                }

            }
        }
        // Mix items fill title, DJ name, cover, avatar and tags, plus a time-limited "new" tag and
        // a trending icon.
        if(item is MusicRowItemMix) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.mri_name)
            name?.let {
                name.text = item.title
            }

            val djName: TextView? = itemView.findViewById(R.id.mri_dj_name)
            djName?.let {
                djName.text = item.dj_name
            }

            // Here itemImage is given to Picasso as is, not passed through Util.getImageUrl as in
            // the other branches. It is resized to a square of
            // musicrow_item_featured_redesign_height.
            itemView.findViewById<ImageView>(R.id.mri_image)?.let {

                if(!item.itemImage.isNullOrEmpty()) {
                    Picasso.get().load(
                            item.itemImage)
                            .transform(FeaturedImageOverlay(true))
                            .placeholder(R.drawable.placeholder_square)
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_featured_redesign_height),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.musicrow_item_featured_redesign_height))
                            .into(it)
                }
                else {
                    Picasso.get().load(R.drawable.placeholder_square).into(it)
                }
            }

            val djImage: ImageView? = itemView.findViewById(R.id.mri_dj_image)
            djImage?.let {
                if(!item.itemDjImage.isNullOrEmpty()) {
                    Picasso.get().load(
                            Util.getImageUrl(item.itemDjImage))
                            .transform(FeaturedImageOverlay(true))
                            .placeholder(R.drawable.user_avatar_background)
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.standard_button_height))
                            .into(djImage)
                }
                else {
                    Picasso.get().load(R.drawable.user_avatar_background).into(djImage)
                }
            }

            val genreName: TextView? = itemView.findViewById(R.id.mri_genre_name)
            genreName?.let {
                genreName.text = item.descriptionItem
            }


            val tag: TextView? = itemView.findViewById(R.id.mri_tag)
            tag?.let {
                // The tag text is the string form of tagsList with its surrounding brackets
                // removed. A list printing as "[house, deep house]" becomes "house, deep house"
                // before Util.toTitleCaseWithSpaces. removeSurrounding changes nothing unless the
                // string both starts with "[" and ends with "]", and a null tagsList sets null
                // text.
                tag.text = item.tagsList?.toString()?.removeSurrounding("[", "]")?.let { Util.toTitleCaseWithSpaces(it) }
            }

            val TVDJUsername: TextView? = itemView.findViewById(R.id.mri_dj_name)
            TVDJUsername?.let {
                TVDJUsername.text = item.dj_name
            }

            if (!TextUtils.isEmpty(item.plays)) {
                if (item.plays != null && item.plays!!.contains(".")) {
                    item.plays?.split("\\.".toRegex())?.firstOrNull()
                } else {
                    "" + item.plays
                }
            }

            // The same bracket-stripped, title-cased tag text goes to the combined genre-and-plays
            // view.
            val tvGenreAndPlays: TextView? = itemView.findViewById(R.id.mri_genre_name_plays)
            tvGenreAndPlays?.let {
                tvGenreAndPlays.text = item.tagsList?.toString()?.removeSurrounding("[", "]")?.let { Util.toTitleCaseWithSpaces(it) }
            }

            // newUntilDate is multiplied by 1000 before comparing with
            // Util.getCurrentTimeInMillis, so it is taken as seconds. For example, 1,000 becomes
            // 1,000,000, and the tag shows only while the current time in milliseconds is strictly
            // below that.
            if ((item.newUntilDate * 1000) > Util.getCurrentTimeInMillis()) {
                itemView.findViewById<TextView>(R.id.imgNewTag)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.imgNewTag)?.visibility = View.GONE
            }

            // Only is_trending exactly 1 shows the icon. Both outcomes set the visibility, so a
            // recycled view never keeps a stale trending icon.
            if (item.is_trending == 1) {
                itemView.findViewById<ImageView>(R.id.trendingIcon)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.trendingIcon)?.visibility = View.GONE
            }
        }
        // Workout items use their own view ids (workout_name, workout_image, workout_desc) and
        // call FeaturedImageOverlay with no argument.
        if(item is MusicRowItemWorkout) {
            itemView.setOnClickListener {
                clickListener.get()?.onClick(list, item, rawTitle) }

            val name: TextView? = itemView.findViewById(R.id.workout_name)
            name?.let {
                name.text = item.itemTitle
            }

            val image: ImageView? = itemView.findViewById(R.id.workout_image)
            image?.let {
                // The workout image is resized to the same redesign_musicrow_item_size square as
                // plain row items.
                if(!item.itemImage.isNullOrEmpty()) {
                    Picasso.get().load(Util.getImageUrl(item.itemImage))
                            .transform(FeaturedImageOverlay())
                            .placeholder(R.drawable.placeholder_square)
                            .resize(itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size),
                                    itemView.context.resources.getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                            .into(image)
                }
                else {
                    Picasso.get().load(R.drawable.placeholder_square).into(image)
                }
            }

            val desc: TextView? = itemView.findViewById(R.id.workout_desc)
            desc?.let {
                desc.text = item.descriptionItem
            }
        }

    }

}
