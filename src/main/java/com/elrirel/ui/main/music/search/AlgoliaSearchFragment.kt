/*
 * Shows a genre grid from SearchGridViewModel until a query or filter is active, then swaps to a
 * list of mix results filled by AlgoliaSearchManager and AutocompleteManager, which are handed the
 * fragment itself and work on its public views and adapter. Filter groups are read from the
 * filter_data.json asset: the main filter list picks a group, the sub filter list shows that
 * group's unselected filters, and the selected filter list shows selectedFilters, with each change
 * relaunching a search. Searches, autocomplete, paging and insight calls all share one job field
 * on the main dispatcher, and each new action cancels the previous one, except scroll paging,
 * which waits for it. Tapping a mix either opens a preview activity for premium users or starts
 * playback through MusicService2, and the is_coach preference chooses which premium check applies.
 */
package com.elrirel.ui.main.music.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.algolia.client.api.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.response.musicrow.MusicRowItemGenre
import com.elrirel.model.response.musicrow.MusicRowItemMix
import com.elrirel.model.tables.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.main.BaseMainActivity
import com.elrirel.ui.main.music.listener.AppBarStateChangeListener
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity
import com.elrirel.ui.main.music.search.instantsearch.activity.AiSearchMixPreviewActivity
import com.elrirel.util.ContinueListeningUtils
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

/**
 * Implements AppBarStateChangeListener with empty callbacks, and
 * AlgoliaMixAdapter.OnMixClickListener through onClick, which receives taps on mixes in
 * mixListView.
 */
class AlgoliaSearchFragment: Fragment(), AppBarStateChangeListener,
    AlgoliaMixAdapter.OnMixClickListener{
    private lateinit var searchBottomSheet: LinearLayoutCompat
    /**
     * Its peek height is reset on every global layout pass to the height of the root view minus
     * topLayout, in the listener near the end of onViewCreated.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayoutCompat>
    private lateinit var viewModel: SearchGridViewModel
    private var genreAdapter: SectionedRecyclerViewAdapter? = null
    /**
     * Lateinit views and adapters are not set until onViewCreated. The observer registered in
     * onCreate relies on this, since LiveData delivers only once the fragment is started, which is
     * after onViewCreated.
     */
    lateinit var adapter: AlgoliaMixAdapter
    lateinit var autoCompleteTextView: AutoCompleteTextView
    lateinit var loadingMoreMixies: LinearLayout
    lateinit var search_area: LinearLayout
    lateinit var topLayout: LinearLayout
    lateinit var mixListView: RecyclerView
    private lateinit var allGenre: RecyclerView
    private lateinit var mainFilterList: RecyclerView
    private lateinit var subFilterList: RecyclerView
    private lateinit var selectedFilterList: RecyclerView
    private lateinit var headerLayoutFilterSheet: LinearLayout
    private lateinit var noFilterAvailableText: LinearLayout
    lateinit var noMixAvailableText: LinearLayout
    lateinit var autocompleteManager: AutocompleteManager
    lateinit var searchManager: AlgoliaSearchManager

    private lateinit var nestedScrollView: NestedScrollView
    /**
     * Keys for the mix id and title extras put into an Intent on the playback path of onClick.
     */
    val EXTRA_MIX_ID = "mixid"
    val EXTRA_MIX_TITLE = "mixtitle"
    /**
     * Reported as the suggestion argument in both tracking calls in onClick. It starts empty.
     */
    var selectedSuggestion = ""
    companion object {
        /**
         * Creates the fragment with an empty arguments bundle. The fragment reads no arguments.
         */
        fun newInstance() : AlgoliaSearchFragment {
            val fragmentBundle = Bundle()
            val mixListFragment = AlgoliaSearchFragment()
            mixListFragment.arguments = fragmentBundle
            return mixListFragment
        }
    }
    /**
     * Inflates without attaching to the container. The view ids are looked up afterwards in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_algolia, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment. It is also added as a lifecycle observer, and onDestroy removes
        // it again, so the two calls stay paired.
        viewModel = ViewModelProvider(this).get(SearchGridViewModel::class.java)
        // Each new list of rows puts the screen back into genre mode: the grid is shown, the
        // result list, selected chips and filter header are hidden, and the result adapter is
        // emptied. This happens even if search results were showing when the rows arrived.
        viewModel.data.observe(this, Observer { musicrows ->
            Timber.v("data loaded, %d music rows", musicrows.size)
            allGenre.visibility=View.VISIBLE
            mixListView.visibility=View.GONE
            selectedFilterList.visibility=View.GONE
            adapter.setItems(emptyList())
            headerLayoutFilterSheet.visibility=View.GONE
            setAdapter(musicrows)
        })
        lifecycle.addObserver(viewModel)
    }
    /**
     * Builds a fresh sectioned adapter on every call and adds a SearchRowSection only for rows
     * whose type is exactly "genre", so other row types are dropped. A row with a null musicrow
     * throws at the !!, and an empty list leaves the grid with no sections.
     */
    private fun setAdapter(musicrows: List<Result>){
        genreAdapter = SectionedRecyclerViewAdapter()
        for (musicrow in musicrows) {
            if (musicrow.musicrow!!.type == "genre") {
                genreAdapter!!.addSection(SearchRowSection(musicrow, listener))
            }
        }
        allGenre.adapter=genreAdapter
    }
    /**
     * Switches to result mode. Unlike showAllGenre, it leaves noMixAvailableText unchanged, so
     * whatever set it decides whether it shows.
     */
    fun showAlgoliaResult(){
        allGenre.visibility=View.GONE
        mixListView.visibility=View.VISIBLE
        selectedFilterList.visibility=View.VISIBLE
        headerLayoutFilterSheet.visibility=View.VISIBLE

    }
    /**
     * Switches back to the genre grid and also hides the no-results message.
     */
    fun showAllGenre(){
        allGenre.visibility=View.VISIBLE
        mixListView.visibility=View.GONE
        selectedFilterList.visibility=View.GONE
        noMixAvailableText.visibility=View.GONE
        headerLayoutFilterSheet.visibility=View.GONE

    }
    /**
     * Lazy, so the SearchClient with the hosts from AlgoliaSearchManager.algoliaHosts() is built
     * only on the first read through client.
     */
    private val clientDelegate: Lazy<SearchClient> = lazy {
        SearchClient(
            "YOUR_ALGOLIA_APP_ID",
            "YOUR_ALGOLIA_API_KEY",
            options = ClientOptions(hosts = AlgoliaSearchManager.algoliaHosts())
        )
    }
    /**
     * Every read returns the single instance held by clientDelegate.
     */
    private val client
        inline get() = clientDelegate.value

    /**
     * Parsed from the asset in onViewCreated. It is indexed by mainFilterAdapter.selectedFilter
     * and at index 0, so it must hold at least one group.
     */
    var algoliaListData: List<AlgoliaFilterModel> = emptyList()
    /**
     * Filters in the order they were chosen. Tapping a sub filter adds to it, tapping a chip
     * removes from it, and the clear action empties it. Sub filter lists leave out entries whose
     * id matches one here, but chip removal matches on name.
     */
    var selectedFilters: ArrayList<FilterData> = arrayListOf()
    /**
     * Filled by appending every group's filters in onViewCreated. The list is not cleared first.
     */
    var allFilterList: ArrayList<FilterData> = arrayListOf()
    private lateinit var mainFilterAdapter: SearchMainFilterAdapter
    private lateinit var subFilterAdapter: SearchSubFilterAdapter
    private lateinit var selectedFilterAdapter: SelectedFilterAdapter

    private lateinit var clearAllFilter: TextView
    /**
     * Steps run in this order: find views, build the result adapter, load filter groups, wire the
     * three filter adapters, then attach the scroll, layout, item click and text listeners. The
     * click lambdas refer to subFilterAdapter, selectedFilterAdapter and searchManager, which are
     * assigned later in this method. They are safe only because they run on user taps after it
     * returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A second lazy client local to this method. It is the one captured by the text watcher
        // and passed to textChangedJob, so it is built only when autocomplete first reads it.
        val clientDelegate: Lazy<SearchClient> = lazy {
            SearchClient(
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                options = ClientOptions(hosts = AlgoliaSearchManager.algoliaHosts())
            )
        }
        searchBottomSheet = view.findViewById(R.id.searchBottomSheet)
        // BottomSheetBehavior.from throws IllegalArgumentException unless searchBottomSheet's
        // layout params carry a BottomSheetBehavior in the layout file.
        bottomSheetBehavior = BottomSheetBehavior.from(searchBottomSheet)

        autoCompleteTextView = view.findViewById(R.id.search_term)
        loadingMoreMixies = view.findViewById(R.id.loadingMoreMixies)
        headerLayoutFilterSheet = view.findViewById(R.id.headerLayoutFilterSheet)
        noFilterAvailableText = view.findViewById(R.id.noFilterAvailableText)
        noMixAvailableText = view.findViewById(R.id.noMixAvailableText)
        topLayout = view.findViewById(R.id.topLayout)
        allGenre = view.findViewById(R.id.allGenre)
        mixListView = view.findViewById(R.id.grid)
        mainFilterList = view.findViewById(R.id.listOfMainFilters)
        subFilterList = view.findViewById(R.id.listOfSubFilters)
        selectedFilterList = view.findViewById(R.id.listOfSelectedFilter)
        nestedScrollView = view.findViewById(R.id.nestedScroll)
        clearAllFilter = view.findViewById(R.id.clearAllFilter)
        search_area = view.findViewById(R.id.search_area)


        // Passes this fragment as the click listener, so taps on result items reach onClick.
        adapter = AlgoliaMixAdapter(requireContext(), this)

        nestedScrollView.isNestedScrollingEnabled = true
        mixListView.isNestedScrollingEnabled = true
        allGenre.isNestedScrollingEnabled = true
        // Runs on a later main thread pass, after the focus listener below is installed. Clearing
        // focus then also applies the unselected background.
        autoCompleteTextView.post {
            autoCompleteTextView.clearFocus()
        }

        // The search area background tracks focus: one drawable while typing and another
        // otherwise.
        autoCompleteTextView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                search_area.setBackgroundResource(R.drawable.rounded_aidj_prompt_selected_background)
            } else {
                search_area.setBackgroundResource(R.drawable.rounded_ai_dj_edit_background)
            }
        }

        // Skipped when the fragment has no activity. A missing drawable leaves the default hint.
        activity?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.ai_search_icon)
            if (drawable != null) {
                val width = drawable.intrinsicWidth // Get the intrinsic width of the drawable
                val height = drawable.intrinsicHeight // Get the intrinsic height of the drawable

                // ImageSpan draws the drawable at its bounds, so without explicit bounds it would
                // have zero size. Intrinsic size keeps the icon's natural dimensions.
                drawable.setBounds(0, 0, width, height) // Set the bounds of the drawable

                val spaceBeforeHint = " " // Add space before the hint
                val hintText =  resources.getString(R.string.search_fit_radio_hint)
                // The span covers index 0 to 1, which is only the leading space, so the icon
                // replaces that character. For a hint of "Search" the text is " Search", 7
                // characters, with the icon at 0 and the words from 1.
                val spannableStringBuilder = SpannableString("$spaceBeforeHint$hintText") // Combine space and hint text

                val imageSpan = ImageSpan(drawable)
                spannableStringBuilder.setSpan(
                    imageSpan,
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                autoCompleteTextView.setHint(spannableStringBuilder) // Set the hint with drawable towards the left side
            }
        }







        // widthPixels is the base for every width given to the sub filter strip.
        val displayMetrics = requireContext().resources.displayMetrics

        val gson = Gson()
        val type: Type = object : TypeToken<List<AlgoliaFilterModel>>() {}.type
        val jsonString = readJsonFileFromAssets()
        // The asset is parsed into filter groups, and every group's filters are then flattened
        // into allFilterList. A missing asset makes readJsonFileFromAssets throw, which ends
        // onViewCreated.
        algoliaListData=gson.fromJson(jsonString, type)
        algoliaListData.forEach {
            allFilterList.addAll(it.filters)
        }
        mainFilterAdapter = SearchMainFilterAdapter(requireContext())
        // Runs when a group is tapped. It shows that group's filters minus those already selected
        // (by id), shows the empty message if none are left, sets the strip width, and refreshes
        // the list. No search is launched.
        mainFilterAdapter.filterClickListener = { it ->
            val filterList = it.filters.filter { data ->
                selectedFilters.find { it.id == data.id } == null
            }
            if(filterList.isEmpty()){
                noFilterAvailableText.visibility=View.VISIBLE
            }else{
                noFilterAvailableText.visibility=View.GONE
            }
            // The "Genre" group gets a wider strip (screen width plus 330.px instead of
            // 100.px) so its chips fit the three-line limit.
            if(it.name=="Genre")
                changeLayoutWidth(displayMetrics.widthPixels+330.px)
            else
                changeLayoutWidth(displayMetrics.widthPixels+100.px)

            subFilterAdapter.filters = filterList
            subFilterAdapter.notifyDataSetChanged()


        }
        // The main list shows one entry per group, in asset order.
        mainFilterAdapter.filters = algoliaListData
        subFilterAdapter = SearchSubFilterAdapter(requireContext())
        // Starting width for the strip is screen width plus 100.px, the same as for any group
        // other than "Genre". On a 1080 px screen that is 1080 + 100.px.
        changeLayoutWidth(displayMetrics.widthPixels+100.px)
        // The first sub list is group 0 in full, without removing already selected filters.
        subFilterAdapter.filters = algoliaListData[0].filters

        // Tapping a sub filter adds it without a duplicate check. This is safe because the list
        // shown already excludes selected ids. The tap switches to result mode, recomputes the
        // remaining filters of the current group, refreshes both lists, and relaunches the search.
        subFilterAdapter.filterClickListener = { it ->
            selectedFilters.add(it)
            showAlgoliaResult()
            val filterList = algoliaListData[mainFilterAdapter.selectedFilter].filters.filter { data ->
                selectedFilters.find { it.id == data.id } == null
            }
            if(filterList.isNotEmpty()){
                noFilterAvailableText.visibility=View.GONE
            }else{
                noFilterAvailableText.visibility=View.VISIBLE
            }
            subFilterAdapter.filters = filterList
            subFilterAdapter.notifyDataSetChanged()
            selectedFilterAdapter.filters = selectedFilters
            selectedFilterAdapter.notifyDataSetChanged()
            try {
                // Cancelling is cooperative: a running search stops only at its next suspension
                // point, before the new one starts.
                job?.cancel()
            }catch (_: Throwable){

            }
            job = GlobalScope.launch(Dispatchers.Main) {
                // The search runs whatever the text's length, so the selected filters apply to
                // the results.
                searchManager.searchJob(
                    autoCompleteTextView.text.toString(),
                    "mixes_neural-search",
                    fragment = this@AlgoliaSearchFragment,
                    true
                )
            }

        }
        // Does nothing when no filter is selected. Otherwise it clears them, returns to the genre
        // grid only when the text has at most 2 characters, restores the group's full list, and
        // searches again. For "ab" the grid returns; for "abc" results stay visible.
        clearAllFilter.setOnClickListener {
            if(selectedFilters.isEmpty())
                return@setOnClickListener
            selectedFilters.clear()
            if (autoCompleteTextView.text.length <= 2) {
                showAllGenre()
            }

            val filterList = algoliaListData[mainFilterAdapter.selectedFilter].filters.filter { data ->
                selectedFilters.find { it.id == data.id } == null
            }
            if(filterList.isNotEmpty()){
                noFilterAvailableText.visibility=View.GONE
            }else{
                noFilterAvailableText.visibility=View.VISIBLE
            }
            subFilterAdapter.filters = filterList
            subFilterAdapter.notifyDataSetChanged()
            selectedFilterAdapter.filters = selectedFilters
            selectedFilterAdapter.notifyDataSetChanged()

            try {
                job?.cancel()
            }catch (_: Throwable){
            }
            
            // The query sent here is an empty string even when the field holds text, with only the
            // flag and index name matching the other filter searches.
            job = GlobalScope.launch(Dispatchers.Main) {
                searchManager.searchJob(
                    inputText = "",
                    "mixes_neural-search",
                    fragment = this@AlgoliaSearchFragment,
                    true
                )
            }
        }

        mainFilterList.adapter = mainFilterAdapter
        selectedFilterAdapter = SelectedFilterAdapter(requireContext())
        selectedFilterList.adapter = selectedFilterAdapter
        // Removes every selected filter with the tapped chip's name, then rebuilds the current
        // group's remaining list. The screen mode uses the same 2-character threshold as the clear
        // action.
        selectedFilterAdapter.filterClickListener = { it ->
            selectedFilters.removeIf { fData ->
                fData.name == it.name
            }
            val filterList = algoliaListData[mainFilterAdapter.selectedFilter].filters.filter { data ->
                selectedFilters.find { it.id == data.id } == null
            }
            if(filterList.isNotEmpty()){
                noFilterAvailableText.visibility=View.GONE
            }else{
                noFilterAvailableText.visibility=View.VISIBLE
            }
            subFilterAdapter.filters = filterList
            subFilterAdapter.notifyDataSetChanged()
            selectedFilterAdapter.notifyDataSetChanged()
            if(selectedFilters.size == 0){
                if (autoCompleteTextView.text.toString().length > 2) {
                    showAlgoliaResult()

                }
                else{
                    showAllGenre()
                }
            }
            else{
                showAlgoliaResult()
            }
            try {
                job?.cancel()
            }catch (_: Throwable){

            }

            job = GlobalScope.launch(Dispatchers.Main) {
                searchManager.searchJob(
                    inputText = autoCompleteTextView.text.toString(),
                    "mixes_neural-search",
                    fragment = this@AlgoliaSearchFragment,
                    true
                )
            }
        }
        subFilterList.adapter = subFilterAdapter


        mixListView.adapter = adapter

        // The last child of the scroll view is its content. diff is how far it can scroll. With
        // content 3000 px and viewport 1800 px, diff is 1200, so a downward move reaching scrollY
        // 1200 requests more.
        val listener = NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val view = v.getChildAt(v.childCount - 1) ?: return@OnScrollChangeListener
            val diff: Int = view.measuredHeight - v.measuredHeight
            if (scrollY >= diff && scrollY > oldScrollY) {
                // Paging only applies in result mode. The loading row is shown even when an active
                // job causes the request to be skipped.
                if(mixListView.visibility==View.VISIBLE) {
                    loadingMoreMixies.visibility = View.VISIBLE

                    // Waits for any active job, whether search, autocomplete, item click or
                    // insight, instead of cancelling it. Repeated scroll events therefore start at
                    // most one page load at a time.
                    if(job?.isActive==true)
                        return@OnScrollChangeListener

                    job = GlobalScope.launch(Dispatchers.Main) {
                        searchManager.scrollLoadJob(
                            inputText = autoCompleteTextView.text.toString(),
                            "mixes_neural-search",
                            fragment = this@AlgoliaSearchFragment
                        )
                    }

                }
            }
        }
        nestedScrollView.setOnScrollChangeListener(listener)

        // Never removed, so it runs after every layout. With a 2000 px root and a 400 px
        // topLayout, pickHeight and the peek height become 1600.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pickHeight = view.height - topLayout.height
                bottomSheetBehavior.peekHeight = pickHeight
            }
        })

        // Both managers are created after the listeners that use them. That works because those
        // listeners fire only on later user input.
        autocompleteManager = AutocompleteManager()
        searchManager = AlgoliaSearchManager()
        // Passes the suggestion's position to itemClickJob, after cancelling whatever the shared
        // job was running.
        autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent, v, position, id ->
            try {
                job?.cancel()
            }catch (_: Throwable){

            }
            job = GlobalScope.launch(Dispatchers.Main) {
                searchManager.itemClickJob(fragment = this@AlgoliaSearchFragment,position,"mixes_neural-search")
            }
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }
            // Every text change cancels the previous job and starts autocomplete with the text,
            // the mix index, the suggestions index and the local lazy client. This also covers
            // text set from code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {

                try {
                    if(job!=null)
                        job?.cancel()
                }catch (_: Throwable){

                }
                job = GlobalScope.launch(Dispatchers.Main) {
                    autocompleteManager.textChangedJob(s,this@AlgoliaSearchFragment,"mixes_neural-search","mixes_query_suggestions",clientDelegate)
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }



        })
    }
    /**
     * The single job shared by all searches, autocomplete, paging and the insight calls from
     * onClick. A later keystroke or filter change can therefore cancel an insight call. The jobs
     * run in GlobalScope, and only onDestroyView cancels one tied to this fragment.
     */
    private var job: Job? = null

    /**
     * Installs a new FlexboxLayoutManager each call: row direction, wrapping, at most 3 lines. It
     * then reassigns the layout params so the new pixel width takes effect on the next layout.
     */
    fun changeLayoutWidth(widthValue: Int){
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.maxLine = 3
        layoutManager.justifyContent = FlexWrap.NOWRAP

        subFilterList .layoutManager = layoutManager

// Get the current LayoutParams of the layout
        val layoutParams = subFilterList.layoutParams

// Set the new width value
        layoutParams.width = widthValue

// Update the LayoutParams of the layout
        subFilterList.layoutParams = layoutParams


    }

    /**
     * Reads the asset line by line and joins the lines without separators. JSON survives this
     * because line breaks only occur as whitespace between tokens. An asset that cannot be opened
     * throws IOException to the caller.
     */
    private fun readJsonFileFromAssets(): String {
        val inputStream = requireContext().assets.open("filter_data.json")
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String? = reader.readLine()
        while (line != null) {
            stringBuilder.append(line)
            line = reader.readLine()
        }
        reader.close()
        return stringBuilder.toString()
    }
    /**
     * Stops the shared job so it cannot touch views after they are destroyed. Jobs it already
     * replaced are not tracked.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }
    /**
     * Pairs with the addObserver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
    /**
     * Row click handler passed to every SearchRowSection. It first resets the tab, row and station
     * tracking fields. Only genre items go further, setting the station name and opening the
     * genre. Other item types end after the reset.
     */
    private val listener =
        SearchRowListAdapter.OnClickListener { list, item ->
            MixPanelManager.tab= "Search"
            MixPanelManager.row = ""
            MixPanelManager.stationName= ""
            when (item) {
                is MusicRowItemGenre -> {
                    MixPanelManager.stationName = item.title
                    onGenreClick(item)
                }
                else -> {
                }
            }
        }
    /**
     * Camel-cases each tag with Util.toCamelCase and joins the results with ", ". Two tags give
     * "A, B", where each part comes from toCamelCase, and an empty list gives an empty string.
     */
    fun getTags(tags: List<String>): String {
        val tagsCamel: MutableList<String?> = java.util.ArrayList()
        for (tag in tags) {
            tagsCamel.add(Util.toCamelCase(tag))
        }
        return TextUtils.join(", ", tagsCamel)
    }

    /**
     * Records the genre for continue listening, then opens genre playback with the item id turned
     * into a string by concatenation. Afterwards it sets the play location to "Search - " plus the
     * title and clears the list name and id.
     */
    private fun onGenreClick(item: MusicRowItemGenre) {

        ContinueListeningUtils.setContinueListeningResult(item)
        GenreOrderedPlaybackActivity.start(
            activity,
            item.title,
            "" + item.itemId,
            null,
            item.image,
            item.description
        )
        MixPanelManager.locationOfMixPlayed= "Search - ${item.title}"
        MixPanelManager.listName = ""
        MixPanelManager.listId = ""
    }
    /**
     * Delegates to AlgoliaMix.toMusicRowItemMix.
     */
    private fun algoliaMixToMusicRowItem(algoliaMix: AlgoliaMix):MusicRowItemMix{
        return algoliaMix.toMusicRowItemMix()
    }
    /**
     * Records the mix for continue listening and queues an ItemTrackerJob before any branching.
     * The is_coach preference then picks the premium test: Util.isAppPremium when it equals "0" or
     * is missing, LocalPreferences.isPremium otherwise. A premium user gets the preview activity
     * and the method returns; anyone else gets immediate playback. The branches differ only in
     * that test and in which insight helper runs.
     */
    override fun onClick(clickedMix: AlgoliaMix, clcikedIndex: Int) {
        if(algoliaMixToMusicRowItem(clickedMix)!=null)
            ContinueListeningUtils.setContinueListeningResult(algoliaMixToMusicRowItem(clickedMix))
        // The shared insights client, handed to whichever insight helper this tap calls.
        var client = AlgoliaSearchManager.insightsClient
        MixPanelManager.tab= "Search"
        MixPanelManager.row = ""
        MixPanelManager.stationName= ""
        ElriRelApplication.getJobManager().addJobInBackground(
            ItemTrackerJob(
                ElriRelData.TrackType.MIX, "" + clickedMix.id
            )
        )
        // Exact match on "0". The default "0" means an absent preference takes this first branch.
        if (LocalPreferences.getString("is_coach", "0") == "0") {
            if (Util.isAppPremium()) {
                val mix1 = Mix()
                mix1.id = (clickedMix.id)
                mix1.bitrate = (clickedMix.bitrate)
                mix1.title = (clickedMix.title)
                mix1.enhanced_tracklist = (clickedMix.enhanced_tracklist.toString())
                mix1.djId = (clickedMix.dj_id)
                mix1.dj_name = (clickedMix.dj_name)
                mix1.description = (clickedMix.description)
                mix1.backgroundImage = (clickedMix.background_image)
                // Null tags give an empty tag string instead of a joined list.
                clickedMix.tags?.let {
                    mix1.tags = (getTags(it))
                } ?: mix1.setTags("")
                // Insight calls run only for a non-blank stored user id and use the shared job, so
                // later input may cancel them.
                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userID: String? = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userID)) {
                        job =  GlobalScope.launch(Dispatchers.Main) {
                            clickInsight1(client, userID, clickedMix, clcikedIndex)
                        }
                    }
                }
                try {
                    MixPanelApi.trackSearched(
                        activity,
                        clickedMix.title,
                        clickedMix.dj_name,
                        clickedMix.genre_name,
                        selectedSuggestion,
                        this.selectedFilters.joinToString(", ") { it.name }
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Opens the preview for result with request code 101. It passes the query id from
                // the latest search, the current text, and the selected filter names joined with
                // ", ". A hit with a null objectID throws at the !!.
                AiSearchMixPreviewActivity.startForResult(
                    activity as BaseActivity2?,
                    101,
                    clickedMix.id,
                    clickedMix.title,
                    clickedMix.dj_id,
                    "",
                    clickedMix.objectID!!,
                    AlgoliaSearchManager.recentQueryId,
                    autoCompleteTextView.text.toString(),
                    this.selectedFilters.map { it->it.name }.joinToString(", "),
                    clickedMix.genre_name,
                    true
                )
                // Stops here so premium users never reach the playback path below.
                return
            }
            if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                val userID: String? = LocalPreferences.getString("userID", "")
                if (!TextUtils.isEmpty(userID)) {
                    job =  GlobalScope.launch(Dispatchers.Main) {
                        clickAndConversionInsight4(client, userID, clickedMix, clcikedIndex)
                    }
                }
            }
            // Playback uses a one-item list of the tapped id. Its skip count is reset before the
            // service starts.
            val whereList = java.util.ArrayList<String>()
            whereList.add(clickedMix.id.toString())
            val mixIdToPlay = "" + clickedMix.id
            ElriRelDB.mixesSkip().resetSkipCount(whereList[0])
            MixPanelManager.isFromSearch = "True"
            // Throws if the fragment is detached, because activity is forced with !!.
            MusicService2.start(
                    activity!!,
                    NextMixFromListProvider(whereList, mixIdToPlay),
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
                )
            val intent = Intent()
            intent.putExtra(EXTRA_MIX_ID, mixIdToPlay)
            intent.putExtra(EXTRA_MIX_TITLE, clickedMix.title)
            try {
                // Uses trackSearch here, whereas the premium path uses trackSearched.
                // JSONException from either is printed and ignored.
                MixPanelApi.trackSearch(
                    activity,
                    clickedMix.title,
                    clickedMix.dj_name,
                    clickedMix.genre_name,
                    selectedSuggestion,
                    this.selectedFilters.joinToString(", ") { it.name }
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Switches the main activity's shared pager to its first page after playback starts.
            BaseMainActivity.viewPager.currentItem = 0
            // Sets tracking fields for the play: the location is "Search - " plus the title, the
            // genre comes from the hit, and the coach, program and list fields are cleared.
            MixPanelManager.locationOfMixPlayed= "Search - ${clickedMix.title}"
            MixPanelManager.genreOfMixPlayed= clickedMix.genre_name
            MixPanelManager.workoutTitle = ""
            MixPanelManager.programName = ""
            MixPanelManager.coachName = ""
            MixPanelManager.isCoach = "False"
            MixPanelManager.listName = ""
            MixPanelManager.listId = ""

        } else {
            // Reached whenever is_coach is not "0". It repeats the steps above with
            // LocalPreferences.isPremium as the test and different insight helpers.
            if (LocalPreferences.isPremium()) {
                val mix1 = Mix()
                mix1.id = (clickedMix.id)
                mix1.bitrate = (clickedMix.bitrate)
                mix1.title = (clickedMix.title)
                mix1.enhanced_tracklist = (clickedMix.enhanced_tracklist.toString())
                mix1.djId = (clickedMix.dj_id)
                mix1.dj_name = (clickedMix.dj_name)
                mix1.description = (clickedMix.description)
                mix1.backgroundImage = (clickedMix.background_image)
                clickedMix.tags?.let {
                    mix1.tags = (getTags(it))
                } ?: mix1.setTags("")
                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userID: String? = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userID)) {
                        job =  GlobalScope.launch(Dispatchers.Main) {
                            clickInsight6(client, userID, clickedMix, clcikedIndex)
                        }
                    }
                }
                try {
                    MixPanelApi.trackSearched(
                        activity,
                        clickedMix.title,
                        clickedMix.dj_name,
                        clickedMix.genre_name,
                        selectedSuggestion,
                        this.selectedFilters.joinToString(", ") { it.name }
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AiSearchMixPreviewActivity.startForResult(
                    activity as BaseActivity2?,
                    101,
                    clickedMix.id,
                    clickedMix.title,
                    clickedMix.dj_id,
                    "",
                    clickedMix.objectID!!,
                    AlgoliaSearchManager.recentQueryId,
                    autoCompleteTextView.text.toString(),
                    this.selectedFilters.map { it->it.name }.joinToString(", "),
                    clickedMix.genre_name,
                    true
                )
                return
            }
            if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                val userID: String? = LocalPreferences.getString("userID", "")
                if (!TextUtils.isEmpty(userID)) {
                    job =  GlobalScope.launch(Dispatchers.Main) {
                        // The non-premium playback path's insight call in this branch. Like the
                        // others, it is replaced or cancelled by the next job launch.
                        clickAndConversionInsight9(client, userID, clickedMix, clcikedIndex)
                    }
                }
            }
            val whereList = java.util.ArrayList<String>()
            whereList.add(clickedMix.id.toString())
            val mixIdToPlay = "" + clickedMix.id
            ElriRelDB.mixesSkip().resetSkipCount(whereList[0])
            MixPanelManager.isFromSearch = "True"
            MusicService2.start(
                    activity!!,
                    NextMixFromListProvider(whereList, mixIdToPlay),
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName

                )
            val intent = Intent()
            intent.putExtra(EXTRA_MIX_ID, mixIdToPlay)
            intent.putExtra(EXTRA_MIX_TITLE, clickedMix.title)
            try {
                MixPanelApi.trackSearch(
                    activity,
                    clickedMix.title,
                    clickedMix.dj_name,
                    clickedMix.genre_name,
                    selectedSuggestion,
                    this.selectedFilters.joinToString(", ") { it.name }
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            BaseMainActivity.viewPager.currentItem = 0
            MixPanelManager.locationOfMixPlayed= "Search - ${clickedMix.title}"
            MixPanelManager.genreOfMixPlayed= clickedMix.genre_name
            MixPanelManager.workoutTitle = ""
            MixPanelManager.programName = ""
            MixPanelManager.coachName = ""
            MixPanelManager.isCoach = "False"
            MixPanelManager.listName = ""
            MixPanelManager.listId = ""

        }
    }
    /**
     * Latest peek height computed by the layout listener. It is 0 until the first layout.
     */
    var pickHeight = 0
    /**
     * App bar state changes are received but ignored.
     */
    override fun onAppBarExpanded() {

    }

    override fun onAppBarCollapsed() {

    }
    private var windowBottom = 0

}
