/*
 * Sends subscription requests through the application's data helper and reports their outcomes on
 * two LiveData streams, one for response bodies and one for error text. Both request methods share
 * these streams, so a value on either stream does not tell which call produced it. Callbacks post
 * with postValue, which hands each value to the main thread rather than setting it on the callback
 * thread.
 */
package com.elrirel.ui.subscription.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.payment.AddStripeSubscriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStripeSubscriptionRepository {

    /**
     * Replaceable through the setter; callbacks read this field when they post, so a call that
     * completes after a swap delivers to the new instance, and observers of the old one receive
     * nothing from it.
     */
    private MutableLiveData<AddStripeSubscriptionResponse> stripeSubscriptionMutableLiveData = new MutableLiveData<>();

    /**
     * Has no setter, so this stream stays the instance created here for the repository's lifetime.
     */
    private MutableLiveData<String> errorMutableLiveData = new MutableLiveData<>();

    public void addStripeSubscriptionData(String user_id, String email,
                                             String name, String token){
        // Failures and non-success responses are posted to the error stream. Successful response
        // bodies go to the subscription stream.
        ElriRelApplication.Instance()
                .getDataHelper()
                .addStripeSubscription(user_id,email,name,token)
                .enqueue(new Callback<AddStripeSubscriptionResponse	>() {
                    @Override
                    public void onResponse(Call<AddStripeSubscriptionResponse> call, Response<AddStripeSubscriptionResponse	> response) {
                        if(response.isSuccessful()){
                            stripeSubscriptionMutableLiveData.postValue(response.body());
                        }else{
                            // message() is the HTTP status text of the response, not its error
                            // body.
                            errorMutableLiveData.postValue(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddStripeSubscriptionResponse> call, Throwable t) {
                        // Throwables with no message fall back to toString(), which always yields
                        // at least the class name, so this callback never posts null.
                        errorMutableLiveData.postValue(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
    }

    /**
     * Same flow as addStripeSubscriptionData, sending a payment id, a subscription type and a
     * coach flag in place of the name.
     */
    public void addNewStripeSubscriptionData(String user_id, String email,
                                             String paymentId, String token, String subscribeType, String isCoach){
        ElriRelApplication.Instance()
                .getDataHelper()
                .addNewStripeSubscription(user_id,email,paymentId,token,subscribeType,isCoach)
                .enqueue(new Callback<AddStripeSubscriptionResponse	>() {
                    @Override
                    public void onResponse(Call<AddStripeSubscriptionResponse> call, Response<AddStripeSubscriptionResponse	> response) {
                        if(response.isSuccessful()){
                            stripeSubscriptionMutableLiveData.postValue(response.body());
                        }else{
                            // Calling toString() on the String message gives the same text.
                            errorMutableLiveData.postValue(response.message().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddStripeSubscriptionResponse> call, Throwable t) {
                        errorMutableLiveData.postValue(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
    }

    public MutableLiveData<AddStripeSubscriptionResponse> getStripeSubscriptionMutableLiveData() {
        return stripeSubscriptionMutableLiveData;
    }

    public MutableLiveData<String> getErrorMutableLiveData() {
        return errorMutableLiveData;
    }

    /**
     * Callbacks from requests already in flight post into whichever instance this field holds when
     * they complete.
     */
    public void setStripeSubscriptionMutableLiveData(MutableLiveData<AddStripeSubscriptionResponse> stripeSubscriptionMutableLiveData) {
        this.stripeSubscriptionMutableLiveData = stripeSubscriptionMutableLiveData;
    }
}
