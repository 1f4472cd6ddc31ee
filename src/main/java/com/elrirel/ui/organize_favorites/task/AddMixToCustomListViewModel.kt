/*
 * Adds a mix to one of the user's custom favorite lists through the API and exposes the server's
 * custom lists and any error message as LiveData for the UI to observe. A single method starts a
 * coroutine in the view model scope and sends the stored token, list id and mix id on the IO
 * dispatcher. On success it refreshes favorites before posting the returned lists. Every failure
 * path posts an empty list together with a message.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.favorites.task.LoadFavoritesJob
import com.elrirel.ui.organize_favorites.model.AddMixToFavoriteListRequestBody
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class AddMixToCustomListViewModel : ViewModel() {

    private val _customLists = MutableLiveData<List<GetOrganizeFavoriteListResponse.CustomList>>()
    val customLists: LiveData<List<GetOrganizeFavoriteListResponse.CustomList>> = _customLists

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun addMixToFavoriteList(fitService: ElriRelService, listId: String, mixId: String) {

        viewModelScope.launch {
            try {
                val token: String = LocalPreferences.getString("token", "")

                val requestBodyaddCustomListApi = AddMixToFavoriteListRequestBody(token, listId, mixId)

                val response = withContext(Dispatchers.IO) {
                    fitService.addMixToFavoriteList(requestBodyaddCustomListApi).awaitResponse()
                }
                // Only HTTP-level failures, meaning codes outside 200 to 299, stop here. A 2xx
                // response can still carry an application-level failure, which is checked below.
                if (!response.isSuccessful) {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.postValue(emptyList()) // Post empty list on error
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                    return@launch
                }

                if (response.body()?.isSuccess() == true) {
                    // The lists are posted only after this refresh call returns, so observers get
                    // them after the favorites download step.
                    withContext(Dispatchers.IO) { LoadFavoritesJob.downloadFavorites(true) }

                    // A successful body without custom_list still posts an empty list but sets no
                    // error message.
                    val customList = response.body()?.custom_list ?: emptyList()
                    _customLists.postValue(customList)
                } else {
                    _customLists.postValue(emptyList()) // Post empty list on error
                    _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                }
            }
            catch (e: Exception) {
                // Exceptions thrown by the request or by the favorites refresh end up here.
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.postValue(emptyList()) // Post empty list on exception
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
