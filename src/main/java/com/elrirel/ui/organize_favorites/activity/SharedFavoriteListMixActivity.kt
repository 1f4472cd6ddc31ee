/*
 * Shows a favorites list that another user shared, and lets the viewer play it, copy it into their
 * own favorites or follow it, while keeping download state in its rows current. Callers open it
 * through the companion start, which packs the list id, name, owner, share code and follower count
 * into the intent; onCreate reads them back, fetches the mixes and wires the buttons. Each network
 * action goes through a ViewModel whose LiveData results are observed here, and the progressDialog
 * field is shared between the copy and follow requests. Playback hands an ordered id list to
 * MusicService2 and writes the context of the play into MixPanelManager's shared fields.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import com.elrirel.model.response.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.favorites.FavoriteMixesActivity
import com.elrirel.ui.organize_favorites.adapter.SharedFavoriteMixAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixClickListener
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody
import com.elrirel.ui.organize_favorites.model.SaveSharedListRequestBody
import com.elrirel.ui.organize_favorites.task.FollowListViewModel
import com.elrirel.ui.organize_favorites.task.GetMixesFromFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.SaveSharedListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.BaseAnalytics
import com.elrirel.util.Util

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for its own adapter, so row taps arrive in onFavoriteMixClick
 * together with the list the adapter holds.
 */
class SharedFavoriteListMixActivity : BaseActivity2(), OnFavoriteMixClickListener {
    /**
     * Values from the launching intent; they are set once in onCreate and then reused by the
     * requests, the header text and the analytics calls.
     */
    private var listId = ""
    private var listName = ""
    private var ownerName = ""
    private var followerCount: Long = 0
    lateinit var listFavoriteMix: RecyclerView
    private lateinit var favoriteMixAdapter: SharedFavoriteMixAdapter
    lateinit var valTitle: TextView
    lateinit var noOfMixes: TextView
    lateinit var imgBack: ImageView
    lateinit var btnPlayAll: LinearLayout
    lateinit var btnSaveAsMyOwn: LinearLayout
    lateinit var btnSaveAndFollow: LinearLayout
    lateinit var mainLayout: RelativeLayout
    private lateinit var saveSharedListViewModel: SaveSharedListViewModel
    private lateinit var followListViewModel: FollowListViewModel
    private lateinit var getMixesFromFavoriteListViewModel: GetMixesFromFavoriteListViewModel
    /**
     * Shared by the copy and follow requests; each request replaces it with a new dialog, so the
     * button handlers first cancel one that is still showing.
     */
    private var progressDialog: ProgressDialog? = null
    private var shareCode: String = ""

    /**
     * Read back from the extra that start writes under the same literal key.
     */
    private var requestCode: Int = 0
    /**
     * Replaced, not mutated, on each load result; Play All reads it, and setAdapter hands it to a
     * new adapter.
     */
    private var favoriteMixes = ArrayList<Mix>()

    /**
     * Reports RESULT_OK to the caller, the same result the back arrow handler sets.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    /**
     * Pairs with the registration at the end of onCreate; unregisterReceiver throws for a receiver
     * that is not registered, so the two calls must stay paired.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadComplete)
    }

    /**
     * Registration is bounded by onStart and onStop, so this screen receives EventBus events only
     * between those two callbacks.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shared_favorite_view_list)
        overridePendingTransition(R.anim.enter, R.anim.no_animation)

        // A missing string extra still yields a String here, because toString on a null String?
        // returns the text "null".
        requestCode = intent.getIntExtra("key_request_code", 0)
        listId = intent.getStringExtra(SharedFavoriteListMixActivity.LIST_ID).toString()
        listName = intent.getStringExtra(SharedFavoriteListMixActivity.LIST_NAME).toString()
        ownerName = intent.getStringExtra(SharedFavoriteListMixActivity.OWNER_NAME).toString()
        shareCode = intent.getStringExtra(SharedFavoriteListMixActivity.SHARE_CODE).toString()
        // Zero, the default when the extra is absent, makes loadMixes leave the follower part out
        // of the header.
        followerCount = intent.getLongExtra(SharedFavoriteListMixActivity.FOLLOWER_COUNT, 0)

        Analytics.instance().favoritesViewed()
        listFavoriteMix = findViewById(R.id.listFavorites)
        valTitle = findViewById(R.id.valTitle)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        btnPlayAll = findViewById(R.id.btnPlayAll)
        btnSaveAsMyOwn = findViewById(R.id.btnSaveAsMyOwn)
        btnSaveAndFollow = findViewById(R.id.btnSaveAndFollow)
        noOfMixes = findViewById(R.id.noOfMixes)

        valTitle.text = listName

        // Started before the buttons are wired; its results arrive later through LiveData, and the
        // observers use views that are already bound above.
        loadMixes()

        imgBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Any dialog left from an earlier request is cancelled before saveSharedList shows a new
        // one and overwrites the field.
        btnSaveAsMyOwn.setOnClickListener {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.cancel()
                }
            }

            // Copying sends the share code plus the list name, while following below sends only
            // the list id.
            saveSharedList(SaveSharedListRequestBody(shareCode, listName))
        }

        btnSaveAndFollow.setOnClickListener {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.cancel()
                }
            }

            followList(FollowListRequestBody(listId))
        }

        // Does nothing while the list is empty or not yet loaded. Otherwise the whole list is
        // queued in order from its first mix: for mixes with ids 7, 9 and 12 the provider gets
        // "7", "9", "12" and starts at "7".
        btnPlayAll.setOnClickListener {
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
                Util.showLockFeatureDialog(this)
            } else if (favoriteMixes.size > 0) {
                ElriRelApplication.getJobManager().addJobInBackground(ItemTrackerJob(ElriRelData.TrackType.MIX, "" + favoriteMixes[0].id))
                val startMixId: String = "" + favoriteMixes[0].id
                val mixIds = ArrayList<String>()
                for (mix in favoriteMixes) {
                    mixIds.add("" + mix.id)
                }

                // Only the starting mix has its skip count reset; the other mixes keep theirs.
                ElriRelDB.mixesSkip().resetSkipCount(mixIds[0])

                MusicService2.start(
                    this,
                    NextMixFromListProvider(mixIds, startMixId),
                    null,
                    MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName
                )
                Analytics.instance().favoriteSelected(
                    favoriteMixes[0].id,
                    favoriteMixes[0].title,
                    BaseAnalytics.TrackType.MIX
                )
                // These shared fields describe the current play for later tracking; the coach,
                // program and workout fields are blanked so values from an earlier play do not
                // carry over.
                MixPanelManager.locationOfMixPlayed = "Music - Favorites"
                MixPanelManager.genreOfMixPlayed = favoriteMixes[0].genreName
                MixPanelManager.workoutTitle = ""
                MixPanelManager.programName = ""
                MixPanelManager.coachName = ""
                MixPanelManager.isCoach = "False"
                MixPanelManager.listName = listName
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
        } else {
            registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
        }
    }

    /**
     * Shows a blank progress dialog, posts the copy request and reacts to whichever of success or
     * error the ViewModel emits.
     */
    private fun saveSharedList(requestBody: SaveSharedListRequestBody) {
        progressDialog = ProgressDialog.show(this, "", "")
        // The key ends in System.nanoTime(), so every tap gets a fresh ViewModel instance with its
        // own LiveData; observers added on an earlier tap stay attached to the earlier instance
        // and do not see this request's result.
        saveSharedListViewModel = ViewModelProvider(this@SharedFavoriteListMixActivity)[SaveSharedListViewModel::class.java.name + ":" + System.nanoTime(), SaveSharedListViewModel::class.java]

        saveSharedListViewModel.isSuccess.observe(this@SharedFavoriteListMixActivity) { success: Boolean? ->
            if (success!!) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.cancel()
                    }
                }
                MixPanelApi.trackSaveFavoritesListMakeMyOwn(
                    applicationContext,
                    listName,
                    listId,
                )
                val message = String.format("%s has been added to your favorites", listName)
                Util.showSnackBarDialog(mainLayout, message)

                // The snackbar stays visible for half a second before the organize screen opens
                // with REQ_PLAY and this screen finishes.
                Handler().postDelayed({
                    OrganizeFavoritesActivity.start(this, FavoriteMixesActivity.REQ_PLAY)
                    finish()
                }, 500)
            }
        }

        // A null message means no error and is ignored.
        saveSharedListViewModel.errorMessage.observe(this@SharedFavoriteListMixActivity) { message: String? ->
            if (message != null) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.cancel()
                    }
                }
                Util.showErrorDialog(this, message)
            }
        }

        // The !! throws if the data helper holds no service, so the service must already be set up
        // when this runs.
        val fitService = ElriRelApplication.Instance().dataHelper.fitService
        saveSharedListViewModel.saveSharedList(fitService!!, requestBody)
    }

    /**
     * Same flow as saveSharedList, but the request carries only listId, and success is tracked as
     * a follow rather than a copy.
     */
    private fun followList(requestBody: FollowListRequestBody) {
        progressDialog = ProgressDialog.show(this, "", "")
        followListViewModel = ViewModelProvider(this@SharedFavoriteListMixActivity)[FollowListViewModel::class.java.name + ":" + System.nanoTime(), FollowListViewModel::class.java]

        followListViewModel.isSuccess.observe(this@SharedFavoriteListMixActivity) { success: Boolean? ->
            if (success!!) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.cancel()
                    }
                }
                MixPanelApi.trackSaveFavoritesListFollowList(
                    applicationContext,
                    listName,
                    listId,
                )
                val message = String.format("%s has been added to your favorites", listName)
                Util.showSnackBarDialog(mainLayout, message)

                Handler().postDelayed({
                    OrganizeFavoritesActivity.start(this, FavoriteMixesActivity.REQ_PLAY)
                    finish()
                }, 500)
            }
        }

        followListViewModel.errorMessage.observe(this@SharedFavoriteListMixActivity) { message: String? ->
            if (message != null) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.cancel()
                    }
                }
                Util.showErrorDialog(this, message)
            }
        }

        val fitService = ElriRelApplication.Instance().dataHelper.fitService
        followListViewModel.followList(fitService!!, requestBody)
    }

    private fun loadMixes() {
        // Uses the default key, so unlike the copy and follow calls it shares one instance within
        // this activity's store.
        getMixesFromFavoriteListViewModel = ViewModelProvider(this@SharedFavoriteListMixActivity)[GetMixesFromFavoriteListViewModel::class.java]

        getMixesFromFavoriteListViewModel.mixes.observe(
            this@SharedFavoriteListMixActivity
        ) { _favoriteMixes ->
            if (_favoriteMixes != null) {
                // Nulls are dropped and the result is copied into a new list, so the count and the
                // rows reflect only real mixes.
                favoriteMixes = ArrayList(_favoriteMixes.filterNotNull())

                // With followers the header reads: the shortened follower count, " followers", a
                // bullet, the plural mix count, then " by " and the owner. With zero followers
                // only the last three parts appear.
                if (followerCount > 0) {
                    noOfMixes.text =
                        (Util.getShortenedQuantity(followerCount) +
                                " followers" +
                                " \u2022 " +
                                this.resources.getQuantityString(
                                    R.plurals.number_of_mixes,
                                    favoriteMixes.size,
                                    favoriteMixes.size
                                ) +
                                " by " +
                                ownerName)
                } else {
                    noOfMixes.text =
                        (this.resources.getQuantityString(
                            R.plurals.number_of_mixes,
                            favoriteMixes.size,
                            favoriteMixes.size
                        ) +
                                " by " +
                                ownerName)
                }

                // Rebuilt on every emission because the field now points at a new list that the
                // old adapter does not hold.
                setAdapter()
            }
        }

        getMixesFromFavoriteListViewModel.errorMessage
            .observe(this@SharedFavoriteListMixActivity) { error: String? ->
                if (error != null) {
                    // On error the mix count comes from whatever of this shared list has been
                    // received, which may be none.
                    noOfMixes.text =
                        (this.resources.getQuantityString(
                            R.plurals.number_of_mixes,
                            favoriteMixes.size,
                            favoriteMixes.size
                        ) +
                                " by " +
                                ownerName)
                    Util.showErrorDialog(this, error)
                }
            }

        val fitService = ElriRelApplication.Instance().dataHelper.fitService
        // listId comes from the intent, so an absent extra is sent as the text "null".
        getMixesFromFavoriteListViewModel.loadMixes(fitService!!, listId)
    }

    private fun setAdapter() {
        // Vertical and not reversed, so rows appear in the order the list was received.
        listFavoriteMix.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        favoriteMixAdapter = SharedFavoriteMixAdapter(this, favoriteMixes, this)
        listFavoriteMix.adapter = favoriteMixAdapter
    }

    /**
     * Plays the adapter's list starting at the tapped mix: for ids 7, 9 and 12 and a tap on 9, the
     * provider gets "7", "9", "12" and starts at 9. Unlike Play All, this path queues no
     * ItemTrackerJob.
     */
    override fun onFavoriteMixClick(mix: Mix, favoriteMixes: ArrayList<Mix>) {
        if (Util.isFeatureLocked()) {
            MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
            Util.showLockFeatureDialog(this)
        } else {
            val startMixId = mix.id
            val mixIds = ArrayList<String>()
            // This loop's mix shadows the parameter only inside the loop, so the skip reset below
            // uses the tapped mix.
            for (mix in favoriteMixes) {
                mixIds.add("" + mix.id)
            }

            ElriRelDB.mixesSkip().resetSkipCount(mix.id)

            MusicService2.start(
                this,
                NextMixFromListProvider(mixIds, startMixId),
                null,
                MixPanelManager.tab,
                MixPanelManager.row,
                MixPanelManager.stationName
            )
            Analytics.instance().favoriteSelected(mix.id, mix.title, BaseAnalytics.TrackType.MIX)
            MixPanelManager.locationOfMixPlayed = "Music - Favorites"
            MixPanelManager.genreOfMixPlayed = mix.genreName
            MixPanelManager.workoutTitle = ""
            MixPanelManager.programName = ""
            MixPanelManager.coachName = ""
            MixPanelManager.isCoach = "False"
            MixPanelManager.listName = listName
        }
    }

    /**
     * Menu taps from the rows are accepted and ignored on this screen.
     */
    override fun onFavoriteMixMenuClick(mix: Mix) {
    }

    /**
     * Created with the activity instance, so it already exists when onCreate registers it. Any
     * finished download redraws all rows, not just the affected one.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A download can finish before the list has loaded; there are no rows to redraw then.
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && ::favoriteMixAdapter.isInitialized) {
                favoriteMixAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Intent extra keys shared by start and onCreate; changing one side alone would leave
         * onCreate reading defaults.
         */
        const val LIST_ID = "listId"
        const val LIST_NAME = "listName"
        const val OWNER_NAME = "ownerName"
        const val SHARE_CODE = "shareCode"
        const val FOLLOWER_COUNT = "followerCount"

        /**
         * Launches this screen for a result, and also stores requestCode as an extra so the opened
         * screen can read it back.
         */
        fun start(activity: Activity, listId: String, listName: String, ownerName: String, shareCode: String, followerCount: Long, requestCode: Int) {
            val intent = Intent(activity, SharedFavoriteListMixActivity::class.java)
            intent.putExtra(LIST_ID, listId)
            intent.putExtra(LIST_NAME, listName)
            intent.putExtra(OWNER_NAME, ownerName)
            intent.putExtra(SHARE_CODE, shareCode)
            intent.putExtra(FOLLOWER_COUNT, followerCount)
            intent.putExtra("key_request_code", requestCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
