package com.elrirel.ui.user.management;

import android.content.Intent;

/**
 * Callbacks for the success, failure and exception outcomes of a Google auth-code request.
 */
interface GoogleAuthHandler {
    void onAuthCode();
    void onAuthCodeFailed(Intent data);
    void onAuthCodeException();
}
