/*
 * Shows a fixed, fully expanded bottom sheet with a text field and passes a non-blank name to the
 * callback set with setOnRenameListClickListener. Cancel and close dismiss the sheet without
 * calling the callback. If the name is blank, the sheet stays open and a snackbar asks for a name.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrirel.R
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class RenameFavoriteListBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {
    /**
     * Null until set; valid input still dismisses the sheet when no listener is registered.
     */
    private var onRenameListClicked: ((String) -> Unit)? = null

    init {
        val bottomSheetView: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_rename_favorite_list_bottomsheet, null)
        setContentView(bottomSheetView)
        setCanceledOnTouchOutside(false)

        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setFitToContents(true)
        }
        val inputListName = bottomSheetView.findViewById<EditText>(R.id.inputListName)
        val btnCreateList = bottomSheetView.findViewById<Button>(R.id.btnRenameList)
        val createFavoriteListBottomSheet =
            bottomSheetView.findViewById<ConstraintLayout>(R.id.createFavoriteListBottomSheet)
        bottomSheetView.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }
        bottomSheetView.findViewById<ImageView>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }

        btnCreateList.setOnClickListener {
            val listName = inputListName.text.toString()
            // Trimming applies only to the check, so "  Gym " is passed untrimmed while "   " is
            // rejected.
            if (listName.trim().isNotEmpty()) {
                onRenameListClicked?.invoke(listName)
                dismiss()
            } else {
                Util.showSnackBarDialog(createFavoriteListBottomSheet, "Please add a list name")
            }
        }
        // A transparent window background leaves only the layout's own background visible.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setOnRenameListClickListener(listener: (String) -> Unit) {
        onRenameListClicked = listener
    }
}
