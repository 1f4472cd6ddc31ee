/*
 * Shows the user's favorite custom lists in a reorderable RecyclerView and runs the per-list
 * actions chosen from bottom-sheet menus: move all mixes, delete all mixes, rename, delete and
 * unfollow. Each action confirms when needed, then makes a ViewModel under a unique key, observes
 * its isSuccess and errorMessage, and sends the request through the application's fitService. A
 * successful action calls loadCustomList, which fetches the lists again, refills the shared
 * backing list and rebuilds the adapter and drag helper. Drag-and-drop reports the new order
 * through onCustomListChanged, which sends the reordered ids. Moves happen in another activity and
 * come back through onActivityResult under request code 600.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.ui.organize_favorites.adapter.EditOrganizeFavoriteListAdapter
import com.elrirel.ui.organize_favorites.dialog.EditFavoriteBottomSheetDialog
import com.elrirel.ui.organize_favorites.dialog.EditFollowedListBottomSheetDialog
import com.elrirel.ui.organize_favorites.dialog.RenameFavoriteListBottomSheetDialog
import com.elrirel.ui.organize_favorites.listener.CustomListDragDropCallback
import com.elrirel.ui.organize_favorites.listener.EditFavoriteListItemListener
import com.elrirel.ui.organize_favorites.listener.EditFollowedListItemListener
import com.elrirel.ui.organize_favorites.listener.OnCustomListChangeListener
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.task.DeleteFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.FollowedFavoriteCustomListViewModel
import com.elrirel.ui.organize_favorites.task.OrganizeFavoriteCustomListViewModel
import com.elrirel.ui.organize_favorites.task.ReOrderCustomListViewModel
import com.elrirel.ui.organize_favorites.task.RemoveAllMixFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.RenameListViewModel
import com.elrirel.ui.organize_favorites.task.UnFollowListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.Util

import org.greenrobot.eventbus.EventBus

class EditMyFavoritesActivity : BaseActivity2(), OnFavoriteListItemClickListener,
    EditFavoriteListItemListener, OnCustomListChangeListener, EditFollowedListItemListener {

    /**
     * Read from the launching intent in onCreate; the requestCode parameter of onActivityResult
     * shadows this field inside that method.
     */
    private var requestCode: Int = 0
    /**
     * Backing list handed to the adapter; each load clears and refills it in place, and setAdapter
     * sorts it before building a new adapter.
     */
    private val organizeFavoriteCustomList =
        ArrayList<GetOrganizeFavoriteListResponse.CustomList>()
    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    private lateinit var reOrderCustomListViewModel: ReOrderCustomListViewModel
    private lateinit var deleteFavoriteListViewModel: DeleteFavoriteListViewModel
    private lateinit var removeAllMixFavoriteListViewModel: RemoveAllMixFavoriteListViewModel
    private lateinit var renameListViewModel: RenameListViewModel
    private lateinit var followedListViewModel: FollowedFavoriteCustomListViewModel
    private lateinit var unFollowListViewModel: UnFollowListViewModel
    /**
     * Kept between loads so the previous helper can be detached before a new one is attached to
     * the same RecyclerView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set to true only when the delete-all-mixes prompt opens; the menu handler and each action
     * method after sending its request set it back to false.
     */
    var isClickable: Boolean = false
    /**
     * Assigned only in onMoveAllMixesTo; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceId: String

    /**
     * Always reports RESULT_OK to the caller; the finish override applies the same exit transition
     * again.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    /**
     * Every exit goes through here, including the back and done buttons, so they all get the exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so the EventBus subscription only
        // lasts while the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    lateinit var listFavorites: RecyclerView
    lateinit var imgBack: ImageView
    lateinit var mainLayout: LinearLayout
    lateinit var btnDone: TextView
    lateinit var organizeFavoritesAdapter: EditOrganizeFavoriteListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_my_favorites)
        overridePendingTransition(R.anim.enter, R.anim.no_animation)
        // Defaults to 0 when the extra is absent.
        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0)

        Analytics.instance().favoritesViewed()

        // Views must be bound before loadCustomList, because its observer calls setAdapter, which
        // uses listFavorites.
        listFavorites = findViewById(R.id.listFavorites)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        btnDone = findViewById(R.id.btnDone)

        loadCustomList()

        imgBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish() }

        btnDone.setOnClickListener{
            setResult(Activity.RESULT_OK)
            finish() }
    }

    private fun loadCustomList() {
        // Appending System.nanoTime() to the key makes each load create a new ViewModel in the
        // activity's store, so an earlier load's LiveData value is not replayed; earlier instances
        // stay in the store until the activity is destroyed.
        customListViewModel = ViewModelProvider(this)[OrganizeFavoriteCustomListViewModel::class.java.name + ":" + System.nanoTime(), OrganizeFavoriteCustomListViewModel::class.java]
        customListViewModel.customLists.observe(this) { lists ->
            if (lists != null) {
                organizeFavoriteCustomList.clear()
                // Null entries from the response are dropped, so the adapter and sort never see
                // null items.
                organizeFavoriteCustomList.addAll(lists.filterNotNull())
                setAdapter()
            }
        }

        customListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        customListViewModel.loadData(ElriRelApplication.Instance().dataHelper.fitService)
    }

    private fun setAdapter() {
        // Lists without a numeric position are placed last
        organizeFavoriteCustomList.sortWith(Comparator { o1, o2 -> (o1.position?.toIntOrNull() ?: Int.MAX_VALUE).compareTo(o2.position?.toIntOrNull() ?: Int.MAX_VALUE) })
        listFavorites.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        listFavorites.layoutManager!!.isAutoMeasureEnabled = true
        organizeFavoritesAdapter = EditOrganizeFavoriteListAdapter(
            this,
            organizeFavoriteCustomList,
            this
        )

        listFavorites.adapter = organizeFavoritesAdapter
        // The callback receives the adapter to move rows and this activity as
        // OnCustomListChangeListener, so a drop arrives in onCustomListChanged.
        val dragDropCallback = CustomListDragDropCallback(organizeFavoritesAdapter, this)
        // Without detaching first, a reload would leave two helpers handling drags on the same
        // RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(dragDropCallback)
        itemTouchHelper!!.attachToRecyclerView(listFavorites)
    }

    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {

    }

    override fun onFavoriteListItemCheck(customLists: ArrayList<GetOrganizeFavoriteListResponse.CustomList>) {

    }

    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        isClickable = false
        // A non-empty owner_name selects the followed-list sheet; otherwise the owned-list sheet
        // opens. Both get this activity as listener, so their choices arrive in the overrides
        // below.
        if(!TextUtils.isEmpty(customList.owner_name)){
            EditFollowedListBottomSheetDialog(this, customList, this).show()
        }else {
            EditFavoriteBottomSheetDialog(this, customList, this).show()
        }
    }

    override fun onMoveAllMixesTo(customList: GetOrganizeFavoriteListResponse.CustomList) {
        sourceId = customList.id
        // Only a positive total_mixes starts the move screen; 0 shows a snackbar and launches
        // nothing.
        if(customList.total_mixes > 0){
            // Request code 600 matches the branch in onActivityResult that reloads the lists when
            // this screen returns.
            MoveToOtherFavoritesActivity.start(
                this,
                600,
                sourceId,
                customList.total_mixes,
            )
        }else{
            Util.showSnackBarDialog(mainLayout, String.format("No mixes found"))

        }

    }

    override fun onDeleteAllMixes(customList: GetOrganizeFavoriteListResponse.CustomList) {
        // The removal runs only from the positive button; the dialog is cancelled before the
        // request is sent.
        isClickable =true
        Util.showAlertDialog(
            this,
            resources.getString(R.string.delete_all_mixes),
            resources.getString(R.string.delete_all_mixes_desc),
        ) { dialog, _ ->
            dialog.cancel()
            removeAllMixFavoriteList(customList.id)
        }
    }

    override fun onRenameList(customList: GetOrganizeFavoriteListResponse.CustomList) {
        val dialog = RenameFavoriteListBottomSheetDialog(this)
        dialog.setOnRenameListClickListener {
            // Exact, case-sensitive comparison: renaming "Gym" to "Gym" sends nothing, but "Gym"
            // to "gym" sends a request.
            if (it != customList.name) {
                renameFavoriteList(customList.id,it)
            }
        }
        dialog.show()
    }

    override fun onDeleteList(customList: GetOrganizeFavoriteListResponse.CustomList) {
        Util.showAlertDialog(
            this,
            resources.getString(R.string.delete_list),
            String.format("Are you sure want to delete \"%s\"?", customList.name),
        ) { dialog, _ ->
            dialog.cancel()
           // Runs only after confirmation; success reloads the lists through deleteFavoriteList's
           // observer.
           deleteFavoriteList(customList.id)
        }
    }

    private fun removeAllMixFavoriteList(listId: String) {
        // Each action gets its own ViewModel, so an earlier action's result is not delivered
        // again.
        removeAllMixFavoriteListViewModel =
            ViewModelProvider(this)[RemoveAllMixFavoriteListViewModel::class.java.name + ":" + System.nanoTime(), RemoveAllMixFavoriteListViewModel::class.java]
        // Observers are added before the request starts, so its result is observed as soon as it
        // is posted.
        removeAllMixFavoriteListViewModel.isSuccess.observe(this) {
            if (it) {
                loadCustomList()
            }
        }

        removeAllMixFavoriteListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        removeAllMixFavoriteListViewModel.removeAllMixFavoriteList(
            ElriRelApplication.Instance().dataHelper.fitService,
            listId
        )
        // Reset as soon as the request is sent, not when it completes.
        isClickable = false
    }

    private fun deleteFavoriteList(listId: String) {
        // Uses the same unique-key pattern as removeAllMixFavoriteList, so a new ViewModel is made
        // for each deletion.
        deleteFavoriteListViewModel =
            ViewModelProvider(this)[DeleteFavoriteListViewModel::class.java.name + ":" + System.nanoTime(), DeleteFavoriteListViewModel::class.java]
        deleteFavoriteListViewModel.isSuccess.observe(this) {
            if (it) {
                loadCustomList()
            }
        }

        deleteFavoriteListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        deleteFavoriteListViewModel.deleteFavoriteList(
            ElriRelApplication.Instance().dataHelper.fitService,
            listId
        )
        isClickable = false
    }

    private fun renameFavoriteList(listId: String, name: String) {
        // A new ViewModel per rename; success reloads the lists so the new name comes from the
        // server.
        renameListViewModel =
            ViewModelProvider(this)[RenameListViewModel::class.java.name + ":" + System.nanoTime(), RenameListViewModel::class.java]
        renameListViewModel.isSuccess.observe(this) {
            if (it) {
                loadCustomList()
            }
        }

        renameListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        renameListViewModel.renameListFavorite(
            ElriRelApplication.Instance().dataHelper.fitService,name,
            listId
        )
        isClickable = false
    }

    companion object {

        /**
         * The same request code is passed as this extra and as the startActivityForResult code.
         */
        const val KEY_REQUEST_CODE = "key_request_code"

        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, EditMyFavoritesActivity::class.java)
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results from MoveToOtherFavoritesActivity and from OrganizeFavoriteMixActivity, both
            // started with 600, land here; any result code besides RESULT_OK and 400 is ignored.
            600 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        loadCustomList()
                    }

                    // 400 means mixes were moved: reload, then show a dialog that can open the
                    // destination list.
                    400 -> {
                        loadCustomList()
                        // If data or the extra is null, toString() yields the text "null", which
                        // then appears in the message.
                        val totalMixes = data?.getStringExtra("totalMixes").toString()
                        val destinationListName = data?.getStringExtra("destinationListName").toString()
                        val destinationListId = data?.getStringExtra("destinationListId").toString()

                        Util.showFavoriteAddedDialog(
                            mainLayout, String.format(
                                "%s mixes added to \"%s\"",
                                totalMixes,
                                destinationListName
                            )
                        ) {
                            // Started with 600, so returning from the destination list also comes
                            // back into this branch.
                            OrganizeFavoriteMixActivity.start(this, destinationListId, destinationListName, 600)
                        }

                    }
                }
            }

        }
    }


    /**
     * Called by the drag-drop callback with the rows in their new order; only the ids are sent.
     */
    override fun onCustomListChanged(updatedList: List<GetOrganizeFavoriteListResponse.CustomList>) {
        // Print the IDs in the log
        val reorderedIds = updatedList.map { it.id }
        Log.d("Reordered IDs", reorderedIds.toString())
        reOrderList(reorderedIds)
    }

    private fun reOrderList(reorderedIds: List<String>) {
        // Unlike the other actions, this uses the default key, so every reorder during this
        // activity's life gets the same ViewModel instance and adds more observers to it.
        reOrderCustomListViewModel =
            ViewModelProvider(this)[ReOrderCustomListViewModel::class.java]
        // Success does not reload the lists.
        reOrderCustomListViewModel.isSuccess.observe(this) {

        }

        reOrderCustomListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        reOrderCustomListViewModel.reOrderCustomList(
            ElriRelApplication.Instance().dataHelper.fitService,
            reorderedIds
        )

    }

    override fun onUnFollowList(customList: GetOrganizeFavoriteListResponse.CustomList) {
        Util.showAlertDialog(
            this,
            resources.getString(R.string.unfollow_list),
            String.format("Are you sure want to unfollow \"%s\"?", customList.name),
        ) { dialog, _ ->
            dialog.cancel()
            // Only the list id goes into the request body; customList is passed on so the success
            // snackbar can name it.
            val requestBody = FollowListRequestBody(customList.id)
            unFollowList(requestBody, customList)
        }
    }

    private fun unFollowList(requestBody: FollowListRequestBody, customList: GetOrganizeFavoriteListResponse.CustomList) {
        // A new ViewModel per unfollow, as with the other list actions.
        unFollowListViewModel =
            ViewModelProvider(this)[UnFollowListViewModel::class.java.name + ":" + System.nanoTime(), UnFollowListViewModel::class.java]
        unFollowListViewModel.isSuccess.observe(this) {
            if (it) {
                // The lists reload before the snackbar is shown, and the snackbar uses the name
                // captured when the menu was opened.
                loadCustomList()
                Util.showSnackBarDialog(
                    mainLayout, String.format(
                        "%s has been unfollowed from your favorites", customList.name)
                )
            }
        }

        unFollowListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        unFollowListViewModel.unFollowList(
            ElriRelApplication.Instance().dataHelper.fitService,
            requestBody
        )
    }


}
