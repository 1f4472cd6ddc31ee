/*
 * Holds settings state for updating a user's profile. It forwards edits to a repository that it
 * creates itself and exposes the repository's LoginResponse LiveData. init must run before the
 * getter, because the field stays null until init or the setter fills it.
 */
package com.elrirel.ui.settings.repository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;

public class UpdateUserDataViewModel extends AndroidViewModel {
    private final UpdateUserDataRepository updateUserDataRepository = new UpdateUserDataRepository();
    /**
     * Stays null until init or the setter assigns it, so observers must attach after one of those
     * calls.
     */
    private LiveData<LoginResponse> updateUserDataResponseLiveData;

    public UpdateUserDataViewModel(Application application) {
        super(application);
    }

    public void init() {
        // Takes the repository's LiveData rather than creating one, so observers of this field see
        // what the repository publishes.
        updateUserDataResponseLiveData = updateUserDataRepository.getUpdateUserDataResponseLivedata();
    }

    public void updateUserData(String gender,
                               String userId,
                               String dayOfBirth,
                               String monthOfBirth,
                               String yearOfBirth,
                               String countryCode,
                               String zip,
                               String fullName)
    {
  // Passes all eight values straight through in the same order; this method returns nothing and
  // never touches the LiveData field.
  updateUserDataRepository.updateUserData(gender, userId, dayOfBirth, monthOfBirth, yearOfBirth, countryCode, zip, fullName );
    }

    public LiveData<LoginResponse> getUpdateUserDataResponseLiveData() {
        return updateUserDataResponseLiveData;
    }

    /**
     * Replaces the exposed LiveData, so observers already attached to the old instance stop seeing
     * updates from this field.
     */
    public void setUpdateUserDataResponseLiveData(LiveData<LoginResponse> updateUserDataResponseLiveData) {
        this.updateUserDataResponseLiveData = updateUserDataResponseLiveData;
    }
}
