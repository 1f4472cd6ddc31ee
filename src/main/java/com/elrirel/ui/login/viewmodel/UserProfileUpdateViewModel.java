/*
 * Exposes a login and profile repository to the UI. init creates the repository and captures its
 * three LoginResponse LiveData streams, the action methods forward user input to the repository,
 * and observers read results through the getters. init must run before any other call, because
 * until then the repository field and all three LiveData fields are null.
 */
package com.elrirel.ui.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.repository.UserProfileUpdateRepository;

public class UserProfileUpdateViewModel extends AndroidViewModel {
    private UserProfileUpdateRepository userProfileUpdateRepository;
    /**
     * Each stream is the repository's own LiveData, read once in init. The setters below can swap
     * the exposed reference afterwards.
     */
    private LiveData<LoginResponse> userPerProResponseLiveData, loginResponseLiveData, obLoginResponseLiveData;
    public UserProfileUpdateViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Calling init again builds a fresh repository and replaces all three references, so observers
     * attached earlier keep watching the old streams.
     */
    public void init(){
        userProfileUpdateRepository = new UserProfileUpdateRepository();
        loginResponseLiveData = userProfileUpdateRepository.getUpdateUserResponseLivedata();
        obLoginResponseLiveData = userProfileUpdateRepository.getOnBoardingLoginUserLiveData();
        userPerProResponseLiveData = userProfileUpdateRepository.getUpdateUserPerproLiveData();
    }
    public void updateUserProfile(String userId, String name, String surname, String address, String city,
                                  String state, String email, String password, String gender, String birthday, String zipCode) {
        userProfileUpdateRepository.updateUserProfile(userId,name,surname,address,city,state,email,password,gender,birthday,zipCode);
    }

    public void updateUserProfilePerPro(String userId, String proMember) {
        userProfileUpdateRepository.updateUserProfilePerPro(userId,proMember);
    }
    /**
     * Arguments go to the repository in its own parameter order, which places zipCode before state
     * and keeps isPro last.
     */
    public void userSignUp(String name,String surname,String city,String email,String password,String gymName,String phone,
                           String state,String isPro,String zipCode){
        userProfileUpdateRepository.signUpUser(name,surname,city,email,password,gymName,phone,zipCode,state,isPro);
    }
    public void loginObUserId(String email, String password){
        userProfileUpdateRepository.loginRegisterUser(email,password);
    }
    public LiveData<LoginResponse> getLoginResponseLiveData() {
        return loginResponseLiveData;
    }
    public LiveData<LoginResponse> getObLoginResponseLiveData() {
        return obLoginResponseLiveData;
    }

    public LiveData<LoginResponse> getUserPerProResponseLiveData() {
        return userPerProResponseLiveData;
    }

    public void setUserPerProResponseLiveData(LiveData<LoginResponse> userPerProResponseLiveData) {
        this.userPerProResponseLiveData = userPerProResponseLiveData;
    }

    public void setLoginResponseLiveData(LiveData<LoginResponse> loginResponseLiveData) {
        this.loginResponseLiveData = loginResponseLiveData;
    }
}
