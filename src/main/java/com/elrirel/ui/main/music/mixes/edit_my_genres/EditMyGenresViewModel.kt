/*
 * Loads the user's genres for the edit screen and saves the chosen ones back. loadData is the base
 * grid view model's loading hook. setUserVip launches in the base class's coroutine scope and
 * reports the server's success flag through isUserVipSet.
 */
package com.elrirel.ui.main.music.mixes.edit_my_genres

import androidx.lifecycle.MutableLiveData
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.response.user.MyGenre
import com.elrirel.ui.main.music.BaseGridViewModel
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.awaitResponse
import java.io.IOException

class EditMyGenresViewModel : BaseGridViewModel<List<MyGenre>>() {
    val isUserVipSet: MutableLiveData<Boolean> = MutableLiveData()

    override suspend fun loadData(fitService: ElriRelService): List<MyGenre> {
        val response = fitService.getUserVip().awaitResponse()

        // Genres come back in ascending ordering, and a missing body or genre list becomes an
        // IOException.
        return response.body()?.genres?.sortedBy { it.ordering } ?: throw IOException()
    }

    fun setUserVip(userId: String, genres: String) {
        coroutineScope.launch {
            val fitService = ElriRelApplication.Instance().dataHelper.fitService

            val response = fitService.setUserVip(userId, genres, "").awaitResponse()

            isUserVipSet.postValue(response.body()?.isSuccess ?: throw IOException())
        }.invokeOnCompletion {
            // Hides the indicator that finish() showed, whether the save succeeded or failed.
            progress.postValue(false)
        }
    }
}
