/*
 * Returns the same fullscreen layout as CustomNotificationFullscreenActivity; only the class
 * differs.
 */
package com.elrirel.ui.notification;

import com.elrirel.R;

public class CustomNotificationNewMixActivity extends BaseCustomNotificationActivity {

    @Override
    int getContentView() {
        return R.layout.activity_custom_notification_fullscreen;
    }
}
