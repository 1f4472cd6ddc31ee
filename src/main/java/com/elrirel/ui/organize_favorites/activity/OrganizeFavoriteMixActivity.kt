/*
 * Shows the mixes of one favorite list and lets the user play, reorder, remove, move, copy,
 * download, nickname and share them. onCreate reads the list id and name from the launching
 * intent, then loadMixes asks a view model for the list; its LiveData result replaces
 * favoriteMixes and rebuilds the adapter and drag helper through setAdapter. Row taps, menu
 * choices and drag results come back through the three listener interfaces, and removals, reorders
 * and sharing each go through a view model whose success or error is observed here, with
 * successful removals reloading the list. Downloads are enqueued with DownloadManager and polled
 * on a background thread that stores progress in the favorites table and posts events, which, with
 * the system download-complete broadcast and a sticky event, refresh the adapter. EventBus
 * registration lasts from onStart to onStop, while the broadcast receiver lasts from onCreate to
 * onDestroy.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.mixes.task.GetMixDataJob
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.response.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.favorites.FavoriteDownloadReceiver
import com.elrirel.ui.favorites.NickActivity
import com.elrirel.ui.favorites.event.FavoriteDownloadProgressEvent
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteMixAdapter
import com.elrirel.ui.organize_favorites.dialog.FavoriteMixMenuBottomSheetDialog
import com.elrirel.ui.organize_favorites.dialog.ShareFavoriteListBottomSheetDialog
import com.elrirel.ui.organize_favorites.event.DefaultFavoriteLoadedEvent
import com.elrirel.ui.organize_favorites.listener.DragDropCallback
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixClickListener
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixListChangeListener
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixMenuListener
import com.elrirel.ui.organize_favorites.task.GetMixesFromFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.ReOrderMixViewModel
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel
import com.elrirel.ui.organize_favorites.task.RemoveMixViewModel
import com.elrirel.ui.organize_favorites.task.ShareCustomListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.BaseAnalytics
import com.elrirel.util.ShareManager
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * The activity is itself the click, menu and list-change listener, and it passes itself to the
 * adapter, the menu dialog and the drag callback, so all user actions on rows end up in the
 * overrides below.
 */
class OrganizeFavoriteMixActivity : BaseActivity2(),
    OnFavoriteMixClickListener,
    OnFavoriteMixMenuListener,
    OnFavoriteMixListChangeListener {
    companion object {
        const val LIST_ID = "listId"
        const val LIST_NAME = "listName"

        /**
         * Uses the same request code to start the activity and as an extra, so the caller's
         * onActivityResult gets this code back; onCreate reads "key_request_code" with a default
         * of 0.
         */
        fun start(activity: Activity, listId: String, listName: String, requestCode: Int) {
            Intent(activity, OrganizeFavoriteMixActivity::class.java).apply {
                putExtra(LIST_ID, listId)
                putExtra(LIST_NAME, listName)
                putExtra("key_request_code", requestCode)
            }.also {
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    /**
     * Copied from the launching intent in onCreate; 0 when the extra is absent.
     */
    private var requestCode = 0
    lateinit var listFavoriteMix: RecyclerView
    lateinit var btnPlayAll: LinearLayout
    lateinit var valTitle: TextView
    lateinit var imgBack: ImageView
    lateinit var imgShareList: ImageView
    lateinit var imgInfo: ImageView
    /**
     * Set in onCreate through string templates, so a missing extra becomes the text "null", not a
     * Kotlin null.
     */
    private var listId = ""
    private var listName = ""
    /**
     * Replaced on each load, not changed in place; the adapter is rebuilt around the new list, and
     * download events find their row here by id.
     */
    private var favoriteMixes: ArrayList<Mix> = ArrayList()
    private lateinit var favoriteMixAdapter: OrganizeFavoriteMixAdapter
    lateinit var mainLayout: RelativeLayout
    /**
     * Each of these is reassigned whenever its action runs; the `!!` uses right after assignment
     * depend on that order.
     */
    private var removeMixViewModel: RemoveMixViewModel? = null
    private var getMixesFromFavoriteListViewModel: GetMixesFromFavoriteListViewModel? = null
    private var reOrderMixViewModel: ReOrderMixViewModel? = null
    private var removeMixFavoriteViewModel: RemoveMixFavoriteViewModel? = null
    private var shareCustomListViewModel: ShareCustomListViewModel? = null
    private var shareDialog: ShareFavoriteListBottomSheetDialog? = null
    /**
     * Kept so that setAdapter can detach the old helper before it attaches a new one; otherwise
     * every reload would add another drag handler to the same RecyclerView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Redraws all rows when any download finishes, so a row's downloaded state shows even if the
     * polling thread missed the end; it does nothing before the first load or after the activity
     * starts finishing.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                if (::favoriteMixAdapter.isInitialized && !isFinishing && !isDestroyed) {
                    // RecyclerView does not allow notifyDataSetChanged while it computes layout,
                    // so the refresh is posted to run later, and the lifecycle checks are repeated
                    // because the activity may be gone by then.
                    if (listFavoriteMix.isComputingLayout) {
                        listFavoriteMix.post {
                            if (!isFinishing && !isDestroyed && ::favoriteMixAdapter.isInitialized) {
                                favoriteMixAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        favoriteMixAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK tells the caller to refresh, since mixes may have been removed, moved or reordered
     * here.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; the catch only logs this so
        // destroy can finish.
        try {
            unregisterReceiver(onDownloadComplete)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between onStart and onStop; non-sticky progress events posted
        // while the screen is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDefaultFavoriteLoadedEvent(event: DefaultFavoriteLoadedEvent) {
        // Removing the sticky event means it is handled once and is not delivered again at the
        // next onStart.
        EventBus.getDefault().removeStickyEvent(event)

        // Delivered on register, it can come before the first load has built the adapter.
        if (::favoriteMixAdapter.isInitialized) {
            favoriteMixAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organize_favorite_mix)
        overridePendingTransition(R.anim.enter, R.anim.no_animation)
        // The request code, list id and list name must be read before loadMixes, because it passes
        // listId to the view model.
        requestCode = intent.getIntExtra("key_request_code", 0)
        listId = "${intent.getStringExtra(LIST_ID)}"
        listName = "${intent.getStringExtra(LIST_NAME)}"

        Analytics.instance().favoritesViewed()
        listFavoriteMix = findViewById(R.id.listFavorites)
        valTitle = findViewById(R.id.valTitle)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        btnPlayAll = findViewById(R.id.btnPlayAll)
        imgShareList = findViewById(R.id.imgShareList)
        imgInfo = findViewById(R.id.imgInfo)

        // Both buttons stay hidden until a load returns at least one mix.
        btnPlayAll.visibility = View.GONE
        imgShareList.visibility = View.GONE
        valTitle.text = listName
        loadMixes()
        // The overridden finish plays the exit animation, so this path and the back button look
        // the same.
        imgBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        // Plays the entire list in its shown order, starting at the first mix; for example, mixes
        // [a, b, c] give the queue [a, b, c] starting at a, and only a is tracked and has its skip
        // count reset.
        btnPlayAll.setOnClickListener {
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
                Util.showLockFeatureDialog(this)
                return@setOnClickListener
            }
            // Checked again here because the button is only hidden, not disabled, when the list is
            // empty.
            if (favoriteMixes.size > 0) {
                ElriRelApplication.getJobManager().addJobInBackground(
                    ItemTrackerJob(
                        ElriRelData.TrackType.MIX,
                        "${favoriteMixes[0].id}"
                    )
                )
                val startingId = "${favoriteMixes[0].id}"
                val mixIds = mutableListOf<String>()
                favoriteMixes.forEach {
                    mixIds.add("${it.id}")
                }
                // mixIds[0] is the same id as startingId, so the starting mix has its skip count
                // cleared.
                ElriRelDB.mixesSkip().resetSkipCount(mixIds[0])

                MusicService2.start(
                    this,
                    NextMixFromListProvider(mixIds, startingId),
                    null,
                    tabName = MixPanelManager.tab,
                    rowName = MixPanelManager.row,
                    stationName = MixPanelManager.stationName
                )
                Analytics.instance().favoriteSelected(
                    favoriteMixes[0].id, favoriteMixes[0].title,
                    BaseAnalytics.TrackType.MIX
                )

                // These global fields describe where playback came from; the workout, program and
                // coach fields are emptied so values from an earlier source are not kept.
                MixPanelManager.locationOfMixPlayed =
                    "Music - Favorites"

                MixPanelManager.genreOfMixPlayed = favoriteMixes[0].genreName
                MixPanelManager.workoutTitle = ""
                MixPanelManager.programName = ""
                MixPanelManager.coachName = ""
                MixPanelManager.isCoach = "False"
                MixPanelManager.listName = listName
            }
        }
        imgShareList.setOnClickListener {
            shareCustomList()
        }
        // From Android 13 the overload with a flags argument is used; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                2
            )
        } else {
            registerReceiver(
                onDownloadComplete, IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                )
            )
        }
        // The preference defaults to true, so the info icon appears only after the
        // "settings.explicit" preference is set to false.
        if (!LocalPreferences.getBoolean("settings.explicit", true)) {
            imgInfo.visibility = View.VISIBLE
        } else {
            imgInfo.visibility = View.GONE
        }
        imgInfo.setOnClickListener {
            Util.showInfoDialog(this, this.resources.getString(R.string.explicit_info_msg))
        }
    }

    private fun loadMixes() {
        // The key adds System.nanoTime(), so every load gets a new view model whose LiveData holds
        // no value from an earlier load.
        getMixesFromFavoriteListViewModel = ViewModelProvider(this)[GetMixesFromFavoriteListViewModel::class.java.name + ":" + System.nanoTime(), GetMixesFromFavoriteListViewModel::class.java]

        getMixesFromFavoriteListViewModel!!.mixes.observe(this) { mixes ->
            if (mixes != null) {
                // Null entries are dropped and the result is copied into a new ArrayList, which
                // the rebuilt adapter then uses.
                favoriteMixes = ArrayList(mixes.filterNotNull())
                setAdapter()

                if (!favoriteMixes.isNullOrEmpty()) {
                    btnPlayAll.visibility = View.VISIBLE
                    imgShareList.visibility = View.VISIBLE
                } else {
                    btnPlayAll.visibility = View.GONE
                    imgShareList.visibility = View.GONE
                }
            }
        }
        getMixesFromFavoriteListViewModel!!.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Util.showErrorDialog(this, msg)
            }
        }

        // The fit service must exist; `!!` throws if getFitService returns null.
        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        getMixesFromFavoriteListViewModel!!.loadData(fitService!!, listId)
    }

    private fun removeFavorite(mix: Mix) {
        // Each removal gets its own view model, so an earlier removal's result is not delivered
        // again.
        removeMixFavoriteViewModel = ViewModelProvider(this)[RemoveMixFavoriteViewModel::class.java.name + ":" + System.nanoTime(), RemoveMixFavoriteViewModel::class.java]

        // Only a true result reloads the list and shows the snackbar; false is ignored, and
        // failures come through errorMessage.
        removeMixFavoriteViewModel!!.isSuccess.observe(this) { success ->
            if (success) {
                loadMixes()
                Util.showSnackBarDialog(mainLayout, "Mix removed from favorite")
            }
        }
        removeMixFavoriteViewModel!!.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Util.showErrorDialog(this, msg)
            }
        }

        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        removeMixFavoriteViewModel!!.removeMixFavorite(fitService!!, mix.id)
    }

    /**
     * Passes listId as well as the mix id, unlike removeFavorite, which passes only the mix id, so
     * this call is tied to the open list.
     */
    private fun removeMix(mix: Mix) {
        // A new key per call, as in removeFavorite, so a success from an earlier removal is not
        // delivered again to the new observers.
        removeMixViewModel = ViewModelProvider(this)[RemoveMixViewModel::class.java.name + ":" + System.nanoTime(), RemoveMixViewModel::class.java]

        removeMixViewModel!!.isSuccess.observe(this) { success ->
            if (success) {
                // The list is reloaded from the service and not changed locally, so positions and
                // visibility come from the server's answer.
                loadMixes()
                Util.showSnackBarDialog(
                    mainLayout,
                    String.format("Mix removed from \"%s\"", listName)
                )
            }
        }
        removeMixViewModel!!.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Util.showErrorDialog(this, msg)
            }
        }

        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        removeMixViewModel!!.removeMixFavorite(fitService!!, mix.id, listId)
    }

    private fun setAdapter() {
        // A new layout manager and adapter are made on every load; scroll position is not carried
        // over.
        listFavoriteMix.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        favoriteMixAdapter = OrganizeFavoriteMixAdapter(this, favoriteMixes, this)
        listFavoriteMix.adapter = favoriteMixAdapter

        // The callback gets the adapter, to move rows, and this activity, so a finished drag
        // reaches onFavoriteMixListChanged.
        val callback = DragDropCallback(
            favoriteMixAdapter,
            this
        )
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(callback)

        itemTouchHelper!!.attachToRecyclerView(listFavoriteMix)
    }

    /**
     * Plays the list that the adapter passes in, starting at the tapped mix; for example, ids [a,
     * b, c] with b tapped give the queue [a, b, c] starting at b. Unlike Play all, no
     * ItemTrackerJob is queued.
     */
    override fun onFavoriteMixClick(mix: Mix, favoriteMixes: ArrayList<Mix>) {
        if (Util.isFeatureLocked()) {
            MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
            Util.showLockFeatureDialog(this)
            return
        }
        val mixIds = mutableListOf<String>()
        favoriteMixes.forEach {
            mixIds.add("${it.id}")
        }
        ElriRelDB.mixesSkip().resetSkipCount(mix.id)

        MusicService2.start(
            this,
            NextMixFromListProvider(mixIds, mix.id),
            null,
            tabName = MixPanelManager.tab,
            rowName = MixPanelManager.row,
            stationName = MixPanelManager.stationName
        )
        Analytics.instance().favoriteSelected(
            mix.id, mix.title,
            BaseAnalytics.TrackType.MIX
        )
        MixPanelManager.locationOfMixPlayed = "Music - Favorites"
        MixPanelManager.genreOfMixPlayed = mix.genreName
        MixPanelManager.workoutTitle = ""
        MixPanelManager.programName = ""
        MixPanelManager.coachName = ""
        MixPanelManager.isCoach = "False"
        MixPanelManager.listName = listName
    }

    /**
     * The dialog gets this activity as its menu listener, so each menu choice returns to one of
     * the overrides below.
     */
    override fun onFavoriteMixMenuClick(mix: Mix) {
        FavoriteMixMenuBottomSheetDialog(
            this,
            mix,
            this
        ).show()
    }

    /**
     * Request code 600 is the one onActivityResult handles; the "move" or "copy" mode comes back
     * as the "action" extra.
     */
    override fun onMoveToAnotherList(mix: Mix) {
        MoveCopyMixToOtherFavoritesActivity.start(
            this,
            600,
            listId,
            mix.id,
            "move"
        )
    }

    override fun onCopyToAnotherList(mix: Mix) {
        MoveCopyMixToOtherFavoritesActivity.start(
            this,
            600,
            listId,
            mix.id,
            "copy"
        )
    }

    override fun onDownloadMix(mix: Mix) {
        // The index is taken when the download starts and goes with each progress event; the event
        // handler finds its row by id.
        val index = favoriteMixes.indexOf(mix)
        val mgr =
            ElriRelApplication.Instance().getSystemService(DownloadManager::class.java)

        // A download starts only when the mix has a row in the favorites table and that row has no
        // localPath; otherwise the tap does nothing.
        val dao = ElriRelDB.favoritesDAO()
        val favMixTable = dao.getFavMixById(mix.id)
        // Only download favorites that have no local file yet
        if (favMixTable != null && TextUtils.isEmpty(favMixTable.localPath)) {
            // GetMixDataJob is queued next to the file download, which is enqueued right after it.
            ElriRelApplication.getJobManager()
                .addJobInBackground(GetMixDataJob(mix.id))
            val url = mix.url
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDescription(mix.id)
            request.setTitle(mix.title)
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE
            )
            request.setVisibleInDownloadsUi(false)
            // The file is saved in the app's own external files folder under
            // FavoriteDownloadReceiver.SUBFOLDER plus the mix id, so each mix id has one file
            // path.
            request.setDestinationInExternalFilesDir(
                ElriRelApplication.Instance(),
                null,
                FavoriteDownloadReceiver.SUBFOLDER + mix.id
            )

            // then add it into Download Manager.
            try {
                val downloadId = mgr.enqueue(request)
                // Poll the download and store its progress until it succeeds, fails or is gone
                Thread {
                    var isDownloading = true
                    while (isDownloading) {
                        // A new query for this download id is built and run on each pass, and the
                        // loop goes on until a stop condition sets isDownloading to false.
                        val q = DownloadManager.Query()
                        q.setFilterById(downloadId)

                        val cursor = mgr.query(q)
                        // An empty cursor means the download no longer exists, for example after
                        // it was removed, and the loop ends.
                        if (cursor.moveToFirst()) {
                            val bytesDownloaded =
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val bytesTotal =
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            val dao = ElriRelDB.favoritesDAO()
                            val favMixTable = dao.getFavMixById(mix.id)
                            if (favMixTable != null) {
                                val status =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                // A failed download ends polling and leaves the stored progress
                                // and status as they were.
                                if (status == DownloadManager.STATUS_FAILED) {
                                    isDownloading = false
                                }
                                // Success stores 100 percent and a downloadStatus of 1, then posts
                                // an event so the row is redrawn.
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    isDownloading = false
                                    favMixTable.downloadProgress = 100
                                    favMixTable.downloadStatus = 1
                                    ElriRelDB.favoritesDAO().updateFavmix(favMixTable)
                                    // Posted from the main thread; the subscriber below also runs
                                    // on the main thread and looks the row up in favoriteMixes.
                                    runOnUiThread {
                                        EventBus.getDefault().post(
                                            FavoriteDownloadProgressEvent(
                                                index,
                                                mix.id
                                            )
                                        )
                                    }
                                }

                                // The total size can be unknown (-1) at first, and a value of 0
                                // would divide by zero, so progress is only stored when the total
                                // is positive. For example, 2,500,000 of 10,000,000 bytes gives
                                // 250,000,000 / 10,000,000 = 25; the multiplication uses Long
                                // because 30,000,000 * 100 would overflow an Int.
                                if (bytesTotal > 0) {
                                    val progress =
                                        (bytesDownloaded.toLong() * 100 / bytesTotal).toInt()
                                    favMixTable.downloadProgress = progress
                                    ElriRelDB.favoritesDAO().updateFavmix(favMixTable)
                                    runOnUiThread {
                                        EventBus.getDefault().post(
                                            FavoriteDownloadProgressEvent(
                                                index,
                                                mix.id
                                            )
                                        )
                                    }
                                }
                            }
                            // The cursor is closed on every pass, since a new one is opened each
                            // time through the loop.
                            cursor.close()
                        } else {
                            cursor.close()
                            isDownloading = false
                        }
                    }
                }.start()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDownloadProgressEvent(event: FavoriteDownloadProgressEvent) {
        Timber.tag("OrganizeFavorite").v("onFavoriteDownloadProgressEvent")
        // Looking up by id, not by the index sent with the event, keeps the right row after a
        // reload or reorder; if the mix is no longer in the list, nothing is redrawn.
        val index = favoriteMixes.indexOfFirst { it.id == event.id }
        if (index >= 0 && ::favoriteMixAdapter.isInitialized) {
            favoriteMixAdapter.notifyItemChanged(index)
        }
    }

    override fun onCreateNickname(mix: Mix) {
        // get favoriteMix for this mix
        val favoriteMixTable = ElriRelDB.favoritesDAO().getFavMixById(mix.id)
        if (favoriteMixTable != null) {
            NickActivity.start(this, favoriteMixTable)
        }
    }

    override fun onShareWithFriends(mix: Mix) {
        // The shared text is a random message built with the DJ name, a space, then the mix URL
        // formed from the mix id.
        ShareManager.shareOther(
            this,
            ShareManager.getRandomMixMessage(
                resources,
                1,
                mix.dj_name
            ) + " " + getString(R.string.mix_url, mix.id)
        )
    }

    override fun onRemoveFromFavorites(mix: Mix) {
        // The removal runs only from the dialog's confirm callback, after the dialog is closed.
        Util.showAlertDialog(
            this,
            resources.getString(R.string.remove_from_favorites),
            resources.getString(R.string.remove_from_favorites_desc)
        ) { di, _ ->
            di.cancel()
            // call api to remove from favorite, then call api to get favorite list
            removeFavorite(mix)
        }
    }

    override fun onRemoveFromList(mix: Mix) {
        // Same confirmation pattern as above, but it removes the mix from this list only.
        Util.showAlertDialog(
            this,
            resources.getString(R.string.remove_from_list),
            resources.getString(R.string.remove_from_list_desc)
        ) { di, _ ->
            di.cancel()
            // call api to remove from list, then call api to get favorite list
            removeMix(mix)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 600 is the code used when opening the move/copy screen; RESULT_OK only reloads, while
        // 400 also reports what was done.
        if (requestCode == 600) {
            if (resultCode == RESULT_OK) {
                loadMixes()
            } else if (resultCode == 400) {
                loadMixes()
                // Templates turn missing extras into "null"; any action other than "move" is
                // reported as a copy.
                val action = "${data?.getStringExtra("action")}"
                val destinationListName = "${data?.getStringExtra("destinationListName")}"
                val destinationListId = "${data?.getStringExtra("destinationListId")}"
                val snackBarMsg: String = if (action == "move") {
                    String.format("Mix moved to \"%s\"", destinationListName)
                } else {
                    String.format("Mix copied to \"%s\"", destinationListName)
                }
                Util.showFavoriteAddedDialog(
                    mainLayout,
                    snackBarMsg,
                    View.OnClickListener {
                        // The snackbar action finishes this screen with RESULT_OK and opens the
                        // destination list with the same 600 request code.
                        val intent = Intent(this, OrganizeFavoriteMixActivity::class.java)
                        intent.putExtra(LIST_ID, destinationListId)
                        intent.putExtra(LIST_NAME, destinationListName)
                        setResult(RESULT_OK)
                        finish()
                        startActivityForResult(intent, 600)
                    })
            }
        }
    }

    override fun onFavoriteMixListChanged(updatedList: List<Mix>) {
        // Only the ids in their new order are sent to the server; the adapter has already moved
        // the row on screen.
        reOrderMix(updatedList.map { it.id })
    }

    private fun reOrderMix(reOrder: List<String>) {
        // Unlike loads and removals, this uses the default key, so every reorder in this activity
        // reuses one view model instance; a successful result is ignored and only errors are
        // shown.
        reOrderMixViewModel = ViewModelProvider(this)[ReOrderMixViewModel::class.java]

        reOrderMixViewModel!!.isSuccess.observe(this) { _ -> }
        reOrderMixViewModel!!.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Util.showErrorDialog(this, msg)
            }
        }
        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        reOrderMixViewModel!!.reOrderMixList(fitService!!, reOrder, listId)
    }

    private fun shareCustomList() {
        // Uses the default key as well, so repeated share taps reuse the same view model instance
        // and its LiveData.
        shareCustomListViewModel = ViewModelProvider(this)[ShareCustomListViewModel::class.java]

        shareCustomListViewModel!!.shareLinkResponse.observe(this) { response ->
            if (response != null) {
                // At most one share dialog is open at a time; its dismiss callback sets
                // shareDialog to null so a later share link can open a new one.
                if (shareDialog == null) {
                    shareDialog = ShareFavoriteListBottomSheetDialog(
                        this,
                        favoriteMixes,
                        listName,
                        listId,
                        response
                    ) {
                        shareDialog = null
                    }
                    shareDialog!!.show()
                }
            }
        }

        shareCustomListViewModel!!.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Util.showErrorDialog(this, msg)
            }
        }
        val fitService = ElriRelApplication.Instance().getDataHelper().getFitService()
        shareCustomListViewModel!!.getShareLink(fitService!!, listId)
    }

}
