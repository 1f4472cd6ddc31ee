/*
 * Shows the mixes in a followed favorites list, lets the user play them as a queue, and lets them
 * unfollow the list. start packs the list id, name, owner, follower count and request code into
 * the intent. onCreate reads them back, binds views and asks GetMixesFromFavoriteListViewModel for
 * the mixes; its LiveData replaces favoriteMixes, updates the summary line and rebuilds the
 * adapter. Both Play All and a row tap turn the mixes into a string id queue for
 * NextMixFromListProvider, start MusicService2 and fill the shared MixPanelManager fields. A
 * download-complete receiver lives from onCreate to onDestroy.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.elrirel.model.response.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.organize_favorites.adapter.SharedFavoriteMixAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteMixClickListener
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody
import com.elrirel.ui.organize_favorites.task.GetMixesFromFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.UnFollowListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.BaseAnalytics
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences

import org.greenrobot.eventbus.EventBus

class FollowedListMixActivity : BaseActivity2(), OnFavoriteMixClickListener {

    /**
     * Filled from the intent in onCreate and read by the summary text, the unfollow dialog and the
     * MixPanelManager fields.
     */
    private var listId: String = ""
    private var listName: String = ""
    private var ownerName: String = ""
    /**
     * Zero or less drops the followers part of the summary line built in loadMixes.
     */
    private var followerCount: Long = 0
    private var requestCode: Int = 0
    /**
     * Replaced, not mutated, on each delivery from the view model, and read by Play All; it stays
     * empty until the first delivery.
     */
    private var favoriteMixes = ArrayList<Mix>()

    lateinit var listFavoriteMix: RecyclerView
    /**
     * Only assigned once mixes arrive, so the download receiver checks isInitialized before
     * touching it.
     */
    private lateinit var favoriteMixAdapter: SharedFavoriteMixAdapter
    lateinit var valTitle: TextView
    lateinit var imgBack: ImageView
    lateinit var mainLayout: RelativeLayout
    lateinit var btnPlayAll: LinearLayout
    lateinit var btnUnFollowList: LinearLayout
    lateinit var noOfMixes: TextView
    lateinit var imgInfo: ImageView
    private lateinit var getMixesFromFavoriteListViewModel: GetMixesFromFavoriteListViewModel
    private lateinit var unFollowListViewModel: UnFollowListViewModel

    companion object {
        const val LIST_ID = "listId"
        const val LIST_NAME = "listName"
        const val OWNER_NAME = "ownerName"
        const val FOLLOWER_COUNT = "followerCount"
        /**
         * Launches for a result, and back, the back arrow and a finished unfollow all return
         * RESULT_OK. The request code is also stored under "key_request_code", which onCreate must
         * read with the same literal key.
         */
        fun start(
            activity: Activity,
            listId: String,
            listName: String,
            ownerName: String,
            followerCount: Long,
            requestCode: Int
        ) {
            val intent = Intent(activity, FollowedListMixActivity::class.java).apply {
                putExtra(LIST_ID, listId)
                putExtra(LIST_NAME, listName)
                putExtra(OWNER_NAME, ownerName)
                putExtra(FOLLOWER_COUNT, followerCount)
                putExtra("key_request_code", requestCode)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    /**
     * Applies the exit animation on every finish, including the delayed one after an unfollow.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_following_mix_list)

        overridePendingTransition(R.anim.enter, R.anim.no_animation)

        // Falls back to 0 when the extra is absent.
        requestCode = intent.getIntExtra("key_request_code", 0)

        // Calling toString on a missing extra gives the text "null", not an empty string, and that
        // text would then be used as the list id.
        listId = intent.getStringExtra(LIST_ID).toString()
        listName = intent.getStringExtra(LIST_NAME).toString()
        ownerName = intent.getStringExtra(OWNER_NAME).toString()
        followerCount = intent.getLongExtra(FOLLOWER_COUNT, 0)

        Analytics.instance().favoritesViewed()

        listFavoriteMix = findViewById(R.id.listFavorites)
        valTitle = findViewById(R.id.valTitle)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        btnPlayAll = findViewById(R.id.btnPlayAll)
        btnUnFollowList = findViewById(R.id.btnUnFollowList)
        noOfMixes = findViewById(R.id.noOfMixes)
        imgInfo = findViewById(R.id.imgInfo)

        valTitle.text = listName

        // Results arrive later through LiveData, so the list starts empty and Play All does
        // nothing until the first delivery.
        loadMixes()

        imgBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        btnUnFollowList.setOnClickListener {
            // For a list named Morning Run the dialog asks: Are you sure want to unfollow "Morning
            // Run"?
            val msg: String =
                java.lang.String.format("Are you sure want to unfollow \"%s\"?", listName)
            Util.showAlertDialog(
                this@FollowedListMixActivity,
                resources.getString(R.string.unfollow_list),
                msg
            ) { dialog, which ->
                dialog.cancel()

                // Only the list id is sent, and the request starts after the dialog has been
                // cancelled.
                val requestBody = FollowListRequestBody(
                    listId
                )

                unFollowList(requestBody)
            }
        }

        btnPlayAll.setOnClickListener {
            // The lock check comes first, so a locked account neither queues tracking nor starts
            // playback.
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
                Util.showLockFeatureDialog(this)
                return@setOnClickListener
            }
            // An empty list, before loading finishes or after a failed load, makes the button do
            // nothing.
            if (favoriteMixes.size > 0) {
                ElriRelApplication.getJobManager()
                    .addJobInBackground(
                        ItemTrackerJob(
                            ElriRelData.TrackType.MIX,
                            "" + favoriteMixes[0].getId()
                        )
                    )

                // The queue always starts at the first mix. For mixes with ids 7, 12 and 30,
                // mixIds becomes "7", "12", "30" and playback starts at "7", with the rest
                // following in list order through NextMixFromListProvider.
                val mixId = "" + favoriteMixes[0].getId()
                val mixIds = ArrayList<String>()
                for (thisMix in favoriteMixes) {
                    mixIds.add("" + thisMix.getId())
                }

                // Only the starting mix has its skip count reset.
                ElriRelDB.mixesSkip().resetSkipCount(mixIds[0])

                val provider: BaseNextMixProvider = NextMixFromListProvider(
                    mixIds,
                    mixId
                )

                // Reads MixPanelManager tab, row and station name as they stand now, before the
                // fields below are overwritten.
                MusicService2.start(
                    this@FollowedListMixActivity,
                    provider,
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
                )

                Analytics.instance().favoriteSelected(
                    favoriteMixes[0].getId(),
                    favoriteMixes[0].getTitle(),
                    BaseAnalytics.TrackType.MIX
                )

                // These shared fields describe the mix just started; workout, program and coach
                // are cleared so values set elsewhere do not carry over.
                MixPanelManager.locationOfMixPlayed = "Music - Followed Favorites"
                MixPanelManager.genreOfMixPlayed = favoriteMixes[0].getGenreName()
                MixPanelManager.workoutTitle = ""
                MixPanelManager.programName = ""
                MixPanelManager.coachName = ""
                MixPanelManager.isCoach = "False"
                MixPanelManager.listName = listName
                MixPanelManager.listId = listId
            }

        }

        // Refresh the list when a download completes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 and above.
            // The receiver stays registered until onDestroy; on Android 13 and later the call
            // states its export flag explicitly.
            registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        // The preference defaults to true; only when it is stored as false does the info icon
        // show.
        if (!LocalPreferences.getBoolean("settings.explicit", true)) {
            imgInfo.visibility = View.VISIBLE
        } else {
            imgInfo.visibility = View.GONE
        }
        imgInfo.setOnClickListener {
            Util.showInfoDialog(
                this@FollowedListMixActivity,
                resources.getString(R.string.explicit_info_msg)
            )
        }
    }

    /**
     * Observers are attached to the new view model before the request is sent, so the result of
     * this request is the one handled.
     */
    private fun unFollowList(requestBody: FollowListRequestBody) {
        // Each call gets its own view model, so an earlier call's result is not delivered again.
        unFollowListViewModel =
            ViewModelProvider(this)[UnFollowListViewModel::class.java.name + ":" + System.nanoTime(), UnFollowListViewModel::class.java]

        unFollowListViewModel.isSuccess.observe(this) {
            if (it) {
                val msg: String =
                    java.lang.String.format(
                        "%s has been unfollowed from your favorites",
                        listName
                    )
                Util.showSnackBarDialog(mainLayout, msg)

                // Waits 1500 ms so the snackbar is on screen before the activity closes with
                // RESULT_OK.
                Handler(Looper.getMainLooper()).postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 1500)
            }
        }

        // A failed unfollow keeps the screen open and only shows the error.
        unFollowListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }

        // fitService is forced non-null with !!, so a null service throws here instead of sending
        // the request.
        unFollowListViewModel.unFollowList(
            ElriRelApplication.Instance().getDataHelper().fitService!!,
            requestBody
        )
    }

    /**
     * Uses the default key, so the same view model comes back after a configuration change;
     * onCreate calls this again and adds observers tied to the new activity's lifecycle.
     */
    private fun loadMixes() {
        getMixesFromFavoriteListViewModel =
            ViewModelProvider(this)[GetMixesFromFavoriteListViewModel::class.java]

        getMixesFromFavoriteListViewModel.mixes.observe(this) {
            if (it != null) {
                // Null entries are dropped into a new list, and setAdapter below builds a new
                // adapter over this new list rather than keeping the old reference.
                favoriteMixes = ArrayList(it.filterNotNull())

                // With followerCount 0 and three mixes the text is just the plural string for 3,
                // then " by " and the owner name; a positive count puts the shortened count and "
                // followers • " in front.
                if (followerCount > 0) {
                    noOfMixes.text = Util.getShortenedQuantity(followerCount) + " followers • " +
                            resources.getQuantityString(
                                R.plurals.number_of_mixes, favoriteMixes.size,
                                favoriteMixes.size
                            ) + " by " + ownerName
                } else {
                    noOfMixes.text = resources.getQuantityString(
                        R.plurals.number_of_mixes, favoriteMixes.size,
                        favoriteMixes.size
                    ) + " by " + ownerName
                }

                setAdapter()
            }
        }

        // On failure the count comes from the mixes already loaded for this list.
        getMixesFromFavoriteListViewModel.errorMessage.observe(this) {
            if (it != null) {
                noOfMixes.text = resources.getQuantityString(
                    R.plurals.number_of_mixes,
                    favoriteMixes.size,
                    favoriteMixes.size
                ) + " by " + ownerName

                Util.showErrorDialog(this, it)
            }
        }

        getMixesFromFavoriteListViewModel.loadData(
            ElriRelApplication.Instance().getDataHelper().fitService!!,
            listId
        )
    }

    /**
     * Builds a fresh layout manager and adapter on each delivery instead of updating the existing
     * adapter.
     */
    private fun setAdapter() {
        listFavoriteMix.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        favoriteMixAdapter =
            SharedFavoriteMixAdapter(this, favoriteMixes, this)
        listFavoriteMix.adapter = favoriteMixAdapter
    }

    /**
     * Uses the list handed over by the adapter, which shadows the favoriteMixes field, and starts
     * the queue at the tapped mix rather than the first. Unlike Play All it queues no
     * ItemTrackerJob.
     */
    override fun onFavoriteMixClick(mix: Mix, favoriteMixes: ArrayList<Mix>) {
        if (Util.isFeatureLocked()) {
            MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Favorites")
            Util.showLockFeatureDialog(this)
            return
        }

        val mixIds = ArrayList<String>()
        for (thisMix in favoriteMixes) {
            mixIds.add("" + thisMix.getId())
        }

        ElriRelDB.mixesSkip().resetSkipCount(mix.getId())

        // For ids 7, 12 and 30 and a tap on 12, the provider gets all three ids with 12 as the
        // starting mix.
        val provider: BaseNextMixProvider = NextMixFromListProvider(
            mixIds,
            mix.getId()
        )

        MusicService2.start(
            this@FollowedListMixActivity,
            provider,
            null,
            MixPanelManager.tab,
            MixPanelManager.row,
            MixPanelManager.stationName
        )

        Analytics.instance().favoriteSelected(
            mix.getId(),
            mix.getTitle(),
            BaseAnalytics.TrackType.MIX
        )

        MixPanelManager.locationOfMixPlayed = "Music - Followed Favorites"
        MixPanelManager.genreOfMixPlayed = mix.getGenreName()
        MixPanelManager.workoutTitle = ""
        MixPanelManager.programName = ""
        MixPanelManager.coachName = ""
        MixPanelManager.isCoach = "False"
        MixPanelManager.listName = listName
        MixPanelManager.listId = listId
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Check if download is complete.
            val action = intent.action
            // A download can finish before the list has loaded; there are no rows to redraw then.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action && ::favoriteMixAdapter.isInitialized) {
                favoriteMixAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFavoriteMixMenuClick(mix: Mix) {

    }

    /**
     * Pairs with the registerReceiver call in onCreate, so each created activity releases its own
     * receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadComplete)
    }

    /**
     * EventBus registration covers only the visible period, from onStart to onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
