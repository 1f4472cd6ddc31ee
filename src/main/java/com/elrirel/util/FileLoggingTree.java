/*
 * Timber tree that appends INFO-and-above lines to one log file per local day and checks the
 * folder size after each write. Above 10 MB it zips every file in the folder into a separate zip
 * in the cache and queues an upload job. The uploadQueued flag keeps this to one upload until the
 * folder drops back under the limit.
 */
package com.elrirel.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.ZipData;
import com.elrirel.ui.user.task.SendZipLogFileJob;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Writes the app's log lines to daily files in the cache folder "ElriRelLogs", which the support
 * log upload sends. When the folder grows past 10 MB its files are zipped and uploaded, and deleted
 * once the upload is confirmed (SendZipLogFileJob).
 */
public class FileLoggingTree extends Timber.Tree {

    public static final String LOG_FOLDER = "ElriRelLogs";
    private static final long MAX_FOLDER_BYTES = 10L * 1024 * 1024;

    private final File folder;
    private final File cacheDir;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Set once a zip is queued and cleared only when a later write finds the folder at or under
     * the limit, so one oversized stretch queues one upload.
     */
    private boolean uploadQueued;

    public FileLoggingTree(Context context) {
        this.cacheDir = context.getCacheDir();
        this.folder = new File(cacheDir, LOG_FOLDER);
    }

    /**
     * synchronized serializes callers, which the shared SimpleDateFormat fields and uploadQueued
     * need.
     */
    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.INFO) {
            return;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        Date now = new Date();
        // The day part of the name changes at local midnight, so writing moves to a new file.
        File file = new File(folder, "elrirel-" + dayFormat.format(now) + ".log");
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(timeFormat.format(now) + " " + priorityLetter(priority) + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            // A failed write also skips the size check.
            return;
        }
        if (folderSize() <= MAX_FOLDER_BYTES) {
            uploadQueued = false;
        } else if (!uploadQueued) {
            queueUpload();
        }
    }

    private long folderSize() {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.length();
            }
        }
        return size;
    }

    private void queueUpload() {
        File[] files = folder.listFiles();
        // With no files or no job manager yet, nothing is queued and the flag stays false, so the
        // next write tries again.
        if (files == null || files.length == 0 || ElriRelApplication.getJobManager() == null) {
            return;
        }
        // The zip goes beside the folder rather than into it, so it neither counts toward the
        // folder size nor gets zipped again.
        File zip = new File(cacheDir, "ElriRelLogs-" + System.currentTimeMillis() + ".zip");
        try {
            Util.zip(zip.getAbsolutePath(), files);
        } catch (IOException e) {
            return;
        }
        uploadQueued = true;
        ElriRelApplication.getJobManager().addJobInBackground(new SendZipLogFileJob(new ZipData(Uri.fromFile(zip)), true));
    }

    private static String priorityLetter(int priority) {
        switch (priority) {
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return "I";
        }
    }
}
