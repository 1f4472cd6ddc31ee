/*
 * Fetches payment sheet details or a payment intent through the data helper and posts each result
 * to its own LiveData. The sheet request picks one of two data-helper overloads depending on
 * whether a promo code is present, and both report the same way: the body on success, otherwise
 * null. The intent request posts the body on success and null on failure.
 */
package com.elrirel.ui.subscription.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.payment.PaymentIntentResponse;
import com.elrirel.model.response.payment.PaymentSheetResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSheetRepository {

    /**
     * Receives either a response body or null, so observers must check for null before reading
     * fields.
     */
    private MutableLiveData<PaymentSheetResponse> paymentSheetResponseMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<PaymentIntentResponse> paymentIntentResponseMutableLiveData = new MutableLiveData<>();

    public void getPaymentSheetDetailData(String user_id, String email,
                                          String isCoach, String promoCode, String strCoachPlanId){
        // TextUtils.isEmpty treats null and "" alike, so a promo code of either kind takes the
        // overload that sends no promo code.
        if(!TextUtils.isEmpty(promoCode)){
            ElriRelApplication.Instance()
                    .getDataHelper()
                    .getPaymentSheetDetail(user_id,email,isCoach,promoCode,strCoachPlanId)
                    .enqueue(new Callback<PaymentSheetResponse>() {
                        @Override
                        public void onResponse(Call<PaymentSheetResponse> call, Response<PaymentSheetResponse> response) {
                            if(response.isSuccessful()){
                                paymentSheetResponseMutableLiveData.postValue(response.body());
                            }else{
                                // A non-success HTTP response also posts null, so observers see
                                // the same null for both an error status and a network failure.
                                paymentSheetResponseMutableLiveData.postValue(null);
                            }
                        }

                        // A failure posts null, so observers can react to this request.
                        @Override
                        public void onFailure(Call<PaymentSheetResponse> call, Throwable t) {
                            paymentSheetResponseMutableLiveData.postValue(null);
                        }
                    });
        }else{
            // Uses the same callbacks as the promo branch; only the data-helper call differs.
            ElriRelApplication.Instance()
                    .getDataHelper()
                    .getPaymentSheetDetail(user_id,email,isCoach,strCoachPlanId)
                    .enqueue(new Callback<PaymentSheetResponse>() {
                        @Override
                        public void onResponse(Call<PaymentSheetResponse> call, Response<PaymentSheetResponse> response) {
                            if(response.isSuccessful()){
                                paymentSheetResponseMutableLiveData.postValue(response.body());
                            }else{
                                paymentSheetResponseMutableLiveData.postValue(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentSheetResponse> call, Throwable t) {
                            paymentSheetResponseMutableLiveData.postValue(null);
                        }
                    });
        }

    }

    /**
     * Only the user id and coach flag come from the caller; the second and fourth arguments are
     * always sent as empty strings.
     */
    public void getNewPaymentSheetDetailData(String user_id, String isCoach){
        ElriRelApplication.Instance()
                .getDataHelper()
                .getNewPaymentSheetDetail(user_id,"",isCoach,"")
                .enqueue(new Callback<PaymentIntentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentIntentResponse> call, Response<PaymentIntentResponse> response) {
                        // A non-success response posts nothing here, while onFailure below posts
                        // null, so the two cases look different to observers.
                        if(response.isSuccessful()){
                            paymentIntentResponseMutableLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentIntentResponse> call, Throwable t) {
                        paymentIntentResponseMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * LiveData delivers its latest value to a newly active observer, so attaching after a request
     * completes still yields that result.
     */
    public MutableLiveData<PaymentSheetResponse> getPaymentSheetResponseMutableLiveData() {
        return paymentSheetResponseMutableLiveData;
    }

    public MutableLiveData<PaymentIntentResponse> getPaymentIntentResponseMutableLiveData() {
        return paymentIntentResponseMutableLiveData;
    }

    /**
     * Callbacks already in flight post into whichever instance this field holds when they
     * complete.
     */
    public void setPaymentSheetResponseMutableLiveData(MutableLiveData<PaymentSheetResponse> paymentSheetResponseMutableLiveData) {
        this.paymentSheetResponseMutableLiveData = paymentSheetResponseMutableLiveData;
    }
}
