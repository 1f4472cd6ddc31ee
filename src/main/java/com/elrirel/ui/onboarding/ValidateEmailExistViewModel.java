/*
 * Exposes the repository's email-check and registration results to the UI as LiveData and forwards
 * each request to a repository owned by this ViewModel. init must run before the getters, since
 * the LiveData fields stay null until it copies the repository's holders into them. Because every
 * ViewModel builds its own repository, results reach only observers of that ViewModel's holders.
 */
package com.elrirel.ui.onboarding;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrirel.model.onboarding.RegistrationEmailRequest;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.model.response.EmailExistsResponse;

public class ValidateEmailExistViewModel extends AndroidViewModel {

    private LiveData<EmailExistsResponse> validateEmailExistResponse;
    private LiveData<EmailExistsResponse> registerVerificationResponse;
    private LiveData<String> errorResendCode;

    /**
     * Created with the ViewModel and lives as long as it; its holders are final, so init hands out
     * the same objects on every call.
     */
    private final ValidateEmailExistRepository validateEmailExistRepository = new ValidateEmailExistRepository();

    public ValidateEmailExistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calling init again is harmless: it reassigns the same three holders.
     */
    public void init() {
        validateEmailExistResponse = validateEmailExistRepository.getValidateEmailExistLiveData();
        registerVerificationResponse = validateEmailExistRepository.getRegisterEmailLiveData();
        errorResendCode = validateEmailExistRepository.getErrorInResendCode();
    }

    public void validateEmailExist(ValidateEmailExistRequest validateEmailExistRequest) {
        validateEmailExistRepository.validateEmailExist(validateEmailExistRequest);
    }

    public void registerEmailVerification(RegistrationEmailRequest registrationEmailRequest) {
        validateEmailExistRepository.registerEmailExist(registrationEmailRequest);
    }

    public LiveData<EmailExistsResponse> getValidateEmailExistResponse() {
        return validateEmailExistResponse;
    }

    /**
     * Replaces only this field; the repository keeps posting to its own holder, so a replacement
     * no longer receives validation results.
     */
    public void setValidateEmailExistResponse(LiveData<EmailExistsResponse> validateEmailExistResponse) {
        this.validateEmailExistResponse = validateEmailExistResponse;
    }

    public LiveData<EmailExistsResponse> getRegisterVerificationResponse() {
        return registerVerificationResponse;
    }

    public LiveData<String> getErrorResendCode() {
        return errorResendCode;
    }
}
