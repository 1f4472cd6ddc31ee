/*
 * Builds the rows shown on the music search screen. It reuses a JSON copy saved in
 * LocalPreferences while Util.hasBeenTwelveHoursSince reports it is not stale, and otherwise
 * downloads two fixed rows concurrently. When the saved copy is used, only its "Recently Played"
 * row is fetched again. Each call writes the resulting list back as JSON, using one Gson instance
 * that reads and writes MusicRowItem through SearchRowItemAdapter.
 */
package com.elrirel.ui.main.music.search

import com.elrirel.api.ElriRelService
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.Musicrow
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.main.music.BaseGridLoadOnceViewModel
import com.elrirel.util.Util
import com.elrirel.util.preferences.LocalPreferences
import com.google.gson.GsonBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import ru.gildor.coroutines.retrofit.awaitResponse
import timber.log.Timber

class SearchGridViewModel : BaseGridLoadOnceViewModel<List<Result>>() {

    override suspend fun loadData(fitService: ElriRelService): List<Result> {
        val downloadMillis = LocalPreferences.getLong("downloadedSearchRowsAt", 0)
        val jsonResult = LocalPreferences.getString("SEARCH_ROW_RESULT_JSON")
        val gsonBuilder = GsonBuilder()
        // Both decoding the saved copy and encoding the new one go through this adapter, so saved
        // items can be read back with the same format.
        gsonBuilder.registerTypeAdapter(MusicRowItem::class.java, SearchRowItemAdapter())
        val gson = gsonBuilder.create()
        var r: List<Result>? = null
        if (jsonResult != null) {
            try {
                // A stale copy is never decoded, and a parse exception is only logged; either way
                // r stays null and the network path below runs.
                if (!Util.hasBeenTwelveHoursSince(downloadMillis)) {
                    r = gson.fromJson(jsonResult, Array<Result>::class.java).toList()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (r == null) {
            val musicrows =
                ArrayList<Musicrow>().apply {
                    add(
                        Musicrow(
                            "https:\\/\\/staging.musicservice.example\\/api2.0\\/musicrow\\/getuseritems\\/id\\/15\\/type\\/mix\\/token\\/TOKEN_PLACEHOLDER",
                            25, 0, 15, "Recently Played", "Basic", "mix", "", 0, ArrayList(), "", "", "", ""
                        )
                    )
                    add(
                        Musicrow(
                            "https:\\/\\/staging.musicservice.example\\/api2.0\\/musicrow\\/getitems\\/id\\/47\\/type\\/genre\\/token\\/TOKEN_PLACEHOLDER",
                            26, 0, 47, "Browse All Genres", "Basic", "genre", "", 0, ArrayList(), "", "", "", ""
                        )
                    )
                }

            var failed = false
            // Every async is started inside the first map before any await in the second, so both
            // requests run at once. The pair keeps each result attached to its Musicrow in list
            // order.
            runBlocking {
                r = musicrows.map {
                    it to coroutineScope.async {
                        try {
                            // The row type chooses the endpoint, and only mix rows are also stored
                            // in the database. A null body or an unknown type gives an empty row.
                            if (it.type == "mix") {
                                val response = fitService.getMusicrowMixUserItems(it.id).awaitResponse()
                                val userItems = response.body()?.userItems
                                ElriRelDB.mix().addToDatabase(userItems)
                                userItems ?: emptyList<MusicRowItem>().toMutableList()
                            } else if (it.type == "genre") {
                                fitService.getMusicrowGenreItems(it.id).awaitResponse().body()?.items
                                    ?: emptyList<MusicRowItem>().toMutableList()
                            } else {
                                Timber.w("unknown type ${it.type}")
                                emptyList<MusicRowItem>().toMutableList()
                            }
                        } catch (e: Exception) {
                            error.postValue(e)
                            failed = true
                            emptyList<MusicRowItem>().toMutableList()
                        }
                    }
                }.map { (musicrow, result) -> Result(musicrow, result.await().toMutableList()) }
            }
            // The timestamp is not updated after a failure, so the freshness check keeps judging
            // by the last fully successful download.
            if (!failed) LocalPreferences.set("downloadedSearchRowsAt", System.currentTimeMillis())
        } else {
            try {
                // On error the saved rows are kept as they were.
                r = updateRecentlyPlayedList(fitService, r!!)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
        // This runs on both paths, so a refreshed "Recently Played" row is saved without moving
        // the download timestamp.
        LocalPreferences.set("SEARCH_ROW_RESULT_JSON", gson.toJson(r?.toTypedArray()))
        return r!!
    }

    private suspend fun updateRecentlyPlayedList(
        fitService: ElriRelService,
        results: List<Result>
    ): List<Result> {
        // The row is found by its exact title. If no row has that title, the list is returned
        // unchanged.
        val i = results.indexOfFirst { it.musicrow?.title == "Recently Played" }
        if (i < 0) {
            Timber.w("recentlyPlayedMusicRow is null")
            return results
        }
        val musicrow = results[i].musicrow!!
        val response = fitService.getMusicrowMixUserItems(musicrow.id).awaitResponse()
        // An unsuccessful response keeps the old row, but a successful response with a null body
        // sets the row's items to null.
        if (!response.isSuccessful) return results
        val userItemsResponse = response.body()
        val items = userItemsResponse?.userItems
        ElriRelDB.mix().addToDatabase(items)
        // The input list is copied, and only index i is replaced.
        val r = results.toMutableList()
        r[i] = Result(musicrow, items?.toMutableList())
        return r
    }

}
