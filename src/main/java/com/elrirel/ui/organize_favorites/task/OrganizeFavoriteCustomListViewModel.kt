/*
 * Fetches the user's organize-favorites lists from the service on the IO dispatcher and exposes
 * them through read-only LiveData. Both load methods send the same request and write to the same
 * two backing fields, so whichever call finishes last decides the list shown. One publishes only
 * the custom lists, and the other appends the followed lists after them. Any failure, whether an
 * HTTP error, a body that does not report success, or a thrown exception, clears the list to empty
 * and publishes an error message.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class OrganizeFavoriteCustomListViewModel : ViewModel() {

    /**
     * Backing field written only by the load methods; the UI observes it through customLists.
     */
    private val _customLists = MutableLiveData<List<GetOrganizeFavoriteListResponse.CustomList>>()

    private val _errorMessage = MutableLiveData<String>()


    val customLists: LiveData<List<GetOrganizeFavoriteListResponse.CustomList>>
        get() = _customLists

    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * Launched in viewModelScope, so a pending request is cancelled when the ViewModel is cleared.
     */
    fun loadData(fitService : ElriRelService) {
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")

                // Only the network wait runs on IO, and the coroutine resumes on the main thread,
                // which is why the later direct .value assignments are allowed.
                val response = withContext(Dispatchers.IO) {
                    fitService.getOrganizeFavoriteLists(token).awaitResponse()
                }
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body makes this comparison false, so a missing body takes the error
                    // branch.
                    if (body?.isSuccess() == true) {
                        // A null custom_list is shown as an empty list rather than as an error.
                        val customList = body.custom_list ?: emptyList()

                        _customLists.value = customList
                    } else {
                        _customLists.value = emptyList()
                        // The list is set at once while the message is posted, so observers see
                        // the emptied list before the error arrives.
                        _errorMessage.postValue(body?.reason ?: "Unknown error")
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.value = emptyList()
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.value = emptyList()
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }

    }

    //load customlist and followed 
    fun loadCustomList(fitService : ElriRelService) {
        // Same request and error handling as loadData, except that followed lists are included.
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")

                val response = withContext(Dispatchers.IO) {
                    fitService.getOrganizeFavoriteLists(token).awaitResponse()
                }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.isSuccess() == true) {
                        val customList = body.custom_list ?: emptyList()
                        val followed_lists = body.followed_lists ?: emptyList()

                        // Custom lists come first, then followed ones: 2 custom and 3 followed
                        // give 5 entries, with the followed lists at indices 2 to 4, and
                        // duplicates are kept.
                        val mixedList = ArrayList<GetOrganizeFavoriteListResponse.CustomList>().apply {
                            addAll(customList)
                            addAll(followed_lists)
                        }

                        _customLists.value = mixedList
                    } else {
                        _customLists.value = emptyList()
                        _errorMessage.postValue(body?.reason ?: "Unknown error")
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.value = emptyList()
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.value = emptyList()
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
