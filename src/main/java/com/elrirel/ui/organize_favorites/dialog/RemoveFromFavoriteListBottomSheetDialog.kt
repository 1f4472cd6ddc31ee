/*
 * Shows a fixed, fully expanded bottom sheet listing the user's custom favorite lists and hands
 * the ids of the checked ones to a caller-supplied callback. Construction inflates the layout,
 * wires the buttons and starts loadData. loadData asks the activity-scoped
 * MixInCustomListViewModel for the lists tied to the mix id. Each non-empty result is sorted and
 * bound to MixFavoriteListAdapter, which reports check changes through onFavoriteListItemCheck.
 * The remove button then passes the collected ids to the listener set with
 * setonRemoveFromListClickListener and dismisses.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.ui.organize_favorites.adapter.MixFavoriteListAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.task.MixInCustomListViewModel
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The activity scopes the shared view model and hosts error dialogs; mixId is only forwarded to
 * the view model's load call.
 */
class RemoveFromFavoriteListBottomSheetDialog(
    activity: FragmentActivity,
    context: Context,
    mixId: String
) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialog),
    OnFavoriteListItemClickListener {
    var currentActivity: FragmentActivity
    lateinit var listFavorites: RecyclerView
    private lateinit var mixInCustomListViewModel: MixInCustomListViewModel
    lateinit var btnRemoveFromFavorites: Button
    lateinit var mixFavoriteListAdapter: MixFavoriteListAdapter
    private var organizeFavoriteCustomList: ArrayList<GetOrganizeFavoriteListResponse.CustomList> =
        ArrayList()
    /**
     * Stays null until setonRemoveFromListClickListener is called, and is read only when the
     * button is tapped, so it may be set after construction.
     */
    private var onRemoveFromListClicked: ((ArrayList<String>) -> Unit)? = null
    private lateinit var selectedMixId: String
    private var selectedListIds: ArrayList<String> = ArrayList()

    init {
        currentActivity = activity
        selectedMixId = mixId
        val bottomSheetView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_remove_favorite_bottomsheet, null)
        setContentView(bottomSheetView)
        setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the Material container around the content, so it can only be
        // found after setContentView; if it is missing, the default drag and peek behaviour stays.
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setFitToContents(true)
        }
        bottomSheetView.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }
        listFavorites = bottomSheetView.findViewById(R.id.listFavorites)
        btnRemoveFromFavorites = bottomSheetView.findViewById(R.id.btnRemoveFromFavorites)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Loading starts in the constructor, before any listener is registered.
        loadData()
        btnRemoveFromFavorites.setOnClickListener {
            // selectedListIds starts empty and is replaced in onFavoriteListItemCheck. With no listener set,
            // the tap just dismisses.
            onRemoveFromListClicked?.invoke(selectedListIds)
            dismiss()
        }
    }

    private fun loadData() {
        mixInCustomListViewModel =
            ViewModelProvider(currentActivity)[MixInCustomListViewModel::class.java]
        // The dialog is the lifecycle owner, so updates stop once it is destroyed. A null or empty
        // result leaves any earlier adapter in place, and if the first result is empty, no adapter
        // is ever set.
        mixInCustomListViewModel.customLists.observe(this) {
            if (it != null && it.isNotEmpty()) {
                // Null entries are dropped, and the copy lets setAdapter sort without reordering
                // the view model's list.
                this.organizeFavoriteCustomList = ArrayList(it.filterNotNull())
                setAdapter()
            }
        }
        mixInCustomListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(currentActivity, it)
            }
        }
        mixInCustomListViewModel.loadData(
            ElriRelApplication.Instance().dataHelper.fitService!!,
            selectedMixId
        )
    }

    private fun setAdapter() {
        // Lists without a numeric position are placed last
        organizeFavoriteCustomList.sortBy { it.position?.toIntOrNull() ?: Int.MAX_VALUE }
        listFavorites.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new adapter is built for every non-empty emission.
        mixFavoriteListAdapter =
            MixFavoriteListAdapter(context, organizeFavoriteCustomList, this)
        listFavorites.adapter = mixFavoriteListAdapter
    }

    fun setonRemoveFromListClickListener(listener: (ArrayList<String>) -> Unit) {
        onRemoveFromListClicked = listener
    }

    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
    }

    override fun onFavoriteListItemCheck(customLists: ArrayList<GetOrganizeFavoriteListResponse.CustomList>) {
        // Replaces the selection instead of merging, so the adapter must pass the whole list each
        // time; with ids a, b, c and only b checked, the result is ["b"].
        selectedListIds = ArrayList(
            customLists.filter { it.isChecked }.map { it.id }
        )
    }

    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {

    }
}
