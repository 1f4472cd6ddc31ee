/*
 * Static facade over the app's default SharedPreferences, with typed getters and setters and
 * per-key defaults for workout timing, sounds, account state and feature flags. Each call opens
 * the preferences through the static ctx, so init must run with a Context before any other method.
 * Primitive values go through the set overloads, each applying its own editor. Whole objects such
 * as CustomMusic, WorkoutState and SkipTimes go through ObjectPreferenceLoader, and get returns
 * null when nothing is stored. signOut wipes the store and then writes back a few values it
 * captured beforehand.
 */
package com.elrirel.util.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import bz.tsung.android.objectify.NoSuchPreferenceFoundException;
import bz.tsung.android.objectify.ObjectPreferenceLoader;

import com.elrirel.R;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.User;
import com.elrirel.service.WorkoutState;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.Constants;
import com.elrirel.util.SkipTimes;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LocalPreferences {
    /**
     * Context shared by every accessor; the lint warning about a static Context is suppressed
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context ctx;

    private static final int DEFAULT_WORK_DURATION = 30;
    private static final int DEFAULT_REST_DURATION = 30;
    private static final int DEFAULT_WORK_SOUND_ID = 0;
    private static final int DEFAULT_REST_SOUND_ID = 1;
    private static final int DEFAULT_WORKOUT_MIX_INDEX = 0;

    private static final boolean DEFAULT_TERMS_ACCEPTED = false;
    private static final boolean DEFAULT_SHOW_ONBOARDING = false;
    private static final boolean DEFAULT_GARMIN_HEALTH_INITIALIZED = false;
    private static final boolean DEFAULT_IS_MUSIC_PLAYING = true;

    private static final int DEFAULT_INTERVAL_VOLUME = 80;
    private static final int DEFAULT_INTERVAL_OF_ROUNDS = 0;

    /**
     * Stores the context used by every later call; nothing else in this class assigns ctx.
     */
    public static void init(Context context) {
        ctx = context;
    }

    /**
     * A missing account_exp reads as expired.
     */
    public static boolean isAccountExpired() {
        return getBoolean("account_exp", true);
    }
    /**
     * A missing require_premium reads as true.
     */
    public static boolean isRequirePremium() {
        return getBoolean("require_premium", true);
    }

    /**
     * Only an account_type equal to the string "2" counts; a missing type reads as "" and gives
     * false.
     */
    public static boolean isPremium() {
        return "2".equals(getString("account_type", ""));
    }

    /**
     * @return true if the account is either trial or premium
     * The user must not be on a free account
     */
    public static boolean isTrialOrPremium() {
        // Unlike isAccountExpired, a missing account_exp defaults to false here, so with nothing
        // stored the result is true; type "1" with account_exp false also gives true.
        String type = getString("account_type", "");
        boolean exp = getBoolean("account_exp", false);
        return "2".equals(type) || !exp;
    }

    public static void signOut() {
        // Removing the sticky login event stops subscribers registered later from receiving the
        // previous login.
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        // These reads must happen before resetAllPref wipes the store, because the values are
        // written back from these locals afterwards.
        boolean login = getBoolean("login", false);
        String savedEmail = getString("savedEmail", null);
        String savedPassword = getString("savedPassword", null);
        boolean isGarminInitialized = isGarminHealthInitialized();
        boolean hasSubmittedReview = getBoolean("HAS_SUBMITTED_REVIEW", false);
        long lastPopupShown = getLong("last_popup_shown", 0L);
        resetDownloadTimers();
        //clear all shared preference
        resetAllPref();
        //restore the values kept across sign-out
        setLoggedIn(false);
        setGarminHealthInitialized(isGarminInitialized);
        set("login", login);
        set("savedEmail", savedEmail);
        set("savedPassword", savedPassword);
        clear("age");
        set("HAS_SUBMITTED_REVIEW", hasSubmittedReview);
        set("last_popup_shown", lastPopupShown);
    }


    public static void setWorkSoundId(int soundId) {
        set("work_duration_sound_id", soundId);
    }
    public static int getDefaultWorkSoundId() {
        // Falls back to sound id 0 when no work sound has been chosen; the rest sound below falls
        // back to 1.
        return getInt("work_duration_sound_id", DEFAULT_WORK_SOUND_ID);
    }

    /* Rest sound id settings */
    public static void setRestDurationId(int soundId) {
        set("rest_duration_sound_id", soundId);
    }
    public static int getDefaultRestSoundId() {
        return getInt("rest_duration_sound_id", DEFAULT_REST_SOUND_ID);
    }

    /* Rounds workout sound and dialogue settings	 */
    public static int getIntervalOfRounds() {
        return getInt("interval_of_rounds", DEFAULT_INTERVAL_OF_ROUNDS);
    }
    public static void setIntervalOfRounds(int round) {
        set("interval_of_rounds", round);
    }

    public static float getIntervalSoundVolume() {
        // Stored as a whole percent, so the default 80 comes back as 0.8f.
        return getInt("interval_sound_volume", DEFAULT_INTERVAL_VOLUME) / 100.0f;
    }
    /**
     * Expects a 0..1 fraction: 0.456 becomes 45.6 + 0.5 = 46.1, which the int cast truncates to
     * 46.
     */
    public static void setIntervalSoundVolume(float volume) {
        // round to the nearest percent
        set("interval_sound_volume", (int) (volume * 100f + 0.5));
    }

    public static int getWorkDurationSec() {
        return getInt("work_duration", DEFAULT_WORK_DURATION);
    }
    public static void setWorkDurationSec(int workDuration) {
        set("work_duration", workDuration);
    }

    public static int getPlayerMode() {
        // Defaults to mode 1 when none is stored.
        return getInt("player_mode", 1);
    }
    public static void setPlayerMode(int mode) {
        set("player_mode", mode);
    }

    /**
     * Uses one key per modality: id 7 reads lastWorkoutMixIndex7 and falls back to index 0.
     */
    public static int getModalityMixIndex(long modalityId) {
        return getInt("lastWorkoutMixIndex" + modalityId, DEFAULT_WORKOUT_MIX_INDEX);
    }
    public static void setModalityMixIndex(long modalityId, int index) {
        set("lastWorkoutMixIndex" + modalityId, index);
    }

    public static int getRestDurationSec() {
        return getInt("rest_duration", DEFAULT_REST_DURATION);
    }
    public static void setRestDurationSec(int restDuration) {
        set("rest_duration", restDuration);
    }

    public static boolean isTermsAccepted() {
        return getBoolean("termsAccepted", DEFAULT_TERMS_ACCEPTED);
    }
    public static void setTermsAccepted(boolean termsAccepted) {
        set("termsAccepted", termsAccepted);
    }


    public static CustomMusic getCustomCoachingMusic() {
        // Returns null when no custom music has been saved.
        return get(CustomMusic.class, "custom_coaching_music_mix_ids");
    }
    public static void setCustomCoachingMusic(CustomMusic customMusic) {
        // A null argument deletes the key instead of storing anything.
        if(customMusic != null)
            LocalPreferences.set("custom_coaching_music_mix_ids", customMusic);
        else
            clear("custom_coaching_music_mix_ids");
    }

    public static void setLastCustomNotification(CustomNotification notification){
        if(notification != null)
            LocalPreferences.set("lastCustomNotification", notification);
        else
            clear("lastCustomNotification");
    }
    public static CustomNotification getLastCustomNotification(){
        return get(CustomNotification.class, "lastCustomNotification");
    }
    public static boolean isLoggedIn() {
        return getBoolean("isLoggedIn", false);
    }
    public static void setLoggedIn(boolean isLoggedIn) {
        set("isLoggedIn", isLoggedIn);
    }

    /**
     * Treats each entry of Constants.DOWNLOAD_TIMERS as a key prefix, so every key under each
     * prefix is removed.
     */
    public static void resetDownloadTimers(){
        for(String k : Constants.DOWNLOAD_TIMERS) {
            clearPrefix(k);
        }
    }
    /**
     * Removes one key through apply, which writes in the background; removing an absent key
     * changes nothing.
     */
    public static void clear(String key) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Scans every stored key and removes each one that begins with prefix, each through its own
     * clear call.
     */
    public static void clearPrefix(String prefix){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        for(String k : prefs.getAll().keySet()) {
            if(k.startsWith(prefix)) {
                clear(k);
            }
        }
    }

    /**
     * Each set overload opens a fresh editor and applies it, so every write is queued on its own
     * rather than batched.
     */
    public static void set(String key, long value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void set(String key, int value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void set(String key, String value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Clears every key and commits synchronously, so the wipe has finished before signOut writes
     * its restored values. It then removes the subscription_info object through the object loader.
     */
    private static void resetAllPref() {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.clear();
        editor.commit();
        clear(SubscriptionInfo.class, "subscription_info");
    }

    public static void set(String key, boolean value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx
        ).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A null value removes the key; otherwise the loader is keyed by the value's runtime class.
     */
    public static void set(String key, Object value) {
        if(value == null) {
            clear(key);
            return;
        }
        ObjectPreferenceLoader pl =
                new ObjectPreferenceLoader(ctx, key, value.getClass());
        pl.save(value);
    }

    /**
     * Returns null only when the loader reports nothing stored under key; other failures propagate
     * to the caller.
     */
    public static <T> T get(Class<T> clazz, String key) {

        try {
             ObjectPreferenceLoader<T> pl =
                     new ObjectPreferenceLoader<>(ctx, key, clazz);
             return pl.load();
        } catch (NoSuchPreferenceFoundException e) {
            // nothing stored under this key
            return null;
        }
    }

    /**
     * Removes an object entry through the loader, with clazz giving the stored type.
     */
    public static void clear(Class clazz, String key) {
        ObjectPreferenceLoader pl =
                new ObjectPreferenceLoader(ctx, key, clazz);
        pl.remove();
    }

    public static boolean hasPreference(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .contains(key);
    }
    /**
     * Returns 0 when the key is absent.
     */
    public static int getInt(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getInt(key, defValue);
    }

    public static float getFloat(String key, Float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getFloat(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getLong(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, so a value
     * saved through the int overload is read with getInt and widened: an int 42 returns 42L. If
     * the value is neither a long nor an int, the second read throws as well.
     */
    public static long getLong(String key) {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(ctx
        );
        try {
            return prefs.getLong(key, 0L);
        } catch (ClassCastException ex) {
            // value may have been stored as an int
            return (long)prefs.getInt(key, 0);
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getString(key, defValue);
    }

    public static Map<String, ?> getAll() {
        return PreferenceManager.getDefaultSharedPreferences(ctx
        ).getAll();
    }

    /**
     * Saved through the object overload, so passing null removes the stored state.
     */
    public static void setWorkoutState(WorkoutState state) {
        set("workout_state", state);
    }
    public static WorkoutState getWorkoutState() {
        return get(WorkoutState.class, "workout_state");
    }

    public static boolean isKeepScreenOnDuringWorkout() {
        // When the key is unset, the default comes from a boolean resource rather than a constant,
        // so it can vary by resource configuration.
        return getBoolean("keep_screen_on_during_workout",
                ctx.getResources().getBoolean(R.bool.keep_screen_on_during_workout_default));
    }
    public static void setKeepScreenOnDuringWorkout(boolean enable) {
        set("keep_screen_on_during_workout", enable);
    }

    /**
     * Returns the stored SkipTimes, or a new one built from the two arguments when none is stored;
     * that fallback is not saved.
     */
    public static SkipTimes getSkipTimes(
            int defaultTimesSkipEnabled, long defaultSkipMusicRemainingLimitSec) {
            SkipTimes skipTimes = get(SkipTimes.class, "ski_times");
            if (skipTimes != null) {
                return skipTimes;
            }

            // set default if skip times is not found
            return new SkipTimes(
                    defaultTimesSkipEnabled,
                    defaultSkipMusicRemainingLimitSec
            );
    }
    /**
     * Same lookup, key and fallback as getSkipTimes.
     */
    public static SkipTimes getFeatureSkipTimes(
            int defaultTimesSkipEnabled, long defaultSkipMusicRemainingLimitSec) {
        SkipTimes skipTimes = get(SkipTimes.class, "ski_times");
        if (skipTimes == null) {
            skipTimes = new SkipTimes(
                    defaultTimesSkipEnabled,
                    defaultSkipMusicRemainingLimitSec);
        }
        return skipTimes;
    }
    public static void setSkipTimes(SkipTimes times) {
        set("ski_times", times);
    }

    /**
     * Defaults to false, and signOut carries this flag across the wipe.
     */
    public static boolean isGarminHealthInitialized() {
        return getBoolean("garmin_health_initialized", DEFAULT_GARMIN_HEALTH_INITIALIZED);
    }

    public static void setGarminHealthInitialized(boolean isSet) {
        set("garmin_health_initialized", isSet);
    }

    public static String getGarminDeviceAddress() {
        return getString("garmin_device");
    }

    public static void setGarminDeviceAddress(String str) {
        set("garmin_device", str);
    }

    public static boolean isShowOnboarding() {
        return getBoolean("show_onboarding", DEFAULT_SHOW_ONBOARDING);
    }

    public static void setShowOnboarding(boolean isTrue) {
        set("show_onboarding", isTrue);
    }
    public static long getTimeworkoutsRandomized(long workoutId) {
        // Uses one key per workout: id 12 reads time_workouts_randomized12 and returns 0 when it
        // was never set.
        return getLong("time_workouts_randomized" + workoutId, 0L);
    }
    public static void setTimeworkoutsRandomized(long workoutId, long time) {
        set("time_workouts_randomized" + workoutId, time);
    }

    /**
     * Serializes the user to a JSON string with Gson; getUserJson returns that string unparsed, or
     * null if it was never stored.
     */
    public static void setUserJson(User user) {
       set("user_json", new Gson().toJson(user));
    }

    public static String getUserJson() {
        return getString("user_json");
    }

    public static void setLastAppVersionRun(int versionCode) {
        set("LAST_APP_VERSION_RUN", versionCode);
    }
    public static int getLastAppVersionRun() {
        // Returns 0 when no version has been recorded.
        return getInt("LAST_APP_VERSION_RUN");
    }

    /**
     * Music row's values are stored in the SharedPreferences.
     * Removes the stored music row results and their download times.
     */
    public static void clearMusicRowResults() {
        // Collects all matching removals on one editor and applies them once, so keys with either
        // prefix disappear together.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        Set<String> keys = preferences.getAll().keySet();
        for (String key : keys) {
            if (key.startsWith("MUSIC_ROW_RESULT_JSON") ||
                    key.startsWith("downloadedMusicRowsAt")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
