/*
 * enqueueWork packs the playback facts into WorkManager input Data and schedules a one-time
 * request. doWork later runs on a WorkManager thread and reads that Data back. It adds the
 * country, birth year and gender from the stored user JSON, plus the OS and device names and the
 * current time. It then posts the entry with a blocking Retrofit call and maps the outcome onto
 * success, retry or failure.
 */
package com.elrirel.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.User;
import com.elrirel.model.response.royalty.RoyaltyLogRequest;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends one royalty log entry (a track that was played, for how long and why it ended) to the
 * service. The work waits for a network connection and is retried with backoff until the service
 * accepts it.
 */
public class RoyaltyLogWorker extends Worker {

    /**
     * These keys are shared by enqueueWork and doWork; renaming one on only one side would make
     * doWork read null.
     */
    private static final String KEY_HLS_FILENAME = "hls_filename";
    private static final String KEY_TRACK_ID = "track_id";
    private static final String KEY_PLAY_LENGTH = "play_length";
    private static final String KEY_END_REASON = "end_reason";
    private static final String KEY_ISRC = "isrc";
    private static final String KEY_MIX_TITLE = "mix_title";
    private static final String VENDOR = "elrirel";

    public RoyaltyLogWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void enqueueWork(String hlsFilename, String trackId, int playLengthSec,
                                   RoyaltyLogRequest.EndReason endReason, String isrc, String mixTitle) {
        // The end reason is stored by enum name because Data has no enum type; doWork turns it
        // back with valueOf.
        Data input = new Data.Builder()
                .putString(KEY_HLS_FILENAME, hlsFilename)
                .putString(KEY_TRACK_ID, trackId)
                .putInt(KEY_PLAY_LENGTH, playLengthSec)
                .putString(KEY_END_REASON, endReason.name())
                .putString(KEY_ISRC, isrc)
                .putString(KEY_MIX_TITLE, mixTitle)
                .build();
        // A missing connection delays the run rather than failing it. Retries first wait 30 s and
        // then grow exponentially (60, 120 s and so on) up to WorkManager's cap.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RoyaltyLogWorker.class)
                .setInputData(input)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(ElriRelApplication.Instance()).enqueue(request);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        // valueOf throws on a missing or unknown name; work created by enqueueWork always carries
        // one.
        RoyaltyLogRequest.EndReason endReason =
                RoyaltyLogRequest.EndReason.valueOf(input.getString(KEY_END_REASON));

        // The device locale's region code is used when no user is stored or the user's country is
        // null or empty.
        String country = Locale.getDefault().getCountry();
        Integer birthYear = null;
        RoyaltyLogRequest.Gender gender = RoyaltyLogRequest.Gender.unknown;
        String userJson = LocalPreferences.getUserJson();
        if (userJson != null) {
            User user = new Gson().fromJson(userJson, User.class);
            if (user != null) {
                if (user.getCountry() != null && !user.getCountry().isEmpty()) {
                    country = user.getCountry();
                }
                birthYear = birthYear(user.getDayOfBirth());
                gender = gender(user.getGender());
            }
        }

        // The timestamp is whole epoch seconds taken when the work runs, not when it was queued.
        // The flag after the mix title is true only for EndReason.JUMP.
        RoyaltyLogRequest request = new RoyaltyLogRequest(
                country,
                birthYear,
                gender,
                "Android " + Build.VERSION.RELEASE,
                input.getString(KEY_HLS_FILENAME),
                System.currentTimeMillis() / 1000,
                input.getString(KEY_TRACK_ID),
                input.getInt(KEY_PLAY_LENGTH, 0),
                endReason,
                input.getString(KEY_ISRC),
                LocalPreferences.getString("userID", ""),
                false,
                VENDOR,
                input.getString(KEY_MIX_TITLE),
                endReason == RoyaltyLogRequest.EndReason.JUMP,
                Build.MANUFACTURER + " " + Build.MODEL);
        try {
            Response<?> response = ElriRelApplication.Instance().getDataHelper().getFitService()
                    .sendRoyaltyLog(request).execute();
            if (response.isSuccessful()) {
                return Result.success();
            }
            Timber.w("royalty log refused: HTTP %d", response.code());
            // 5xx answers are retried with backoff; other refusals end the work as failed, so a
            // rejected entry is not resent.
            return response.code() >= 500 ? Result.retry() : Result.failure();
        } catch (IOException e) {
            // An IOException, such as a timeout or lost connection, is retried.
            Timber.w(e, "royalty log not sent");
            return Result.retry();
        }
    }

    /** The year of a "yyyy-mm-dd" birth date, or null. */
    private static Integer birthYear(String dayOfBirth) {
        // Only the first four characters are read; anything shorter, or non-digits there, yields
        // null.
        if (dayOfBirth == null || dayOfBirth.length() < 4) {
            return null;
        }
        try {
            return Integer.parseInt(dayOfBirth.substring(0, 4));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static RoyaltyLogRequest.Gender gender(String gender) {
        if (gender == null) {
            return RoyaltyLogRequest.Gender.unknown;
        }
        // Matching ignores case, so "M", "Male" and "male" all map to male; any other value, such
        // as "x", maps to unknown.
        switch (gender.toLowerCase(Locale.US)) {
            case "m":
            case "male":
                return RoyaltyLogRequest.Gender.male;
            case "f":
            case "female":
                return RoyaltyLogRequest.Gender.female;
            default:
                return RoyaltyLogRequest.Gender.unknown;
        }
    }
}
