/*
 * Common base for the app's activities: it registers each instance with the application object on
 * create and unregisters it on destroy. It also reports to Google Analytics and keeps a shared
 * activity count that rises and falls once per activity lifetime.
 */
package com.elrirel.ui;

import android.app.Activity;
import android.os.Bundle;

import com.elrirel.ElriRelApplication;
import com.elrirel.service.GoogleAnalyticsSessionManager;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class BaseActivity extends Activity {

	private GoogleAnalyticsTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ElriRelApplication)getApplication()).registerActivity(this);
		setTracker(GoogleAnalyticsTracker.getInstance());
		GoogleAnalyticsSessionManager.getInstance().incrementActivityCount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// NowPlayingActivity is left out of the page view recorded on each resume.
		if(!(this instanceof NowPlayingActivity)){
			getTracker().trackPageView(this.getClass().getSimpleName());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((ElriRelApplication)getApplication()).unregisterActivity(this);
        getTracker().dispatch();
        GoogleAnalyticsSessionManager.getInstance().decrementActivityCount();
	}
	
	private void setTracker(GoogleAnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	protected GoogleAnalyticsTracker getTracker() {
		return tracker;
	}
}
