/*
 * Loads mix sections for either a genre or a BPM value taken from the constructor's Bundle. It
 * exposes the chosen top mix, a comma-separated sample of artists and the favorite state as
 * LiveData. loadData picks the source, then seeds topMix, newestTopMix and artists from the first
 * mix of the first section. setTopMix changes the top mix later, and toggleFavorite flips the
 * stored favorite flag of whatever topMix currently holds.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.FavoriteType
import com.elrirel.model.tables.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.persistence.FitRepository
import com.elrirel.ui.main.music.BaseGridViewModel

import kotlinx.coroutines.launch

import kotlin.math.min

class GenreOrderedPlaybackViewModel(private val args: Bundle) : BaseGridViewModel<List<MixSection>>() {
    val topMix: MutableLiveData<Mix> = MutableLiveData()
    val artists: MutableLiveData<String?> = MutableLiveData()
    val newestTopMix: MutableLiveData<Mix?> = MutableLiveData()

    fun setTopMix(mix: Mix) {
        topMix.postValue(mix)
        // Artists are sampled from the first section of the currently held data, not from the mix
        // passed in, so a null data value yields an empty string.
        artists.postValue(getRandomArtists(data.value?.firstOrNull()?.mixes, 3 / 9.0))
    }

    fun setTopMix(mixes: List<Mix>) {
        mixes.firstOrNull()?.apply {
            setTopMix(this)
            // This post comes after the call above, so the artists of this list replace the ones
            // that call computed from the held data; an empty list posts nothing.
            artists.postValue(getRandomArtists(mixes, 3 / 9.0))
        }
    }

    override suspend fun loadData(fitService: ElriRelService): List<MixSection> {
        val repository = FitRepository(fitService)
        // A genre id takes precedence over a BPM value; if the Bundle holds neither, the result is
        // an empty list and no top mix is posted.
        return (args.getString(KEY_GENRE_ID)?.let { id ->
            listOf(
                MixSection(
                    "",
                    repository.getMixesByGenre(id, args.getString(KEY_PREVIUS_MIX_ID))
                )
            )
        } ?: args.getString(KEY_BPM)?.let { bpm ->
            repository.getMixesByBpmGrouped(bpm)
        } )?.also {
            it.firstOrNull()?.apply section@{
                mixes.firstOrNull()?.apply {
                    setTopMix(this)
                    newestTopMix.postValue(this)
                    artists.postValue(getRandomArtists(this@section.mixes, 3 / 9.0))
                }
            }
        } ?: emptyList()
    }

    fun toggleFavorite() {
        val mix = topMix.value ?: return
        coroutineScope.launch {
            try {
                // Reads the stored state and sends its opposite, so each call flips the favorite.
                val flag = !ElriRelDB.favoritesDAO().isFavoriteMix(mix.getId())
                FitRepository(ElriRelApplication.Instance().dataHelper.fitService).setFavorite(
                    mix.id,
                    FavoriteType.MIX,
                    flag
                )
            } catch (e: Exception) {
                error.postValue(e)
                return@launch
            }
            try {
                // Re-posting the same mix lets observers re-read isFavorite after the change.
                topMix.postValue(mix)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    private fun getRandomArtists(mixes: List<Mix>?, percent: Double): String {
        return mixes?.map { mix ->
            mix.tracklists?.map { it.artist } ?: emptyList()
        }?.flatten()?.filterNotNull()
            ?.distinct()?.toMutableList()?.apply { shuffle() }
            ?.let { list ->
                val stop = min(10, min(list.size - 1, (list.size * percent + 0.5).toInt() - 1))
                list.slice(IntRange(0, stop))
            }?.joinToString(", ") ?: ""
    }

    val isFavorite: Boolean
        get() = ElriRelDB.favoritesDAO().isFavoriteMix(topMix.value?.id)

    companion object {
        val KEY_GENRE_ID: String = "genreId";
        val KEY_BPM: String = "bpm";
        val KEY_PREVIUS_MIX_ID: String = "previousMixId";
    }
}
