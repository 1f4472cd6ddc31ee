/*
 * Loads the rows of one music tab for the UI. It reuses a per-tab JSON cache kept in local
 * preferences while Util.hasBeenTwelveHoursSince reports it fresh, and otherwise fetches the rows
 * from the service, stores mix items in the local database and caches the result again. getTabRows
 * stores the refresh flag and launches the load on an IO coroutine, and loadTabData posts either
 * the list to tabData or the failure to error. getTabWiseMusicRow chooses between cache and
 * network, parseItems and downloadMixes turn raw JSON items into typed items by row type, and
 * updateRecentlyPlayedList refreshes only two rows of a cached answer.
 */
package com.elrirel.ui.main.music.mixes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.CustomNotification
import com.elrirel.model.response.Mix
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.MusicRowItemBpm
import com.elrirel.model.response.musicrow.MusicRowItemDj
import com.elrirel.model.response.musicrow.MusicRowItemGenre
import com.elrirel.model.response.musicrow.MusicRowItemMix
import com.elrirel.model.response.musicrow.MusicRowItemRun
import com.elrirel.model.response.musicrow.MusicRowItemWorkout
import com.elrirel.model.response.musicrow.Musicrow
import com.elrirel.model.response.musicrow.MusicrowItemBannerOne
import com.elrirel.model.response.musicrow.MusicrowItemCarousel
import com.elrirel.model.response.musicrow.MusicrowItemFeatured
import com.elrirel.model.response.musicrow.MusicrowItemMarketing
import com.elrirel.persistence.ElriRelDB
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.gildor.coroutines.retrofit.awaitResponse
import timber.log.Timber
import java.net.UnknownHostException

class MixesGridViewModel : ViewModel() {

    /**
     * Filled through postValue because loads run on Dispatchers.IO, not the main thread.
     */
    val tabData = MutableLiveData<List<Result>>()
    val fitService = ElriRelApplication.Instance().dataHelper.fitService
    /**
     * A SupervisorJob keeps one failed load from cancelling the scope, so later getTabRows calls
     * can still launch, and onCleared cancels any load still running.
     */
    val job: CompletableJob = SupervisorJob()
    /**
     * Read only when a launched load reaches getTabWiseMusicRow, not captured at launch, so a
     * later getTabRows call can change what an earlier, still-running load sees.
     */
    var pullToRefresh = false

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Receives exceptions that escape a launched coroutine, records them with Crashlytics and
     * posts them to error so the screen learns of them.
     */
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            error.postValue(exception)
        }
    }
    val coroutineScope = CoroutineScope(Dispatchers.IO + job + errorHandler)

    val progress = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    /**
     * Passing true for pullToRefresh skips the cache and forces a network fetch.
     */
    fun getTabRows(tabId: Int, pullToRefresh: Boolean) {
        this.pullToRefresh = pullToRefresh
        coroutineScope.launch {
            loadTabData(tabId)
        }
    }

    /**
     * Catches anything getTabWiseMusicRow throws, so failures reach error directly rather than
     * going through errorHandler.
     */
    private suspend fun loadTabData(id: Int): List<Result> {
        try {
            val list = getTabWiseMusicRow(id)
            tabData.postValue(list)
        } catch (e: Exception) {
            e.printStackTrace()
            error.postValue(e)
        }

        return listOf()
    }

    /**
     * Only the "mix" and "featured" types produce items; for example, three rows of type "dj" give
     * an empty list.
     */
    fun downloadMixes(type: String, rows: List<JsonObject>): MutableList<MusicRowItem> {
        val gson = Gson()
        val results = mutableListOf<MusicRowItem>()
        for (row in rows) {
            if (type == "mix") {
                results.add(gson.fromJson(row, MusicRowItemMix::class.java))
            } else if (type == "featured") {
                results.add(gson.fromJson(row, MusicrowItemFeatured::class.java))
            }

        }
        return results
    }

    /**
     * Each object is decoded into the subclass chosen by the row type, so the output has one item
     * per input object in the same order. "usage" maps to MusicrowItemBannerOne, and unknown types
     * fall back to the base MusicRowItem.
     */
    fun parseItems(type: String, rows: List<JsonObject>): List<MusicRowItem> {
        val gson = Gson()
        val results = ArrayList<MusicRowItem>()
        for (row in rows) {
            when (type) {
                "marketing" -> {
                    results += gson.fromJson(row, MusicrowItemMarketing::class.java)
                }
                "featured" -> {
                    results += gson.fromJson(row, MusicrowItemFeatured::class.java)
                }
                "dj" -> {
                    results += gson.fromJson(row, MusicRowItemDj::class.java)
                }
                "bpm" -> {
                    results += gson.fromJson(row, MusicRowItemBpm::class.java)
                }
                "mix" -> {
                    results += gson.fromJson(row, MusicRowItemMix::class.java)
                }
                "run" -> {
                    results += gson.fromJson(row, MusicRowItemRun::class.java)
                }
                "carousel" -> {
                    results += gson.fromJson(row, MusicrowItemCarousel::class.java)
                }
                "genre" -> {
                    results += gson.fromJson(row, MusicRowItemGenre::class.java)
                }
                "usage" -> {
                    results += gson.fromJson(row, MusicrowItemBannerOne::class.java)
                }
                "workout" -> {
                    results += gson.fromJson(row, MusicRowItemWorkout::class.java)
                }
                else -> {
                    results += gson.fromJson(row, MusicRowItem::class.java)
                }
            }
        }
        return results
    }

    /**
     * Both cache keys end in the tab id; for example, tab 7 uses "downloadedMusicRowsAt7" and
     * "MUSIC_ROW_RESULT_JSON7". A tab that has never been downloaded has a timestamp of 0.
     */
    private suspend fun getTabWiseMusicRow(id: Int): List<Result> {
        var dateLong = LocalPreferences.getLong("downloadedMusicRowsAt" + id, 0)
        val json = LocalPreferences.getString("MUSIC_ROW_RESULT_JSON" + id)
        val gsonBuilder = GsonBuilder()
        // The same gson, with this adapter for MusicRowItem values, both reads the cached JSON and
        // writes it back below.
        gsonBuilder.registerTypeAdapter(MusicRowItem::class.java, MusicRowItemAdapter())
        val gson: Gson = gsonBuilder.create()
        var results: List<Result>? = null
        var notification: CustomNotification? = null
        // A cached answer is used only on a normal load, when the JSON exists and is still fresh;
        // JSON that fails to parse is logged and treated as absent, so the load goes to the
        // network.
        if (!pullToRefresh) {
            try {
                if (json != null && !Util.hasBeenTwelveHoursSince(dateLong)) {
                    results = gson.fromJson(json, Array<Result>::class.java).toList()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // On the cached path only the recently played and usage rows are fetched again; if that
        // fails, the cached results stay unchanged and the error is posted.
        if (results != null) {
            try {
                results = updateRecentlyPlayedList(fitService, results!!)
            } catch (e: Exception) {
                e.printStackTrace()
                error.postValue(e)
            }
        } else {
            try {
                // A null body leaves rows null, so results stays null and nothing is written to
                // the JSON cache.
                val response = fitService.getMusicrowList(id).awaitResponse().body()
                val rows = response?.rows
                notification = response?.notification
                runBlocking {
                    results = rows?.map {
                        val r = it.items ?: listOf()
                        // The items go to a JSON tree and back as plain JsonObjects so each one
                        // can be decoded again into the concrete type for this row.
                        val array = gson.toJsonTree(r).asJsonArray
                        val responses = gson.fromJson(array, Array<JsonObject>::class.java).toList()
                        val musicRow = it
                        when (musicRow.type) {
                            "mix" -> {
                                // Only items that are Mix instances are stored in the database.
                                val mixes = downloadMixes(musicRow.type, responses).filterIsInstance<Mix>()
                                Log.v("mixes", "mixes ==> ${mixes.size}")
                                ElriRelDB.mix().addToDatabase(mixes.toMutableList())
                            }
                            "featured" -> {
                                val mixes = downloadMixes(musicRow.type, responses)
                                Log.v("mixes", "featured ==> ${mixes.size}")
                                for (i in mixes) {
                                    // Each featured item is fetched one at a time by id and stored
                                    // only when it has a title, so these requests run in sequence
                                    // before the tab is ready.
                                    val respone = fitService.getMix("id", i.itemId.toString()).awaitResponse().body()
                                    val mix1 = respone?.mix
                                    if (mix1?.title != null) {
                                        Log.v("mixes", "mix1 ==> ${mix1.title}")
                                        ElriRelDB.mix().addToDatabase(listOf(mix1))
                                    }
                                }

                            }
                        }
                        // Every row yields a Result, whatever its type, so the list keeps the
                        // server's row order.
                        Result(musicRow, parseItems(musicRow.type, responses))
                    }
                }
                // Written whenever the request completes without throwing, even when the body had
                // no rows.
                LocalPreferences.set("downloadedMusicRowsAt" + id, System.currentTimeMillis())
            } catch (n: UnknownHostException) {
                Timber.e("Network error: Unable to resolve host - ${n.message}")
                error.postValue(n)
            } catch (e: Exception) {
                Timber.e(e)
                error.postValue(e)
            }
        }

        // Runs on both paths, so refreshed cached rows are saved too; the timestamp is not updated
        // on the cached path, so such a refresh does not extend the cache's lifetime.
        if (results != null) {
            LocalPreferences.set("MUSIC_ROW_RESULT_JSON" + id, gson.toJson(results?.toTypedArray()))
        }
        // A notification takes the whole tab in this load only: the rows that came with it stay the
        // tab's cached answer, which the tab shows once the notification is closed.
        return notification?.let { listOf(Result(notification = it)) } ?: results ?: listOf()
    }

    /**
     * Used when using the Recently Played list. Fetches only the parts needed.
     * Also updates the usage banner row.
     */
    private suspend fun updateRecentlyPlayedList(
        fitService: ElriRelService,
        results: List<Result>
    ): List<Result> {

        // Set only when a usage row exists, and used below to rebuild that row.
        var usageBannerRow: Musicrow? = null
        // Matched by exact title text, so a renamed row is not found.
        val recentlyPlayedMusicRowIndex =
            results.indexOfFirst { it.musicrow?.title == "Recently Played Mixes" }

        val usageBannerIndex = results.indexOfFirst { it.musicrow?.type == "usage" }
        if (usageBannerIndex < 0) {
            Timber.w("usageMusicRow is null")
        }

        // Without a recently played row the input is returned as it is, and the usage row is not
        // fetched either.
        if (recentlyPlayedMusicRowIndex < 0) {
            Timber.w("recentlyPlayedMusicRow is null")
            return results
        }
        val recentlyPlayedMusicRow = results[recentlyPlayedMusicRowIndex].musicrow!!
        // fetch the recently played mixes
        val mixes: List<MusicRowItemMix>? = if (!recentlyPlayedMusicRow.isUserItem())
            fitService.getMusicrowMixItems(recentlyPlayedMusicRow.id).awaitResponse().body()?.items
        else fitService.getMusicrowMixUserItems(recentlyPlayedMusicRow.id).awaitResponse().body()?.userItems

        val usageList = when {
            usageBannerIndex < 0 -> {
                Timber.w("FetchRaw else usageBannerIndex > 0")
                listOf()
            }
            else -> {
                // Get usage banner items
                Timber.w("FetchRaw if usageBannerIndex > 0")
                val bannerTwoMusicRow = results[usageBannerIndex].musicrow!!
                usageBannerRow = bannerTwoMusicRow
                // Throws if the body or its items are null; getTabWiseMusicRow catches this and
                // keeps the cached results.
                fitService.getMusicrowUsageItems(bannerTwoMusicRow.id).awaitResponse().body()?.items!!
            }
        }


        ElriRelDB.mix().addToDatabase(mixes)

        // Rows are replaced by index, so every other row and the order are kept.
        val updatedList = results.toMutableList()
        // A null mixes result leaves the cached recently played row in place.
        if (mixes != null) {
            updatedList[recentlyPlayedMusicRowIndex] =
                Result(recentlyPlayedMusicRow, mixes.map { it as MusicRowItem }.toMutableList())
        }

        // An empty or missing usage list leaves the cached usage row in place.
        if (usageBannerIndex >= 0 && !usageList.isNullOrEmpty() && usageBannerRow != null) {
            updatedList[usageBannerIndex] =
                Result(usageBannerRow!!, usageList.map { it as MusicRowItem }.toMutableList())
        }
        return updatedList
    }
}
