/*
 * Puts share behind the storage-write permission. If the permission is already held, share runs at
 * once; otherwise the system prompt is shown under request code 5. onRequestPermissionsResult runs
 * share only when that code comes back with every permission granted, and ignores any other code.
 */
package com.elrirel.ui.main.coaching;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CardioFinishActivityPermissionsDispatcher {
    private static final int REQUEST_SHARE = 5;
    private static final String[] PERMISSION_SHARE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private CardioFinishActivityPermissionsDispatcher() {
    }

    static void shareWithPermissionCheck(CardioFinishActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
            target.share();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
        }
    }

    static void onRequestPermissionsResult(CardioFinishActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHARE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.share();
                }

                break;
        }
    }
}
