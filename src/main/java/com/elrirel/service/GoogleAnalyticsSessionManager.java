package com.elrirel.service;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elrirel.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Starts the GoogleAnalyticsTracker when the first activity is counted and stops it
 * (allowing the last data to be dispatched) once no activity is counted anymore.
 */
public class GoogleAnalyticsSessionManager {

	public static final String
		CATEGORY_LOGIN = "Login",
		CATEGORY_MIXES = "Mixes",
		CATEGORY_STATIONS = "Stations",
		CATEGORY_GENRES = "Genres",
		CATEGORY_DJS = "DJs",
		CATEGORY_BUG = "Report Bug",
		CATEGORY_SETTINGS = "Settings";

	public static final String
		ACTION_CLICKED = "Clicked",
		ACTION_LOGIN = "Login",
		ACTION_PLAY_PAUSE = "Play/Pause",
		ACTION_SKIP = "Skip",
		ACTION_PLAYED = "Played",
		ACTION_PLAYBACK_COMPLETE_PERCENTAGE = "Playback Complete Percentage",
		ACTION_PLAYBACK_COMPLETE_LENGTH = "Playback Complete Length",
		ACTION_DJ_INFO = "DJ Info";


	/**
	 * Used every time the tracker is started.
	 */
	protected static final String API_KEY = "UA-XXXXXXXX-X";
	protected static GoogleAnalyticsSessionManager INSTANCE;
	protected int activityCount = 0;
	protected Integer dispatchIntervalSecs;
	protected Context context;

	protected GoogleAnalyticsSessionManager(int dispatchIntervalSecs, Application context) {
		this.dispatchIntervalSecs = dispatchIntervalSecs;
		this.context = context;
		initialize();
	}

	/**
	 * Leaves dispatchIntervalSecs null, so the tracker uses its default dispatch interval.
	 */
	protected GoogleAnalyticsSessionManager(Application context) {
		this.context = context;
		initialize();
	}

	/**
	 * Sets the version and device data once, in custom variable slots 1 to 4.
	 */
	protected void initialize() {
		//Set any constant tracking data here
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

		tracker.setProductVersion("ElriRel", context.getString(R.string.app_version));

		try {
		    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    String appVersion = packageInfo.versionName;
			tracker.setCustomVar(1, "app_version", appVersion, 3);
		} catch(PackageManager.NameNotFoundException nnfe) {
			//Leave it blank
		}

    	String androidVersion = Build.VERSION.RELEASE;
    	tracker.setCustomVar(2, "os_version", androidVersion, 3);

    	String sdk = Build.VERSION.SDK;
    	tracker.setCustomVar(3, "sdk_version", sdk, 3);

    	String device = Build.MODEL;
    	tracker.setCustomVar(4, "device", device, 3);
	}

	/**
	 * Increments the counter so that the google analytics session will not stop.
	 */
	public void incrementActivityCount() {

		// Starts the tracker only on the transition from 0 to 1.
		if(activityCount == 0) {
			if(dispatchIntervalSecs == null) {
				//Dispatch according to default limit
				GoogleAnalyticsTracker.getInstance().start(API_KEY, context);
			} else {
				GoogleAnalyticsTracker.getInstance().start(API_KEY, dispatchIntervalSecs, context);
			}
		}
		activityCount++;
	}

	/**
	 * Decrements the counter and when there are no listeners the session stops.
	 */
	public void decrementActivityCount() {
		//Just in case the stop comes before the start, we don't want negative numbers.
		activityCount = Math.max(activityCount-1, 0);

		//If the session ends, we stop the tracker
		if(activityCount == 0) {
			GoogleAnalyticsTracker.getInstance().stop();
		}
	}

	/**
	 * dispatchIntervalSeconds only takes effect on the first call. After that, the existing
	 * instance is returned unchanged.
	 */
	public static GoogleAnalyticsSessionManager getInstance(Application application, int dispatchIntervalSeconds) {
		if(INSTANCE == null)
			INSTANCE = new GoogleAnalyticsSessionManager(dispatchIntervalSeconds, application);
		return INSTANCE;
	}

	/**
	 * Returns null until the two-argument overload has been called.
	 */
	public static GoogleAnalyticsSessionManager getInstance() {
		return INSTANCE;
	}

}
