/*
 * Calls googleLogin on the sign-in activity only once GET_ACCOUNTS is granted, requesting it under
 * request code 4 when missing. The activity must pass its permission results to
 * onRequestPermissionsResult, which retries the login when every result is a grant.
 */
package com.elrirel.ui.login;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SigninActivityPermissionsDispatcher {
    private static final int REQUEST_GOOGLELOGIN = 4;

    private static final String[] PERMISSION_GOOGLELOGIN = new String[] {"android.permission.GET_ACCOUNTS"};

    private SigninActivityPermissionsDispatcher() {
    }

    static void googleLoginWithPermissionCheck(SigninActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GOOGLELOGIN)) {
            target.googleLogin();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GOOGLELOGIN, REQUEST_GOOGLELOGIN);
        }
    }

    static void onRequestPermissionsResult(SigninActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GOOGLELOGIN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.googleLogin();
                }
                break;
            // Results for other request codes are ignored.
            default:
                break;
        }
    }
}
