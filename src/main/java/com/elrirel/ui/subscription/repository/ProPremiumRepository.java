/*
 * Loads a user's subscription info through the data helper using three requests and posts the
 * results to two LiveData streams. The two getUserPremiumSubData overloads post only successful
 * bodies to the subscription stream. The promo-code request splits its results, sending bodies
 * that report success there and all other responses to the generic stream. A failed call in any of
 * the three leaves both streams unchanged.
 */
package com.elrirel.ui.subscription.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.payment.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProPremiumRepository {

    /**
     * Shared by all three requests, so observers get the latest result whichever call produced it.
     */
    private MutableLiveData<SubscriptionResponse> subscriptionResponseLiveData = new MutableLiveData<>();

    /**
     * Only getUserPremiumSubDataWithPromoCode posts here.
     */
    private MutableLiveData<SubscriptionResponse> genericResponseMutableLiveData = new MutableLiveData<>();

    public void getUserPremiumSubData(String user_id){
        ElriRelApplication.Instance()
                .getDataHelper()
                .getUserSubscriptionInfo(user_id)
                .enqueue(new Callback<SubscriptionResponse>() {
                    @Override
                    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                        // A non-success response posts nothing, so observers keep the previous
                        // value.
                        if(response.isSuccessful()){
                            subscriptionResponseLiveData.postValue(response.body());
                        }
                    }

                    // Network failures are not reported; neither stream changes.
                    @Override
                    public void onFailure(Call<SubscriptionResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Same as the one-argument overload, but also sends an event name and value with the user id.
     */
    public void getUserPremiumSubData(String user_id, String eventName, String eventValue){
        ElriRelApplication.Instance()
                .getDataHelper()
                .getUserSubscriptionInfo(user_id,eventName,eventValue)
                .enqueue(new Callback<SubscriptionResponse>() {
                    @Override
                    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                        if(response.isSuccessful()){
                            subscriptionResponseLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscriptionResponse> call, Throwable t) {

                    }
                });
    }

    public void getUserPremiumSubDataWithPromoCode(String user_id, String promoCode){
        ElriRelApplication.Instance()
                .getDataHelper()
                .getUserSubscriptionInfoPromo(user_id,promoCode)
                .enqueue(new Callback<SubscriptionResponse>() {
                    @Override
                    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                        if(response.isSuccessful()){
                            // HTTP success and the body's own isSuccess() flag are checked
                            // separately, so a 200 response whose isSuccess() is false goes to the
                            // generic stream.
                            if(response.body().isSuccess()){
                                subscriptionResponseLiveData.postValue(response.body());
                            }else{
                                genericResponseMutableLiveData.postValue(response.body());
                            }
                        }else{
                            // Retrofit gives a null body() for a non-success response, so this
                            // posts null to the generic stream.
                            genericResponseMutableLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscriptionResponse> call, Throwable t) {

                    }
                });
    }

    public MutableLiveData<SubscriptionResponse> getSubscriptionResponseLiveData() {
        return subscriptionResponseLiveData;
    }

    /**
     * Callbacks read this field when they post, so results after a swap go to the new instance.
     */
    public void setSubscriptionResponseLiveData(MutableLiveData<SubscriptionResponse> subscriptionResponseLiveData) {
        this.subscriptionResponseLiveData = subscriptionResponseLiveData;
    }

    public MutableLiveData<SubscriptionResponse> getGenericResponseMutableLiveData() {
        return genericResponseMutableLiveData;
    }
}
