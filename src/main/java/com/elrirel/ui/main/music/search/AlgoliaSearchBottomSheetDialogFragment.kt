/*
 * Shows mix search results in a bottom sheet, loads more results as the user scrolls down, and
 * starts playback when a mix is tapped. The host must set searchManager and indexName before any
 * scroll-triggered load, and may set selectedFilters and the filter-removal callback.
 * onViewCreated builds the results and selected-filter adapters and wires their listeners. A tap
 * queues a tracking job, resets that mix's skip count, starts MusicService2 with a one-mix list
 * provider, moves the main pager to its first page and rewrites the MixPanelManager fields.
 */
package com.elrirel.ui.main.music.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlgoliaSearchBottomSheetDialogFragment : BottomSheetDialogFragment(),
    AlgoliaMixAdapter.OnMixClickListener {
    /**
     * Holds the latest page-load coroutine. A new load starts only when this is null or no longer
     * active, so scroll events during a load do not stack requests.
     */
    private var job: Job? = null
    private var clearAllClickListener: (() -> Unit)? = null
    /**
     * Called after a tapped chip's filter has been dropped from selectedFilters. It may stay
     * unset, which onViewCreated checks before invoking it.
     */
    lateinit var selectedFilterRemoveClickListener: (FilterData) -> Unit
    private lateinit var selectedFilterList: RecyclerView
    lateinit var indexName: String
    private lateinit var selectedFilterAdapter: SelectedFilterAdapter
    var selectedFilters: ArrayList<FilterData> = ArrayList()
    /**
     * Read by the scroll listener together with indexName. Both must be assigned before the first
     * load, or accessing the lateinit throws.
     */
    lateinit var searchManager: AlgoliaSearchManager
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_result_bottomsheet, container, false)
    }

    internal lateinit var adapter: AlgoliaMixAdapter
    private lateinit var mixListView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AlgoliaMixAdapter(requireContext(), this)
        mixListView = view.findViewById(R.id.grid)
        mixListView.adapter = adapter
        mixListView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layout = recyclerView.layoutManager as LinearLayoutManager
                val listOfOff = layout.itemCount
                val lastPosition = layout.findLastVisibleItemPosition()
                // load the next page when scrolling down near the end of the list
                if (lastPosition + 5 >= listOfOff) {
                    // Example: with 40 items the check passes once position 35 is visible. The dy
                    // > 0 test limits loading to downward scrolls.
                    if (dy > 0 && (job == null || job?.isActive == false)) {
                        // Runs on the main dispatcher, so appending to the adapter's list and
                        // calling setNewItems happen on the UI thread. It asks for the page after
                        // searchManager.currentPage.
                        job =  GlobalScope.launch(Dispatchers.Main) {
                           val result =  searchManager.loadMoreWithExistQuery(searchManager.currentPage+1, indexName)
                            val listOfMix = adapter.listOfAlgoliaMix
                            listOfMix.addAll(result)
                            adapter.setNewItems(listOfMix)
                        }
                    }

                }

            }
        })
        selectedFilterList = view.findViewById(R.id.listOfSelectedFilter)
        selectedFilterAdapter = SelectedFilterAdapter(requireContext())
        selectedFilterList.adapter = selectedFilterAdapter
        // Removes every selected filter whose name matches the tapped chip, so duplicates by name
        // all go. The chip is then passed on to the host callback if one is set.
        selectedFilterAdapter.filterClickListener = {
            selectedFilters.removeIf { fData ->
                fData.name == it.name
            }
            if (::selectedFilterRemoveClickListener.isInitialized) {
                selectedFilterRemoveClickListener.invoke(it)
            }
        }
    }

    override fun onClick(clickedMix: AlgoliaMix, position: Int) {
        ElriRelApplication.getJobManager()
            .addJobInBackground(
                ItemTrackerJob(
                    ElriRelData.TrackType.MIX,
                    clickedMix.id.toString() + ""
                )
            )
        // The same id is both the provider's only list entry and its starting mix.
        val mixId = clickedMix.id.toString() + ""
        val listOfMix = mutableListOf(clickedMix.id.toString())
        // resetting the skip count
        ElriRelDB.mixesSkip()
            .resetSkipCount(listOfMix[0])

        MusicService2.start(
            activity!!,
            NextMixFromListProvider(listOfMix, mixId),
            tabName = MixPanelManager.tab,
            rowName = MixPanelManager.row,
            stationName = MixPanelManager.stationName
        )
        val intent = Intent()
        intent.putExtra(EXTRA_MIX_ID, mixId)
        intent.putExtra(EXTRA_MIX_TITLE, clickedMix.title)
        // Moves the main pager to its first page after playback starts.
        BaseMainActivity.viewPager.setCurrentItem(0)
        MixPanelManager.locationOfMixPlayed = "Search - " + clickedMix.title
        MixPanelManager.genreOfMixPlayed = clickedMix.genre_name
        // Clears the workout, program, coach and list fields so values from an earlier playback
        // are not reported with this search-started one.
        MixPanelManager.workoutTitle = ""
        MixPanelManager.programName = ""
        MixPanelManager.coachName = ""
        MixPanelManager.isCoach = "False"
        MixPanelManager.listName = ""
        MixPanelManager.listId = ""
    }

    /**
     * Keys under which onClick stores the mix id and title in its Intent.
     */
    val EXTRA_MIX_ID = "mixid"
    val EXTRA_MIX_TITLE = "mixtitle"
}
