package com.elrirel.ui.login.task;

import android.content.Context;
import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.AdsConfiguration;
import com.elrirel.model.User;
import com.elrirel.model.response.AdsConfigResponse;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.ProgressEvent;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.leanplum.Leanplum;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Base of the email, Facebook, Google and Twitter login jobs. A subclass builds the
 * {@link UserLoginEvent} from its stored credentials; this class stores the session of a
 * successful login and posts the event sticky, so a screen that subscribes later still gets it.
 */
public abstract class BaseLoginJob extends BaseJob {

    protected final Context context;
    private final int messageRes;

    protected BaseLoginJob(Context context, int messageRes) {
        this.context = context;
        this.messageRes = messageRes;
    }

    /**
     * @return true when every key holds a non-empty value
     */
    protected static boolean hasCredentials(List<String> prefKeys) {
        for (String key : prefKeys) {
            if (TextUtils.isEmpty(LocalPreferences.getString(key, null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Logs in with the stored credentials.
     *
     * @return the login result, or null when there are no credentials
     */
    public abstract UserLoginEvent getUserLoginEvent() throws Throwable;

    @Override
    protected boolean onRunRun() throws Throwable {
        EventBus.getDefault().post(new ProgressEvent(null, messageRes));
        UserLoginEvent event = getUserLoginEvent();
        EventBus.getDefault().post(new ProgressEvent(null, null));
        if (event == null) {
            return false;
        }
        EventBus.getDefault().postSticky(event);
        return event.isSuccess();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgressEvent(null, null));
        if (cancelReason == 1) {
            return;
        }
        // The screens wait for a UserLoginEvent, so a login that failed on every run still
        // reports one.
        String message = throwable != null && throwable.getMessage() != null
                ? throwable.getMessage() : getContext().getString(R.string.msgUnknownError);
        UserLoginEvent event = new UserLoginEvent(false, message);
        event.setConnectionError(throwable instanceof IOException);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Turns the server answer into the login result. On success the session (token, user, account
     * state) is stored and the user is logged in.
     */
    protected UserLoginEvent handleLoginResponse(LoginResponse response) {
        if (response == null) {
            return new UserLoginEvent(false, getContext().getString(R.string.msgUnknownError));
        }
        if (!response.isSuccess() || response.getUser() == null) {
            return new UserLoginEvent(false, response.getReason());
        }

        User user = response.getUser();
        String email = LocalPreferences.getString("email", "");
        setFirebaseUser(user, email, getContext());
        Analytics.instance().appsFlyerSession(user.getId(), email);

        LocalPreferences.set("token", response.getToken());
        LocalPreferences.set("age", user.getAge());
        LocalPreferences.set("userID", user.getId());
        LocalPreferences.set("require_premium", user.getRequirepremium() != 0);
        LocalPreferences.set("account_type", user.getAccountType());
        LocalPreferences.set("is_coach", user.getIs_coach());
        LocalPreferences.set("account_exp", "true".equals(user.getAccountexpired()));
        LocalPreferences.set("userName", user.getName());
        LocalPreferences.set("needReceipt", user.isNeedReceipt());
        LocalPreferences.set("login_response", response);
        LocalPreferences.setUserJson(user);

        // The job already runs off the main thread; a failure here keeps the previous settings.
        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        try {
            elriRelData.checkUserProfileExplicitSetting();
            AdsConfigResponse data = elriRelData.getAdsConfiguration();
            if (data != null && data.getAdsCofiguration() != null) {
                AdsConfiguration adsConfiguration = data.getAdsCofiguration();
                LocalPreferences.set("settings.ads", adsConfiguration.getAdsFemale() == 1 || adsConfiguration.getAdsMale() == 1);
            }
        } catch (Exception e) {
            Timber.e(e, "login settings");
        }

        if (LocalPreferences.isPremium()) {
            Analytics.instance().status("Premium", "Premium user");
        } else if (LocalPreferences.isTrialOrPremium()) {
            Analytics.instance().status("Trial", "Trial user");
        } else {
            Analytics.instance().status("Free", "Free user");
        }
        LocalPreferences.setLoggedIn(true);
        setLeanPlumUserFromLocalPreferences();

        UserLoginEvent event = new UserLoginEvent(true, response.getReason());
        event.setIsExpired("true".equals(user.getAccountexpired()));
        event.setNotification(response.getNotification());
        return event;
    }

    private Context getContext() {
        return context != null ? context : ElriRelApplication.Instance();
    }

    /**
     * Hands the logged-in user to Leanplum, from the values the last login stored.
     */
    public static void setLeanPlumUserFromLocalPreferences() {
        String userId = LocalPreferences.getString("userID", null);
        if (!LocalPreferences.isLoggedIn() || TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("email", LocalPreferences.getString("email", ""));
        attributes.put("name", LocalPreferences.getString("userName", ""));
        attributes.put("account_type", LocalPreferences.getString("account_type", ""));
        attributes.put("is_coach", LocalPreferences.getString("is_coach", ""));
        Leanplum.setUserAttributes(userId, attributes);
    }

    /**
     * Tags crash reports and analytics with the logged-in user.
     */
    public static void setFirebaseUser(User user, String email, Context context) {
        if (user == null) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(user.getId() != null ? user.getId() : "");
        crashlytics.setCustomKey("email", email != null ? email : "");
        if (context != null) {
            FirebaseAnalytics.getInstance(context).setUserId(user.getId());
        }
    }
}
