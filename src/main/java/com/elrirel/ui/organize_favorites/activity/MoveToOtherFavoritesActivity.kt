/*
 * Lets the user choose another favorites list to receive every mix from a source list. start()
 * passes the source list id and its mix count as extras, and onCreate reads them before loadData
 * asks OrganizeFavoriteCustomListViewModel for all lists. The source list is dropped, the rest are
 * sorted and shown through OrganizeFavoriteListAdapter. Tapping a row runs
 * moveAllMixToFavoriteList, which on success returns result code 400 with the destination name, id
 * and mix count, while backing out returns RESULT_OK with no data.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteListAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.task.MoveAllMixToFavoriteListViewModel
import com.elrirel.ui.organize_favorites.task.OrganizeFavoriteCustomListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.Util
import org.greenrobot.eventbus.EventBus

class MoveToOtherFavoritesActivity : BaseActivity2(), OnFavoriteListItemClickListener {
    lateinit var listFavorites: RecyclerView
    lateinit var imgBack: ImageView
    lateinit var mainLayout: LinearLayout
    lateinit var organizeFavoritesAdapter: OrganizeFavoriteListAdapter

    var REQ_PLAY = 101
    var REQ_CHOOSE_MUSIC = 102

    private var organizeFavoriteCustomList = arrayListOf<GetOrganizeFavoriteListResponse.CustomList>()
    private var sourceList: GetOrganizeFavoriteListResponse.CustomList? = null

    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    private lateinit var moveAllMixToFavoriteListViewModel: MoveAllMixToFavoriteListViewModel
    private lateinit var sourceListId: String
    private var sourceListMixes = 0

    private var requestCode = 0

    companion object {
        const val KEY_REQUEST_CODE = "key_request_code"
        /**
         * requestCode is both stored as an extra and used as the startActivityForResult code, so
         * the caller gets the same value back in onActivityResult.
         */
        fun start(activity: Activity, requestCode: Int, sourceListId: String, totalMixes: Int) {
            val intent = Intent(activity, MoveToOtherFavoritesActivity::class.java)
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            intent.putExtra("sourceListId", sourceListId)
            intent.putExtra("totalMixes", totalMixes)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Back reports RESULT_OK with no extras, so the caller can tell it apart from the 400 result
     * sent after a completed move.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    /**
     * Every finish path gets the exit animation here, including imgBack and the finish after a
     * successful move.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so the bus holds this activity
        // only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_to_favorite_list)
        overridePendingTransition(R.anim.enter, R.anim.no_animation)


        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0)
        // toString() keeps sourceListId non-null; an absent extra becomes the text "null".
        sourceListId = intent.getStringExtra("sourceListId").toString()
        sourceListMixes = intent.getIntExtra("totalMixes", 0)
        Analytics.instance().favoritesViewed()

        listFavorites = findViewById(R.id.listFavorites)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        loadData()

        imgBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun loadData() {
        customListViewModel = ViewModelProvider(this)[OrganizeFavoriteCustomListViewModel::class.java]
        // Runs each time customLists changes; a null or empty list leaves the adapter as it was.
        customListViewModel.customLists.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                this.organizeFavoriteCustomList = ArrayList(list.filterNotNull())
                // The source list is not offered as a destination
                sourceList = organizeFavoriteCustomList.first { it.id == sourceListId }
                // sourceList is the very object taken from this list, so remove() drops exactly
                // that entry.
                organizeFavoriteCustomList.remove(sourceList)
                setAdapter()
            }
        }
        customListViewModel.errorMessage.observe(this) {
            it?.let { Util.showErrorDialog(this, it) }
        }

        val fitService = ElriRelApplication.Instance().dataHelper.fitService
        // The !! throws if the application has no fitService.
        customListViewModel.loadData(fitService!!)
    }

    private fun setAdapter() {
        // Positions are parsed as Int, and null or non-numeric ones sort last: "2", null, "1"
        // orders as "1", "2", null. sortBy is stable, so equal positions keep their server order.
        organizeFavoriteCustomList.sortBy { customList -> customList.position?.toIntOrNull() ?: Int.MAX_VALUE }
        // Each call builds a new layout manager and adapter over the current contents of
        // organizeFavoriteCustomList.
        listFavorites.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        organizeFavoritesAdapter = OrganizeFavoriteListAdapter(this, organizeFavoriteCustomList, this)
        listFavorites.setAdapter(organizeFavoritesAdapter)
    }

    override fun onFavoriteListItemClick(customList: GetOrganizeFavoriteListResponse.CustomList) {
        moveAllMixToFavoriteList(sourceListId, customList)
    }

    /**
     * Only a plain row tap has an effect here; menu and check callbacks do nothing.
     */
    override fun onFavoriteListItemMenuClick(customList: GetOrganizeFavoriteListResponse.CustomList) {}
    override fun onFavoriteListItemCheck(customLists: java.util.ArrayList<GetOrganizeFavoriteListResponse.CustomList>) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 600 with RESULT_OK reloads the lists from the service.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    private fun moveAllMixToFavoriteList(sourceListId: String, destinationList: GetOrganizeFavoriteListResponse.CustomList) {
        // The key includes System.nanoTime(), so each tap gets a new ViewModel whose isSuccess and
        // errorMessage start with no earlier value.
        moveAllMixToFavoriteListViewModel = ViewModelProvider(this)[MoveAllMixToFavoriteListViewModel::class.java.name + ":" + System.nanoTime(), MoveAllMixToFavoriteListViewModel::class.java]
        moveAllMixToFavoriteListViewModel.isSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                setAdapter()
                // The count is sent back as a String even though it arrived as an Int, so 12
                // becomes "12" and the caller must read it with getStringExtra.
                val totalMixes = sourceListMixes.toString()
                val returnIntent = Intent()

                returnIntent.putExtra("totalMixes", totalMixes)
                returnIntent.putExtra("destinationListName", destinationList.name)
                returnIntent.putExtra("destinationListId", destinationList.id)
                // 400 is a custom code set apart from RESULT_OK (-1), which the back paths return.
                setResult(400, returnIntent)
                finish()
            }
        }
        moveAllMixToFavoriteListViewModel.errorMessage.observe(this) {
            it?.let { Util.showErrorDialog(this, it) }
        }

        val fitService = ElriRelApplication.Instance().dataHelper.fitService
        // The !! throws if the chosen destination has no id.
        val mixListId = destinationList.id!!
        moveAllMixToFavoriteListViewModel.moveAllMixToFavoriteList(fitService!!, sourceListId, mixListId)
    }

}
