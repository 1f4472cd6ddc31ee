/*
 * Shows search results as a list of mixes in a Material bottom sheet, with a second list of the
 * filters currently selected. show() must run first, because it creates the dialog, both adapters
 * and their listeners, and every other method relies on those lateinit fields. Tapping a mix logs
 * it, resets its skip count, starts playback and updates MixPanelManager fields. Scrolling near
 * the end of the list loads the next page through searchManager and index, so
 * setSearchManagerAndIndex must be called before the user scrolls.
 */
package com.elrirel.ui.main.music.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.main.BaseMainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlgoliaSearchBottomSheetDialog(private val parentFragment: Fragment) {

    /**
     * Public and lateinit: it is only usable after show() has built it.
     */
    lateinit var adapter: AlgoliaMixAdapter
    private lateinit var mixListView: RecyclerView

    private lateinit var selectedFilterAdapter: SelectedFilterAdapter
    private lateinit var selectedFilterList: RecyclerView

    private lateinit var dialog: BottomSheetDialog

    lateinit var searchManager: AlgoliaSearchManager
    lateinit var index: String
    /**
     * Holds the page load in progress, so that scroll events do not start a second load while one
     * is still running.
     */
    private var job: Job? = null

    var selectedFilters = ArrayList<FilterData>()

    /**
     * Optional: the filter click handler checks isInitialized before calling it, so it may be left
     * unset.
     */
    lateinit var selectedFilterRemoveClickListener :((FilterData) -> Unit)

    private var clearAllClickListener: (()->Unit)? = null

    fun show() {
        dialog = BottomSheetDialog(parentFragment.requireContext(), R.style.TransparentBottomSheetDialogTheme)
        val bottomSheetView =
            LayoutInflater.from(parentFragment.requireContext()).inflate(R.layout.search_result_bottomsheet, null);
        /**
         * Mix items are set on it later through setItems / setNewItems
         */
        mixListView = bottomSheetView.findViewById<View>(R.id.grid) as RecyclerView

        val mixClickListener = AlgoliaMixAdapter.OnMixClickListener { item, position ->
            ElriRelApplication.getJobManager().addJobInBackground(
                    ItemTrackerJob(
                            ElriRelData.TrackType.MIX, item.id.toString()
                    )
            )
            // String form of the mix id, used both as the playlist id and as the "mixid" extra.
            val mixPlaylistId = "" + item.id.toString()
            var playlistId: String? = mixPlaylistId
            var mixIdList = ArrayList<String>()
            mixIdList.add(item.id.toString())
            // Clears this mix's stored skip count before it is played.
            ElriRelDB.mixesSkip().resetSkipCount(mixIdList[0])
            // Playback starts from a provider holding just this one mix id; the !! cannot fail
            // because playlistId was assigned a non-null value just above.
            MusicService2.start(parentFragment.requireActivity(), NextMixFromListProvider(mixIdList, playlistId!!), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName)

            val intent = Intent()
            intent.putExtra("mixid", mixPlaylistId)
            intent.putExtra("mixtitle", item.title)

            // Moves the main pager to its first page once playback has started.
            BaseMainActivity.viewPager.setCurrentItem(0)
            MixPanelManager.locationOfMixPlayed = "Search - " + item.title
            MixPanelManager.genreOfMixPlayed = item.genre_name
            MixPanelManager.workoutTitle = ""
            MixPanelManager.programName = ""
            MixPanelManager.coachName = ""
            MixPanelManager.isCoach = "False"
        }
        adapter = AlgoliaMixAdapter(parentFragment.requireContext(), mixClickListener)
        mixListView.adapter = adapter

        mixListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                val lastVisible =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Triggers when at most five items remain below the last visible one: with 40
                // items, last visible 35 gives 40 >= 40 (load), while 34 gives 39 (no load).
                val endHasBeenReached = lastVisible + 5 >= totalItemCount
                // The dy > 0 check means only downward scrolls trigger a load.
                if (endHasBeenReached && dy > 0) {
                    // Near the end of the list while scrolling down: load the next page of results

                    if(job?.isActive == true){
                        return
                    }

                    // Asks for currentPage + 1 with the same index and passes the result to
                    // setNewItems, whereas makeSearchResult uses setItems.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        val mixData = searchManager.loadMoreWithExistQuery(searchManager.currentPage + 1, index)
                        adapter.setNewItems(mixData)
                    }
                }
            }
        })

        selectedFilterList = bottomSheetView.findViewById<View>(R.id.listOfSelectedFilter) as RecyclerView
        selectedFilterAdapter = SelectedFilterAdapter(parentFragment.requireContext())
        selectedFilterList.adapter = selectedFilterAdapter

        // Removes every selected filter whose name equals the tapped one, then notifies the
        // outside listener.
        selectedFilterAdapter.filterClickListener = { filter ->
            selectedFilters.removeIf{
                it.name.equals(filter.name)
            }
            if(this::selectedFilterRemoveClickListener.isInitialized) {
                selectedFilterRemoveClickListener(filter)
            }
        }

        // The content view must be set before show() so the sheet opens with its layout in place.
        dialog.setContentView(bottomSheetView)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Hands the list to setItems; pass isScrollToTop, for example for a fresh query, to jump back
     * to the first result.
     */
    fun makeSearchResult(mixData: List<AlgoliaMix>, isScrollToTop: Boolean = false) {
        adapter.setItems(mixData)
        if (isScrollToTop) {
            mixListView.scrollToPosition(0)
        }
    }

    /**
     * Gives the adapter the current selectedFilters and redraws all rows; calling this before
     * show() throws.
     */
    fun makeSelectedFilterData(){
        selectedFilterAdapter.filters = selectedFilters
        selectedFilterAdapter.notifyDataSetChanged()
    }

    /**
     * Both values are read by the scroll listener when it fetches the next page.
     */
    fun setSearchManagerAndIndex(searchManager: AlgoliaSearchManager, index: String){
        this.searchManager = searchManager
        this.index = index
    }
}
