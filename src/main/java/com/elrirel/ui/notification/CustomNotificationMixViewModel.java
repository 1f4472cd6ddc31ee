/*
 * Exposes mix data for custom notifications. init creates a CustomNotificationRepository and takes
 * its LiveData, getMixData asks the repository to fetch by sid, and the results arrive on that
 * LiveData.
 */
package com.elrirel.ui.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.MixResponse2;

public class CustomNotificationMixViewModel extends AndroidViewModel {

    private LiveData<MixResponse2> mixResponse2LiveData;
    private CustomNotificationRepository customNotificationRepository;

    public CustomNotificationMixViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called before getMixData or getMixResponse2LiveData; until then both fields are
     * null.
     */
    public void init(){
        customNotificationRepository = new CustomNotificationRepository();
        mixResponse2LiveData = customNotificationRepository.getMixResponseLiveData();
    }
    public void getMixData(String sid){
        customNotificationRepository.getMixById(sid);
    }

    public LiveData<MixResponse2> getMixResponse2LiveData() {
        return mixResponse2LiveData;
    }

    /**
     * Fetches keep posting to the repository's own LiveData, not to a value set here.
     */
    public void setMixResponse2LiveData(LiveData<MixResponse2> mixResponse2LiveData) {
        this.mixResponse2LiveData = mixResponse2LiveData;
    }
}
