package com.elrirel;

import android.app.Application;

import com.elrirel.util.preferences.LocalPreferences;

/**
 * Application state shared by the whole app: the hidden developer and log-sharing menus, and the
 * player mode.
 */
public class BaseElriRelApplication extends Application {

    /** Developer options (endpoint switch, database dump) are shown in the side menu. */
    public static boolean SHOW_DEV_OPTIONS = false;

    /** The "share log data" item is shown in the side menu. */
    public static boolean SHOW_SHARE_LOG = false;

    /**
     * What the player is used for: 1 music, 2 running, 3 cardio workout, 4 strength workout. Kept in
     * the preferences.
     */
    public static void setPlayerMode(int mode) {
        LocalPreferences.setPlayerMode(mode);
    }
}
