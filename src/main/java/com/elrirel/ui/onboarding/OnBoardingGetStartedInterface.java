/*
 * Callbacks the first onboarding step uses to hand control to its host.
 */
package com.elrirel.ui.onboarding;

public interface OnBoardingGetStartedInterface {

    void onGetStartedClick();

    void onLoginClick();

    void onVerifyEmail(String email);
}
