package com.elrirel.ui.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.repository.UserProfileUpdateRepository;

/**
 * Holds the repository and the three response streams it exposes. init() must run before any other
 * method, because the constructor leaves the repository null.
 */
public class UserProfileUpdateViewModel extends AndroidViewModel {
    private UserProfileUpdateRepository userProfileUpdateRepository;
    private LiveData<LoginResponse> userPerProResponseLiveData, loginResponseLiveData, obLoginResponseLiveData;
    public UserProfileUpdateViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Each call builds a new repository, so observers attached to earlier LiveData instances stop
     * seeing new results.
     */
    public void init(){
        userProfileUpdateRepository = new UserProfileUpdateRepository();
        loginResponseLiveData = userProfileUpdateRepository.getUpdateUserResponseLivedata();
        obLoginResponseLiveData = userProfileUpdateRepository.getOnBoardingLoginUserLiveData();
        userPerProResponseLiveData = userProfileUpdateRepository.getUpdateUserPerproLiveData();
    }
    public void updateUserProfile(String firstname, String lastname, String address, String zipcode, String phone,
                                  String email, String city, String state, String dob, String password, String userId) {
        userProfileUpdateRepository.updateUserProfile(firstname,lastname,address,zipcode,phone,email,city,state,dob,password,userId);
    }

    public void updateUserProfilePerPro(String userId, String proMember) {
        userProfileUpdateRepository.updateUserProfilePerPro(userId,proMember);
    }
    public void userSignUp(String email,String pass,String autoPass,String name,String webId,String sourceId,String source,
                           String proMember,String dob,String cardZip){
        userProfileUpdateRepository.signUpUser(email,pass,autoPass,name,webId,sourceId,source,cardZip,proMember,dob);
    }
    public void loginObUserId(String UID, String source){
        userProfileUpdateRepository.loginRegisterUser(UID,source);
    }
    /**
     * Returns null until init() has run.
     */
    public LiveData<LoginResponse> getLoginResponseLiveData() {
        return loginResponseLiveData;
    }
    public LiveData<LoginResponse> getObLoginResponseLiveData() {
        return obLoginResponseLiveData;
    }

    public LiveData<LoginResponse> getUserPerProResponseLiveData() {
        return userPerProResponseLiveData;
    }

    /**
     * Replaces only what the getter returns; the repository keeps posting to its own LiveData.
     */
    public void setUserPerProResponseLiveData(LiveData<LoginResponse> userPerProResponseLiveData) {
        this.userPerProResponseLiveData = userPerProResponseLiveData;
    }

    public void setLoginResponseLiveData(LiveData<LoginResponse> loginResponseLiveData) {
        this.loginResponseLiveData = loginResponseLiveData;
    }
}
