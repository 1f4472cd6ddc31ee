/*
 * Fetches account info and sends an account deletion request through the application's data
 * helper. Each call is started with Retrofit's enqueue, so it returns at once and the result
 * arrives later in a callback. postValue hands the value to the main thread whichever thread runs
 * the callback. A view model reads these LiveData objects and passes them on to screens.
 */
package com.elrirel.ui.settings.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.BaseResponse;
import com.elrirel.model.response.GenericResponse;
import com.elrirel.model.response.settings.AccountInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each call posts its result into a LiveData owned here. A failed account-info call or non-2xx
 * response posts nothing, so observers keep their last value; a failed delete posts a reply with
 * its message.
 */
public class AccountInfoRepository {

    /**
     * A view model keeps the instance it read at init. Swapping in another one through the setter
     * leaves that view model observing an object that no longer receives results.
     */
    private MutableLiveData<AccountInfoResponse> accountInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> accountBaseResponse = new MutableLiveData<>();

    public AccountInfoRepository() {
    }

    public MutableLiveData<BaseResponse> getAccountBaseResponse() {
        return accountBaseResponse;
    }

    public void setAccountBaseResponse(MutableLiveData<BaseResponse> accountBaseResponse) {
        this.accountBaseResponse = accountBaseResponse;
    }

    /**
     * Returns before the request finishes. Callers learn the result only by observing the
     * account-info LiveData.
     */
    public void getAccountInfo() {
        ElriRelApplication.Instance().getDataHelper().getAccountInfo().enqueue(new Callback<AccountInfoResponse>() {
            @Override
            public void onResponse(Call<AccountInfoResponse> call, Response<AccountInfoResponse> response) {

                if (response.isSuccessful()) {
                    accountInfoMutableLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AccountInfoResponse> call, Throwable t) {
            }
        });
    }

    public void deleteAccountRequest() {

        ElriRelApplication.Instance().getDataHelper().deleteAccountRequest().enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                // A 2xx reply posts the server's body as is, so observers must tell success from
                // failure by its contents.
                if (response.isSuccessful()) {
                    accountBaseResponse.postValue(response.body());
                } else {
                    // An HTTP error posts the same local reply as a network failure, so observers
                    // see one message for both cases.
                    accountBaseResponse.postValue(deleteFailed());
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                accountBaseResponse.postValue(deleteFailed());
            }
        });
    }

    /**
     * Builds a reply with only its message set. Any other fields keep whatever defaults
     * GenericResponse gives them.
     */
    private static GenericResponse deleteFailed() {
        GenericResponse response = new GenericResponse();
        response.setMessage("Your account could not be deleted. Please try again.");
        return response;
    }

    public MutableLiveData<AccountInfoResponse> getAccountInfoMutableLiveData() {
        return accountInfoMutableLiveData;
    }

    public void setAccountInfoMutableLiveData(MutableLiveData<AccountInfoResponse> accountInfoMutableLiveData) {
        this.accountInfoMutableLiveData = accountInfoMutableLiveData;
    }
}
