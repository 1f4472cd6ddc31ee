/*
 * Shows a bottom sheet that asks for a list name and creates a new favorite list holding one mix.
 * The init block builds the sheet, locks it expanded and non-draggable, and wires two buttons:
 * Cancel posts a sticky CreateDialogCloseEvent and closes, while Create checks the name and calls
 * createFavoriteList. createFavoriteList gets a fresh view model from the host activity, observes
 * its customLists and errorMessage with this dialog as lifecycle owner, then starts the request.
 * On a non-empty result it records analytics, posts a sticky MixFavouriteToListEvent for the new
 * list and dismisses.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.FavoriteType
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent
import com.elrirel.ui.organize_favorites.task.CreateFavoriteCustomListViewModel
import com.elrirel.util.Analytics
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * activity scopes the view model and hosts analytics and error dialogs; mixId is the mix added to
 * the list that gets created.
 */
class CreateFavoriteListWithMixBottomSheetDialog(
    activity: FragmentActivity, context: Context, mixId: String
) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {
    /**
     * Set again on every Create tap, so it always refers to the view model of the latest request.
     */
    private lateinit var createFavoriteCustomListViewModel: CreateFavoriteCustomListViewModel
    var currentActivity: FragmentActivity = activity

    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_create_favorite_list_bottomsheet, null)
        setContentView(view)
        // Touches outside the sheet do not close it, so the typed name is not lost by a stray tap.
        setCanceledOnTouchOutside(false)
        // The Material sheet container is looked up by id; when present, dragging is turned off
        // and its background made transparent so the layout's own background shows through.
        val bottomSheetInternal = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.isDraggable = false
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }
        val listNameInputLayout = view.findViewById<EditText>(R.id.inputListName)
        val btnCreateList = view.findViewById<Button>(R.id.btnCreateList)
        val bottomSheetContainer =
            view.findViewById<ConstraintLayout>(R.id.createFavoriteListBottomSheet)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)

        btnCancel?.setOnClickListener {
            // Sticky, so a subscriber that registers after this post still receives the close
            // event.
            EventBus.getDefault().postSticky(CreateDialogCloseEvent(true))
            dismiss()
        }
        btnCreateList.setOnClickListener {
            val listName = listNameInputLayout.text.toString()
            // Only an empty string is rejected: "  " passes and is sent as the list name, while ""
            // shows the snackbar and creates nothing.
            if (listName.isNotEmpty()) {
                createFavoriteList(listName, mixId)
            } else {
                Util.showSnackBarDialog(
                    bottomSheetContainer, "Please add a list name"
                )
            }
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window resizes for the soft keyboard so the name field and Create button stay above
        // it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }


    private fun createFavoriteList(listName: String, mixId: String) {
        // Scoped to the host activity, not the dialog, under a key of its own, so an earlier
        // call's result is not delivered again.
        createFavoriteCustomListViewModel = ViewModelProvider(currentActivity).get(CreateFavoriteCustomListViewModel::class.java.name + ":" + System.nanoTime(), CreateFavoriteCustomListViewModel::class.java)
        // With the dialog as owner, both observers are removed when the dialog's lifecycle ends,
        // so a late result does nothing once it is closed.
        val owner: LifecycleOwner = this
        createFavoriteCustomListViewModel.customLists.observe(owner,
            Observer {
                // Acts only on a non-empty result; the list just created is the one with the new
                // name (the first list if none matches).
                it?.takeIf { it.size > 0 }?.let {
                    MixPanelApi.trackCreatedFavoriteList(
                        currentActivity, listName
                    )
                    //** MIXPANEL IMPLEMENTATION **//
                    val mixToAddToFavList = ElriRelDB.mix().getMix(mixId)
                    mixToAddToFavList?.let {
                        Analytics.instance()
                            .favorited(mixToAddToFavList)
                        try {
                            val names = ArrayList<String>()
                            val artists = ArrayList<String>()
                            val tracks = ArrayList<String>()
                            // trailing empty entries are dropped, as String.split does
                            val tagParts = Regex(",").split(mixToAddToFavList.tags!!, 0)
                                .dropLastWhile { it.isEmpty() }
                            // Tags string "rock,pop," gives names [rock, pop].
                            for (tag in tagParts) {
                                names.add(tag)
                            }
                            // artists and tracks stay parallel: index i in both comes from the
                            // same tracklist entry.
                            for (tracklist in mixToAddToFavList.tracklists!!) {
                                artists.add(tracklist!!.artist)
                                tracks.add(tracklist.track)
                            }
                            // Mix fields are combined with the screen context held in
                            // MixPanelManager, such as tab, row and station, plus the new list's
                            // name.
                            MixPanelApi.trackMixAddedToFavoriteList(
                                ElriRelApplication.Instance().applicationContext,
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach,
                                MixPanelManager.locationOfMixPlayed,
                                mixToAddToFavList.dj.name,
                                mixToAddToFavList.genreName,
                                mixToAddToFavList.title,
                                MixPanelManager.programName,
                                names,
                                artists,
                                tracks,
                                MixPanelManager.workoutTitle,
                                mixToAddToFavList.length,
                                MixPanelManager.tab,
                                MixPanelManager.row,
                                MixPanelManager.stationName,
                                listName
                            )

                        } catch (e: JSONException) {
                            // A JSON failure while building the event is rethrown unchecked
                            // instead of being swallowed.
                            throw RuntimeException(e)
                        }
                    }

                    //** MIXPANEL IMPLEMENTATION ENDED HERE **//
                    val createdList = it.firstOrNull { list -> list.name == listName } ?: it[0]
                    // Subscribers get the mix id, type MIX and the created list's id and name,
                    // e.g. a list "Leg Day" with id 7 gives list id 7, name "Leg Day".
                    EventBus.getDefault().postSticky(
                            MixFavouriteToListEvent(
                                mixId, true,
                                FavoriteType.MIX, true, createdList.id,
                                createdList.name
                            )
                        )
                    dismiss()
                }
            }
        )


        // Each non-null error value is cast to String? and shown as an error dialog over the host
        // activity; the sheet stays open.
        createFavoriteCustomListViewModel.errorMessage.observe(owner,
                Observer<Any?> { s ->
                    s?.let { Util.showErrorDialog(currentActivity, it as String?) }
                })
        // Both observers are attached before the request starts.
        createFavoriteCustomListViewModel.createOrganizeFavoriteListWithMix(ElriRelApplication.Instance().dataHelper.fitService!!, listName, mixId)

    }
}
