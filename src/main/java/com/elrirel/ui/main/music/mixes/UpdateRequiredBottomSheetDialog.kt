/*
 * Shows a bottom sheet that asks the user to update the app, with one button that opens the app's
 * store page and one that closes the sheet. The sheet is forced fully expanded, cannot be dragged,
 * and ignores taps outside it.
 */
package com.elrirel.ui.main.music.mixes

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.elrirel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpdateRequiredBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_update_required_bottomsheet, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)

        // The sheet container exists only after setContentView, which is why this lookup comes
        // after it. The container is made transparent so the inflated layout supplies the visible
        // background.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = false
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setFitToContents(true)
        }

        view.findViewById<Button>(R.id.btnUpdateApp)?.setOnClickListener {
            openAppInPlayStore(context)
            dismiss()

        }
        view.findViewById<Button>(R.id.btnNotNow)?.setOnClickListener {
            dismiss()
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    fun openAppInPlayStore(context: Context) {
        val appPackageName = context.packageName
        // Tries the market scheme first. If no app handles it, the same page is opened over https,
        // and a failure there is not caught.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

}
