/*
 * Adds a mix to one of the user's custom favorite lists on the server, then marks that mix as a
 * favorite in local storage, and reports the outcome through LiveData. One UiState, starting at
 * Idle, is shared between the methods. addMixToFavoriteList sets it to Success with the server's
 * updated lists, or to Error. resetUiState puts it back to Idle so a shown result can be cleared.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.FavoriteType
import com.elrirel.persistence.FitRepository
import com.elrirel.ui.organize_favorites.event.UiState
import com.elrirel.ui.organize_favorites.model.AddMixToFavoriteListRequestBody
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class AddMixToFavoriteListViewModel : ViewModel() {
    private val _uiState = MutableLiveData<UiState<List<GetOrganizeFavoriteListResponse.CustomList>>>(UiState.Idle)
    val uiState: LiveData<UiState<List<GetOrganizeFavoriteListResponse.CustomList>>> get() = _uiState

    fun addMixToFavoriteList(fitService: ElriRelService, listId: String, mixId: String) {
        viewModelScope.launch {
            try {
                val authToken = LocalPreferences.getString("token", "")
                val request = AddMixToFavoriteListRequestBody(authToken, listId, mixId)

                // The network call runs on the IO dispatcher, and the launch then resumes on its
                // own context. That is where the _uiState.value writes below happen, since
                // setValue needs the main thread.
                val response = withContext(Dispatchers.IO) {
                    fitService.addMixToFavoriteList(request).awaitResponse()
                }

                val body = response.body()
                // Success needs three things: an HTTP success code, a non-null body, and the
                // body's own isSuccess flag. Anything else falls to the else branch and reports
                // the body's reason.
                if (response.isSuccessful && body != null && body.isSuccess) {
                    // A missing custom_list becomes an empty list, so Success always carries a
                    // list.
                    val updatedLists = response.body()?.custom_list ?: emptyList()

                    // Perform local favoriting
                    try {
                        // The local save runs only after the server accepted the add. If the save
                        // throws, the state becomes Error even though the server already holds the
                        // mix.
                        withContext(Dispatchers.IO) {
                            FitRepository(ElriRelApplication.Instance().dataHelper.fitService)
                                .setOrganizeFavorite(mixId, FavoriteType.MIX, true)
                        }
                        _uiState.value = UiState.Success(updatedLists)
                    } catch (e: Exception) {
                        _uiState.value = UiState.Error(e.message ?: "Error saving favorite")
                    }

                } else {
                    val errMsg = response.body()?.reason ?: "Unknown error"
                    _uiState.value = UiState.Error(errMsg)
                }
            } catch (e: Exception) {
                // This catches failures from building the request or from the network call,
                // falling back to a fixed message when the exception has none.
                _uiState.value = UiState.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun resetUiState() {
        _uiState.value = UiState.Idle
    }
}
