/*
 * Bottom sheet that asks for a name for a new favorite list that will hold a given mix. It sets up
 * the same fixed, expanded, transparent sheet as the other favorite dialogs. Pressing Create
 * passes the typed name and the mix id to the callback registered through
 * setOnCreateListClickListener, then closes the sheet. An empty name shows a snackbar instead and
 * keeps the sheet open.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrirel.R
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CreateFavoriteListBottomSheetDialog(context: Context, mixId: String) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Null until setOnCreateListClickListener is called; if it is never set, Create with a name
     * just dismisses the sheet.
     */
    private var onCreateListClicked: ((listName: String, mixId: String) -> Unit)? = null

    init {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_create_favorite_list_bottomsheet, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)

        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val inputListName: EditText = view.findViewById<EditText>(R.id.inputListName)
        val createList = view.findViewById<Button>(R.id.btnCreateList)
        val createFavoriteListBottomSheet = view.findViewById<ConstraintLayout>(R.id.createFavoriteListBottomSheet)

        val btnCancel: TextView? = view.findViewById(R.id.btnCancel)
        btnCancel?.setOnClickListener { dismiss() }


        createList.setOnClickListener {

            val listName = inputListName.text.toString()

            // Only a zero-length entry is rejected, and the name is passed exactly as typed.
            if (listName.isNotEmpty()) {
                onCreateListClicked?.invoke(listName,mixId)
                this.dismiss()
            } else {
                Util.showSnackBarDialog(createFavoriteListBottomSheet,"Please add a list name")
            }
        }

        val window = window
        window?.setBackgroundDrawable(ColorDrawable(0))
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the name field and the
        // Create button stay above it.
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    fun setOnCreateListClickListener(listener: (String,String) -> Unit) {
        onCreateListClicked = listener
    }
}
