/*
 * Displays the user's favorite custom lists, the count of locally stored favorite mixes and a
 * horizontal strip of recently favorited mixes, and lets the user create, open, copy or unfollow
 * lists. View-model observers fill organizeFavoriteCustomList from the service, and setAdapter
 * splits it into the user's own lists and followed lists by owner_name. The mix count and recent
 * mixes come from the local favorites DAO, refreshed in onResume and again when a sticky
 * DefaultFavoriteLoadedEvent arrives between the onStart registration and the onStop
 * unregistration. Each create, save or unfollow action builds a fresh view model, and every
 * successful change or OK result from a child screen ends in loadCustomList.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.tables.FavoriteMix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.ui.favorites.FavoriteMixesActivity
import com.elrirel.ui.favorites.task.LoadFavoritesJob
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteListAdapter
import com.elrirel.ui.organize_favorites.adapter.RecentFavoritesAdapter
import com.elrirel.ui.organize_favorites.dialog.CreateFavoriteListBottomSheetDialog
import com.elrirel.ui.organize_favorites.event.DefaultFavoriteLoadedEvent
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.listener.OnRecentFavoriteMixClickListener
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.model.SaveSharedListRequestBody
import com.elrirel.ui.organize_favorites.task.CreateFavoriteCustomListViewModel
import com.elrirel.ui.organize_favorites.task.FollowedFavoriteCustomListViewModel
import com.elrirel.ui.organize_favorites.task.OrganizeFavoriteCustomListViewModel
import com.elrirel.ui.organize_favorites.task.SaveSharedListViewModel
import com.elrirel.ui.organize_favorites.task.UnFollowListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.BaseAnalytics
import com.elrirel.util.Util

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for both list adapters and the recent-mix adapter, so row taps come
 * back to the overrides below.
 */
class OrganizeFavoritesActivity : BaseActivity2(), OnFavoriteListItemClickListener,
    OnRecentFavoriteMixClickListener {

    /**
     * Read from the launching intent's KEY_REQUEST_CODE extra, 0 when absent; the parameter of the
     * same name in onActivityResult shadows it there.
     */
    private var requestCode = 0
    /**
     * The single source for both list sections: the load observer clears and refills it, the
     * create observer replaces it, and setAdapter re-splits it on every change.
     */
    private var organizeFavoriteCustomList = ArrayList<GetOrganizeFavoriteListResponse.CustomList>()
    /**
     * Shared by saveSharedList and unFollowList; each call replaces it, and the success and error
     * observers cancel it only if it is still showing.
     */
    private var progressDialog: ProgressDialog? = null

    var REQ_PLAY = 101
    var REQ_CHOOSE_MUSIC = 102

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    /**
     * Registering here delivers any pending sticky DefaultFavoriteLoadedEvent at once, so the
     * count can refresh before onResume runs.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Pairs with onStart so no events reach the activity while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private lateinit var createFavoriteCustomListViewModel: CreateFavoriteCustomListViewModel
    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    private lateinit var followedListViewModel: FollowedFavoriteCustomListViewModel
    private lateinit var saveSharedListViewModel: SaveSharedListViewModel
    private lateinit var unFollowListViewModel: UnFollowListViewModel

    lateinit var listFavorites: RecyclerView
    lateinit var listFollowed: RecyclerView
    lateinit var listRecentlyFavorited: RecyclerView
    lateinit var layoutDefaultList: RelativeLayout
    lateinit var noOfMixes: TextView
    lateinit var btnCreateNewList: LinearLayout
    lateinit var btnEdit: TextView
    lateinit var imgBack: ImageView
    lateinit var mainLayout: LinearLayout
    lateinit var txtFollowedLists: TextView
    lateinit var recentlyFavorited: TextView

    lateinit var organizeFavoritesAdapter: OrganizeFavoriteListAdapter
    lateinit var followedAdapter: OrganizeFavoriteListAdapter
    /**
     * Assigned in onResume and the event handler, each time just before
     * setRecentlyFavoritedAdapter reads it, so the lateinit is set before first use.
     */
    lateinit var recentlyFavoritedMix: List<FavoriteMix>

    var recentFavoritesAdapter: RecentFavoritesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organize_favorites)
        overridePendingTransition(R.anim.enter, R.anim.no_animation)
        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0)
        Analytics.instance().favoritesViewed();

        listFavorites = findViewById(R.id.listFavorites)
        listFollowed = findViewById(R.id.listFollowed)
        layoutDefaultList = findViewById(R.id.layoutDefaultList)
        noOfMixes = findViewById(R.id.noOfMixes)
        btnCreateNewList = findViewById(R.id.btnCreateNewList)
        imgBack = findViewById(R.id.imgBack)
        btnEdit = findViewById(R.id.btnEdit)
        mainLayout = findViewById(R.id.mainLayout)
        txtFollowedLists = findViewById(R.id.txtFollowedLists)
        recentlyFavorited = findViewById(R.id.recentlyFavorited)
        listRecentlyFavorited = findViewById(R.id.listRecentlyFavorited)

        // Resets the shared analytics context so later tracking from this screen is tagged with
        // the Favorites tab and no row or station.
        MixPanelManager.tab = "Favorites"
        MixPanelManager.row = ""
        MixPanelManager.stationName = ""

        loadCustomList()

        // Tapping the default list opens all favorite mixes with FavoriteMixesActivity.REQ_PLAY, a
        // code onActivityResult reloads on.
        this!!.layoutDefaultList.setOnClickListener {
            FavoriteMixesActivity.start(
                this,
                FavoriteMixesActivity.REQ_PLAY
            )
        }
        // getMixCount is queried twice: the first value picks the plural form, the second fills
        // the format argument; a count of 1 selects the singular form and 3 the plural one.
        noOfMixes.text =
            resources.getQuantityString(
                R.plurals.number_of_mixes,
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt(),
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt()
            )

        btnCreateNewList.setOnClickListener {
            // The first argument given to the create-list callback is what createFavoriteList
            // sends as the new list's name; the second is ignored.
            val addToFavoriteFragment = CreateFavoriteListBottomSheetDialog(this, "")
            addToFavoriteFragment.setOnCreateListClickListener { listData, listName ->
                createFavoriteList(listData)
            }
            addToFavoriteFragment.show()
        }

        imgBack.setOnClickListener {
            finish()
        }
        btnEdit.setOnClickListener {
            EditMyFavoritesActivity.start(this, 600)
        }
    }

    private fun loadCustomList() {
        // The nanoTime suffix makes every call create and store a new view model instance instead
        // of reusing one, so each load gets its own LiveData and observers bound to this
        // activity's lifecycle.
        customListViewModel =
            ViewModelProvider(this).get(OrganizeFavoriteCustomListViewModel::class.java.name + ":" + System.nanoTime(), OrganizeFavoriteCustomListViewModel::class.java)
        // A null result is ignored; null entries are dropped before the list is rebuilt.
        customListViewModel.customLists.observe(this, { listData ->
            if (listData != null) {
                organizeFavoriteCustomList.clear()
                organizeFavoriteCustomList.addAll(listData.filterNotNull())
                setAdapter()
            }
        })
        customListViewModel.errorMessage.observe(this, { errMsg ->
            if (errMsg != null) {
                Util.showErrorDialog(this, errMsg)
            }
        })
        // Throws if the data helper has no fitService, since the value is force-unwrapped.
        customListViewModel.loadCustomList(ElriRelApplication.Instance().dataHelper.fitService!!)
    }

    override fun onResume() {
        super.onResume()
        noOfMixes.text =
            resources.getQuantityString(
                R.plurals.number_of_mixes,
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt(),
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt()
            )
        // Queues LoadFavoritesJob(5) without waiting for it; the count and recents below are read
        // from whatever the DAO holds now.
        ElriRelApplication.getJobManager().addJobInBackground(LoadFavoritesJob(5))

        recentlyFavoritedMix = ElriRelDB.favoritesDAO().getRecentlyFavorites()
        // Only the header text is hidden for zero favorites; the recent-mix adapter is still
        // rebuilt from the list.
        if (ElriRelDB.favoritesDAO()!!.getMixCount().toInt() == 0) {
            this!!.recentlyFavorited.visibility = View.GONE
        } else {
            this!!.recentlyFavorited.visibility = View.VISIBLE
        }
        setRecentlyFavoritedAdapter()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDefaultFavoriteLoadedEvent(event: DefaultFavoriteLoadedEvent) {
        // Removing the sticky event makes it count once, so the next onStart registration does not
        // replay it.
        EventBus.getDefault().removeStickyEvent(event);
        noOfMixes.text =
            resources.getQuantityString(
                R.plurals.number_of_mixes,
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt(),
                ElriRelDB.favoritesDAO()!!.getMixCount().toInt()
            )
        recentlyFavoritedMix = ElriRelDB.favoritesDAO().getRecentlyFavorites()
        if (ElriRelDB.favoritesDAO()!!.getMixCount().toInt() == 0) {
            this!!.recentlyFavorited.visibility = View.GONE
        } else {
            this!!.recentlyFavorited.visibility = View.VISIBLE
        }
        setRecentlyFavoritedAdapter()
    }

    /**
     * Creates a list on the service and, on a non-empty response, replaces the whole backing list
     * with it rather than appending.
     */
    private fun createFavoriteList(listName: String) {
        createFavoriteCustomListViewModel =
            ViewModelProvider(this).get(CreateFavoriteCustomListViewModel::class.java.name + ":" + System.nanoTime(), CreateFavoriteCustomListViewModel::class.java)
        createFavoriteCustomListViewModel.customLists.observe(this, { listData ->
            if (listData != null && listData.isNotEmpty()) {
                organizeFavoriteCustomList = ArrayList(listData.filterNotNull())
                setAdapter()
                MixPanelApi.trackCreatedFavoriteList(applicationContext, listName!!)
                // The new list's id is found by exact name match; if no entry matches, firstOrNull
                // gives null and toString turns it into the text "null".
                val createdList = listData.firstOrNull { it.name.equals(listName) }?.id.toString()
                // The snackbar action opens the new list with request code 600, so returning with
                // RESULT_OK reloads the lists.
                Util.showFavoriteAddedDialog(
                    mainLayout, String.format(
                        "\"%s\" Created", listName
                    )
                ) { view ->
                    OrganizeFavoriteMixActivity.start(this, createdList, listName, 600)
                }
            }
        })
        createFavoriteCustomListViewModel.errorMessage.observe(this, { errMsg ->
            if (errMsg != null) {
                Util.showErrorDialog(this, errMsg)
            }
        })
        createFavoriteCustomListViewModel.createOrganizeFavoriteList(
            ElriRelApplication.Instance().dataHelper.fitService!!,
            listName
        )
    }

    /**
     * The layout manager and adapter are rebuilt on every call rather than updated in place.
     */
    private fun setRecentlyFavoritedAdapter() {
        listRecentlyFavorited.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        recentFavoritesAdapter = RecentFavoritesAdapter(
            this,
            recentlyFavoritedMix.filterNotNull(),
            this
        )
        listRecentlyFavorited.adapter = recentFavoritesAdapter
    }

    private fun setAdapter() {
        // Lists without an owner are the user's own; the others are followed lists
        val myFavorites =
            ArrayList(organizeFavoriteCustomList.filter { it.owner_name.isNullOrEmpty() })
        val followed = ArrayList(organizeFavoriteCustomList.filter { !it.owner_name.isNullOrEmpty() })

        // position is a string parsed to Int; null or non-numeric values sort last. Positions "2",
        // null, "1" end up as "1", "2", null. sortBy is stable, so ties keep the service order.
        myFavorites.sortBy { it.position?.toIntOrNull() ?: Int.MAX_VALUE }
        listFavorites.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        organizeFavoritesAdapter = OrganizeFavoriteListAdapter(
            this,
            myFavorites,
            this
        )
        listFavorites.adapter = organizeFavoritesAdapter

        // followedAdapter is assigned only in this branch; with no followed lists the section
        // header and list are hidden instead.
        if (followed.isNotEmpty()) {
            txtFollowedLists.visibility = View.VISIBLE
            listFollowed.visibility = View.VISIBLE
            followed.sortBy { it.position?.toIntOrNull() ?: Int.MAX_VALUE }
            listFollowed.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
            followedAdapter = OrganizeFavoriteListAdapter(
                this,
                followed,
                this
            )
            listFollowed.adapter = followedAdapter
        } else {
            txtFollowedLists.visibility = View.GONE
            listFollowed.visibility = View.GONE
        }
    }

    /**
     * Own lists, with empty owner_name, open for editing; followed lists open read-only when
     * is_deleted is "0"; any other is_deleted value, null included, shows a dialog whose first
     * action saves a copy of the list and whose second unfollows it.
     */
    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        if (TextUtils.isEmpty(customList!!.owner_name)) {
            OrganizeFavoriteMixActivity.start(
                this,
                customList.id,
                customList.name,
                600
            )
        } else {
            if (customList.is_deleted.equals("0")) {
                FollowedListMixActivity.start(
                    this,
                    customList.id,
                    customList.name,
                    customList.owner_name,
                    customList.follower_count, 600
                )
            } else {
                Util.showErrorDialog(this, { dialog, which ->
                    dialog.dismiss()
                    // Cancels a progress dialog still showing from an earlier request before
                    // saveSharedList shows a new one.
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog?.cancel()
                    }
                    // The copy is requested by the list's share_code and name; the old id goes
                    // only to analytics.
                    saveSharedList(
                        SaveSharedListRequestBody(
                            customList!!.share_code,
                            customList!!.name
                        ),
                        customList!!.id
                    )
                }, { dialog, which ->
                    dialog.dismiss()
                    unFollowList(FollowListRequestBody(customList!!.id), customList!!.name)
                })
            }
        }
    }

    /**
     * Shows a progress dialog with empty title and text, then posts the save request. Only a true
     * isSuccess cancels it on success; a false value does nothing, and the error observer cancels
     * it on failure.
     */
    private fun saveSharedList(requestBody: SaveSharedListRequestBody, id: String) {
        progressDialog = ProgressDialog.show(this, "", "")
        saveSharedListViewModel =
            ViewModelProvider(this).get(SaveSharedListViewModel::class.java.name + ":" + System.nanoTime(), SaveSharedListViewModel::class.java)
        saveSharedListViewModel.isSuccess.observe(this, { isSuccess ->
            if (isSuccess) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.cancel()
                }
                MixPanelApi.trackSaveFavoritesListMakeMyOwn(
                    applicationContext,
                    requestBody!!.name,
                    id
                )
                Util.showSnackBarDialog(
                    mainLayout,
                    String.format(
                        "%s has been added to your favorites",
                        requestBody!!.name
                    )
                )
                // The reload runs 500 ms later on the handler's thread, the main thread here
                // because LiveData observers run there.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        loadCustomList()
                    }
                }, 500)
            }
        })
        saveSharedListViewModel.errorMessage.observe(this, { errMsg ->
            if (errMsg != null) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.cancel()
                }
                Util.showErrorDialog(this, errMsg)
            }
        })
        saveSharedListViewModel.saveSharedList(
            ElriRelApplication.Instance().dataHelper.fitService!!,
            requestBody!!
        )
    }

    /**
     * Same flow as saveSharedList: progress dialog, fresh view model, snackbar and a 500 ms
     * delayed reload on success, error dialog on failure.
     */
    private fun unFollowList(requestBody: FollowListRequestBody, name: String) {
        progressDialog = ProgressDialog.show(this, "", "")
        unFollowListViewModel =
            ViewModelProvider(this).get(UnFollowListViewModel::class.java.name + ":" + System.nanoTime(), UnFollowListViewModel::class.java)
        unFollowListViewModel.isSuccess.observe(this, { isSuccess ->
            if (isSuccess) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.cancel()
                }
                Util.showSnackBarDialog(
                    mainLayout,
                    String.format("%s has been unfollowed from your favorites", name)
                )
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        loadCustomList()
                    }
                }, 500)
            }
        })
        unFollowListViewModel.errorMessage.observe(this, { errMsg ->
            if (errMsg != null) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.cancel()
                }
                Util.showErrorDialog(this, errMsg)
            }
        })
        unFollowListViewModel.unFollowList(
            ElriRelApplication.Instance().dataHelper.fitService!!,
            requestBody
        )
    }

    /**
     * Menu and check callbacks from the adapter do nothing on this screen.
     */
    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
    }

    override fun onFavoriteListItemCheck(
        customLists: ArrayList<GetOrganizeFavoriteListResponse.CustomList>
    ) {

    }

    /**
     * Reloads the lists only when a child opened with code 600 or FavoriteMixesActivity.REQ_PLAY
     * returns RESULT_OK; cancelled returns change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 600 || requestCode == FavoriteMixesActivity.REQ_PLAY) && resultCode == Activity.RESULT_OK) {
            loadCustomList()
        }
    }

    companion object {

        const val KEY_REQUEST_CODE = "key_request_code"

        /**
         * Uses startActivity, so the request code only travels as an extra and no result comes
         * back to the caller.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, OrganizeFavoritesActivity::class.java)
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            activity.startActivity(intent)
        }
    }

    /**
     * Plays favorites starting at the tapped mix: the provider gets every favorite mix id plus the
     * start id, and the mix's skip count is reset first.
     */
    override fun onRecentFavoriteMixClick(mix: FavoriteMix, favoriteMixes: List<FavoriteMix>) {
        val favoriteMixIdSet = ElriRelDB.favoritesDAO().getFavoriteMixIdSet()
        ElriRelDB.mixesSkip().resetSkipCount(mix.id);
        val provider = NextMixFromListProvider(favoriteMixIdSet, mix.id)
        // The current analytics tab, row and station are read before starting playback and passed
        // to the music service.
        val tab: String = MixPanelManager.tab
        val row: String = MixPanelManager.row
        val name: String = MixPanelManager.stationName
        MusicService2.start(this, provider, null, tab, row, name)

        Analytics.instance().favoriteSelected(
            mix.id,
            mix.title,
            BaseAnalytics.TrackType.MIX
        );
        // Sets the shared analytics context for the mix now playing, clearing workout, program,
        // coach and list fields so values from earlier plays do not carry over.
        MixPanelManager.locationOfMixPlayed = "Music - Favorites"
        MixPanelManager.genreOfMixPlayed = mix.genreTitle
        MixPanelManager.workoutTitle = ""
        MixPanelManager.programName = ""
        MixPanelManager.coachName = ""
        MixPanelManager.isCoach = "False"
        MixPanelManager.listName = ""
        MixPanelManager.listId = ""


    }


}
