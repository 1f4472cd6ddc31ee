/*
 * Shows an action menu for a single favourite Mix in a bottom sheet that is fixed open, built in
 * init. The header shows the title, a tag line derived from tagsList, the mix background image and
 * the DJ thumbnail. Both images are loaded by Picasso from URLs built with Util.getImageUrl. Seven
 * action rows each pass the same Mix to one OnFavoriteMixMenuListener callback and then dismiss;
 * Close only dismisses.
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
import com.elrirel.model.response.Mix
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixMenuListener
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

class FavoriteMixMenuBottomSheetDialog(
    private val context: Context,
    private val mix: Mix,
    private val favoriteMixMenuListener: OnFavoriteMixMenuListener
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_organize_favorite_menu_bottomsheet, null)
        setContentView(view)
        // Outside taps do not close the menu; only Close and the action rows call dismiss().
        setCanceledOnTouchOutside(false)

        // Locks the Material sheet container fully expanded and undraggable; if the container is
        // not found, the defaults stay.
        findViewById<View>(R.id.design_bottom_sheet)?.apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior.setDraggable(false)
            this.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val mixImage: ImageView = view.findViewById(R.id.mixImage)
        val djImage: ImageView = view.findViewById(R.id.djImage)
        val mixName: TextView = view.findViewById(R.id.mixName)
        val mixDesc: TextView = view.findViewById(R.id.mixDesc)

        mixName.text = mix.title
        // A list whose toString gives [house, techno] becomes house, techno before
        // Util.toTitleCaseWithSpaces; removeSurrounding strips only a matching pair of brackets. A
        // null tagsList leaves the text null.
        mixDesc.text = mix.tagsList?.toString()?.removeSurrounding("[", "]")?.let { Util.toTitleCaseWithSpaces(it) }

        // The cover is resized to a square of ordered_mix_image_size, and
        // BottomStripeTransformation is applied with true.
        val mixUrl = Util.getImageUrl(mix.backgroundImage)
        Picasso.get()
            .load(mixUrl)
            .resize(
                mixImage.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                mixImage.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size)
            )
            .transform(BottomStripeTransformation(true))
            .into(mixImage)

        // The DJ thumbnail is loaded separately at ordered_dj_image_size, with no placeholder or
        // transformation.
        val djUrl = Util.getImageUrl(mix.dj.thumbnail)
        Picasso.get()
            .load(djUrl)
            .resize(
                djImage.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                djImage.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size)
            )
            .into(djImage)

        view.findViewById<TextView>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }

        // Every action row forwards mix to its listener method before dismiss(), so the callback
        // runs while the sheet is still showing; rows missing from the layout get no handler.
        view.findViewById<LinearLayout>(R.id.layoutMoveToAnotherList)?.setOnClickListener {
            favoriteMixMenuListener.onMoveToAnotherList(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutCopyToAnotherList)?.setOnClickListener {
            favoriteMixMenuListener.onCopyToAnotherList(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutDownloadMix)?.setOnClickListener {
            favoriteMixMenuListener.onDownloadMix(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutCreateNickName)?.setOnClickListener {
            favoriteMixMenuListener.onCreateNickname(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutShareWithFriends)?.setOnClickListener {
            favoriteMixMenuListener.onShareWithFriends(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutRemoveFromFavorites)?.setOnClickListener {
            favoriteMixMenuListener.onRemoveFromFavorites(mix)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.layoutRemoveFromList)?.setOnClickListener {
            favoriteMixMenuListener.onRemoveFromList(mix)
            dismiss()
        }

        // The window background is cleared so the transparent sheet container shows only the
        // layout's own drawing.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
