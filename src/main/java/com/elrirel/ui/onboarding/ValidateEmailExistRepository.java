/*
 * Runs two asynchronous email requests through the app's data helper and publishes their results
 * into LiveData holders that observers reach through the getters. Each request has its own holder
 * for a successful body. Both share one error holder, which receives the same fixed message for a
 * non-2xx reply or a network failure. postValue can be called from any thread, but values posted
 * before the main thread applies them collapse into the last one.
 */
package com.elrirel.ui.onboarding;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.onboarding.RegistrationEmailRequest;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.model.response.EmailExistsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateEmailExistRepository {
    /**
     * Receives bodies of 2xx replies to validateEmailExist.
     */
    private final MutableLiveData<EmailExistsResponse> validateEmailExistLiveData = new MutableLiveData<>();
    /**
     * Receives bodies of 2xx replies to registerEmailExist.
     */
    private final MutableLiveData<EmailExistsResponse> registerEmailLiveData = new MutableLiveData<>();
    /**
     * Shared by both requests, so an observer cannot tell which call the message came from.
     */
    private final MutableLiveData<String> errorInResendCode = new MutableLiveData<>();

    public void validateEmailExist(ValidateEmailExistRequest validateEmailExistRequest) {
        ElriRelApplication.Instance()
                .getDataHelper()
                .validateEmailExist(validateEmailExistRequest)
                .enqueue(new Callback<EmailExistsResponse>() {
                    @Override
                    public void onResponse(Call<EmailExistsResponse> call, Response<EmailExistsResponse> response) {
                        // The body is posted as is, so a 2xx reply with no body reaches observers
                        // as null.
                        if (response.isSuccessful())
                            validateEmailExistLiveData.postValue(response.body());
                        else
                            errorInResendCode.postValue("There was problem trying to resend code, please try again.");
                    }

                    @Override
                    public void onFailure(Call<EmailExistsResponse> call, Throwable t) {
                        // The throwable is only logged; observers get the fixed message, not the
                        // cause.
                        t.printStackTrace();
                        errorInResendCode.postValue("There was problem trying to resend code, please try again.");
                    }
                });
    }

    public void registerEmailExist(RegistrationEmailRequest body) {
        ElriRelApplication.Instance()
                .getDataHelper()
                .registerEmailWithToken(body)
                .enqueue(new Callback<EmailExistsResponse>() {
                    @Override
                    public void onResponse(Call<EmailExistsResponse> call, Response<EmailExistsResponse> response) {
                        // Only 2xx replies reach registerEmailLiveData, and the body may still be
                        // null. A non-2xx reply and a network failure post the same error.
                        if (response.isSuccessful())
                            registerEmailLiveData.postValue(response.body());
                        else
                            errorInResendCode.postValue("There was problem trying to resend code, please try again.");
                    }

                    @Override
                    public void onFailure(Call<EmailExistsResponse> call, Throwable t) {
                        t.printStackTrace();
                        errorInResendCode.postValue("There was problem trying to resend code, please try again.");
                    }
                });
    }

    /**
     * The mutable holder itself is returned, so callers can post into it as well as observe it.
     */
    public MutableLiveData<EmailExistsResponse> getValidateEmailExistLiveData() {
        return validateEmailExistLiveData;
    }

    public MutableLiveData<EmailExistsResponse> getRegisterEmailLiveData() {
        return registerEmailLiveData;
    }

    public MutableLiveData<String> getErrorInResendCode() {
        return errorInResendCode;
    }
}
