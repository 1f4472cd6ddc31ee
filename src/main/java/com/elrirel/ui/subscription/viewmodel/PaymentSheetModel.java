/*
 * Wraps PaymentSheetRepository. The request methods delegate to it, and two getters expose the
 * LiveData captured in init: one for payment-sheet responses and one for payment-intent responses.
 * init must be called before any request or getter, or the repository is null and the getters
 * return null. Which stream a given request fills is decided by the repository.
 */
package com.elrirel.ui.subscription.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.payment.PaymentIntentResponse;
import com.elrirel.model.response.payment.PaymentSheetResponse;
import com.elrirel.ui.subscription.repository.PaymentSheetRepository;

public class PaymentSheetModel extends AndroidViewModel {

    private PaymentSheetRepository paymentSheetRepository;
    private LiveData<PaymentSheetResponse> paymentSheetResponseLiveData;
    private LiveData<PaymentIntentResponse> paymentIntentResponseLiveData;

    public PaymentSheetModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calling init again replaces the repository and both LiveData references; observers on the
     * old ones are not moved.
     */
    public void init(){
        paymentSheetRepository = new PaymentSheetRepository();
        paymentSheetResponseLiveData =  paymentSheetRepository.getPaymentSheetResponseMutableLiveData();
        paymentIntentResponseLiveData = paymentSheetRepository.getPaymentIntentResponseMutableLiveData();
    }

    public void getPaymentSheetDetailData(String deviceId, String platform,
                                          String trialDays, String cartItemId,
                                          String currencyCode){
        paymentSheetRepository.getPaymentSheetDetailData(deviceId,platform,trialDays,
                cartItemId,currencyCode);

    }

    /**
     * Sends only device id and platform, unlike the request above, which also sends trial days,
     * cart item and currency.
     */
    public void getNewPaymentSheetDetailData(String deviceId, String platform){
        paymentSheetRepository.getNewPaymentSheetDetailData(deviceId,platform);
    }

    public LiveData<PaymentSheetResponse> getPaymentSheetDetailLiveData(){
       return paymentSheetResponseLiveData;
    }

    public LiveData<PaymentIntentResponse> getPaymentIntentResponseLiveData(){
        return paymentIntentResponseLiveData;
    }
}
