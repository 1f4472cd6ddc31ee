package com.elrirel.ui.main.music.search

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * This class adjusts bottom sheet drag behaviour depending on opened keyboard
 * we need to set different draggable vertical space in these two cases
 */
class AlgoliaSearchFragmentGlobalLayoutListener(
    private val view: View,
    private val fragment: AlgoliaSearchFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every layout pass, so the sheet heights follow the keyboard opening and closing.
     */
    override fun onGlobalLayout() {
        val previewHeight = 270
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = view.rootView.height
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.height()
        val searchRectCoord = Rect()
        // More than 15% hidden counts as keyboard open, e.g. over 300 on a 2000 root height.
        if (keypadHeight > screenHeight * 0.15) {
            fragment.search_area.getGlobalVisibleRect(searchRectCoord)
            fragment.bottomSheetBehavior.peekHeight =
                r.height() - searchRectCoord.bottom + previewHeight.px
            fragment.bottomSheetBehavior.maxHeight =
                r.height() - searchRectCoord.bottom + 150.px
            // Collapsing moves the sheet to the peek height just set.
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            val topRect = Rect()
            fragment.topLayout.getGlobalVisibleRect(topRect)
            fragment.search_area.getGlobalVisibleRect(searchRectCoord)
            // Without the keyboard the peek height is measured from the top layout instead of the
            // search area.
            fragment.bottomSheetBehavior.peekHeight =
                r.height() - topRect.bottom + 170.px
            fragment.bottomSheetBehavior.maxHeight = r.height() - searchRectCoord.bottom + 50.px
        }
    }
}
