/*
 * Sends an email change request through the application's data helper and posts a 2xx reply into
 * LiveData owned here. An HTTP error or network failure posts nothing, so observers keep their
 * last value and get no signal. The request runs asynchronously, so callers must observe the
 * LiveData for the outcome.
 */
package com.elrirel.ui.settings.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeEmailRepository {

    /**
     * A view model keeps this instance after its init. Replacing it with the setter cuts that view
     * model off from later results.
     */
    private MutableLiveData<LoginResponse> changeEmailResponseLivedata = new MutableLiveData<>();

    public ChangeEmailRepository() {

    }

    public MutableLiveData<LoginResponse> getChangeEmailResponseLivedata() {
        return changeEmailResponseLivedata;
    }

    public void setChangeEmailResponseLivedata(MutableLiveData<LoginResponse> changeEmailResponseLivedata) {
        this.changeEmailResponseLivedata = changeEmailResponseLivedata;
    }

    public void changeEmail(String userId, String newEmail) {

        // The data helper takes the new email first and the user id second, the reverse of this
        // method's parameters.
        ElriRelApplication.Instance().getDataHelper().changeEmail(newEmail, userId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // The body is posted unchecked, so observers must read its contents to judge the
                // outcome.
                if (response.isSuccessful()) {
                    changeEmailResponseLivedata.postValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });
    }
}
