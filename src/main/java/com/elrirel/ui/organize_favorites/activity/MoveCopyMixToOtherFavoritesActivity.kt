/*
 * Shows the user's other favorites lists so that one mix can be moved or copied into the list they
 * tap. The start helper puts the source list id, mix id and action into the intent, and onCreate
 * reads them back and sets the title. loadData watches the custom-lists view model, removes the
 * source list, sorts the rest and shows them. A tap runs the move or copy request, and on success
 * the activity returns result code 400 with the action and the destination's name and id. Back and
 * the back arrow return RESULT_OK with no data.
 */
package com.elrirel.ui.organize_favorites.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteListAdapter
import com.elrirel.ui.organize_favorites.listener.OnFavoriteListItemClickListener
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse.CustomList
import com.elrirel.ui.organize_favorites.task.MoveCopyMixToViewModel
import com.elrirel.ui.organize_favorites.task.OrganizeFavoriteCustomListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.Util

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class MoveCopyMixToOtherFavoritesActivity : BaseActivity2(), OnFavoriteListItemClickListener {

    lateinit var imgBack: ImageView
    lateinit var listFavorites: RecyclerView
    lateinit var mainLayout: LinearLayout
    lateinit var valTitle: TextView
    private lateinit var customListViewModel: OrganizeFavoriteCustomListViewModel
    private lateinit var moveCopyMixToViewModel: MoveCopyMixToViewModel

    /**
     * Holds the loaded lists minus the source list, in display order; each non-empty emission from
     * the view model replaces it.
     */
    private var organizeFavoriteCustomList: ArrayList<CustomList> = arrayListOf()
    private lateinit var sourceList: CustomList

    private var requestCode: Int = 0
    private lateinit var sourceListId: String
    private lateinit var mixId: String
    private lateinit var action: String

    var REQ_PLAY = 101
    var REQ_CHOOSE_MUSIC = 102

    lateinit var organizeFavoritesAdapter: OrganizeFavoriteListAdapter

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.exit)
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with the unregister in onStop, so the activity only receives
        // bus events while it is started.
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

        // A missing extra gives null, and Kotlin's toString on null yields the text "null", so
        // these lateinit fields are always set.
        sourceListId = intent.getStringExtra("sourceListId").toString()
        mixId = intent.getStringExtra("mixId").toString()
        action = intent.getStringExtra("action").toString()

        Analytics.instance().favoritesViewed()
        listFavorites = findViewById(R.id.listFavorites)
        imgBack = findViewById(R.id.imgBack)
        mainLayout = findViewById(R.id.mainLayout)
        valTitle = findViewById(R.id.valTitle)

        // Any action other than exactly "move" gets the copy title, but the raw action string is
        // still sent to the request and returned as a result.
        if (action.equals("move")) {
            valTitle.text = resources.getString(R.string.move_to)
        } else {
            valTitle.text = resources.getString(R.string.copy_to)
        }
        loadData()

        imgBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun loadData() {
        customListViewModel =
            ViewModelProvider(this).get(OrganizeFavoriteCustomListViewModel::class.java)
        customListViewModel.customLists.observe(this) { customLists ->
            if (customLists != null && customLists.isNotEmpty()) {
                organizeFavoriteCustomList = ArrayList(customLists.filterNotNull())
                // The source list must be among the loaded lists, because first throws when
                // nothing matches sourceListId.
                sourceList = organizeFavoriteCustomList.first { it.id == sourceListId }
                organizeFavoriteCustomList.remove(sourceList)
                setAdapter()
            }
        }

        customListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        // Both observers above are registered before this call, so the first result or error
        // reaches them.
        customListViewModel.loadData(ElriRelApplication.Instance().dataHelper.fitService!!)
    }

    /**
     * Positions "3", "1", null and "x" give the keys 3, 1, MAX_VALUE and MAX_VALUE, so the order
     * is 1, 3, then null and "x" in their original order, because sortBy is stable.
     */
    private fun setAdapter() {
        // Lists without a numeric position go last
        organizeFavoriteCustomList.sortBy { it.position?.toIntOrNull() ?: Int.MAX_VALUE }

        listFavorites.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        organizeFavoritesAdapter = OrganizeFavoriteListAdapter(this, organizeFavoriteCustomList, this)
        listFavorites.adapter = organizeFavoritesAdapter
    }

    /**
     * The tapped row is the destination; the mix id and source id come from the launching intent.
     */
    override fun onFavoriteListItemClick(customList: CustomList) {
        moveCopyMixToFavoriteList(mixId, sourceListId, customList)
    }

    override fun onFavoriteListItemCheck(customLists: java.util.ArrayList<CustomList>) {
    }

    override fun onFavoriteListItemMenuClick(customList: CustomList) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 600 reloads the lists through the same view model, which ViewModelProvider
        // returns again for this activity.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    private fun moveCopyMixToFavoriteList(
        mixId: String,
        sourceListId: String,
        destinationList: CustomList,
    ) {
        // The nanoTime suffix makes the key unique, so each tap gets a fresh
        // MoveCopyMixToViewModel instead of the instance cached under the class name.
        moveCopyMixToViewModel =
            ViewModelProvider(this).get(MoveCopyMixToViewModel::class.java.name + ":" + System.nanoTime(), MoveCopyMixToViewModel::class.java)
        moveCopyMixToViewModel.isSuccess.observe(this) { customLists ->
            if (customLists) {
                val intent = Intent()
                intent.putExtra("action", action)
                intent.putExtra("destinationListName", destinationList.name)
                intent.putExtra("destinationListId", destinationList.id)
                // Result code 400 tells the caller that the move or copy succeeded, and the extras
                // tell it which list received the mix.
                setResult(400, intent)
                finish()
            }
        }

        moveCopyMixToViewModel.errorMessage.observe(this) {
            if (it != null) {
                Util.showErrorDialog(this, it)
            }
        }
        moveCopyMixToViewModel.moveMixToFavoriteList(
            ElriRelApplication.Instance().dataHelper.fitService!!,
            mixId, sourceListId, destinationList.id, action
        )
    }

    companion object {
        const val KEY_REQUEST_CODE = "key_request_code"
        /**
         * The request code is both stored as an extra and passed to startActivityForResult, so the
         * caller's onActivityResult sees the same code.
         */
        fun start(activity: Activity, requestCode: Int, sourceListId:String, mixId: String, action: String) {
            val intent = Intent(activity, MoveCopyMixToOtherFavoritesActivity::class.java)
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            intent.putExtra("sourceListId", sourceListId)
            intent.putExtra("mixId", mixId)
            intent.putExtra("action", action)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
