/*
 * Fetches a mix by sid with an asynchronous Retrofit call and publishes successful bodies on a
 * LiveData that each repository instance owns.
 */
package com.elrirel.ui.notification;

import androidx.lifecycle.MutableLiveData;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.MixResponse2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomNotificationRepository {
    private final MutableLiveData<MixResponse2> mixResponse2MutableLiveData = new MutableLiveData<>();

    public void getMixById(String sid) {
        Call<MixResponse2> call = ElriRelApplication.Instance().getDataHelper().getMixForCustomNotification(sid);
        call.enqueue(new Callback<MixResponse2>() {

            @Override
            public void onResponse(Call<MixResponse2> call, Response<MixResponse2> response) {
                // Only 2xx responses are posted, and their body can still be null. Error codes and
                // failures leave the current value unchanged, so observers receive no update.
                if (response.isSuccessful()) {
                    // postValue may be called from any thread and delivers the value on the main
                    // thread.
                    mixResponse2MutableLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<MixResponse2> call, Throwable t) {
            }
        });
    }

    public MutableLiveData<MixResponse2> getMixResponseLiveData() {
        return mixResponse2MutableLiveData;
    }
}
