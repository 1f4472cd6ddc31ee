package com.elrirel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.elrirel.model.tables.DaoMaster;
import com.elrirel.model.tables.DaoSession;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.Constants;
import com.elrirel.util.FileLoggingTree;
import com.elrirel.util.preferences.LocalPreferences;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * The application: opens the preferences, the database session, the job queue and the REST data
 * helper, and starts the analytics SDKs before any screen runs.
 */
public class ElriRelApplication extends BaseElriRelApplication implements androidx.work.Configuration.Provider {

    private static ElriRelApplication instance;

    /** The database session; the same object as {@link #getDaoSession()}. */
    public static DaoSession daoSession;

    private static JobManager jobManager;

    /** Id of the music service's foreground notification; the media notification uses the same id. */
    public static int notificationId = 1;

    /** The player was started for a strength workout. */
    public static boolean STRENGTH_WORKOUT_MODE = false;

    private ElriRelData dataHelper;

    public static ElriRelApplication Instance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static JobManager getJobManager() {
        return jobManager;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    public static void setPlayerMode(int mode) {
        BaseElriRelApplication.setPlayerMode(mode);
    }

    public static int getPlayerMode() {
        return LocalPreferences.getPlayerMode();
    }

    /** The media session of the music player, or null while the player is not running. */
    public static MediaSessionCompat getMediaSession() {
        return MusicService2.Companion.getMediaSession();
    }

    public ElriRelData getDataHelper() {
        return dataHelper;
    }

    public boolean isOnline() {
        return ConnectionDetector.isConnected(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        LocalPreferences.init(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
            Timber.plant(new FileLoggingTree(this));
        }
        readBuildConstants();

        // the Firebase project and the Facebook app come from the resources (google_app_id, ...,
        // facebook_app_id and facebook_client_token in the manifest)
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this);
        }

        daoSession = new DaoMaster(new UpgradeOpenHelper(this, ElriRelDB.DATABASE_NAME).getWritableDb()).newSession();
        jobManager = new JobManager(new Configuration.Builder(this).build());
        dataHelper = new ElriRelData(this);
    }

    /** The installed version and the screen density bucket, used in requests and image URLs. */
    private void readBuildConstants() {
        try {
            Constants.APP_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        int dpi = getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            Constants.DENSITY = "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            Constants.DENSITY = "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            Constants.DENSITY = "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            Constants.DENSITY = "xxhdpi";
        } else {
            Constants.DENSITY = "xxxhdpi";
        }
    }

    /**
     * Opens the database with the current schema. An update that raises the schema version keeps
     * every stored row: only the tables and columns that the older database lacks are added.
     */
    private static class UpgradeOpenHelper extends DaoMaster.OpenHelper {
        UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.createAllTables(db, true);
            for (AbstractDao<?, ?> dao : new DaoMaster(db).newSession().getAllDaos()) {
                Set<String> columns = new HashSet<>();
                try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + dao.getTablename() + "\")", null)) {
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                }
                for (Property property : dao.getProperties()) {
                    if (!columns.contains(property.columnName)) {
                        String type = property.type == String.class ? "TEXT"
                                : property.type == double.class || property.type == float.class ? "REAL" : "INTEGER";
                        db.execSQL("ALTER TABLE \"" + dao.getTablename() + "\" ADD COLUMN \"" + property.columnName + "\" " + type);
                    }
                }
            }
        }
    }

    /** WorkManager (royalty logs) is started on first use with the default configuration. */
    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
