/*
 * Forwards subscription lookups to ProPremiumRepository and exposes two LiveData streams taken
 * from it in init: one for results and one for errors. init must precede every other call. There
 * are three request forms: by user id, by user id with a code and a country code, and by user id
 * with a coupon code.
 */
package com.elrirel.ui.subscription.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.payment.SubscriptionResponse;
import com.elrirel.ui.subscription.repository.ProPremiumRepository;

public class ProPremiumViewModel extends AndroidViewModel {

    private ProPremiumRepository proPremiumRepository;
    private LiveData<SubscriptionResponse> subscriptionResponseLiveData;
    /**
     * Errors use the same SubscriptionResponse type as results but come from the repository's
     * generic-response stream.
     */
    private LiveData<SubscriptionResponse> subscriptionResponseError;

    public ProPremiumViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        proPremiumRepository = new ProPremiumRepository();
        subscriptionResponseLiveData =  proPremiumRepository.getSubscriptionResponseLiveData();
        subscriptionResponseError = proPremiumRepository.getGenericResponseMutableLiveData();

    }

    public void getUserSubscriptionData(String userId){
        proPremiumRepository.getUserPremiumSubData(userId);

    }

    /**
     * Goes to the three-argument repository overload; the name differs from the overloads so it is
     * not confused with the two-String form below.
     */
    public void getUserSubscriptionDataCountry(String userId, String code,
                                        String countryCode){
        proPremiumRepository.getUserPremiumSubData(userId,code,countryCode);
    }

    /**
     * The second String is sent as a promo code, not a country code.
     */
    public void getUserSubscriptionData(String userId, String couponCode){
        proPremiumRepository.getUserPremiumSubDataWithPromoCode(userId,couponCode);
    }

    public LiveData<SubscriptionResponse> getSubscriptionResponseLiveData() {
        return subscriptionResponseLiveData;
    }

    /**
     * After this call, getSubscriptionResponseLiveData returns the replacement instead of the
     * repository's stream.
     */
    public void setSubscriptionResponseLiveData(LiveData<SubscriptionResponse> subscriptionResponseLiveData) {
        this.subscriptionResponseLiveData = subscriptionResponseLiveData;
    }

    public LiveData<SubscriptionResponse> getSubscriptionResponseError() {
        return subscriptionResponseError;
    }
}
