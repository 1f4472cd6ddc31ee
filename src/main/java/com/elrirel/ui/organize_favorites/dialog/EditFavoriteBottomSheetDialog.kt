/*
 * Shows a bottom sheet of edit actions for one custom favourites list, built entirely in the init
 * block. The sheet is fixed open and cannot be dragged. The header shows the list's name and mix
 * count, and a thumbnail is chosen from total_mixes and the sizes of mix_images and dj_images.
 * Each of the four action rows passes the same CustomList to the EditFavoriteListItemListener and
 * then dismisses the sheet, leaving the real work to the caller; Cancel only dismisses.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elrirel.R
import com.elrirel.ui.organize_favorites.listener.EditFavoriteListItemListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

/**
 * The list and listener are kept for the dialog's life and captured by every click handler set up
 * in init.
 */
class EditFavoriteBottomSheetDialog(
    private val context: Context,
    private val organizeFavorite: GetOrganizeFavoriteListResponse.CustomList,
    private val editFavoriteListItemListener: EditFavoriteListItemListener
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Used only when total_mixes is four or more and both image lists have at least four entries,
     * to build a composite thumbnail.
     */
    private val thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_edit_favorite_list_bottomsheet, null)
        setContentView(view)
        // Tapping the dimmed area does not close the sheet; it closes through the dismiss() calls
        // in the click handlers instead.
        setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the Material container that wraps the content view, so its
        // behavior controls the sheet; if the lookup returns null, the sheet keeps its default
        // drag and peek settings.
        findViewById<View>(R.id.design_bottom_sheet)?.apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior.setDraggable(false)
            this.setBackgroundResource(android.R.color.transparent)
            // Expanded state together with fit-to-contents opens the sheet at its full content
            // height at once, with no half-open peek step.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val mixImage: ImageView = view.findViewById(R.id.listImage)
        val djImage: ImageView = view.findViewById(R.id.djImage)
        val listName: TextView = view.findViewById(R.id.listName)
        val noOfMixes: TextView = view.findViewById(R.id.noOfMixes)

        // Built by plain concatenation, so the localized edit label and the list name are always
        // joined by a single space.
        listName.text = context.resources.getString(R.string.menu_edit) + " " + organizeFavorite.name
        // Shows total_mixes, which can differ from the size of either image list.
        noOfMixes.text = "${organizeFavorite.total_mixes} mixes"

        view.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        // Each action row calls the listener before dismissing, so the callback runs while the
        // dialog is still showing; the lookups are null-safe, so a row missing from the layout
        // gets no handler.
        view.findViewById<LinearLayout>(R.id.layoutMoveAllMixesTo)?.setOnClickListener {
            editFavoriteListItemListener.onMoveAllMixesTo(organizeFavorite)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutDeleteAllMixes)?.setOnClickListener {
            editFavoriteListItemListener.onDeleteAllMixes(organizeFavorite)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutRenameList)?.setOnClickListener {
            editFavoriteListItemListener.onRenameList(organizeFavorite)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutDeleteList)?.setOnClickListener {
            editFavoriteListItemListener.onDeleteList(organizeFavorite)
            dismiss()
        }

        // Load images
        if (organizeFavorite.total_mixes > 0) {
            // The DJ badge stays visible only for lists of one to three mixes that have a DJ
            // image. With zero mixes this block is skipped and the view keeps its layout
            // visibility.
            djImage.visibility = View.VISIBLE
            if (organizeFavorite.total_mixes < 4) { // < 4 mixes logic
                if (!organizeFavorite.dj_images.isEmpty()) {
                    // Only the first DJ image is used. Util.getImageUrl turns it into a full URL,
                    // and Picasso resizes it to a square of ordered_dj_image_size.
                    val djUrl = Util.getImageUrl(organizeFavorite.dj_images[0].toString())
                    Picasso.get().load(djUrl)
                        .resize(
                            djImage.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                            djImage.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
                        )
                        .into(djImage)
                } else {
                    djImage.visibility = View.INVISIBLE
                }
            } else {
                djImage.visibility = View.INVISIBLE
            }
        }

        // For example, total_mixes 2 with two mix_images loads the first image. Total_mixes 6 with
        // four mix_images and four dj_images builds the composite. Total_mixes 6 with only three
        // dj_images falls back to default_music_list.
        if (organizeFavorite.total_mixes > 0) {
            mixImage.visibility = View.VISIBLE
            if (organizeFavorite.total_mixes < 4) {
                // Needs between one and three mix images; an empty or longer list shows the
                // default artwork.
                if (!organizeFavorite.mix_images.isEmpty() && organizeFavorite.mix_images.size < 4) {
                    val mixUrl = Util.getImageUrl(organizeFavorite.mix_images[0].toString())
                    Picasso.get().load(mixUrl)
                        .resize(
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                        )
                        .placeholder(R.drawable.default_music_list)
                        .into(mixImage)
                } else {
                    // The default drawable goes through Picasso at the same square size as a
                    // loaded cover, so both cases render alike.
                    Picasso.get().load(R.drawable.default_music_list)
                        .resize(
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                        )
                        .placeholder(R.drawable.default_music_list)
                        .into(mixImage)
                }
            } else {
                // The composite needs at least four entries in both mix_images and dj_images;
                // anything less shows the default artwork.
                if (!organizeFavorite.mix_images.isEmpty() && organizeFavorite.mix_images.size >= 4 &&
                    !organizeFavorite.dj_images.isEmpty() && organizeFavorite.dj_images.size >= 4
                ) {
                    // The helper receives both full lists and fills mixImage itself, so no Picasso
                    // request is made here.
                    thumbnailHelper.generateOrganizeFavoriteThumbnail(
                        organizeFavorite.mix_images,
                        organizeFavorite.dj_images,
                        mixImage
                    )
                } else {
                    Picasso.get().load(R.drawable.default_music_list)
                        .resize(
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                        )
                        .placeholder(R.drawable.default_music_list)
                        .into(mixImage)
                }
            }
        } else {
            // A total_mixes of zero or less always shows the default artwork.
            Picasso.get().load(R.drawable.default_music_list)
                .resize(
                    mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                    mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                )
                .placeholder(R.drawable.default_music_list)
                .into(mixImage)
        }

        // Clears the window background so that, with the transparent sheet container, only the
        // layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
