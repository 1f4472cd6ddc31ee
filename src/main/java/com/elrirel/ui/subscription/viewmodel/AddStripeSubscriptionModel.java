/*
 * Forwards subscription requests to AddStripeSubscriptionRepository and exposes the repository's
 * response and error LiveData to the screen. init must run first: it creates the repository and
 * captures its LiveData. Before that, the request methods hit a null repository and the getters
 * return null. Results come back only through the LiveData, never as return values.
 */
package com.elrirel.ui.subscription.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.payment.AddStripeSubscriptionResponse;
import com.elrirel.ui.subscription.repository.AddStripeSubscriptionRepository;

public class AddStripeSubscriptionModel extends AndroidViewModel {

    private AddStripeSubscriptionRepository addStripeSubscriptionRepository;
    /**
     * Starts as the repository's stream but can be swapped by setStripeSubscriptionLiveData, after
     * which the getter returns the replacement.
     */
    private LiveData<AddStripeSubscriptionResponse> addStripeSubscriptionLiveData;
    private LiveData<String> errorLiveData;

    public AddStripeSubscriptionModel(@NonNull  Application application) {
        super(application);
    }

    /**
     * A second call builds a new repository and new LiveData references; observers attached to the
     * earlier ones stay on those.
     */
    public void init(){
        addStripeSubscriptionRepository = new AddStripeSubscriptionRepository();
        addStripeSubscriptionLiveData = addStripeSubscriptionRepository
                                                     .getStripeSubscriptionMutableLiveData();
        errorLiveData = addStripeSubscriptionRepository.getErrorMutableLiveData();
    }

    /**
     * Sends raw cart data, while the variant below sends country code, cart item ids and promo
     * code; both only delegate.
     */
    public void addStripeSubscriptionData(String deviceId,String platform,String paymentMehtodId,
                                          String cartData){
        addStripeSubscriptionRepository.addStripeSubscriptionData(deviceId,platform,
                paymentMehtodId,cartData);

    }

    public void addNewStripeSubscriptionData(String deviceId,
                                          String platform,
                                          String countryCode,
                                          String paymentMehtodId,
                                          String cartItemsId,
                                          String promoCode){
        addStripeSubscriptionRepository.addNewStripeSubscriptionData(deviceId,platform,countryCode,
                paymentMehtodId,cartItemsId,promoCode);

    }

    public LiveData<AddStripeSubscriptionResponse> getStripeSubscriptionLiveData(){
        return addStripeSubscriptionLiveData;
    }

    public LiveData<String> getErrorLiveData(){
        return errorLiveData;
    }

    public void setStripeSubscriptionLiveData(LiveData<AddStripeSubscriptionResponse> addStripeSubscriptionLiveData) {
        this.addStripeSubscriptionLiveData = addStripeSubscriptionLiveData;
    }
}
