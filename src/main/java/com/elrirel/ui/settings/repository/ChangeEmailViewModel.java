/*
 * Forwards email change requests to a repository it owns and exposes that repository's result as
 * read-only LiveData. init must run before the getter is used, or the getter returns null.
 */
package com.elrirel.ui.settings.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;

public class ChangeEmailViewModel extends AndroidViewModel {

    private LiveData<LoginResponse> changeEmailResponseLiveData;
    private final ChangeEmailRepository changeEmailRepository = new ChangeEmailRepository();

    public ChangeEmailViewModel(@NonNull Application application) {
        super(application);
    }

    public void init()
    {
       changeEmailResponseLiveData=changeEmailRepository.getChangeEmailResponseLivedata();
    }

    /**
     * Takes the user id first, matching the repository. The repository swaps the order for the
     * data helper.
     */
    public void changeEmail(String userId,String newEmail )
    {
        changeEmailRepository.changeEmail(userId,newEmail);
    }

    public LiveData<LoginResponse> getChangeEmailResponseLiveData() {
        return changeEmailResponseLiveData;
    }

    /**
     * The repository keeps posting to its own object, so LiveData set here gets no change results.
     */
    public void setChangeEmailResponseLiveData(LiveData<LoginResponse> changeEmailResponseLiveData) {
        this.changeEmailResponseLiveData = changeEmailResponseLiveData;
    }
}
