/*
 * Shows a bottom sheet for a followed list that offers a single unfollow action, set up entirely
 * in init. The sheet is fixed open and cannot be dragged. The header is filled with the list's
 * name and total_mixes. A thumbnail is picked from total_mixes and the sizes of mix_images and
 * dj_images. Tapping the unfollow row passes the CustomList to
 * EditFollowedListItemListener.onUnFollowList and then closes the sheet; Cancel only dismisses.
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
import com.elrirel.ui.organize_favorites.listener.EditFollowedListItemListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

class EditFollowedListBottomSheetDialog(
    private val context: Context,
    private val organizeFavorite: GetOrganizeFavoriteListResponse.CustomList,
    private val editFavoriteListItemListener: EditFollowedListItemListener
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Only reached when total_mixes is at least four and both image lists hold four or more
     * entries.
     */
    private val thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_edit_following_list_bottomsheet, null)
        setContentView(view)
        // Outside taps are ignored, so the sheet closes only through the dismiss() calls below.
        setCanceledOnTouchOutside(false)

        // The null-safe lookup means that if the Material container id is absent, the default drag
        // and peek behaviour remains.
        findViewById<View>(R.id.design_bottom_sheet)?.apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior.setDraggable(false)
            this.setBackgroundResource(android.R.color.transparent)
            // Opening expanded with fit-to-contents sizes the sheet to its content, with no
            // collapsed peek height first.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val mixImage: ImageView = view.findViewById(R.id.listImage)
        val djImage: ImageView = view.findViewById(R.id.djImage)
        val listName: TextView = view.findViewById(R.id.listName)
        val noOfMixes: TextView = view.findViewById(R.id.noOfMixes)

        listName.text = context.resources.getString(R.string.menu_edit) + " " + organizeFavorite.name
        // The number comes from total_mixes, not from counting mix_images.
        noOfMixes.text = "${organizeFavorite.total_mixes} mixes"

        view.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        // The listener is notified first and the sheet is dismissed afterwards, so the callback
        // still sees the dialog showing.
        view.findViewById<LinearLayout>(R.id.layoutUnFollowList)?.setOnClickListener {
            editFavoriteListItemListener.onUnFollowList(organizeFavorite)
            dismiss()
        }

        // Load images (same as EditFavoriteBottomSheetDialog)
        if (organizeFavorite.total_mixes > 0) {
            // For one to three mixes the first DJ image is shown; with four or more, or with no DJ
            // image, the badge is hidden but still takes up space. Zero mixes leave its visibility
            // as the layout sets it.
            djImage.visibility = View.VISIBLE
            if (organizeFavorite.total_mixes < 4) {
                if (!organizeFavorite.dj_images.isEmpty()) {
                    // Util.getImageUrl builds the full address from the first entry's string form.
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

        // For example, total_mixes 3 with three mix_images loads the first one. Total_mixes 3 with
        // five mix_images shows default_music_list, because that branch also caps the list below
        // four.
        if (organizeFavorite.total_mixes > 0) {
            mixImage.visibility = View.VISIBLE
            if (organizeFavorite.total_mixes < 4) {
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
                    Picasso.get().load(R.drawable.default_music_list)
                        .resize(
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                            mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                        )
                        .placeholder(R.drawable.default_music_list)
                        .into(mixImage)
                }
            } else {
                // Both lists must hold four or more entries for the composite; otherwise the
                // default artwork is used.
                if (!organizeFavorite.mix_images.isEmpty() && organizeFavorite.mix_images.size >= 4 &&
                    !organizeFavorite.dj_images.isEmpty() && organizeFavorite.dj_images.size >= 4
                ) {
                    // Hands the helper both lists and the target view; it draws into mixImage
                    // itself.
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
            // Lists with zero mixes show the default artwork and leave djImage untouched.
            Picasso.get().load(R.drawable.default_music_list)
                .resize(
                    mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height),
                    mixImage.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
                )
                .placeholder(R.drawable.default_music_list)
                .into(mixImage)
        }

        // A transparent window background lets only the layout's own drawing show around the
        // sheet.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
