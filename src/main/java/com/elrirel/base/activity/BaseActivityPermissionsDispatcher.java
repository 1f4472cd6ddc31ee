/*
 * Runs log sharing or a database dump for BaseActivity when the write-external-storage permission
 * is held. Otherwise it requests the permission with a code for that action and runs the action
 * from onRequestPermissionsResult once the permission is granted. Nothing is stored between the
 * request and the result, because the activity passes itself back in when it forwards the result.
 */
package com.elrirel.base.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {

    /**
     * Uses codes 0 and 1, while the BaseActivity2 dispatcher uses 2 to 4, so the codes stay
     * distinct between the two activity bases.
     */
    private static final int REQUEST_DATABASEDUMP = 0;
    private static final String[] PERMISSION_DATABASEDUMP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHARELOGDATA = 1;
    private static final String[] PERMISSION_SHARELOGDATA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseActivityPermissionsDispatcher() {
    }

    static void shareLogDataWithPermissionCheck(BaseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARELOGDATA)) {
            target.shareLogData();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARELOGDATA, REQUEST_SHARELOGDATA);
        }
    }

    static void databaseDumpWithPermissionCheck(BaseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DATABASEDUMP)) {
            target.databaseDump();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DATABASEDUMP, REQUEST_DATABASEDUMP);
        }
    }

    /**
     * A denied request is dropped silently, and the user has to start the action again.
     */
    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DATABASEDUMP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.databaseDump();
                }
                break;
            case REQUEST_SHARELOGDATA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.shareLogData();
                }
                break;
            default:
                break;
        }
    }

}
