/*
 * Loads the store products for the saved user and publishes either the response or an error
 * through two LiveData pairs. Each call to getIndividualStoreProducts runs in the ViewModel's
 * coroutine scope, makes the network call on the IO dispatcher, and then posts the result. On any
 * failure the product LiveData is set to null and the error message is set, so observers should
 * check both.
 */
package com.elrirel.ui.subscription.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.model.response.payment.IndividualStoreProductResponse
import com.elrirel.util.preferences.LocalPreferences
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class GetIndividualStoreProductsViewModel : ViewModel() {
    /**
     * Holds the last successful response; it is reset to null whenever a request fails, so a stale
     * product list does not survive an error.
     */
    private val _storeProductResponse = MutableLiveData<IndividualStoreProductResponse>()
    val storeProductResponse: LiveData<IndividualStoreProductResponse> = _storeProductResponse

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun getIndividualStoreProducts(fitService: ElriRelService, promoCode: String, forcePro: String) {
        viewModelScope.launch {
            try {
                // Falls back to "US" when the default locale has no country, for example a
                // language-only locale such as "en".
                val countryCode =
                    Locale.getDefault().country.ifEmpty { "US" }
                val userId =
                    LocalPreferences.getString("userID", "")
                val response = withContext(Dispatchers.IO) {
                    // An empty forcePro picks the overload without that argument, so the server
                    // never receives an empty value for it.
                    if (forcePro.isEmpty())
                        fitService.getStoreProducts(
                            userId, promoCode, countryCode
                        ).awaitResponse()
                    else
                        fitService.getStoreProducts(
                            userId, promoCode, countryCode, forcePro
                        ).awaitResponse()
                }
                if (response.isSuccessful) {
                    val result = response.body()
                    // A 2xx reply can still carry a failure flag in its body, so isSuccess is
                    // checked as well as the HTTP status.
                    if (result != null && result.isSuccess) {
                        _storeProductResponse.postValue(result!!)
                    } else {
                        _storeProductResponse.postValue(null)
                        _errorMessage.postValue(result?.reason ?: "Unknown error")
                    }
                } else {
                    // Non-2xx HTTP status, such as 404 or 500; the status message becomes the
                    // error text.
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _storeProductResponse.postValue(null)
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _storeProductResponse.postValue(null)
                _errorMessage.postValue(e?.message ?: "Unknown error")
            }
        }
    }

}
