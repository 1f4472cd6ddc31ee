/*
 * Runs profile update, sign-up, pro-upgrade and onboarding login calls asynchronously through the
 * app's data helper and publishes each parsed LoginResponse into a LiveData that screens observe.
 * updateUserProfile and signUpUser both post to updateUserResponseLivedata, loginRegisterUser
 * posts to onBoardingLoginUserLiveData, and updateUserProfilePerPro posts to
 * updateUserPerproLiveData. For the first three, a null value signals a non-2xx response or a
 * network failure, and on success they also send sign-up or login data to Mixpanel. Results arrive
 * via postValue, so observers receive them on the main thread.
 */
package com.elrirel.ui.login.repository;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.service.ElriRelData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileUpdateRepository {

    /**
     * Receives results of both updateUserProfile and signUpUser; null marks a failed call.
     */
    private MutableLiveData<LoginResponse> updateUserResponseLivedata = new MutableLiveData<>();

    private MutableLiveData<LoginResponse> onBoardingLoginUserLiveData = new MutableLiveData<>();

    /**
     * Only ever receives successful bodies; a failed or non-2xx pro update leaves its current
     * value untouched.
     */
    private MutableLiveData<LoginResponse> updateUserPerproLiveData = new MutableLiveData<>();

    /**
     * Getters hand out the live instances themselves, so callers can observe or post into them
     * directly.
     */
    public MutableLiveData<LoginResponse> getUpdateUserResponseLivedata() {
        return updateUserResponseLivedata;
    }


    public MutableLiveData<LoginResponse> getOnBoardingLoginUserLiveData() {
        return onBoardingLoginUserLiveData;
    }

    public MutableLiveData<LoginResponse> getUpdateUserPerproLiveData() {
        return updateUserPerproLiveData;
    }

    /**
     * Replacing the LiveData detaches observers of the old instance from later results, so the
     * swap has to happen before observing.
     */
    public void setUpdateUserPerproLiveData(MutableLiveData<LoginResponse> updateUserPerproLiveData) {
        this.updateUserPerproLiveData = updateUserPerproLiveData;
    }

    public void setUpdateUserResponseLivedata(MutableLiveData<LoginResponse> updateUserResponseLivedata) {
        this.updateUserResponseLivedata = updateUserResponseLivedata;
    }

    public void updateUserProfile(final String userId, final String name, final String surname,
            String address, String city, String state,
            final String email, String password, String gender,
            String birthday, String zipCode) {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        Call<LoginResponse> call = dataHelper.userUpdateProfile(email, password, userId, birthday,
                address, city, state, gender, name, surname,
                zipCode);

        // enqueue returns immediately and the result comes back later through this callback, so
        // the method itself yields nothing.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The body is posted before analytics, so a JSONException from Mixpanel only
                    // skips tracking and never withholds the result.
                    updateUserResponseLivedata.postValue(response.body());
                    try {
                        MixPanelApi.trackSignUp(ElriRelApplication.Instance().getApplicationContext(), "Email", "Android App", new
                                Date());
                        // Uses the userId passed in, not one taken from the response.
                        MixPanelApi.updateUserInformation(
                                ElriRelApplication.Instance().getApplicationContext(), userId,
                                name, surname, email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status is reported the same way as a network failure, as null.
                    updateUserResponseLivedata.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                updateUserResponseLivedata.postValue(null);
            }
        });
    }

    public void updateUserProfilePerPro(String tariffKey, String transactionId) {

        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        Call<LoginResponse> call = dataHelper.userUpdatePrePro(tariffKey, transactionId);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only a 2xx body is posted; errors and failures leave observers without a new
                // value.
                if (response.isSuccessful()) {
                    updateUserPerproLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });
    }

    public void signUpUser(final String name, final String surname, final String city, final String email,
            String password, final String gymName, final String phone, final String zipCode, final String state, final String isPro) {

        // The try only covers building and enqueuing the call; if that throws IOException the
        // trace is printed and no value is posted at all.
        try {
            ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
            Call<LoginResponse> call = dataHelper.onBoardingSignUp(email, password, isPro, name, surname,
                    gymName, city, state, zipCode, phone);

            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {


                    if (response.isSuccessful()) {
                        updateUserResponseLivedata.postValue(response.body());
                        try {
                            MixPanelApi.trackSignUp(ElriRelApplication.Instance().getApplicationContext(),  "Email", "Android App", new
                                    Date());
                            // Pro sign-ups (isPro "1") send the extended Mixpanel profile with
                            // gym, location and phone; others send name and email only. Either
                            // branch needs a user in the body, otherwise only the sign-up event is
                            // tracked.
                            if (isPro.equals("1") && response.body().getUser() != null) {
                                MixPanelApi.updateUserInformation(
                                        ElriRelApplication.Instance().getApplicationContext(), response.body().getUser().getId(), name,
                                        surname, email, gymName, state, zipCode,
                                        phone, city);
                            }
                            else if (response.body().getUser() != null) {
                                MixPanelApi.updateUserInformation(
                                        ElriRelApplication.Instance().getApplicationContext(),  response.body().getUser().getId(), name,
                                        surname, email);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        updateUserResponseLivedata.postValue(null);
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    updateUserResponseLivedata.postValue(null);
                }
            });
         }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Its result lands in onBoardingLoginUserLiveData, separate from the sign-up LiveData, so a
     * screen can observe login without seeing sign-up values.
     */
    public void loginRegisterUser(String email, String password) {

        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        Call<LoginResponse> call = dataHelper.loginOnBoarding(email, password);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {

                    // A successful onboarding login posts the body, then records a Mixpanel login
                    // with the typed email and an empty list.
                    onBoardingLoginUserLiveData.postValue(response.body());
                    try {
                        MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(), 1, response.body(),
                                new ArrayList<>(), email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    onBoardingLoginUserLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                onBoardingLoginUserLiveData.postValue(null);
            }
        });
    }


}
