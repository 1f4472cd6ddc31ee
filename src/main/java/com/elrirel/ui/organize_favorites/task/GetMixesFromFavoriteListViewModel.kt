/*
 * Loads the mixes of one list, chosen by listId, and exposes them as LiveData. loadData uses the
 * favorite-list endpoint, and loadMixes uses the followed-list endpoint with an extra true
 * argument. Both read the token from LocalPreferences, call the service on the IO dispatcher, and
 * publish to the same _mixes field on the main thread. If both run at once, whichever finishes
 * last decides the contents. Failures are only logged, and the list is reset to empty.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.model.response.Mix
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class GetMixesFromFavoriteListViewModel : ViewModel() {

    private val _mixes = MutableLiveData<List<Mix>>()
    val mixes: LiveData<List<Mix>> get() = _mixes

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * listId is passed to the service unchanged; an empty token from preferences is sent as-is
     * rather than stopping the call.
     */
    fun loadData(fitService: ElriRelService, listId : String) {
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                    fitService.getMixesFromFavoriteList(token, listId).awaitResponse()
                }

                // Any 2xx counts as success here; no body-level status is checked, and a null body
                // or null mixes yields an empty list.
                if (response.isSuccessful) {
                    val body = response.body()
                    _mixes.value = body?.mixes ?: emptyList()
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _mixes.value = emptyList()
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _mixes.value = emptyList()
            }
        }
    }

    /**
     * Works the same way as loadData, but calls getMixesFromFollowedList with the flag set to
     * true. Because it writes the same mixes LiveData, callers see no difference in how the result
     * is delivered.
     */
    fun loadMixes(fitService: ElriRelService, listId : String) {
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                    fitService.getMixesFromFollowedList(token, listId, true).awaitResponse()
                }

                if (response.isSuccessful) {
                    val body = response.body()
                    _mixes.value = body?.mixes ?: emptyList()
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _mixes.value = emptyList()
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _mixes.value = emptyList()
            }
        }
    }
}
