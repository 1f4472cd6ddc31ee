package com.elrirel.ui.settings.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;

/**
 * Forwards password change requests to a repository it owns and exposes that repository's result
 * as read-only LiveData. init must run before the getter is used, or the getter returns null.
 */
public class ChangePasswordViewModel extends AndroidViewModel {

    private LiveData<LoginResponse> changePasswordResponseLiveData;
    private final ChangePasswordRepository changePasswordRepository = new ChangePasswordRepository();

    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
        changePasswordResponseLiveData = changePasswordRepository.getChangePasswordResponseLivedata();
    }

    /**
     * Takes the user id first, matching the repository. The repository swaps the order for the
     * data helper.
     */
    public void changePassword(String userId, String newPassword) {
        changePasswordRepository.changePassword(userId, newPassword);
    }

    public LiveData<LoginResponse> getChangePasswordResponseLiveData() {
        return changePasswordResponseLiveData;
    }

    /**
     * The repository keeps posting to its own object, so LiveData set here gets no change results.
     */
    public void setChangePasswordResponseLiveData(LiveData<LoginResponse> changePasswordResponseLiveData) {
        this.changePasswordResponseLiveData = changePasswordResponseLiveData;
    }
}
