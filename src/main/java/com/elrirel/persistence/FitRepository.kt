/*
 * Keeps the local ElriRel database in step with the remote service for favorites, genres, BPM mix
 * sections and tracklists. Most reads follow one path: read a download time from LocalPreferences
 * and often a row count, call the service when twelve hours have passed or nothing is stored,
 * write the response into the database, then return what the database holds. The two favorite
 * methods reload the favorites list on the IO dispatcher, then report analytics by type. getGenres
 * and getGenreByID share the "downloadedGenresAt" key, so a refresh by either one delays the
 * other's next download.
 */
package com.elrirel.persistence

import android.util.Log

import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.FavoriteType
import com.elrirel.model.tables.Genre
import com.elrirel.model.tables.Mix
import com.elrirel.model.tables.Tracklist
import com.elrirel.ui.favorites.DownloadFavoriteMix
import com.elrirel.ui.favorites.event.FavoriteChangedEventFromMixView
import com.elrirel.ui.favorites.task.LoadFavoritesJob
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.MixSection
import com.elrirel.util.Analytics
import com.elrirel.util.Util
import com.elrirel.util.flagToRateNextTimeOnLogin
import com.elrirel.util.preferences.LocalPreferences
import com.google.common.collect.Maps

import hotchemi.android.rate.AppRate

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import ru.gildor.coroutines.retrofit.awaitResponse

class FitRepository(private val fitService: ElriRelService){

    /**
     * Runs the local follow-up of a favorite change without calling toggleFavorite or posting an
     * event. A DJ or mix id missing from the database ends the call early through the elvis
     * return. It is the only method here that flags the rate prompt.
     */
    suspend fun setOrganizeFavorite(id: String, type: FavoriteType, isFavorite: Boolean): Unit  {
        // withContext suspends until the reload returns, so every step below runs after it
        // finishes.
        withContext(Dispatchers.IO) { LoadFavoritesJob.downloadFavorites(true) }
        // Track event
        val metaData = Maps.newHashMap<String, String>()
        metaData["id"] = id
        when (type) {
            FavoriteType.DJ -> {
                Analytics.instance().favorited(ElriRelDB.dj().getDJ(id) ?: return)
            }
            FavoriteType.MIX -> {
                val mix = ElriRelDB.mix().getMix(id) ?: return
                Analytics.instance().favorited(mix)

                val tags = ArrayList<String>()
                val artists = ArrayList<String>()
                val tracks = ArrayList<String>()

                // Splits on bare commas and keeps any spaces: "house, deep" gives "house" and "
                // deep". A null tags string leaves the list empty.
                mix.tags?.split(",")?.forEach { tag ->
                    tags.add(tag)
                }

                // artists and tracks are filled in step, so index i in both lists comes from the
                // same tracklist entry.
                mix.tracklists?.forEach { trackList ->
                    val artist = trackList.artist
                    artists.add(artist)
                    val track = trackList.track
                    tracks.add(track)
                }

                if (isFavorite) {
                    // MixPanel gets an empty DJ name when the mix has no DJ.
                    val djName = if (mix.dj != null) mix.dj.name else ""

                    MixPanelApi.trackFavoriteMix(
                        ElriRelApplication.Instance().applicationContext, MixPanelManager.coachName, MixPanelManager.isCoach,
                        MixPanelManager.locationOfMixPlayed, djName, mix.genreName, mix.title,
                        MixPanelManager.programName, tags, artists, tracks, MixPanelManager.workoutTitle,
                        mix.length, MixPanelManager.tab, MixPanelManager.row,
                        MixPanelManager.stationName
                    )
                    // The rate prompt is flagged only when a mix is favorited, not when one is
                    // removed.
                    val appRate: AppRate = AppRate.with(ElriRelApplication.Instance())
                    appRate.flagToRateNextTimeOnLogin()
                }
                if (isFavorite) {
                    Log.v("SetFavouriteJob", "downloadTop5Favorite")
                    DownloadFavoriteMix.downloadTop5Favorite(ElriRelDB.favoritesDAO().getFavoriteMixesForDownload())
                }
            }
            FavoriteType.WORKOUT -> {
                // id.toLong() throws NumberFormatException for a workout id that is not numeric.
                ElriRelDB.workouts().setFavorite(id, isFavorite)
                Analytics.instance().favorited(ElriRelDB.workouts().getWorkoutById(id.toLong()))
            }
            else -> {
            }
        }
    }

    /**
     * Sends the action and the lowercased type name to toggleFavorite. For example, MIX with
     * isFavorite false sends ("delete", "mix", id). When the body is null or isSuccess is not
     * true, it returns before any local change. On success it posts an event, then follows the
     * same steps as setOrganizeFavorite, except the rate flag.
     */
    @Throws(JSONException::class)
    suspend fun setFavorite(id: String, type: FavoriteType, isFavorite: Boolean): Unit  {
        val action = if (isFavorite) "add" else "delete"
        val stringType = type.name.lowercase(Locale.getDefault())
        val response = fitService.toggleFavorite(action, stringType, id).awaitResponse().body()
        val success = response?.isSuccess
        if (success != true) return

        // The launch is not awaited, so the event may reach subscribers before or after the
        // favorites reload below. Being sticky, it is also delivered to subscribers that register
        // later.
        GlobalScope.launch(Dispatchers.Main) {
            Log.v("Sending Event","Fav Sticky Event Sending")
            EventBus.getDefault().postSticky(FavoriteChangedEventFromMixView(id, isFavorite, type,true))

        }

        withContext(Dispatchers.IO) { LoadFavoritesJob.downloadFavorites(true) }
        // Track event
        val metaData = Maps.newHashMap<String, String>()
        metaData["id"] = id
        when (type) {
            FavoriteType.DJ -> {
                Analytics.instance().favorited(ElriRelDB.dj().getDJ(id) ?: return)
            }
            FavoriteType.MIX -> {
                val mix = ElriRelDB.mix().getMix(id) ?: return
                Analytics.instance().favorited(mix)

                val tags = ArrayList<String>()
                val artists = ArrayList<String>()
                val tracks = ArrayList<String>()

                mix.tags?.split(",")?.forEach { tag ->
                    tags.add(tag)
                }

                mix.tracklists?.forEach { trackList ->
                    val artist = trackList.artist
                    artists.add(artist)
                    val track = trackList.track
                    tracks.add(track)
                }

                if (isFavorite) {
                    val djName = if (mix.dj != null) mix.dj.name else ""

                    MixPanelApi.trackFavoriteMix(
                        ElriRelApplication.Instance().applicationContext, MixPanelManager.coachName, MixPanelManager.isCoach,
                        MixPanelManager.locationOfMixPlayed, djName, mix.genreName, mix.title,
                        MixPanelManager.programName, tags, artists, tracks, MixPanelManager.workoutTitle,
                        mix.length, MixPanelManager.tab, MixPanelManager.row,
                        MixPanelManager.stationName
                    )
                }
                if (isFavorite) {
                    Log.v("SetFavouriteJob", "downloadTop5Favorite")
                    DownloadFavoriteMix.downloadTop5Favorite(ElriRelDB.favoritesDAO().getFavoriteMixesForDownload())
                }
            }
            FavoriteType.WORKOUT -> {
                ElriRelDB.workouts().setFavorite(id, isFavorite)
                Analytics.instance().favorited(ElriRelDB.workouts().getWorkoutById(id.toLong()))
            }
            else -> {
            }
        }
    }

    /**
     * Serves the stored genres when they were downloaded less than twelve hours ago and at least
     * one row exists. Otherwise it downloads them. A null body or genre list falls back to the
     * stored rows and leaves the timestamp as it was, so the next call tries again.
     */
    suspend fun getGenres(): List<Genre> {
        var genresDownloadedAt =
            LocalPreferences.getLong("downloadedGenresAt", 0)

        // If it has been redownloaded in past 12 hours AND there is data in database
        // then use database data
        val genreCount = ElriRelDB.genre().count

        return if (!Util.hasBeenTwelveHoursSince(genresDownloadedAt)
            && genreCount != 0
        ) {
            ElriRelDB.genre().list


        } else {
            // Download data
            val response = fitService.getGenres().awaitResponse().body()
            val genres =response?.genres ?: return ElriRelDB.genre().list

            // Process and return data
            ElriRelDB.genre().clearGenre()
            ElriRelDB.genre().addToDatabase(genres?.iterator())

            // Persist ordered if data is there.
            val orderedResponse = fitService.getOrderedGenresOld().awaitResponse().body()

            orderedResponse?.featured?.forEach { featured->
                ElriRelDB.genre().addToDatabase(featured.featuredGenres.iterator())
            }
            ElriRelDB.genre().setFeatured(orderedResponse)

            // The timestamp is written only after every write above succeeds. An exception earlier
            // keeps the old time, so the next call downloads again.
            LocalPreferences.set("downloadedGenresAt", System.currentTimeMillis())
            ElriRelDB.genre().list
        }
    }

    /**
     * Has no time check and requests the network on every call. When the body or its mixes are
     * null, it returns the rows already stored for the genre.
     */
    suspend fun getMixesByGenre(genreId: String, previousMixId: String?): List<Mix>  {
        val response = fitService.getMixesByGenre(genreId, previousMixId).awaitResponse().body()
        val mixes =response?.mixes ?: return ElriRelDB.mix().getMixByGenre(genreId)


        // Add to database
        ElriRelDB.mix().addToDatabase(mixes!!)

        // Link each mix to the genre with its position in the response
        for ( (index,mix) in mixes.withIndex()) {
            // Each mix gets its index within this response, so the third mix gets 2. Indices start
            // again at 0 on every call.
            ElriRelDB.mix().setMixGenre(mix.id, genreId, index)
        }

        return ElriRelDB.mix().getMixByGenre(genreId)
    }

    /**
     * Each BPM value has its own preference key, so "128" and "140" expire separately. A null body
     * skips the timestamp update, and the next call retries.
     */
    suspend fun getMixesByBpmGrouped(bpm: String): List<MixSection>  {
        var lastDownloadDate =
            LocalPreferences.getLong("downloadedBPMMixAt:$bpm", 0)
        val mixCount = ElriRelDB.mix().getMixCountByBPM(bpm)

        if (Util.hasBeenTwelveHoursSince(lastDownloadDate) || mixCount == 0) {
            // Download new data
            val response = fitService.getMixesByBPMGrouped(bpm).awaitResponse().body()

            // Process new data
            if (response != null) {
                ElriRelDB.category().addToDatabase(response, bpm)
                LocalPreferences.set("downloadedBPMMixAt:$bpm", System.currentTimeMillis())
            }
        }
        val results = ElriRelDB.mix().getMixesCategoryByBpm(bpm)

        // groupBy keeps the order in which categories first appear, and the row order inside each
        // one. Rows (Warmup,a), (Peak,b), (Warmup,c) become Warmup:[a,c] and Peak:[b].
        val grouped = results.groupBy ( { it.category.name }, {it.mix} )
        return grouped.map {(key,value)-> MixSection(key,value)  }
    }

    /**
     * Refreshes only the featured genres, from getOrderedGenres, when twelve hours have passed.
     * Unlike getGenres, it does not check the row count. It throws IllegalStateException when the
     * id is not stored. Because it resets the shared timestamp, a later getGenres call skips its
     * full download while rows exist.
     */
    suspend fun getGenreByID(genreId: String): Genre {
        var genresDownloadedAt =
            LocalPreferences.getLong("downloadedGenresAt", 0)

        if (Util.hasBeenTwelveHoursSince(genresDownloadedAt)) {
            val orderedResponse = fitService.getOrderedGenres().awaitResponse().body()

            orderedResponse?.featured?.forEach { featured->
                ElriRelDB.genre().addToDatabase(featured.featuredGenres.iterator())
            }
            ElriRelDB.genre().setFeatured(orderedResponse)
            // The time is stored even when orderedResponse is null.
            LocalPreferences.set("downloadedGenresAt", System.currentTimeMillis())
        }

        return ElriRelDB.genre().getGenreById(genreId)
            ?: throw IllegalStateException("$genreId not found")
    }

    /**
     * The download is done by prepareMix. The per-mix timestamp is set only after it returns, so
     * if prepareMix throws, the next call retries. trackCount is a Long, hence the comparison with
     * 0L.
     */
    @Throws(IOException::class)
    suspend fun getTracklistByMix(mixId: String): List<Tracklist> {
        var mixDetailsDownloadedAt =
            LocalPreferences.getLong("downloadedMixDetailsAt:$mixId", 0)
        val trackCount = ElriRelDB.track().getCountByMixId(mixId)
        if (Util.hasBeenTwelveHoursSince(mixDetailsDownloadedAt) || trackCount == 0L) {
            ElriRelApplication.Instance().dataHelper.prepareMix(mixId)
            LocalPreferences.set("downloadedMixDetailsAt:$mixId", System.currentTimeMillis())
        }

        return ElriRelDB.track().getTracklistByMix(mixId)
    }
}
