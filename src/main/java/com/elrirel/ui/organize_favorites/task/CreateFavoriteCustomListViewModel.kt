/*
 * Creates a favorites custom list through the given service and publishes the result as LiveData
 * for the UI to observe. Both methods build a request body from the stored token and the given
 * name, run the network call on the IO dispatcher, and then resume on viewModelScope to update
 * customLists and, on any failure, errorMessage. The plain variant publishes custom and followed
 * lists together. The mix variant first refreshes favorites, then publishes only the custom lists.
 * Each call launches on its own, so with overlapping calls the last value set wins.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.favorites.task.LoadFavoritesJob
import com.elrirel.ui.organize_favorites.model.CreateFavoriteListRequestBody
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class CreateFavoriteCustomListViewModel : ViewModel() {

    /**
     * Every failure path sets this to an empty list, so observers get an empty list along with an
     * error message.
     */
    private val _customLists = MutableLiveData<List<GetOrganizeFavoriteListResponse.CustomList>>()
    val customLists: LiveData<List<GetOrganizeFavoriteListResponse.CustomList>> get() = _customLists

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun createOrganizeFavoriteList(fitService: ElriRelService, customListName: String) {
        viewModelScope.launch {
            try {
                val key = LocalPreferences.getString("token", "")
                val requestBody = CreateFavoriteListRequestBody(
                    key = key,
                    name = customListName
                )

                // awaitResponse suspends rather than blocks, and control comes back to the
                // launching dispatcher for the setValue calls below.
                val response = withContext(Dispatchers.IO) {
                    fitService.createOrganizeFavoriteList(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    // isSuccessful covers only the HTTP status, while isSuccess checks the body's
                    // own result. A null body also falls through to the else branch.
                    if (response.body()?.isSuccess() == true) {
                        val customListsFromApi = response.body()?.custom_list ?: emptyList()
                        val followedListsFromApi = response.body()?.followed_lists ?: emptyList()

                        // Custom lists come first and followed lists after, each in API order,
                        // with no duplicate removal. For example, 2 custom and 3 followed lists
                        // give 5 items, where indices 0–1 are custom.
                        val combinedList = mutableListOf<GetOrganizeFavoriteListResponse.CustomList>()
                        combinedList.addAll(customListsFromApi)
                        combinedList.addAll(followedListsFromApi)

                        _customLists.value = combinedList  // ঠিক আছে এটা main thread এ call
                    } else {
                        _customLists.value = emptyList()
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.value = emptyList()
                    // response.message() is the HTTP status reason phrase, and the elvis operator
                    // supplies the fallback text.
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.value = emptyList()
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Follows the same request flow, but also sends mix_id and refreshes favorites before
     * publishing.
     */
    fun createOrganizeFavoriteListWithMix(fitService: ElriRelService, customListName: String, mixId: String) {
        viewModelScope.launch {
            try {
                val key = LocalPreferences.getString("token", "")
                val requestBody = CreateFavoriteListRequestBody(
                    key = key,
                    name = customListName,
                    mix_id = mixId
                )

                val response = withContext(Dispatchers.IO) {
                    fitService.createOrganizeFavoriteList(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    if (response.body()?.isSuccess() == true) {
                        // The download finishes before customLists changes, so observers see the
                        // new lists only after the refresh. If the download throws, the catch
                        // block publishes an empty list and an error.
                        withContext(Dispatchers.IO) {
                            LoadFavoritesJob.downloadFavorites(true)
                        }

                        val customListsFromApi = response.body()?.custom_list ?: emptyList()
                        // Publishes only custom_list, unlike the plain variant, which also appends
                        // the followed lists.
                        _customLists.postValue(customListsFromApi)
                    } else {
                        _customLists.postValue(emptyList())
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.postValue(emptyList())
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.postValue(emptyList())
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
