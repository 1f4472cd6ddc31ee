/*
 * Reports which ChangeSettingJob setting changed and whether it is now enabled, so that
 * subscribers can update themselves.
 */
package com.elrirel.ui.user.event;

import com.elrirel.ui.user.task.ChangeSettingJob;

public class SettingsChangedEvent {
    private final ChangeSettingJob.Type type;
    private final boolean enable;

    public SettingsChangedEvent(ChangeSettingJob.Type type, boolean enable) {

        this.type = type;
        this.enable = enable;
    }

    public ChangeSettingJob.Type getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }
}
