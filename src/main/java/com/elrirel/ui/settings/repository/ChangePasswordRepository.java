/*
 * Sends a password change request through the application's data helper and posts a 2xx reply into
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

public class ChangePasswordRepository {

    /**
     * A view model keeps this instance after its init. Replacing it with the setter cuts that view
     * model off from later results.
     */
    private MutableLiveData<LoginResponse> changePasswordResponseLivedata = new MutableLiveData<>();

    public ChangePasswordRepository() {
    }

    public MutableLiveData<LoginResponse> getChangePasswordResponseLivedata() {
        return changePasswordResponseLivedata;
    }

    public void setChangePasswordResponseLivedata(MutableLiveData<LoginResponse> changePasswordResponseLivedata) {
        this.changePasswordResponseLivedata = changePasswordResponseLivedata;
    }

    public void changePassword(String userId, String newPassword) {

        // The data helper takes the new password first, while this method takes the user id first.
        ElriRelApplication.Instance().getDataHelper().changePassword(newPassword, userId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // The body is posted unchecked, so observers must read its contents to judge the
                // outcome.
                if (response.isSuccessful()) {
                    changePasswordResponseLivedata.postValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });

    }
}
