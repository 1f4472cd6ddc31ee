/*
 * Forwards account-info and account-deletion calls to a repository it owns and exposes that
 * repository's LiveData as read-only LiveData. init must run before the getters, or they return
 * null. Because the repository lives as long as the view model, its results survive configuration
 * changes that keep the view model.
 */
package com.elrirel.ui.settings.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.BaseResponse;
import com.elrirel.model.response.settings.AccountInfoResponse;

public class AccountInfoViewModel extends AndroidViewModel {

    private final AccountInfoRepository accountInfoRepository = new AccountInfoRepository();
    private LiveData<AccountInfoResponse> accountInfoResponseLiveData;
    private LiveData<BaseResponse> baseResponseLiveData;

    public AccountInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calling this again just re-reads the same repository objects, so repeated calls are
     * harmless.
     */
    public void init() {

        accountInfoResponseLiveData = accountInfoRepository.getAccountInfoMutableLiveData();
        baseResponseLiveData = accountInfoRepository.getAccountBaseResponse();
    }

    public void getAccountInfo() {
        accountInfoRepository.getAccountInfo();
    }

    public void deleteAccountRequest() {
        accountInfoRepository.deleteAccountRequest();
    }

    public LiveData<BaseResponse> getBaseResponseLiveData() {
        return baseResponseLiveData;
    }

    public LiveData<AccountInfoResponse> getAccountInfoResponseLiveData() {
        return accountInfoResponseLiveData;
    }

    /**
     * Setting another object here does not change where the repository posts, so the new object
     * receives no fetch results.
     */
    public void setAccountInfoResponseLiveData(LiveData<AccountInfoResponse> accountInfoResponseLiveData) {
        this.accountInfoResponseLiveData = accountInfoResponseLiveData;
    }
}
