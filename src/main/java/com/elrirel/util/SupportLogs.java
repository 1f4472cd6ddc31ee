package com.elrirel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.elrirel.R;
import com.elrirel.model.ZipData;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The zip files sent to support: the app's log files (see {@link FileLoggingTree}), optionally with a
 * copy of the database, or the database alone. They are written to the app's files folder, so they
 * can also be attached to an e-mail through the FileProvider.
 */
public class SupportLogs {

    private static final String FOLDER = "support";

    private SupportLogs() {
    }

    /** Zips the log files, and the database when asked; null when there is nothing to send. */
    public static ZipData zipLogs(Context context, boolean withDatabase) {
        List<File> files = new ArrayList<>();
        File[] logs = new File(context.getCacheDir(), FileLoggingTree.LOG_FOLDER).listFiles();
        if (logs != null) {
            for (File log : logs) {
                files.add(log);
            }
        }
        if (withDatabase) {
            File database = databaseCopy(context);
            if (database != null) {
                files.add(database);
            }
        }
        return zip(context, "logs", files);
    }

    /** Zips a copy of the database; null when it cannot be read. */
    public static ZipData zipDatabase(Context context) {
        File database = databaseCopy(context);
        if (database == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        files.add(database);
        return zip(context, "database", files);
    }

    private static File databaseCopy(Context context) {
        try {
            return new File(ElriRelDB.copyDatabaseToCache(context));
        } catch (IOException e) {
            Timber.e(e, "database copy failed");
            return null;
        }
    }

    private static ZipData zip(Context context, String name, List<File> files) {
        if (files.isEmpty()) {
            return null;
        }
        File folder = new File(context.getFilesDir(), FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File zip = new File(folder, name + "-" + System.currentTimeMillis() + ".zip");
        try {
            Util.zip(zip.getAbsolutePath(), files.toArray(new File[0]));
        } catch (IOException e) {
            Timber.e(e, "zip failed");
            return null;
        }
        return new ZipData(Uri.fromFile(zip));
    }

    /** Opens an e-mail to support with the sent zip attached. */
    public static void emailSupport(Activity activity, Uri zipFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_recipient)});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getString(R.string.feedback_subject, LocalPreferences.getString("userName", "")));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.feedback_body));
        if (zipFile != null && zipFile.getPath() != null) {
            Uri attachment = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", new File(zipFile.getPath()));
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "no e-mail app");
        }
    }
}
