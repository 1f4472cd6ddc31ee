/*
 * Sends the onboarding registration and login requests and exposes each outcome through its own
 * LiveData for a view model to observe. A successful registration first links the returned user id
 * to Mixpanel and AppsFlyer and updates the user's Mixpanel profile, then posts the body. A
 * successful login posts the body first and then records a Mixpanel login event. Each method
 * returns as soon as its call is enqueued, so results reach callers only through the LiveData
 * getters.
 */
package com.elrirel.ui.onboarding;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.appsflyer.AppsFlyerLib;
import com.elrirel.ElriRelApplication;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.model.response.ObLoginResponse;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the onboarding register and login calls asynchronously. Only successful response bodies
 * reach the LiveData; unsuccessful responses post nothing. A network failure of either call posts
 * a failed register result that carries the error.
 */
public class OnBoardingTypeSelectionRepository {

    /**
     * Not final because the setter can replace it. Callbacks post to whichever instance the field
     * holds when they run, so observers of an earlier instance receive nothing further.
     */
    private MutableLiveData<ObLoginResponse> loginResponseMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<LoginResponse> onBoardingLoginUserLiveData = new MutableLiveData<>();

    public void registerUserId(String emailId, String name, String plan) throws IOException {

        Call<ObLoginResponse> call = ElriRelApplication.Instance().getDataHelper().onBoardingRegister(emailId, name, plan);
        call.enqueue(new Callback<ObLoginResponse>() {
            @Override
            public void onResponse(Call<ObLoginResponse> call, Response<ObLoginResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        String distinctId = "";
                        // Tracking runs only when the body carries a user with a non-empty id.
                        // Otherwise distinctId stays empty and only the profile update below runs.
                        if(response.body().getUser()!=null && !TextUtils.isEmpty(response.body().getUser().getId())){
                            distinctId = response.body().getUser().getId();

                            MixpanelAPI mixpanel = MixpanelAPI.getInstance(ElriRelApplication.Instance().getApplicationContext(), "YOUR_MIXPANEL_TOKEN", false);
                            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(distinctId, ElriRelApplication.Instance());
                            // Aliasing and identifying happen only when Mixpanel's current
                            // distinct id differs. Registering again with the same id therefore
                            // skips this block.
                            if (!mixpanel.getDistinctId().equals(distinctId)) {
                                mixpanel.alias(distinctId, mixpanel.getDistinctId());
                                mixpanel.identify(distinctId);
                                mixpanel.getPeople().identify(distinctId);
                                mixpanel.getPeople().set("Device ID", distinctId);
                            }
                            // The same three sign-up values go both onto the tracked event and
                            // onto the people profile.
                            JSONObject properties = new JSONObject();
                            properties.put("Sign Up Method", "Email");
                            properties.put("Sign Up Platform", "Android App");
                            properties.put("Sign Up Date", new Date());
                            mixpanel.getPeople().set("Sign Up Method", "Email");
                            mixpanel.getPeople().set("Sign Up Platform", "Android App");
                            mixpanel.getPeople().set("Sign Up Date", new Date());
                            mixpanel.track("Sign Up", properties);
                        }
                        // Runs even when no user id came back, in which case it passes an empty
                        // distinct id together with the email.
                        MixPanelApi.updateUserInformation(ElriRelApplication.Instance().getApplicationContext(),distinctId,
                                "",
                                "",
                                emailId);
                    } catch (JSONException e) {
                        // A JSON error skips only the remaining tracking; the body is still posted
                        // below.
                        e.printStackTrace();
                    }

                    // Placed after the try block, so observers get the body whether or not
                    // tracking raised a JSONException.
                    loginResponseMutableLiveData.postValue(response.body());
                }
            }

            // The register observer ends the loading and shows the reason of a failed result.
            @Override
            public void onFailure(Call<ObLoginResponse> call, Throwable t) {
                loginResponseMutableLiveData.postValue(failure(t));
            }
        });
    }

    public void loginRegisterUser(String email, String password) {
        Call<LoginResponse> call = ElriRelApplication.Instance().getDataHelper().loginOnBoarding(email, password);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = response.body();
                    // Posted before tracking, unlike registration, so a tracking error cannot hold
                    // back the login result.
                    onBoardingLoginUserLiveData.postValue(loginResponse);
                    try {
                        MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(),
                                1,
                                loginResponse,
                                new ArrayList<>(),
                                email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The login observer takes every value as a signed-in user, so the failure goes to
            // the register result, whose observer ends the loading and shows the reason.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loginResponseMutableLiveData.postValue(failure(t));
            }
        });
    }

    /**
     * Builds a response whose only set field is the reason, taken from the throwable's message;
     * Throwable.getMessage can return null.
     */
    private static ObLoginResponse failure(Throwable t) {
        ObLoginResponse response = new ObLoginResponse();
        response.setReason(t.getMessage());
        return response;
    }

    public MutableLiveData<ObLoginResponse> getLoginResponseMutableLiveData() {
        return loginResponseMutableLiveData;
    }

    public void setLoginResponseMutableLiveData(MutableLiveData<ObLoginResponse> loginResponseMutableLiveData) {
        this.loginResponseMutableLiveData = loginResponseMutableLiveData;
    }

    /**
     * This LiveData receives only successful login bodies.
     */
    public MutableLiveData<LoginResponse> getOnBoardingLoginUserLiveData() {
        return onBoardingLoginUserLiveData;
    }
}
