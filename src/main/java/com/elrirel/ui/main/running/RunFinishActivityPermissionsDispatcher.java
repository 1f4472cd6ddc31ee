/*
 * Guards RunFinishActivity.share behind the WRITE_EXTERNAL_STORAGE permission:
 * shareWithPermissionCheck shares at once when the permission is held, or asks the system for it.
 * onRequestPermissionsResult, forwarded by the activity, shares once a request under REQUEST_SHARE
 * is granted.
 */
package com.elrirel.ui.main.running;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RunFinishActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHARE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Results are matched only by this code, so any other request using 6 would also trigger a
     * share.
     */
    private static final int REQUEST_SHARE = 6;

    private RunFinishActivityPermissionsDispatcher() {
    }

    static void shareWithPermissionCheck(RunFinishActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
            target.share();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
        }
    }

    static void onRequestPermissionsResult(RunFinishActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHARE:
                // If permission is denied nothing happens; the user must tap share again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.share();
                }
                break;
        }
    }
}
