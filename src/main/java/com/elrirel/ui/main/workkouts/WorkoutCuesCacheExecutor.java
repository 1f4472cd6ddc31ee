/*
 * Downloads every cue file of one workout into a dedicated folder under the app's cache directory.
 * Each job runs on a single background thread. startDownload looks up the workout, empties the
 * folder, then hands the time-sorted points to downloadAllCues, which fetches each point's stored
 * URL and writes it to the file that getLocalFile derives from that URL. Progress goes out as
 * CueDownloadedEvent objects posted through EventBus on the main thread. getLocalFile is static so
 * other code can find a cached cue with the same URL-to-name mapping.
 */
package com.elrirel.ui.main.workkouts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrirel.model.tables.Point;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.CueDownloadedEvent;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WorkoutCuesCacheExecutor {
    private static final String CUES_FOLDER_NAME = "WorkoutCues";
    private static final int MAX_DOWNLOAD_RETRIES = 3;
    private static final long DELAY_BETWEEN_RETRIES = 500;

    /**
     * A single thread runs queued jobs one after another, so a second startDownload purges the
     * folder only after the first job's downloads end.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that EventBus subscribers receive progress events on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public WorkoutCuesCacheExecutor(Context context) {
        // Only the application context is held, so this long-lived object does not keep the
        // caller's activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Downloads all cues for the given workout. Clears the existing cache folder first.
     */
    public void startDownload(long workoutId) {
        executorService.execute(() -> {
            Workout workout = ElriRelDB.workouts().getWorkoutById(workoutId);
            if (workout == null) {
                Timber.e("Workout not found: %d", workoutId);
                return;
            }

            // Purging comes after the lookup, so an unknown workout id leaves the existing cache
            // untouched.
            purgeCacheFolder();
            List<Point> points = workout.getAllPointsSortedByTime();
            int successCount = downloadAllCues(points);
            Timber.d("Download complete: %d/%d", successCount, points.size());
        });
    }

    /**
     * Tries each point up to MAX_DOWNLOAD_RETRIES times and skips a point that fails every
     * attempt, so the result can be lower than the list size. For example, with 5 points and one
     * failing three times, it returns 4 and the events report counts 1 to 4 of 5.
     */
    private int downloadAllCues(List<Point> points) {
        int successCount = 0;
        // The first event has a null point and a count of 0, marking the start before any file
        // exists.
        postCueUpdate(null, 0, points.size());

        for (Point point : points) {
            int attempts = 0;
            while (attempts < MAX_DOWNLOAD_RETRIES) {
                // The pre-increment inside this log argument is the only place attempts grows;
                // dropping or moving this line would make the while loop never end.
                Timber.v("Downloading %s (attempt %d)", point.getStoredFilename(), ++attempts);
                try {
                    Request request = new Request.Builder()
                            .url(point.getStoredFilename())
                            .build();
                    // A synchronous call through a fresh client, wrapped for Firebase performance
                    // tracing; it blocks only the executor thread.
                    Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
                    if (!response.isSuccessful()) {
                        response.close();
                        // Turning an HTTP error into an IOException sends it through the catch
                        // block, so it is logged and delayed like a network failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        // A null body uses up an attempt but skips the retry delay.
                        continue;
                    }

                    File localFile = getLocalFile(context, point.getStoredFilename());
                    // Try-with-resources closes both the response stream and the file; an existing
                    // file with the same name is overwritten.
                    try (BufferedSource source = body.source();
                         BufferedSink sink = Okio.buffer(Okio.sink(localFile))) {
                        sink.writeAll(source);
                    }

                    successCount++;
                    // The event carries the running success count, not the attempt number.
                    postCueUpdate(point, successCount, points.size());
                    Timber.v("Downloaded to %s", localFile.getAbsolutePath());
                    break;
                } catch (Exception e) {
                    Timber.e(e, "Download failed");
                    try {
                        // A 500 ms pause follows every failed attempt, including the last one for
                        // a point.
                        Thread.sleep(DELAY_BETWEEN_RETRIES);
                    } catch (InterruptedException interruptedException) {
                        // ignore
                    }
                }
            }
        }

        return successCount;
    }

    private void postCueUpdate(Point point, int successCount, int totalCount) {
        mainHandler.post(() -> {
            EventBus.getDefault().post(new CueDownloadedEvent(point, successCount, totalCount));
        });
    }

    /**
     * Creates the folder if it is missing, then removes the entries listed directly inside it.
     */
    private void purgeCacheFolder() {
        File cacheDir = new File(context.getCacheDir(), CUES_FOLDER_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static File getLocalFile(Context context, String remoteUrl) {
        File cacheDir = new File(context.getCacheDir(), CUES_FOLDER_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, URLEncoder.encode(remoteUrl));
    }
}
