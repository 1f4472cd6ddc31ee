/*
 * Supplies the fullscreen layout to BaseCustomNotificationActivity through getContentView; nothing
 * else is overridden.
 */
package com.elrirel.ui.notification;

import com.elrirel.R;

public class CustomNotificationFullscreenActivity extends BaseCustomNotificationActivity {

    @Override
    int getContentView() {
        return R.layout.activity_custom_notification_fullscreen;
    }
}
