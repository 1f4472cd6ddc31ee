/*
 * Keeps one repository for the view model's lifetime and forwards registration and login requests
 * to it. It exposes the repository's two LiveData as read-only types. init must run before either
 * getter is used, since both fields stay null until then. Callers learn every outcome by observing
 * those LiveData, never from return values.
 */
package com.elrirel.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;
import com.elrirel.model.response.ObLoginResponse;

import java.io.IOException;

public class OnBoardingTypeSelectionViewModel extends AndroidViewModel {

    private final OnBoardingTypeSelectionRepository onBoardingTypeSelectionRepository = new OnBoardingTypeSelectionRepository();
    private LiveData<ObLoginResponse> loginResponse;
    private LiveData<LoginResponse> onBoardingUserLogin;

    public OnBoardingTypeSelectionViewModel(Application application) {
        super(application);
    }

    public void init() {
        loginResponse = onBoardingTypeSelectionRepository.getLoginResponseMutableLiveData();
        onBoardingUserLogin = onBoardingTypeSelectionRepository.getOnBoardingLoginUserLiveData();
    }

    /**
     * An IOException from the repository is printed and swallowed, so nothing reaches the register
     * LiveData in that case.
     */
    public void registerUserId(String emailId, String name, String plan) {
        try {
            onBoardingTypeSelectionRepository.registerUserId(emailId, name, plan);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loginObUserId(String email, String password) {
        onBoardingTypeSelectionRepository.loginRegisterUser(email, password);
    }
    public LiveData<ObLoginResponse> getLoginResponse() {
        return loginResponse;
    }

    public LiveData<LoginResponse> getOnBoardingUserLogin() {
        return onBoardingUserLogin;
    }

    /**
     * Replaces only this view model's reference; the repository keeps posting to its own LiveData,
     * so observers of the new value hear nothing from registration or login.
     */
    public void setLoginResponse(LiveData<ObLoginResponse> loginResponse) {
        this.loginResponse = loginResponse;
    }
}
