/*
 * Background job that changes one user setting through the data helper and then posts a
 * SettingsChangedEvent with the type and new value. EXPLICIT and ADS are handled, and ADS is also
 * mirrored to the local preference "settings.ads".
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.user.event.SettingsChangedEvent;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;

public class ChangeSettingJob extends BaseJob {

    private final boolean enable;
    private final Type type;

    public enum Type {
        ADS,
        EXPLICIT,
        GARMIN_CONNECTION
    }

    public ChangeSettingJob(boolean enable, Type type) {
        this.enable = enable;
        this.type = type;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        if (type == Type.EXPLICIT) {
            dataHelper.changeExplicitConfiguration(enable);
        } else {
            // Only ADS has a case here, so GARMIN_CONNECTION reaches the default and throws
            // IllegalArgumentException before any event is posted.
            switch (type) {
                case ADS:
                    dataHelper.changeAdsConfiguration(enable, "ad");

                    // This is stored after the remote call returns, so a throwing call leaves the
                    // local flag unchanged.
                    LocalPreferences.set("settings.ads", enable);
                    break;

                default:
                    throw new IllegalArgumentException(type.toString());
            }
        }

        EventBus.getDefault().post(new SettingsChangedEvent(type, enable));
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgChangeSettingsError;
    }

}
