/*
 * Shows a bottom sheet where the user picks a destination for one mix: the default favorites row,
 * one of their custom lists, or a new list. Construction inflates the layout, keeps the sheet
 * expanded and non-draggable when its container is found, and calls loadData. loadData observes
 * the activity-scoped view model's lists and errors, starts the load and opens a buffering screen
 * under request code 1001. Either observer closes that screen again. A tap on a list goes through
 * the listener interface to the callback from setOnSaveToListClickListener, and then the sheet
 * dismisses.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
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

class SaveToFavoriteListBottomSheetDialog(var currentActivity: FragmentActivity,context: Context,private var selectedMixId: String) : BottomSheetDialog(context,R.style.CustomBottomSheetDialog), OnFavoriteListItemClickListener {
    /**
     * Gets the list id, mix id and list name. It stays null until setOnSaveToListClickListener is
     * called, and until then a tap only dismisses the sheet.
     */
    private var onSaveToListClicked: ((listId: String, mixId: String, listName: String) -> Unit)? = null
    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    lateinit var organizeFavoritesAdapter: OrganizeFavoriteListAdapter
    private var organizeFavoriteCustomList = ArrayList<GetOrganizeFavoriteListResponse.CustomList>()
    lateinit var listFavorites: RecyclerView
    lateinit var layoutDefaultList: RelativeLayout
    lateinit var btnCreateNewList : LinearLayout
    lateinit var noOfMixes : TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_save_favorite_list_bottomsheet, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)

        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                isDraggable = false
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
            }
        }

        view?.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        listFavorites = view.findViewById(R.id.listFavorites)
        layoutDefaultList = view.findViewById(R.id.layoutDefaultList)
        noOfMixes = view.findViewById(R.id.noOfMixes)
        btnCreateNewList = view.findViewById(R.id.btnCreateNewList)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        loadData()

        layoutDefaultList.setOnClickListener {
            // The default list is sent with empty strings for both id and name, so the receiver
            // must treat an empty id as that list.
            onSaveToListClicked?.invoke("",selectedMixId,"")
            dismiss()
        }

        // The count comes straight from the local database on the thread that builds the dialog.
        noOfMixes.text = "${ElriRelDB.favoritesDAO().getMixCount()} mixes"

        btnCreateNewList.setOnClickListener{
            // The new sheet gets the same mix id, but the callback set on this sheet is not passed
            // to it.
            val dialog = CreateFavoriteListWithMixBottomSheetDialog(currentActivity,context, selectedMixId);
            dialog.show();
            dismiss()
        }


        // Asking the parent not to intercept on every event keeps vertical drags inside the list.
        // Returning false still lets the RecyclerView handle the event itself.
        listFavorites.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null) {
                // Request the RecyclerView's parent to not intercept touch events
                listFavorites.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
    }

    private fun loadData(){
        customListViewModel = ViewModelProvider(currentActivity).get(OrganizeFavoriteCustomListViewModel::class.java)
        customListViewModel.customLists.observe(this) { customList ->
            customList?.let {
                // Closes the BufferingActivity that loadData started with the same code. An empty
                // result closes it too but skips setAdapter, so rows already shown stay on screen.
                currentActivity.finishActivity(1001)
                if(it.isNotEmpty()){
                    // Nulls are dropped into a fresh ArrayList, so the sort in setAdapter never
                    // reorders the observed list.
                    organizeFavoriteCustomList = ArrayList(it.filterNotNull())
                    setAdapter()
                }
            }
        }
        customListViewModel.errorMessage.observe(this) { errorMessage ->
            errorMessage?.let {
                currentActivity.finishActivity(1001)
                Util.showErrorDialog(currentActivity,it)
            }
        }
        // This needs the data helper to already hold a fit service: the !! throws otherwise,
        // before the buffering screen starts.
        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        customListViewModel.loadData(fitService!!)
        BufferingActivity.start(currentActivity,1001)
    }

    private fun setAdapter(){
        // Positions are parsed as integers, and a null or non-numeric value sorts last. For
        // example, "2", null, "1" gives 1, 2, then null. The sort is stable, so ties keep their
        // received order.
        organizeFavoriteCustomList.sortBy {
            it.position?.toIntOrNull() ?: Int.MAX_VALUE
        }

        listFavorites.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built on each emission, with this dialog as its click listener.
        organizeFavoritesAdapter = OrganizeFavoriteListAdapter(context, organizeFavoriteCustomList, this)
        listFavorites.adapter = organizeFavoritesAdapter
    }

    fun setOnSaveToListClickListener(listener: (listId: String, mixId: String, listName: String) -> Unit) {
        this.onSaveToListClicked = listener
    }

    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        onSaveToListClicked?.invoke(customList.id ,selectedMixId,customList.name)
        dismiss()
    }

    override fun onFavoriteListItemCheck(customLists: ArrayList<GetOrganizeFavoriteListResponse.CustomList>) {

    }

    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {

    }

}
