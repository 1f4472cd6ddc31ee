/*
 * Requests a Stripe checkout for a user, account, plan, setup intent, country and promo code,
 * sending the stored "token" preference along, and exposes the result or an error through
 * LiveData. Each call launches in viewModelScope and does the network call on the IO dispatcher. A
 * successful HTTP response whose body has isSuccess true is published as is; every other outcome
 * publishes null and posts an error message. stripeCheckoutResponse is exposed as MutableLiveData,
 * so code outside can also set it.
 */
package com.elrirel.ui.subscription.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.model.response.payment.StripeCheckoutResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class StripeCheckoutViewModel : ViewModel() {
    private val _stripeCheckoutResponse = MutableLiveData<StripeCheckoutResponse>()
    private val _errorMessage = MutableLiveData<String>()

    val stripeCheckoutResponse: MutableLiveData<StripeCheckoutResponse>
        get() = _stripeCheckoutResponse
    val errorMessage: LiveData<String> get() = _errorMessage


    fun getStripeCheckout(
        fitService: ElriRelService,
        userId : String, stripeAccount : String, stripePlan : String, setupIntent : String,
        country : String, promoCode : String
    ) {
        viewModelScope.launch {
            try {
                // The token is read before switching to IO; if none is stored, an empty string is
                // still sent with the request.
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                    fitService.getStripeCheckout( token,  userId,  stripeAccount,  stripePlan, setupIntent,
                        country,  promoCode ) .awaitResponse()
                }
                if (response.isSuccessful) {
                    // Comparing with true treats a null body or a null isSuccess flag as a
                    // failure.
                    if (response.body()?.isSuccess == true) {
                        _stripeCheckoutResponse.value = response.body()
                    } else {
                        // Publishing null replaces any earlier checkout, so observers do not keep
                        // a stale response after a failed call.
                        _stripeCheckoutResponse.value = null
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    // For a non-2xx reply the HTTP code and status message are logged, e.g. "API
                    // error: 400 - Bad Request".
                    Log.e(
                        "StripeCheckoutViewModel",
                        "API error: ${response.code()} - ${response.message()}"
                    )
                    _stripeCheckoutResponse.value = null
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                // Network errors and any other exception thrown while awaiting the response end up
                // here and are logged with their stack trace.
                Log.e("StripeCheckoutViewModel", "Error loading data", e)
                _stripeCheckoutResponse.value = null
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
