/*
 * Runs an AI prompt search screen: the user types or dictates a prompt, submits it to
 * AiSearchViewModel, and sees paged mix results whose clicks open a preview or start playback.
 * Submitting goes through executePrompt, which hides the keyboard, locks the input, clears the
 * list and calls onQueryChanged; a collector on uiState then switches between the progress, error,
 * empty and result views. The prompt field holds the last submitted text and is read again by
 * retry, the preview launch and analytics. The speechRecognizer is built in onViewCreated, filled
 * in by its listener callbacks and destroyed in onDestroy. Its presence decides whether
 * startListening can run.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.base.activity.BaseActivity2
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.MusicRowItemMix
import com.elrirel.model.tables.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.main.BaseMainActivity
import com.elrirel.ui.main.music.search.AlgoliaMix
import com.elrirel.ui.main.music.search.AlgoliaMixAdapter
import com.elrirel.ui.main.music.search.AlgoliaSearchManager
import com.elrirel.ui.main.music.search.toMusicRowItemMix
import com.elrirel.ui.main.music.search.instantsearch.activity.AiSearchMixPreviewActivity
import com.elrirel.ui.main.music.search.instantsearch.viewmodel.AiSearchUiState
import com.elrirel.ui.main.music.search.instantsearch.viewmodel.AiSearchViewModel
import com.elrirel.util.ContinueListeningUtils
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONException

class AiSearchFragment : Fragment(R.layout.fragment_ai_search), AlgoliaMixAdapter.OnMixClickListener {

    /**
     * Obtained with the fragment as owner, so it is tied to the fragment rather than to the view.
     */
    private lateinit var viewModel: AiSearchViewModel
    /**
     * Replaced with a fresh instance when the clear icon is tapped; the uiState collector always
     * writes to whichever instance this field holds at that moment.
     */
    private lateinit var adapter: AlgoliaMixAdapter

    private lateinit var inputPrompt: EditText
    private lateinit var statsText: TextView
    private lateinit var progressLayout: LinearLayout
    private lateinit var progressTitle: TextView
    private lateinit var inputLayout: LinearLayout
    private lateinit var voiceIcon: ImageView
    private lateinit var emptyView: TextView
    private lateinit var errorLayout: LinearLayout
    private lateinit var btnRetry: TextView
    private lateinit var clearIcon: ImageView
    private lateinit var inputPromptDone: TextView
    private lateinit var imgLoading: ImageView

    /**
     * Cancelled before each text change and in onDestroy.
     */
    private var searchJob: Job? = null
    /**
     * Holds the most recent coroutine that reports a result click; each click cancels the previous
     * one first, so at most one click report from this fragment runs at a time.
     */
    private lateinit var job: Job

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider with the fragment as owner returns the same view model across view
        // recreation, so results can outlive the view.
        viewModel = ViewModelProvider(this)[AiSearchViewModel::class.java]
        inputPrompt = view.findViewById(R.id.inputPrompt)
        statsText = view.findViewById(R.id.stats)
        val mixList: RecyclerView = view.findViewById(R.id.mixList)
        progressLayout = view.findViewById(R.id.progressLayout)
        inputLayout = view.findViewById(R.id.inputLayout)
        voiceIcon = view.findViewById(R.id.voiceIcon)
        emptyView = view.findViewById(R.id.emptyView)
        errorLayout = view.findViewById(R.id.errorLayout)
        btnRetry = view.findViewById(R.id.btnRetry)
        progressTitle = view.findViewById(R.id.progressTitle)
        clearIcon = view.findViewById(R.id.clearIcon)
        inputPromptDone = view.findViewById(R.id.inputPromptDone)
        imgLoading = view.findViewById(R.id.imgLoading)

        // Initialize speech recognizer
        initializeSpeechRecognizer()

        // Passing this as the listener routes row taps to onClick with the mix and its adapter
        // position.
        adapter = AlgoliaMixAdapter(requireContext(), this)
        mixList.layoutManager = LinearLayoutManager(requireContext())
        mixList.adapter = adapter
        // With no item animator, replacing the whole list through setItems shows the new rows
        // without change animations.
        mixList.itemAnimator = null

        // Plain text input with a "Done" IME action
        inputPrompt.setRawInputType(InputType.TYPE_CLASS_TEXT)
        inputPrompt.imeOptions = EditorInfo.IME_ACTION_DONE

        // Highlight the input border while focused
        inputPrompt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputLayout.setBackgroundResource(R.drawable.rounded_aidj_prompt_selected_background)
            } else {
                inputLayout.setBackgroundResource(R.drawable.rounded_ai_dj_edit_background)
            }
        }

        // Tapping the read-only prompt shown after a search returns to edit mode: the EditText
        // comes back, the progress, empty and error views are hidden, and the loading animations
        // stop.
        inputPromptDone.setOnClickListener {
            inputPromptDone.visibility = View.GONE
            inputPrompt.visibility = View.VISIBLE
            clearIcon.visibility = View.GONE
            voiceIcon.visibility = View.VISIBLE
            progressLayout.visibility = View.GONE
            progressTitle.stopDotsAnimation()
            emptyView.visibility = View.GONE
            errorLayout.visibility = View.GONE
            // Posted so the focus request and keyboard run after the EditText has become visible
            // again, since executePrompt left it gone and non-focusable.
            inputPrompt.post {
                inputPrompt.isFocusableInTouchMode = true
                inputPrompt.requestFocus()
                showKeyboard(inputPrompt)
            }
            voiceIcon.isEnabled = true
            voiceIcon.isClickable = true

            // Stop AI loading animation
            (imgLoading.background as? AnimationDrawable)?.stop()

        }


        // Trigger search on IME Done
        inputPrompt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Stop voice recognition if it's running
                if (isListening) {
                    // Stops capture once the prompt is submitted so dictation does not keep
                    // running behind the read-only prompt view.
                    stopListening()
                }
                // Returns true for Done, so the event is consumed and the IME does not also run
                // its default action.
                executePrompt()
                true
            } else false
        }

        // Live search
        inputPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancel previous search job
                searchJob?.cancel()

                // Start new search job
                searchJob = lifecycleScope.launch() {

                    val query = s?.toString() ?: ""
                    val trimmed = query.trim()

                }


            }

            override fun afterTextChanged(s: Editable?) {
                // Any path that empties the field, whether user deletion, the clear icon or
                // startListening, resets the screen to its idle input state and unlocks both the
                // EditText and the voice icon.
                if (s.isNullOrEmpty()) {
                    // Clears the rows so results of the previous prompt do not stay under an empty
                    // field.
                    adapter.setItems(emptyList())
                    statsText.visibility = View.GONE
                    progressLayout.visibility = View.GONE
                    progressTitle.stopDotsAnimation()
                    emptyView.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    inputPrompt.isFocusable = true
                    inputPrompt.isFocusableInTouchMode = true
                    inputPrompt.isEnabled = true
                    voiceIcon.isEnabled = true
                    voiceIcon.isClickable = true

                    // Stop AI loading animation
                    (imgLoading.background as? AnimationDrawable)?.stop()

                }
            }
        })

        // setText("") fires the TextWatcher's empty branch first; the code below then swaps the
        // read-only prompt back for the EditText.
        clearIcon.setOnClickListener {
            inputPrompt.setText("")
            inputPromptDone.visibility = View.GONE
            inputPrompt.visibility = View.VISIBLE
            clearIcon.visibility = View.GONE
            voiceIcon.visibility = View.VISIBLE

            // A new adapter and layout manager drop the old rows and the scroll position instead
            // of clearing the existing adapter.
            adapter = AlgoliaMixAdapter(requireContext(), this)
            mixList.layoutManager = LinearLayoutManager(requireContext())
            mixList.adapter = adapter
            mixList.itemAnimator = null

            statsText.visibility = View.GONE
            progressLayout.visibility = View.GONE
            progressTitle.stopDotsAnimation()
            emptyView.visibility = View.GONE
            errorLayout.visibility = View.GONE
            inputPrompt.isFocusable = true
            inputPrompt.isFocusableInTouchMode = true
            inputPrompt.isEnabled = true
            voiceIcon.isEnabled = true
            voiceIcon.isClickable = true
            (imgLoading.background as? AnimationDrawable)?.stop()
        }


        // Re-runs the last submitted prompt; nothing happens if no prompt has been submitted yet.
        btnRetry.setOnClickListener {
            // Execute the last prompt again
            if (prompt.isNotEmpty() && prompt.length > 0) {
                // Hide the keyboard first
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(inputPrompt.windowToken, 0)
                // Shows the progress view and starts the logo animation at once, before
                // executePrompt repeats the same steps.
                progressLayout.visibility = View.VISIBLE
                val animationDrawable = resources.getDrawable(R.drawable.logo_animated, null) as? AnimationDrawable
                imgLoading.background = animationDrawable
                animationDrawable?.start()
                errorLayout.visibility = View.GONE
                emptyView.visibility = View.GONE
                // Putting the stored prompt back into the field is what lets executePrompt read it
                // again, since executePrompt takes its query from the EditText.
                inputPrompt.setText(prompt)
                inputPrompt.isFocusable = false
                inputPrompt.isFocusableInTouchMode = false
                inputPrompt.isEnabled = false
                voiceIcon.isEnabled = false
                voiceIcon.isClickable = false
                // executePrompt sends the query through onQueryChanged; viewModel.retry is then
                // called after it.
                executePrompt()
                viewModel.retry()
            }

        }




        // Prefix the hint with the AI search icon
        activity?.let {
            // The non-null assertion throws if the drawable cannot be loaded.
            val icon = ContextCompat.getDrawable(it, R.drawable.ai_search_icon)!!
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

            // The leading space is a placeholder character that the ImageSpan below draws over, so
            // the icon appears before the hint text.
            val spanText = " " + resources.getString(R.string.ai_search_hint)
            val ss = SpannableString(spanText)

            // Insert the image at position 0
            ss.setSpan(
                ImageSpan(icon, ImageSpan.ALIGN_BOTTOM),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            inputPrompt.hint = ss
        }

        // Collect UI state
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives.
            viewModel.uiState.collectLatest { ui ->
                when {
                    // The empty view is for a search that matched nothing (Empty), the error view
                    // for a failed one; Idle, before any search, falls to the last branch and
                    // shows neither.
                    ui.isLoading -> {
                        // Loading is tested first, so a state that reports both loading and error
                        // shows only the progress view.
                        progressLayout.visibility = View.VISIBLE
                        errorLayout.visibility = View.GONE
                        emptyView.visibility = View.GONE
                    }

                    ui.isError -> {
                        // Skipped when the fragment is no longer attached, because getString below
                        // needs an attached fragment.
                        if (isAdded) {

                            progressLayout.visibility = View.GONE
                            errorLayout.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            progressTitle.stopDotsAnimation()
                            // An error can still carry items from earlier pages; they stay in the
                            // list with the hit count while the error view is shown.
                            if (ui.items.isNotEmpty()) {
                                adapter.setItems(ui.items)
                                if (ui.totalHits > 0) {
                                    val template = getString(R.string.number_of_hits)
                                    // The count replaces every "%@" in the template; with
                                    // totalHits 42 each "%@" becomes "42".
                                    val newText = template.replace("%@", ui.totalHits.toString())
                                    statsText.text = newText
                                    statsText.visibility = View.VISIBLE
                                } else {
                                    statsText.visibility = View.GONE
                                }
                            } else {
                                statsText.visibility = View.GONE
                            }
                        }
                    }

                    // Tested after isError, so an error state never shows the empty view.
                    ui is AiSearchUiState.Empty -> {
                        progressLayout.visibility = View.GONE
                        errorLayout.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        progressTitle.stopDotsAnimation()
                        adapter.setItems(emptyList())
                        statsText.visibility = View.GONE
                    }

                    else -> {
                        progressLayout.visibility = View.GONE
                        errorLayout.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        progressTitle.stopDotsAnimation()
                        // Idle reaches this branch too; its items, whatever they hold, are passed
                        // to the adapter.
                        adapter.setItems(ui.items)
                        if (ui.totalHits > 0) {
                            val template = getString(R.string.number_of_hits)
                            val newText = template.replace("%@", ui.totalHits.toString())
                            // Fades the stats text out and back in rather than swapping it at
                            // once; a zero hit count fades it to empty and then hides it.
                            animateTextChange(statsText, newText)
                            statsText.visibility = View.VISIBLE
                        } else {
                            animateTextChange(statsText, "")
                            statsText.visibility = View.GONE
                        }

                    }
                }
            }
        }

        // simple infinite scroll
        mixList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down.
                // RecyclerView also calls onScrolled after layout, so a result list too short to
                // scroll asks for the next page as soon as it is laid out. Nothing here prevents
                // repeated calls while the bottom stays reached.
                if (!rv.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })

        // Voice icon click - toggle speech recognition
        voiceIcon.setOnClickListener {
            // isListening makes the icon toggle between stopping a running recognition and
            // starting one after the permission check.
            if (isListening) {
                stopListening()
            } else {
                checkAudioPermissionAndStart()
            }
        }
    }

    /**
     * Fades out over 120 ms, sets the text when that fade ends, then fades back in over 180 ms,
     * about 300 ms in all.
     */
    fun animateTextChange(textView: TextView, newText: String) {
        // Equal text returns early so repeated identical states do not flicker the view.
        if (textView.text == newText) return // No change
        textView.animate()
            .alpha(0f)
            .setDuration(120)
            .withEndAction {
                textView.text = newText
                textView.animate()
                    .alpha(1f)
                    .setDuration(180)
                    .start()
            }
            .start()
    }
    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Records the mix for continue-listening, sets analytics context, queues an ItemTrackerJob,
     * then branches on coach status and premium status to either open a preview screen or start
     * playback at once.
     */
    override fun onClick(clickedMix: AlgoliaMix, clickedIndex: Int) {

       // The continue-listening result is set only when the mix converts to a MusicRowItemMix.
       if (algoliaMixToMusicRowItem(clickedMix)!=null) {
          ContinueListeningUtils.setContinueListeningResult(algoliaMixToMusicRowItem(clickedMix) as MusicRowItem)
      }

        val insights = AlgoliaSearchManager.insightsClient

        // These values are set before playback because MusicService2.start receives tab, row and
        // stationName from MixPanelManager further down.
        MixPanelManager.tab = "Search"
        MixPanelManager.row = ""
        MixPanelManager.stationName = ""
        // Queued for every click, whichever branch follows.
        ElriRelApplication.getJobManager().addJobInBackground(
            ItemTrackerJob(
                ElriRelData.TrackType.MIX,
                "" + clickedMix.id
            )
        )
        // A missing is_coach value reads as "0". Non-coach users are checked with
        // Util.isAppPremium, others with LocalPreferences.isPremium; in each case premium users
        // get the preview screen and others start playback directly.
        if (LocalPreferences.getString("is_coach", "0") == "0") {
            if (Util.isAppPremium()) {
                val mix = Mix()
                mix.id = clickedMix.id
                mix.bitrate = clickedMix.bitrate
                mix.title = clickedMix.title
                mix.enhanced_tracklist = clickedMix.enhanced_tracklist.toString()
                mix.djId = clickedMix.dj_id
                mix.dj_name = clickedMix.dj_name
                mix.description = clickedMix.description
                mix.backgroundImage = clickedMix.background_image
                MixPanelManager.genreOfMixPlayed = clickedMix.genre_name
                // getTags joins the tags; a null tag list stores an empty string.
                if (clickedMix.tags != null) mix.tags = getTags(clickedMix.tags!!) else mix.tags =
                    ""

                // Click events are sent only when a userID is stored.
                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userToken = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userToken)) {
                        try {
                            // The isInitialized check is needed because job is lateinit and unset
                            // before the first click.
                            if (::job.isInitialized) job.cancel()
                        }
                        catch (e:Throwable){

                        }
                        // Runs on the IO dispatcher in the view's lifecycle scope, so leaving the
                        // view cancels an unsent report.
                        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                            // An index of -1 sends neither the click nor the conversion event.
                            if (clickedIndex != -1) {
                                    AlgoliaSearchManager.sendClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                                    AlgoliaSearchManager.sendConvertedClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                            }
                        }
                    }
                }
                // Request code 101 identifies this launch when the result comes back. The preview
                // gets the Algolia objectID, an empty string when absent, along with the last
                // query id from AlgoliaSearchManager and the submitted prompt.
                AiSearchMixPreviewActivity.startForResult(activity as BaseActivity2?, 101, clickedMix.id, clickedMix.title, clickedMix.dj_id,"",
                    clickedMix.objectID ?: "",AlgoliaSearchManager.recentQueryId,prompt,"",clickedMix.genre_name,false)

            } else {
                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userToken = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userToken)) {
                        try {
                            if (::job.isInitialized) job.cancel()
                        }
                        catch (_:Throwable){

                        }
                        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                            if (clickedIndex != -1) {
                                    AlgoliaSearchManager.sendClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                                    AlgoliaSearchManager.sendConvertedClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                            }
                        }
                    }
                }
                //Play Next AI Mix
                val firstMix = "" + clickedMix.id
                // A one-item id list makes NextMixFromListProvider start at, and only know about,
                // the clicked mix.
                val mixIds = mutableListOf(clickedMix.id.toString())
                // The skip count for the mix is reset before playback starts.
                ElriRelDB.mixesSkip().resetSkipCount(mixIds[0])
                // Set before MusicService2.start so the playback that starts here is marked as
                // coming from search.
                MixPanelManager.isFromSearch = "True"
                MusicService2.start(
                    requireActivity(),
                    NextMixFromListProvider(mixIds, firstMix),
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
                )
                val resultIntent = Intent()
                resultIntent.putExtra(EXTRA_MIX_ID, firstMix)
                resultIntent.putExtra(EXTRA_MIX_TITLE, clickedMix.title)
                try {
                    // A JSONException from analytics is printed and swallowed so the rest of the
                    // click handling still runs.
                    MixPanelApi.trackAISearch(activity,  clickedMix.title, clickedMix.dj_name, clickedMix.genre_name, prompt)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Moves the main pager to its first page after playback starts.
                BaseMainActivity.viewPager.currentItem = 0
                // For a mix titled "Sunset" this stores "Search - Sunset".
                MixPanelManager.locationOfMixPlayed = "Search" + " - " + clickedMix.title
                MixPanelManager.genreOfMixPlayed = clickedMix.genre_name
                // Coach, workout and list fields are blanked so values from an earlier play are
                // not reported with this one.
                MixPanelManager.workoutTitle = ""
                MixPanelManager.programName = ""
                MixPanelManager.coachName = ""
                MixPanelManager.isCoach = "False"
                MixPanelManager.listName = ""
                MixPanelManager.listId = ""

            }
        } else {
            // Premium check for coach users; the branches below match the non-coach ones step for
            // step.
            if (LocalPreferences.isPremium()) {
                val mix = Mix()
                mix.id = clickedMix.id
                mix.bitrate = clickedMix.bitrate
                mix.title = clickedMix.title
                mix.enhanced_tracklist = clickedMix.enhanced_tracklist.toString()
                mix.djId = clickedMix.dj_id
                mix.dj_name = clickedMix.dj_name
                mix.description = clickedMix.description
                mix.backgroundImage = clickedMix.background_image
                MixPanelManager.genreOfMixPlayed = clickedMix.genre_name
                if (clickedMix.tags != null) mix.tags = getTags(clickedMix.tags!!) else mix.tags =
                    ""

                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userToken = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userToken)) {
                        try {
                            if (::job.isInitialized) job.cancel()
                        }
                        catch (_:Throwable){

                        }
                        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            if (clickedIndex != -1) {
                                    AlgoliaSearchManager.sendClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                                    AlgoliaSearchManager.sendConvertedClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                            }
                        }
                    }
                }
                AiSearchMixPreviewActivity.startForResult(activity as BaseActivity2?, 101, clickedMix.id, clickedMix.title, clickedMix.dj_id,"",
                    clickedMix.objectID ?: "",AlgoliaSearchManager.recentQueryId,prompt,"",clickedMix.genre_name,false)

            } else {
                // Same click-event rule as above: a stored userID and an index other than -1.
                if (!LocalPreferences.getString("userID", "").isNullOrBlank()) {
                    val userToken = LocalPreferences.getString("userID", "")
                    if (!TextUtils.isEmpty(userToken)) {
                        try {
                            if (::job.isInitialized) job.cancel()
                        }
                        catch (_:Throwable){

                        }
                        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            if (clickedIndex != -1) {
                                    AlgoliaSearchManager.sendClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                                    AlgoliaSearchManager.sendConvertedClickEvent(clickedMix.id.toString(), clickedMix.objectID ?: "", clickedIndex)
                            }
                        }
                    }
                }
                val mixId = "" + clickedMix.id
                val mixIds = mutableListOf(clickedMix.id.toString())
                // As in the non-coach path, the skip count is reset and the service is started
                // with a one-item list.
                ElriRelDB.mixesSkip().resetSkipCount(mixIds[0])
                MixPanelManager.isFromSearch = "True"
                MusicService2.start(
                    requireActivity(),
                    NextMixFromListProvider(mixIds, mixId),
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
                )
                val resultIntent = Intent()
                resultIntent.putExtra(EXTRA_MIX_ID, mixId)
                resultIntent.putExtra(EXTRA_MIX_TITLE, clickedMix.title)
                try {
                    MixPanelApi.trackAISearch(activity, clickedMix.title, clickedMix.dj_name, clickedMix.genre_name, prompt)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Same page switch and analytics reset as the non-coach path.
                BaseMainActivity.viewPager.currentItem = 0
                MixPanelManager.locationOfMixPlayed = "Search" + " - " + clickedMix.title
                MixPanelManager.genreOfMixPlayed = clickedMix.genre_name
                MixPanelManager.workoutTitle = ""
                MixPanelManager.programName = ""
                MixPanelManager.coachName = ""
                MixPanelManager.isCoach = "False"
                MixPanelManager.listName = ""
                MixPanelManager.listId = ""

            }
        }

    }

    /**
     * The last submitted prompt after trimming; empty until the first submit.
     */
    var prompt: String = ""
    /**
     * Called from the Done key and from retry. It reads the EditText, and a blank prompt leaves
     * the screen unchanged.
     */
    fun executePrompt() {
        // Surrounding spaces are dropped, so "  deep house  " is stored as "deep house".
        prompt = inputPrompt.text.toString().trim()
        if (prompt.isNotEmpty() && prompt.length > 0) {

            // The clear icon takes the voice icon's place while a submitted prompt is shown.
            clearIcon.visibility = View.VISIBLE
            voiceIcon.visibility = View.GONE
            val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(inputPrompt.windowToken, 0)

            progressLayout.visibility = View.VISIBLE
            // A fresh AnimationDrawable is set on each submit; the cast gives null if the resource
            // is not an AnimationDrawable, and then no animation starts.
            val animationDrawable = resources.getDrawable(R.drawable.logo_animated, null) as? AnimationDrawable
            imgLoading.background = animationDrawable
            animationDrawable?.start()
            // The title's current text is the prefix, and startDotsAnimation trims its trailing
            // dots, so repeated submits do not pile dots onto the title.
            progressTitle.startDotsAnimation((progressTitle.getText().toString()))

            // Input and voice are locked while the query runs; they are unlocked when the field is
            // emptied or the read-only prompt is tapped.
            inputPrompt.isFocusable = false
            inputPrompt.isFocusableInTouchMode = false
            inputPrompt.isEnabled = false
            voiceIcon.isEnabled = false
            voiceIcon.isClickable = false

            // Old rows and the hit count are cleared before the query is sent, so they never show
            // under the new prompt.
            adapter.setItems(emptyList())
            statsText.visibility = View.GONE
            viewModel.onQueryChanged(prompt)
            // The trimmed prompt moves to a read-only view that replaces the EditText until it is
            // tapped.
            inputPromptDone.setText(prompt)
            inputPromptDone.visibility = View.VISIBLE
            inputPrompt.visibility = View.GONE
        }
    }

    /**
     * Converts each tag with Util.toCamelCase and joins them with ", " in input order; an empty
     * list gives "".
     */
    fun getTags(tags: List<String>): String {
        val cameling: MutableList<String> = ArrayList()
        for (i in tags.indices) {
            val result = Util.toCamelCase(tags[i])
            cameling.add(result)
        }
        return TextUtils.join(", ", cameling)
    }

    // ===== Speech Recognition Properties =====
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Set true in startListening and false by stopListening, onError and onResults; it drives the
     * voice icon's toggle and its scale animation.
     */
    var isListening = false

    // ===== Constants =====
    private val RECORD_AUDIO_PERMISSION_CODE = 1011
    /**
     * Key for the mix id placed in the result Intent built after playback starts.
     */
    val EXTRA_MIX_ID = "mixid"

    val EXTRA_MIX_TITLE = "mixtitle"


    /**
     * Delegates to the toMusicRowItemMix extension; a null return means the click sets no
     * continue-listening result.
     */
    private fun algoliaMixToMusicRowItem(algoliaMix: AlgoliaMix): MusicRowItemMix? {
        val mix=algoliaMix
        return mix.toMusicRowItemMix()
    }

    // ===== Speech Recognition Methods =====
    private fun initializeSpeechRecognizer() {
        // Returns early because requireActivity below would throw when the fragment is detached.
        if (activity == null)
        return

        if (SpeechRecognizer.isRecognitionAvailable(requireActivity())) {
            // Any earlier recognizer is destroyed before a new one replaces it, so a repeated call
            // does not leave an old one bound.
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)

            // The callbacks below update isListening and the icon, and write recognized text into
            // the prompt field.
            speechRecognizer?.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {
                    // Ready for speech input
                }

                override fun onBeginningOfSpeech() {
                    // User started speaking
                }

                override fun onRmsChanged(rmsdB: Float) {
                    // Speech volume level changed
                }

                override fun onBufferReceived(buffer: ByteArray?) {
                    // Audio buffer received
                }

                override fun onEndOfSpeech() {
                    // User stopped speaking
                }

                override fun onError(error: Int) {
                    // Clears the listening state first so the icon returns to normal whatever the
                    // error code.
                    isListening = false
                    updateVoiceIconState()

                    // Maps the SpeechRecognizer error constant to a short message; unknown codes
                    // get a generic one.
                    val errorMessage = when (error) {
                        SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
                        SpeechRecognizer.ERROR_CLIENT -> "Client error"
                        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                        SpeechRecognizer.ERROR_NETWORK -> "Network error"
                        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                        SpeechRecognizer.ERROR_NO_MATCH -> "No speech match"
                        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Recognition service busy"
                        SpeechRecognizer.ERROR_SERVER -> "Server error"
                        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
                        else -> "Speech recognition error"
                    }
                    // Silence and no-match errors end listening without a toast; every other error
                    // shows its message.
                    if (error != SpeechRecognizer.ERROR_NO_MATCH && error != SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                // Final text replaces the field's content but is not submitted; the user still
                // presses Done to search.
                override fun onResults(results: Bundle?) {
                    isListening = false
                    updateVoiceIconState()

                    if (results != null) {
                        val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        if (!matches.isNullOrEmpty()) {
                            // Only the first match is used, which fits EXTRA_MAX_RESULTS being 1.
                            val recognizedText = matches[0]
                            // Set the recognized text in the input field
                            inputPrompt.setText(recognizedText)
                            // Moves the cursor to the end of the new text.
                            inputPrompt.setSelection(recognizedText.length)
                        }
                    }
                }

                // Each partial result overwrites the field, so the text grows as the user speaks;
                // isListening stays true until the final result or an error.
                override fun onPartialResults(partialResults: Bundle?) {
                    if (partialResults != null) {
                        val matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        if (!matches.isNullOrEmpty()) {
                            val partialText = matches[0]
                            inputPrompt.setText(partialText)
                            inputPrompt.setSelection(partialText.length)
                        }
                    }
                }

                override fun onEvent(eventType: Int, params: Bundle?) {
                    // Speech recognition event
                }
            })
        } else {
            Toast.makeText(activity, "Speech recognition not available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkAudioPermissionAndStart() {
        if (activity == null)
            return

        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            activity?.let {
                requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_PERMISSION_CODE)
            }
        } else {
            startListening()
        }
    }

   /**
    * Starts listening right after the microphone permission is granted; an empty grantResults, as
    * for an interrupted request, counts as denied and shows the toast.
    */
   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListening()
            } else {
                Toast.makeText(activity, "Microphone permission is required for voice input", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Needs initializeSpeechRecognizer to have created the recognizer, otherwise it only shows a
     * toast.
     */
    private fun startListening() {
        if (speechRecognizer == null) {
            Toast.makeText(activity, "Speech recognition not initialized", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Recognition language is fixed to US English regardless of device locale.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
            // Partial results are requested so onPartialResults can fill the field live.
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }

        // Clear any existing text
        inputPrompt.setText("")

        // Set before startListening so the icon animates at once, without waiting for the
        // recognizer's ready callback.
        isListening = true
        updateVoiceIconState()
        speechRecognizer?.startListening(intent)
    }

    /**
     * Public because the Done key handler also calls it. It resets the flag and icon immediately;
     * the recognizer can still deliver speech captured so far through onResults.
     */
    fun stopListening() {
        isListening = false
        updateVoiceIconState()
        speechRecognizer?.stopListening()
    }


    /**
     * The listening state is shown only by scaling the icon to 1.2 and dimming it to 0.8 alpha
     * over 200 ms, then back to 1.0 when it ends.
     */
    private fun updateVoiceIconState() {
        if (isListening) {
            // Change icon to indicate listening state
            voiceIcon.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .alpha(0.8f)
                .setDuration(200)
                .start()

        } else {
            // Reset to normal state
            voiceIcon.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(200)
                .start()

        }
    }

    /**
     * Stops the posted dots runnable, releases the recognizer and cancels searchJob before the
     * fragment goes away.
     */
    override fun onDestroy() {
        progressTitle.stopDotsAnimation()
        speechRecognizer?.destroy()
        speechRecognizer = null
        searchJob?.cancel()
        super.onDestroy()
    }

    /**
     * Shows the prefix with one, two, then three trailing dots in a loop, one step per intervalMs;
     * the runnable reposts itself until stopDotsAnimation removes it.
     */
    fun TextView.startDotsAnimation(prefix: String, intervalMs: Long = 300L) {
        // Stops any running cycle first, so a TextView never has two runnables posting text at
        // once.
        stopDotsAnimation()

        // Clean base once, with exactly 3 trailing dots
        val cleanBase = prefix.trimEnd('.') + "..."
        // For prefix "Loading.." cleanBase is "Loading..." and startLength is 7, so the text
        // cycles "Loading.", "Loading..", "Loading...".
        val startLength = cleanBase.length - 3   // start just before the trailing "..."

        val runnable = object : Runnable {
            var step = 0
            override fun run() {
                // The base is the prefix without trailing dots, recomputed each tick from the same
                // cleanBase, so dots never accumulate.
                val base = cleanBase.substring(0, startLength)

                // Map step to 1..3 dots: ".", "..", "..."
                val state = (step % 3) + 1  // 1,2,3,1,2,3...
                // The number of dots follows step % 3 + 1: steps 0, 1, 2, 3 give 1, 2, 3, 1 dots.
                val dots = ".".repeat(state)

                text = base + dots

                step++
                postDelayed(this, intervalMs)
            }
        }

        // The runnable is stored under a view tag so stopDotsAnimation can find and remove it
        // later.
        setTag(R.id.tag_dots_anim, runnable)
        // The first frame is posted rather than run directly, so the first text change happens on
        // the view's message queue.
        post(runnable)
    }

    /**
     * Removes the pending runnable and clears the tag; with no animation running it does nothing,
     * so it can be called from any reset path.
     */
    fun TextView.stopDotsAnimation() {
        val runnable = getTag(R.id.tag_dots_anim) as? Runnable
        runnable?.let {
            removeCallbacks(it)
            setTag(R.id.tag_dots_anim, null)
        }
    }

}
