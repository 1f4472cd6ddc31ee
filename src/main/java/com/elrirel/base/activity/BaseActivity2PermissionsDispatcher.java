/*
 * Runs three activity actions (log sharing, log sharing for a contact, database dump) right away
 * when the write-external-storage permission is already held. Otherwise it asks the system for the
 * permission and runs the action later, from the permission result. Each action has its own
 * request code (3, 4 and 2), so onRequestPermissionsResult can send a result back to the right
 * method on the activity. Only the contact path keeps a pending request, in a static field,
 * because it has to carry isSendEmail across the permission dialog. The activity must forward its
 * own onRequestPermissionsResult here, or the deferred actions never run.
 */
package com.elrirel.base.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivity2PermissionsDispatcher {

    /**
     * The result switch picks a case by this number alone, so each code must differ from the
     * others and from any other request code the same activity uses.
     */
    private static final int REQUEST_SHARELOGDATAFORCONTACT = 4;
    private static final String[] PERMISSION_SHARELOGDATAFORCONTACT = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds the single outstanding contact request between requestPermissions and the result. A
     * second call before the result arrives replaces the first, and any result for this code
     * clears it.
     */
    private static GrantableRequest PENDING_SHARELOGDATAFORCONTACT;
    private static final int REQUEST_DATABASEDUMP = 2;

    private static final String[] PERMISSION_DATABASEDUMP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHARELOGDATA = 3;
    private static final String[] PERMISSION_SHARELOGDATA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseActivity2PermissionsDispatcher() {
    }

    static void shareLogDataWithPermissionCheck(BaseActivity2 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARELOGDATA)) {
            target.shareLogData();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARELOGDATA, REQUEST_SHARELOGDATA);
        }
    }

    /**
     * isSendEmail is passed through unchanged, whether the action runs now or after the permission
     * is granted.
     */
    static void shareLogDataForContactWithPermissionCheck(BaseActivity2 target, boolean isSendEmail) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARELOGDATAFORCONTACT)) {
            target.shareLogDataForContact(isSendEmail);
        } else {
            // Stored before the request so the result handler can replay the call with the same
            // isSendEmail value.
            PENDING_SHARELOGDATAFORCONTACT = new BaseActivity2ShareLogDataForContactPermissionRequest(target, isSendEmail);
            ActivityCompat.requestPermissions(target, PERMISSION_SHARELOGDATAFORCONTACT, REQUEST_SHARELOGDATAFORCONTACT);
        }
    }

    static void databaseDumpWithPermissionCheck(BaseActivity2 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DATABASEDUMP)) {
            target.databaseDump();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DATABASEDUMP, REQUEST_DATABASEDUMP);
        }
    }

    /**
     * Runs a deferred action only when verifyPermissions accepts grantResults. A denied result
     * does nothing, and codes that are not listed fall to default and are ignored.
     */
    static void onRequestPermissionsResult(BaseActivity2 target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHARELOGDATAFORCONTACT:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_SHARELOGDATAFORCONTACT != null) {
                    PENDING_SHARELOGDATAFORCONTACT.grant();
                }

                // Cleared whether the permission was granted or denied, so a later result cannot
                // replay an old request and the activity is no longer referenced.
                PENDING_SHARELOGDATAFORCONTACT = null;
                break;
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

    /**
     * Carries the activity and the isSendEmail flag until permission arrives. The weak reference
     * keeps the static pending field from holding on to an activity that has been collected.
     */
    private static final class BaseActivity2ShareLogDataForContactPermissionRequest implements GrantableRequest {

        private final WeakReference<BaseActivity2> weakTarget;

        private final boolean isSendEmail;

        private BaseActivity2ShareLogDataForContactPermissionRequest(BaseActivity2 target, boolean isSendEmail) {
            this.weakTarget = new WeakReference<BaseActivity2>(target);
            this.isSendEmail = isSendEmail;
        }

        @Override
        public void proceed() {
            BaseActivity2 target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHARELOGDATAFORCONTACT, REQUEST_SHARELOGDATAFORCONTACT);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            // If the activity has been collected, the grant is dropped and no sharing happens.
            BaseActivity2 target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.shareLogDataForContact(isSendEmail);
        }
    }
}
