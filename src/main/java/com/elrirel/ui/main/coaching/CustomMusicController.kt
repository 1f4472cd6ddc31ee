/*
 * Keeps the coaching screen's music choice in LiveData and LocalPreferences, writing to both on
 * every change. As a lifecycle observer it registers on EventBus in ON_CREATE and unregisters in
 * ON_DESTROY, so the sticky MixPreparedEvent and MusicChoosenEvent handlers only run between those
 * two events. A prepared mix becomes the stored CustomMusic before mixPreparedEvent is published.
 * On resume, when hasMyGenresList allows it, the genres for the workout's modality are fetched
 * from fitService into genres.
 */
package com.elrirel.ui.main.coaching

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.elrirel.ElriRelApplication
import com.elrirel.mixes.event.MixPreparedEvent
import com.elrirel.model.response.workout.getgenresbymodality.GenreByModality
import com.elrirel.model.response.workout.getgenresbymodality.GetGenresByModalityResponse
import com.elrirel.model.tables.Workout
import com.elrirel.ui.BaseViewModel
import com.elrirel.ui.main.coaching.event.MusicChoosenEvent
import com.elrirel.util.Constants
import com.elrirel.util.preferences.CustomMusic
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.gildor.coroutines.retrofit.awaitResponse

class CustomMusicController(args: Bundle) : BaseViewModel(), LifecycleObserver {
    /**
     * Read from the construction Bundle under KEY_WORKOUT, and the !! throws if that entry is
     * absent; its modalityId drives loadMyGenres.
     */
    var workout: Workout = (args.getParcelable(KEY_WORKOUT) as Workout?)!!
        protected set

    val genres = MutableLiveData<List<GenreByModality>>()

    val isChooseOwnMusic = MutableLiveData<Boolean>()
    val mixPreparedEvent = MutableLiveData<MixPreparedEvent>()
    val customMusic = MutableLiveData<CustomMusic>()
    val isMusicChoosen = MutableLiveData<Boolean>()

    /**
     * Sets the LiveData value directly, so this must run on the main thread, then stores the same
     * value; null stores no custom music.
     */
    internal fun onCustomMusic(customMusic: CustomMusic?) {
        this.customMusic.value = customMusic
        LocalPreferences.setCustomCoachingMusic(customMusic)
    }

    fun onChooseOwnMusic() {
        this.isChooseOwnMusic.postValue(true)
    }

    fun onTrainerSuggestedMusic() {
        customMusic.value = null
        LocalPreferences.setCustomCoachingMusic(null)
    }

    /**
     * Registering here delivers any sticky event posted before the screen existed. When the client
     * constant equals "elrirel" exactly, the stored choice is discarded for trainer music;
     * otherwise the loaded value is stored again unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
        EventBus.getDefault().register(this)
        customMusic.value = LocalPreferences.getCustomCoachingMusic()

        if(Constants.CLIENT_ELRIREL == "elrirel") {
            onTrainerSuggestedMusic()
        }
        else {
            onCustomMusic(customMusic.value)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if(hasMyGenresList()) {
            loadMyGenres()
        }
    }

    /**
     * Removing the sticky event stops it being delivered again on the next registration.
     * customMusic is updated first, so observers of mixPreparedEvent already see the new choice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMixPreparedEvent(event: MixPreparedEvent) {
        EventBus.getDefault().removeStickyEvent(MixPreparedEvent::class.java)

        onCustomMusic(
                CustomMusic(
                        event.source,
                        event.sourceId,
                        event.title,
                        event.mixIdList,
                )
        )

        mixPreparedEvent.value = event
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMusicChoosenEvent(event: MusicChoosenEvent) {
        Log.v("ChooseMusic", "onMusicChoosenEvent")
        EventBus.getDefault().removeStickyEvent(MusicChoosenEvent::class.java)
        isMusicChoosen.value = true
    }

    /**
     * A null response body or a null genres list both post an empty list, so observers receive a
     * list once the call returns.
     */
    fun loadMyGenres() {
        coroutineScope.launch {
            val genresResponse =
                ElriRelApplication.Instance().dataHelper.fitService.getGenresByModality(
                    workout.modalityId.toString()
                )

            val response = genresResponse.awaitResponse()

            val genres = if(response.body() != null) {
                (response.body() as GetGenresByModalityResponse).genres ?: emptyList()
            }
            else {
                emptyList()
            }
            this@CustomMusicController.genres.postValue(genres)
        }
    }

    /**
     * Unlike the check in onCreate, this comparison ignores case.
     */
    fun hasMyGenresList(): Boolean {
        return Constants.CLIENT_ELRIREL.equals("elrirel", true)
    }

    companion object {
        @JvmField
        var KEY_WORKOUT = "workout"
    }
}
