/*
 * Bottom sheet that lets the user pick one of their custom favorite lists to save a given mix
 * into. On construction it builds a fixed, expanded sheet, asks a view model scoped to the
 * activity to load the lists, and starts a buffering screen with request code 1001, which the
 * customLists and errorMessage observers close. When lists arrive they are sorted by position and
 * bound to an adapter that calls back into this dialog. Tapping a list passes its id, the mix id
 * and the list name to the registered listener, then closes the sheet. The create button swaps
 * this sheet for CreateFavoriteListWithMixBottomSheetDialog.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.nowPlaying.BufferingActivity
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteListAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.task.OrganizeFavoriteCustomListViewModel
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddToFavoriteListBottomSheetDialog(
    activity: FragmentActivity, context: Context, mixId: String
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog), OnFavoriteListItemClickListener {


    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    /**
     * Set after construction through setOnSaveToListClickListener; while it is null, picking a
     * list only dismisses the sheet.
     */
    private var onSaveToListClicked: ((listId: String, mixId: String, listName: String) -> Unit)? =
        null
    lateinit var organizeFavoritesAdapter: OrganizeFavoriteListAdapter
    /**
     * Replaced with a copy free of nulls whenever the view model emits a non-empty list;
     * setAdapter sorts it in place.
     */
    private var organizeFavoriteCustomList: ArrayList<GetOrganizeFavoriteListResponse.CustomList> =
        ArrayList()

    lateinit var listFavorites: RecyclerView
    lateinit var layoutDefaultList: RelativeLayout
    lateinit var noOfMixes: TextView
    lateinit var btnCreateNewList: LinearLayout
    var currentActivity: FragmentActivity
    private var selectedMixId = mixId

    init {

        currentActivity = activity

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_save_favorite_list_bottomsheet, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)

        // When the container is found, the sheet is pinned expanded and sized to its content, with
        // dragging off, so a swipe cannot close it.
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }

        val btnCancel: TextView? = view.findViewById(R.id.btnCancel)
        btnCancel?.setOnClickListener { dismiss() }

        listFavorites = view.findViewById(R.id.listFavorites)
        layoutDefaultList = view.findViewById(R.id.layoutDefaultList)
        noOfMixes = view.findViewById(R.id.noOfMixes)
        btnCreateNewList = view.findViewById(R.id.btnCreateNewList)


        val window = window
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(0))

        // currentActivity must already be assigned, because loadData scopes the view model to it
        // and starts the buffering screen on it.
        loadData()
        layoutDefaultList.visibility = View.GONE
        // The count is read from the local database right here, separately from the lists loaded
        // by the view model.
        noOfMixes.text = ElriRelDB.favoritesDAO().getMixCount().toString() + " mixes"


        // The new sheet gets the same mix id, and this sheet is dismissed only after the new one
        // is shown.
        btnCreateNewList.setOnClickListener {
            val favoriteListBottomSheetDialog =
                CreateFavoriteListWithMixBottomSheetDialog(currentActivity,context,mixId)
            favoriteListBottomSheetDialog.show()
            this.dismiss()
        }

        // Keep the list's scroll gestures from being intercepted by the bottom sheet
        listFavorites.setOnTouchListener(OnTouchListener { view1: View?, event: MotionEvent? ->
            if (event != null) {
                listFavorites.parent.requestDisallowInterceptTouchEvent(
                    true
                )
            }
            // Returning false leaves the event to the RecyclerView so it still scrolls itself.
            false
        })
    }

    private fun loadData() {

        customListViewModel =
            ViewModelProvider(currentActivity).get(OrganizeFavoriteCustomListViewModel::class.java)

        // A null emission leaves the buffering screen open. An empty list closes it but binds no
        // adapter, so the list view stays blank.
        customListViewModel.customLists.observe(this) { organizeFavoriteCustomList ->
            if (organizeFavoriteCustomList != null) {
                currentActivity.finishActivity(1001)

                if (organizeFavoriteCustomList.isNotEmpty()) {
                    // Null entries are dropped so the comparator and the adapter only see real
                    // lists.
                    val list = organizeFavoriteCustomList.filterNotNull()

                    this.organizeFavoriteCustomList =
                        ArrayList(list)

                    setAdapter()
                }
            }
        }

        customListViewModel.errorMessage.observe(this) { errorMessage ->
            if (errorMessage != null) {
                currentActivity.finishActivity(1001)
                Util.showErrorDialog(currentActivity, errorMessage)
            }
        }

        // Both the list observer and the error observer close the buffering screen with the same
        // request code, 1001.
        customListViewModel.loadData(ElriRelApplication.Instance().getDataHelper().getFitService())
        BufferingActivity.start(currentActivity, 1001)
    }

    private fun setAdapter() {

        // Positions are parsed from strings, and a missing or non-numeric one sorts last as
        // Int.MAX_VALUE. For example, positions "2", null and "1" end up ordered "1", "2", null.
        organizeFavoriteCustomList.sortWith { l1: GetOrganizeFavoriteListResponse.CustomList, l2: GetOrganizeFavoriteListResponse.CustomList ->
            val p1 = l1.position?.toIntOrNull() ?: Int.MAX_VALUE
            val p2 = l2.position?.toIntOrNull() ?: Int.MAX_VALUE
            p1.compareTo(p2)
        }

        listFavorites.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter receives this same ArrayList and this dialog as its listener, so item taps
        // come back to onFavoriteListItemClick.
        organizeFavoritesAdapter =
            OrganizeFavoriteListAdapter(context, this.organizeFavoriteCustomList, this)
        listFavorites.adapter = organizeFavoritesAdapter
    }

    fun setOnSaveToListClickListener(listener: (String, String, String) -> Unit) {
        onSaveToListClicked = listener
    }

    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        // selectedMixId is the mixId given to the constructor.
        onSaveToListClicked?.invoke(customList.id, selectedMixId, customList.name)
        this.dismiss()
    }

    /**
     * Checking an item and opening its menu are part of the listener interface but do nothing in
     * this dialog.
     */
    override fun onFavoriteListItemCheck(customLists: ArrayList<GetOrganizeFavoriteListResponse.CustomList>) {
        //Do nothing
    }

    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        //Do nothing
    }



}
