/*
 * Shows a bottom-sheet menu of actions for one favorited mix. The init block fills a header with
 * the mix's display name, tags and two images, then wires five action rows plus a Close button.
 * The name comes from the stored favorite row: its nickname in quotes when set, otherwise its
 * title. Each action row passes favorite.mix to the matching OnDefaultFavoriteMenuListener method
 * and then dismisses; when favorite.mix is null the row only dismisses.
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
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.favorites.Favorite
import com.elrirel.ui.organize_favorites.listener.OnDefaultFavoriteMenuListener
import com.elrirel.util.BottomStripeTransformation
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

/**
 * The listener receives the chosen action with the mix; this dialog performs none of the actions
 * itself.
 */
class DefaultFavoriteMenuBottomSheetDialog(
    context: Context,
    private val favorite: Favorite,
    private val favoriteMixMenuListener: OnDefaultFavoriteMenuListener
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {
    private val context: Context
    init {
        this.context = context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_default_favorite_menu_bottomsheet, null)
        setContentView(view)
        // Outside touches do not close the menu; Close or one of the action rows does.
        setCanceledOnTouchOutside(false)
        val bottomSheetInternal = findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.isDraggable = false
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val imageView = view.findViewById<ImageView>(R.id.mixImage)
        val djImageView = view.findViewById<ImageView>(R.id.djImage)
        val mixNameView: TextView = view.findViewById(R.id.mixName)
        val mixDescView: TextView = view.findViewById(R.id.mixDesc)
        var dao = ElriRelDB.favoritesDAO()
        // The stored favorite is looked up by the mix id; with a null favorite.mix there is no stored row.
        var favMix =favorite.mix?.let { dao.getFavMixById(it.id) }
        // Nick "Leg Day" shows as "Leg Day" in quotes; a null or blank nick shows the title; with
        // no stored row the name is null and the text is empty.
        var nickName="";
        if(favMix?.nick!=null){
            nickName=favMix?.nick!!
        }
        var mixName:String?="";

        if(nickName.isBlank()){
            mixName=favMix?.title;
        }else{
            mixName="\""+favMix?.nick+"\""
        }

        mixNameView.text = mixName
        // The tags' text has a leading "[" and trailing "]" removed only when both are present,
        // e.g. "[house, techno]" becomes "house, techno" before title-casing.
        mixDescView.text =
            favorite.mix?.tags?.let {
                Util.toTitleCaseWithSpaces(
                    it.toString().removeSurrounding("[", "]")
                )
            }
        // Background image is resized to a square of ordered_mix_image_size and given a bottom
        // stripe; the DJ thumbnail below uses ordered_dj_image_size without a transform.
        Picasso.get()
            .load(Util.getImageUrl(favorite.mix?.backgroundImage))
            .resize(imageView.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                imageView.resources.getDimensionPixelSize(R.dimen.ordered_mix_image_size))
            .transform(BottomStripeTransformation(true)).into(imageView)
        Picasso.get()
            .load(Util.getImageUrl(favorite.mix?.djThumbnail))
            .resize(djImageView.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                djImageView.resources.getDimensionPixelSize(R.dimen.ordered_dj_image_size))
            .into(djImageView)


        view.findViewById<TextView?>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }

        // Same pattern for every action row: forward the mix if there is one, then dismiss in
        // every case.
        view.findViewById<LinearLayout?>(R.id.layoutAddToList)?.setOnClickListener {
            favorite.mix?.let { favoriteMix -> favoriteMixMenuListener.onAddToList(favoriteMix) }
            dismiss()
        }
        
        view.findViewById<LinearLayout?>(R.id.layoutDownloadMix)?.setOnClickListener {
            favorite.mix?.let { favoriteMix -> favoriteMixMenuListener.onDownloadMix(favoriteMix) }
            dismiss()
        }

        view.findViewById<LinearLayout?>(R.id.layoutCreateNickName)?.setOnClickListener {
            favorite.mix?.let { favoriteMix -> favoriteMixMenuListener.onCreateNickname(favoriteMix) }
            dismiss()
        }

        view.findViewById<LinearLayout?>(R.id.layoutShareWithFriends)?.setOnClickListener {
            favorite.mix?.let { favoriteMix -> favoriteMixMenuListener.onShareWithFriends(favoriteMix) }
            dismiss()
        }

        view.findViewById<LinearLayout?>(R.id.layoutRemoveFromFavorites)?.setOnClickListener {
            favorite.mix?.let { favoriteMix -> favoriteMixMenuListener.onRemoveFromFavorites(favoriteMix) }
            dismiss()
        }


        // Transparent window background, so only the sheet's own drawn shape is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
