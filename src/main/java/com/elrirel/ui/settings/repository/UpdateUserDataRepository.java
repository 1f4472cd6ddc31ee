/*
 * Sends the user's profile fields through the application's data helper in one asynchronous
 * request. Only a 2xx reply is posted into LiveData owned here. An HTTP error or network failure
 * posts nothing, so observers keep their last value and get no signal.
 */
package com.elrirel.ui.settings.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserDataRepository {

   /**
    * Whoever reads this through the getter holds that instance. Swapping it with the setter
    * afterwards leaves them observing an object that no longer receives results.
    */
   private MutableLiveData<LoginResponse> updateUserDataResponseLivedata=new MutableLiveData<>();

    public UpdateUserDataRepository() {
    }

    public MutableLiveData<LoginResponse> getUpdateUserDataResponseLivedata() {
        return updateUserDataResponseLivedata;
    }

    public void setUpdateUserDataResponseLivedata(MutableLiveData<LoginResponse> updateUserDataResponseLivedata) {
        this.updateUserDataResponseLivedata = updateUserDataResponseLivedata;
    }

    /**
     * Every field goes to the data helper as a string, in this same order, with the birth date
     * split into day, month and year parts.
     */
    public void updateUserData(String gender,String userId,String dayOfBirth,String monthOfBirth,String yearOfBirth,
    String countryCode,String zip,String fullName){

        ElriRelApplication.Instance().getDataHelper().updateUserData(gender,userId,dayOfBirth,monthOfBirth,yearOfBirth,
                countryCode,zip,fullName).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (response.isSuccessful()){

                    // The body is posted unchecked, so observers must read its contents to judge
                    // the outcome.
                    updateUserDataResponseLivedata.postValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });
    }

}
