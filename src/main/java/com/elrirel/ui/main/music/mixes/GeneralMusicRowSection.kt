/*
 * Renders one music row as a section of a sectioned RecyclerView adapter, with all visible content
 * in the footer layout; the header and the single content item use an empty layout and bind
 * nothing. onBindFooterViewHolder first wires the click handlers, then picks a style from
 * browsing_aspect and type: a bordered card for List4Mixes or Wide aidj_promotion rows, otherwise
 * a plain row with one of several headers and a layout manager chosen by type and aspect. Click
 * handlers set MixPanelManager.row, serialize result.list with Gson and open a destination screen.
 * musicRowItem is filled during binding and read later by the running-row click.
 */
package com.elrirel.ui.main.music.mixes

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.databinding.WidgetGeneralMusicRowBinding
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.ui.main.music.djs.view_all_dj.ViewAllDJsActivity
import com.elrirel.ui.main.music.instructor.event.ViewTrainerPlaylists
import com.elrirel.ui.main.music.mixes.edit_my_genres.EditMyGenresActivity
import com.elrirel.ui.main.music.mixes.view_all_genres.ViewAllGenreActivity
import com.elrirel.ui.main.music.mixes.view_all_workout.ViewAllWorkoutActivity
import com.elrirel.ui.main.music.running.RunningGenreActivity
import com.elrirel.util.GradientRadialBackgroundUtil
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.google.gson.Gson

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

/**
 * Takes the row data in result and the item click listener, which is held only through a
 * WeakReference and passed to each MusicRowListAdapter built in onBindFooterViewHolder.
 */
class GeneralMusicRowSection(private val result: Result, onClickListener: MusicRowListAdapter.OnClickListener) :
    Section(
        SectionParameters.builder().headerResourceId(R.layout.widget_empty)
            .footerResourceId(R.layout.widget_general_music_row)
            .itemResourceId(R.layout.widget_empty).build()
    ) {

    /**
     * Assigned only when the row title equals the running title string; the running branch of the
     * view-all click uses the same title test, so it reads this only after this bind has set it.
     * Reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var musicRowItem: List<MusicRowItem>
    /**
     * Exactly one content item, bound to the empty item layout, so the section always has header,
     * one item and footer.
     */
    private val ITEMS_TOTAL: Int = 1
    /**
     * A WeakReference, so this section does not keep the listener alive; the reference itself is
     * handed to MusicRowListAdapter.
     */
    val listener: WeakReference<MusicRowListAdapter.OnClickListener> = WeakReference(onClickListener)
    override fun getContentItemsTotal(): Int {
        return ITEMS_TOTAL
    }


    /**
     * Item and header both inflate the empty layout, and their bind methods do nothing, so a plain
     * holder is enough.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MusicRowViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return MusicRowViewHolder(view)
    }

    /**
     * The footer holder keeps the view binding; onBindFooterViewHolder returns early for any other
     * holder type.
     */
    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return MusicRowFooterViewHolder(WidgetGeneralMusicRowBinding.bind(view))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    }


    /**
     * Converts with the system display metrics, not the view's context, and truncates toward zero:
     * at density 2.75, 10dp gives 27.5 and returns 27. Used for the footer's outer margins.
     */
    fun convertDpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Runs on every bind, so each listener, visibility, background and layout manager is set again
     * for the row held by this section. The adapter is assigned at the end on every path.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder !is MusicRowFooterViewHolder) return
        val binding = holder.binding
        // Always opens the genre editor; the button's visibility is set only in the plain-row
        // branch, from the editable flag.
        binding.mrEdit.setOnClickListener {
            EditMyGenresActivity.start(binding.root.context)
        }
        // Routes by the first matching case: favorite-DJ type with id 55 posts an event, any other
        // favorite-DJ type opens the DJ list, the running title opens the running screen, type
        // "mix" opens the mix list, and every other row opens the genre list. Each case sets
        // MixPanelManager.row before leaving.
        binding.btnViewAll.setOnClickListener {

            // type is compared with the lowercased favorite-DJ string resource; the id test
            // narrows the first case to one row, which is handled by posting ViewTrainerPlaylists
            // on EventBus instead of opening a screen here.
            if (result.musicrow?.type == ElriRelApplication.Instance().resources.getString(R.string.tab_favorites_dj).lowercase() && result.musicrow?.id == 55) {
                MixPanelManager.row = result.musicrow?.title
                EventBus.getDefault().post(ViewTrainerPlaylists())
                return@setOnClickListener
            } else if (result.musicrow?.type == ElriRelApplication.Instance().resources.getString(R.string.tab_favorites_dj).lowercase()) {
                MixPanelManager.row = result.musicrow?.title
                // The DJ screen gets the plain Gson JSON of result.list; only the mix paths
                // compress it.
                val mixJson = Gson().toJson(result.list)
                ViewAllDJsActivity.start(
                    binding.root.context,
                    result.musicrow?.title,
                    mixJson,
                    binding.mainLayout
                )
                return@setOnClickListener
            }
            if (result.musicrow?.title == ElriRelApplication.Instance().resources.getString(R.string.title_running)) {
                MixPanelManager.row = result.musicrow?.title
                RunningGenreActivity.start(
                    binding.root.context,
                    musicRowItem,
                    binding.mainLayout
                )

                return@setOnClickListener

            }

            if (result.musicrow?.type == "mix") {
                MixPanelManager.row = result.musicrow?.title
                val mixJson = Gson().toJson(result.list)
                // Compressed before passing, and the mix list gets fixed RGBA gradient strings
                // rather than the row's gradient_begin and gradient_end.
                val mixXJson = Util.compress(mixJson)
                MixListActivity.start(
                    binding.root.context,
                    result.musicrow?.title,
                    mixXJson,
                    "144,69,211,0.5",
                    "65,24,102,0.3",
                    binding.mainLayout
                )
                return@setOnClickListener
            }
            // Fallback for every row not matched above.
            MixPanelManager.row = result.musicrow?.title
            val mixJson = Gson().toJson(result.list)
            ViewAllGenreActivity.start(binding.root.context, result.musicrow?.title, mixJson, binding.mainLayout)
        }
        // Workout view-all always goes to the workout list, whatever the row type; its visibility
        // is set later only for workout rows.
        binding.btnWorkoutViewAll.setOnClickListener {
            MixPanelManager.row = result.musicrow?.title
            val mixJson = Gson().toJson(result.list)
            ViewAllWorkoutActivity.start(binding.root.context, result.musicrow?.title, mixJson, binding.mainLayout)
        }
        // Runs during bind, before any click can fire, so the running click finds the list already
        // set.
        if (result.musicrow?.title == ElriRelApplication.Instance().resources.getString(R.string.title_running))
            musicRowItem = result.list

        // List4Mixes rows draw as a margined card with their own title, description and pro tag;
        // the three regular headers are hidden.
        if (result.musicrow?.browsing_aspect == "List4Mixes") {
            // "aidj" is matched in any case, but "aidj_promotion" only as written.
            if (result.musicrow?.type?.lowercase() == "aidj" || result.musicrow?.type == "aidj_promotion") {
                binding.aiDjHeader.visibility = View.VISIBLE
                binding.list4MixesHeader.visibility = View.GONE
                binding.btnViewAllMixes.visibility = View.GONE
                binding.mrHorizontalList.visibility = View.GONE
                // Get Started opens an update-required bottom sheet.
                binding.btnGetStarted.setOnClickListener {
                    UpdateRequiredBottomSheetDialog(binding.root.context).show()
                }
            } else {
                binding.aiDjHeader.visibility = View.GONE
                binding.list4MixesHeader.visibility = View.VISIBLE
                binding.btnViewAllMixes.visibility = View.VISIBLE
                binding.mrHorizontalList.visibility = View.VISIBLE
            }

            binding.headerLayout.visibility = View.GONE
            binding.headerWorkout.visibility = View.GONE
            binding.headerFirstLayout.visibility = View.GONE
            // Both titles are written whichever header is visible, so switching visibility alone
            // shows the right text.
            binding.itemTitle.text = result.musicrow?.title
            binding.aidjTitle.text = result.musicrow?.title
            binding.itemDesc.text = result.musicrow?.list_definition
            // Only 0 hides the tag; any other value, null included, shows it.
            if (result.musicrow?.is_professional == 0) {
                binding.proTag.visibility = View.GONE
            } else {
                binding.proTag.visibility = View.VISIBLE
            }
            // Mixes in this card stack vertically rather than scrolling sideways.
            binding.mrHorizontalList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // Serialized once per bind, so a later click sends the list as it was at bind time;
            // the click compresses that JSON again each time.
            val mixJson = Gson().toJson(result.list)
            binding.btnViewAllMixes.setOnClickListener {
                // Also records the current personal tab name from local preferences before opening
                // the mix list.
                MixPanelManager.tab = LocalPreferences.getString("CURRENT_PERSONAL_TAB_NAME")
                MixPanelManager.row = result.musicrow?.title
                val mixJson = Util.compress(mixJson)
                MixListActivity.start(
                    binding.root.context,
                    result.musicrow?.title,
                    mixJson,
                    result.musicrow?.gradient_begin,
                    result.musicrow?.gradient_end,
                    binding.mainLayout
                )
            }
            // AI DJ cards get a fixed purple radial background with a border; other List4Mixes
            // rows get a linear gradient from the row's own colours.
            if (result.musicrow?.type?.lowercase() == "aidj" || result.musicrow?.type == "aidj_promotion") {
                val background = GradientRadialBackgroundUtil.createBackgroundWithBorder(
                    "0,0,0,1",
                    "138,43,226,0.25",
                    "138,43,226,1",
                    "138,43,226,0.23"

                )
                binding.parentLayout.background = background
            } else {
                val background =
                    GradientRadialBackgroundUtil.createLinearGradientDrawable(
                        binding.root.context,
                        result.musicrow?.gradient_begin,
                        result.musicrow?.gradient_end
                    )
                binding.parentLayout.background = background
            }

            // The cast requires the parent RecyclerView to use a GridLayoutManager; any other
            // layout params throw ClassCastException. Margins are 10dp at the sides, 30dp above
            // and 5dp below.
            val layoutParams =
                binding.mainLayout.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.marginStart = convertDpToPx(10) // Set desired margin
            layoutParams.marginEnd = convertDpToPx(10) // Set desired margin
            layoutParams.topMargin = convertDpToPx(30)
            layoutParams.bottomMargin = convertDpToPx(5)
            binding.mainLayout.layoutParams = layoutParams
        } else if (result.musicrow?.browsing_aspect == "Wide" && result.musicrow?.type == "aidj_promotion") {

            binding.aiDjHeader.visibility = View.VISIBLE
            binding.list4MixesHeader.visibility = View.GONE
            binding.btnViewAllMixes.visibility = View.GONE
            binding.mrHorizontalList.visibility = View.GONE
            binding.btnGetStarted.setOnClickListener {
                UpdateRequiredBottomSheetDialog(binding.root.context).show()
            }

            binding.headerLayout.visibility = View.GONE
            binding.headerWorkout.visibility = View.GONE
            binding.headerFirstLayout.visibility = View.GONE
            binding.itemTitle.text = result.musicrow?.title
            binding.aidjTitle.text = result.musicrow?.title
            binding.itemDesc.text = result.musicrow?.list_definition
            if (result.musicrow?.is_professional == 0) {
                binding.proTag.visibility = View.GONE
            } else {
                binding.proTag.visibility = View.VISIBLE
            }

            val background =
                GradientRadialBackgroundUtil.createBackgroundWithBorder(
                    "0,0,0,1",
                    "138,43,226,0.25",
                    "138,43,226,1",
                    "138,43,226,0.23"

                )
            binding.parentLayout.background = background

            val layoutParams =
                binding.mainLayout.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.marginStart = convertDpToPx(10) // Set desired margin
            layoutParams.marginEnd = convertDpToPx(10) // Set desired margin
            layoutParams.topMargin = convertDpToPx(30)
            layoutParams.bottomMargin = convertDpToPx(5)
            binding.mainLayout.layoutParams = layoutParams
        } else {

            // RecyclerView reuses footer holders, so the card background and margins a card-style
            // row may have set are cleared here.
            binding.parentLayout.background = null

            val layoutParams =
                binding.mainLayout.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.marginStart = convertDpToPx(0) // Set desired margin
            layoutParams.marginEnd = convertDpToPx(0) // Set desired margin
            layoutParams.topMargin = convertDpToPx(0)
            layoutParams.bottomMargin = convertDpToPx(0)
            binding.mainLayout.layoutParams = layoutParams
            binding.list4MixesHeader.visibility = View.GONE
            binding.btnViewAllMixes.visibility = View.GONE
            binding.aiDjHeader.visibility = View.GONE
            binding.mrHorizontalList.visibility = View.VISIBLE
            // The plain row uses professionalTag, a different view from the card's proTag, under
            // the same rule: only 0 hides it.
            if (result.musicrow?.is_professional == 0) {
                binding.professionalTag.visibility = View.GONE
            } else {
                binding.professionalTag.visibility = View.VISIBLE
            }

            // Header choice, first match wins: the new-and-popular title, MixesGrid aspect,
            // marketing type or usage type hide all headers; workout shows the workout header;
            // anything else shows the default header with mrTitle.
            if (result.musicrow?.title != null && result.musicrow?.title == ElriRelApplication.Instance().resources.getString(R.string.title_new_popular)) {
                binding.headerLayout.visibility = View.GONE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.GONE
            }else if (result.musicrow?.browsing_aspect != null && result.musicrow?.browsing_aspect == "MixesGrid") {
                binding.headerLayout.visibility = View.GONE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.GONE
            }else if (result.musicrow?.type != null && result.musicrow?.type == "marketing") {
                binding.headerLayout.visibility = View.GONE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.GONE
            }else if (result.musicrow?.type != null && result.musicrow?.type == "usage") {
                binding.headerLayout.visibility = View.GONE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.GONE
            } else if (result.musicrow?.type != null && result.musicrow?.type == "workout") {
                binding.headerLayout.visibility = View.GONE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.VISIBLE
                binding.workoutTitle.text = result.musicrow?.title ?: ""
                binding.workoutDesc.text = result.musicrow?.description ?: ""
            } else {
                binding.mrTitle.text = result.musicrow?.title ?: ""
                binding.headerLayout.visibility = View.VISIBLE
                binding.headerFirstLayout.visibility = View.GONE
                binding.headerWorkout.visibility = View.GONE

            }
            // INVISIBLE rather than GONE, so the edit button's space stays in the layout when the
            // row is not editable.
            binding.mrEdit.visibility =
                if (result.musicrow?.editable == 1) View.VISIBLE else View.INVISIBLE
            // For favorite-genre rows, view-all shows only with at least 10 items: 9 hides it, 10
            // shows it. The !! throws NullPointerException when musicrow or items is null.
            if (result.musicrow?.type?.let { it == ElriRelApplication.Instance().resources.getString(R.string.tab_favorites_genre).lowercase() } == true) {
                if (result.musicrow?.items?.count()!! >= 10) {
                    binding.btnViewAll.visibility = View.VISIBLE
                } else {
                    binding.btnViewAll.visibility = View.GONE
                }
            }

            // The same 10-item threshold, applied to the workout button for workout rows.
            if (result.musicrow?.type?.let { it == "workout" } == true) {
                if (result.musicrow?.items?.count()!! >= 10) {
                    binding.btnWorkoutViewAll.visibility = View.VISIBLE
                } else {
                    binding.btnWorkoutViewAll.visibility = View.GONE
                }
            }

            // The same threshold for favorite-DJ rows.
            if (result.musicrow?.type?.let { it == ElriRelApplication.Instance().resources.getString(R.string.tab_favorites_dj).lowercase() } == true) {
                if (result.musicrow?.items?.count()!! >= 10) {
                    binding.btnViewAll.visibility = View.VISIBLE
                } else {
                    binding.btnViewAll.visibility = View.GONE
                }
            }
            // Running rows always show view-all regardless of item count, because this runs after
            // the count checks.
            if (result.musicrow?.title?.let { it == ElriRelApplication.Instance().resources.getString(R.string.title_running) } == true) {
                binding.btnViewAll.visibility = View.VISIBLE
            }

            // Wide genre rows use a grid of 2 columns where R.bool.portrait_only is true,
            // otherwise 4.
            if (result.musicrow?.type?.let { it == "genre" } == true && result.musicrow?.browsing_aspect?.let { it == "Wide" } == true) {
                if (binding.root.context?.resources?.getBoolean(R.bool.portrait_only) == true) {
                    binding.mrHorizontalList.layoutManager = GridLayoutManager(binding.root.context, 2)
                } else {
                    binding.mrHorizontalList.layoutManager = GridLayoutManager(binding.root.context, 4)
                }
            } else if (result.musicrow?.type?.let { it == "mix" } == true && result.musicrow?.browsing_aspect?.let { it == "MixesGrid" } == true) {
                if (binding.root.context?.resources?.getBoolean(R.bool.portrait_only) == true) {
                    while (binding.mrHorizontalList.itemDecorationCount > 0) {
                        binding.mrHorizontalList.removeItemDecorationAt(0)
                    }
                   val gridLayoutManager =  GridLayoutManager(binding.root.context, 2)
                    binding.mrHorizontalList.layoutManager = gridLayoutManager
                    // 10dp spacing, with the column count matching the grid's span count so the
                    // decoration splits gaps correctly.
                    val spacingInPixels = dpToPx(10)
                    val itemDecoration = GridSpacingItemDecoration(spacingInPixels, 2)
                    binding.mrHorizontalList.addItemDecoration(itemDecoration)

                } else {

                    while (binding.mrHorizontalList.itemDecorationCount > 0) {
                        binding.mrHorizontalList.removeItemDecorationAt(0)
                    }

                   val gridLayoutManager =  GridLayoutManager(binding.root.context, 4)
                    binding.mrHorizontalList.layoutManager = gridLayoutManager
                    val spacingInPixels = dpToPx(10)
                    val itemDecoration = GridSpacingItemDecoration(spacingInPixels, 4)
                    binding.mrHorizontalList.addItemDecoration(itemDecoration)
                }
            } else if (result.musicrow?.type?.let { it == "mix" } == true && result.musicrow?.browsing_aspect?.let { it == "MixesGrid" } == true) {
                if (binding.root.context?.resources?.getBoolean(R.bool.portrait_only) == true) {
                    binding.mrHorizontalList.layoutManager = GridLayoutManager(binding.root.context, 2)
                } else {
                    binding.mrHorizontalList.layoutManager = GridLayoutManager(binding.root.context, 4)
                }
            } else {
                // Every other plain row scrolls horizontally.
                binding.mrHorizontalList.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

        }

        // Set on every path; a null id, title, type or aspect becomes 0 or an empty string.
        binding.mrHorizontalList.adapter =
            MusicRowListAdapter(
                result.musicrow?.id ?: 0,
                result.musicrow?.title ?: "",
                result.musicrow?.type ?: "",
                result.musicrow?.browsing_aspect ?: "", result.list, listener
            )
    }

    /**
     * Spreads spacing between grid columns so each column's items have equal width; includeEdge
     * defaults to true, which also pads the outer edges and the top of the first row.
     */
    class GridSpacingItemDecoration(
        private val spacing: Int,
        private val spanCount: Int,
        private val includeEdge: Boolean = true
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Column is taken from the adapter position, which assumes every item takes one span.
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            if (includeEdge) {
                // Each item's left and right share the gap with its neighbour. Spacing 10, 4
                // columns: lefts are 10, 8, 5, 3 and rights 2, 5, 7, 10, so each inner gap sums to
                // 10 and both outer edges get 10.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets top spacing; every item gets bottom spacing, so rows are
                // separated by exactly one spacing.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // Without edges the outer sides get 0: with spacing 10 and 2 columns, column 0
                // gets left 0 and right 5, column 1 left 5 and right 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Top spacing on every row except the first, with no bottom spacing, so rows are
                // separated by one spacing.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
    /**
     * Multiplies by the system display density and truncates toward zero; used for grid item
     * spacing, while convertDpToPx handles the footer margins.
     */
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Holds the row binding so onBindFooterViewHolder can reach all footer views without lookups.
     */
    class MusicRowFooterViewHolder(val binding: WidgetGeneralMusicRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
