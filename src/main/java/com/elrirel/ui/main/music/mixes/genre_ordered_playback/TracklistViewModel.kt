/*
 * Backs a mix's tracklist screen. loadData may first fetch fresh mix details with retries and
 * store them, then loads the tracklist through FitRepository and posts a random sample of its
 * artist names. While the screen is resumed, it listens for now-playing events and reloads when a
 * different mix starts playing. Rating and favorite changes go to the service, and their results
 * come back through LiveData.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.FavoriteType
import com.elrirel.model.tables.Mix
import com.elrirel.model.tables.Tracklist
import com.elrirel.persistence.ElriRelDB
import com.elrirel.persistence.FitRepository
import com.elrirel.ui.main.music.BaseGridViewModel
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent
import com.elrirel.util.preferences.LocalPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.awaitResponse

import timber.log.Timber

class TracklistViewModel(private val args: Bundle) : BaseGridViewModel<List<Tracklist>>() {

    companion object {
        val KEY_MIX = "mix"
        val MIX_ID = "mixId"
        val MIX_NEED_TO_DOWNLOAD = "mix_download"
    }

    val mix: MutableLiveData<Mix> = MutableLiveData()
    val mixrateSaved: MutableLiveData<Boolean> = MutableLiveData()
    val artists: MutableLiveData<String?> = MutableLiveData()
    val trackIndex: MutableLiveData<Int> = MutableLiveData()


    init {
        // This may be null. loadData uses its id only when the bundle has no MIX_ID.
        mix.value = args.getParcelable(KEY_MIX)
    }

    override suspend fun loadData(fitService: ElriRelService): List<Tracklist> {

        val repository = FitRepository(fitService)

        // This runs only when the flag is set. If every retry fails, the exception is logged and
        // loading goes on with whatever copy the database holds.
        if (args.getBoolean(MIX_NEED_TO_DOWNLOAD, false))
            try {
                retryIO {
                    // Appending "" makes the argument a non-null String, as getMix requires.
                    fitService.getMix("id", args.getString(MIX_ID) + "").awaitResponse()
                }.let {
                    it.body()?.mix?.let { m ->
                        //store the downloaded details of this mix
                        ElriRelDB.mix().addToDatabase(listOf(m))

                        //last try to get the most updated copy of this mix
                        mix.postValue(ElriRelDB.mix().getMix(args.getString(MIX_ID)))

                        //remember when we downloaded it last time
                        LocalPreferences.set("downloadedMixDetailsAt:" + m.id, System.currentTimeMillis())
                    }
                }
            } catch (ex: Exception) {
                Timber.w(
                    "Cannot get next mix id %s, will try with the cached copy if exist",
                    args.getString(MIX_ID)
                )
                FirebaseCrashlytics.getInstance().recordException(ex)
            }


        // MIX_ID from the bundle wins over the parcelled mix, even after onNowPlayingInfoEvent
        // swaps mix. If both are null, the !! throws.
        val tracklist = repository.getTracklistByMix(args.getString(MIX_ID) ?: mix.value?.id!!)

        tracklist?.let {
            // With a fraction of 1/3 and ten artists, (10/3 + 0.5) truncates to 3, so three names
            // are posted.
            artists.postValue(getRandomArtists(tracklist, 1.0 / 3.0))
        }

        // A null tracklist becomes an exception, so callers never get a null list.
        return tracklist ?: throw IllegalArgumentException()
    }

    private fun getRandomArtists(tracklist: List<Tracklist>, fractionToCheck: Double): String? {
        with(
            tracklist
                .mapNotNull { it.artist }
                .toMutableList()
        ) {

            //shuffle
            if (this.size > 1)
                this.shuffle() //shuffles the same list object in place

            // Adding 0.5 before truncating rounds half up. For example, 4 artists give 1.83, which
            // truncates to 1. An empty list gives 0.
            val randomArtistsRequired = (this.size * fractionToCheck + 0.5).toInt()

            // minOf caps the range at the last index. When the count is 0, the range is 0..-1,
            // which gives an empty slice and an empty string, never null.
            return with(this.slice(0..minOf(this.size - 1, randomArtistsRequired - 1))) {
                this.joinToString(", ")
            }
        }
    }

    fun selectTrack(index: Int) {
        Timber.v("selectTrack %d", index)
        trackIndex.postValue(index)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
        // Registering on resume and unregistering on pause keeps the two calls paired. EventBus
        // throws when an object is registered twice.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNowPlayingInfoEvent(infoEvent: NowPlayingInfoEvent) {

        // The mix is reread from the database, and its tracklist loaded, only when the playing mix
        // differs from the shown one.
        if (mix.value?.id != infoEvent.getMixId()) {
            // mix is set before the reload, so screens observing it update at once.
            mix.value = ElriRelDB.mix().getMix(infoEvent.getMixId())
            coroutineScope.launch { loadGridData() }
        }
    }


    fun onRate(rating: Int) {
        coroutineScope.launch {
            val response = ElriRelApplication.Instance().dataHelper.fitService.saveMixRate(
                mix.value?.id ?: "",
                rating
            ).awaitResponse()
            // The result is true only when the HTTP call succeeds and the body reports success.
            mixrateSaved.postValue(response.isSuccessful && response.body()?.isSuccess == true)
        }
    }

    fun toggleFavorite() {
        coroutineScope.launch {
            // If no mix is loaded, nothing happens.
            val currentMix = mix.value ?: return@launch

            try {
                FitRepository(ElriRelApplication.Instance().dataHelper.fitService).setFavorite(
                    currentMix.id,
                    FavoriteType.MIX,
                    !ElriRelDB.favoritesDAO().isFavoriteMix(currentMix.id),
                )
            } catch (e: Exception) {
                error.postValue(e)
                return@launch
            }

            try {
                // Posting the same mix again notifies observers, so they can query isFavorite
                // after the change.
                mix.postValue(currentMix)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    fun isFavorite(): Boolean{
        return ElriRelDB.favoritesDAO().isFavoriteMix(mix.value?.id)
    }

    suspend fun <T> retryIO(
            times: Int = 5,
            initialDelay: Long = 100, // 0.1 second
            maxDelay: Long = 1000,    // 1 second
            factor: Double = 2.0,
            block: suspend () -> T): T {
        var currentDelay = initialDelay
        // With the defaults, the first four attempts catch their errors and wait 100, 200, 400 and
        // 800 ms between tries, with each wait capped at maxDelay. The fifth attempt runs below
        // without a catch, so its exception reaches the caller. If times is 1 or less, only that
        // final attempt runs.
        repeat(times - 1) { attempy ->
            try {
                return block()
            } catch (e: Exception) {
                Timber.w("retryIO attempy %d failed", attempy)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return block() // last attempt
    }
}
