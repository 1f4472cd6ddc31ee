/*
 * Builds a title-less upgrade prompt with a transparent window background. The upgrade button
 * starts ProPayWallActivity and dismisses the dialog. The not-now and close controls also dismiss
 * it; when isNotification is true they first post a sticky ChangeToPreviousTabEvent(true) on the
 * default EventBus, so a subscriber that registers later still receives it.
 */
package com.elrirel.ui.main.music.mixes

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.elrirel.R
import com.elrirel.ui.main.music.event.ChangeToPreviousTabEvent
import com.elrirel.ui.subscription.ProPayWallActivity
import org.greenrobot.eventbus.EventBus

class ElriRelProDialog(context: Context, isNotification: Boolean) : Dialog(context) {

    init {
        // This must run before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(R.layout.dialog_elrirel_pro)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Views are found with nullable lookups and safe calls, so a layout without one of these
        // ids leaves that control without a listener instead of crashing.
        val btnUpgrade = findViewById<Button>(R.id.btnUpgrade)
        val btnNotNow = findViewById<Button>(R.id.btnNotNow)
        val imgClose = findViewById<ImageView>(R.id.imgClose)

        btnUpgrade?.setOnClickListener {
            ProPayWallActivity.start(context, "1", isNotification)
            dismiss()
        }

        btnNotNow?.setOnClickListener {
            if (isNotification) {
                val event = ChangeToPreviousTabEvent(true)
                EventBus.getDefault().postSticky(event)
            }
            dismiss()
        }

        imgClose?.setOnClickListener {
            if (isNotification) {
                val event = ChangeToPreviousTabEvent(true)
                EventBus.getDefault().postSticky(event)
            }
            dismiss()
        }
    }

    // Back press is ignored on purpose; the dialog closes only through its buttons.
    override fun onBackPressed() {
    }
}
