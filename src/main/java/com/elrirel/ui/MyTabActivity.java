/*
 * Tab host screen on the favorites layout: it registers with the application on creation, logs a
 * page view on each resume, and shows a play button that opens the now-playing screen only while
 * the application reports it alive. onDestroy sends pending analytics and unregisters.
 */
package com.elrirel.ui;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class MyTabActivity extends TabActivity implements View.OnClickListener {
	
	private GoogleAnalyticsTracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTracker(GoogleAnalyticsTracker.getInstance());
		
		((ElriRelApplication) getApplication()).registerActivity(this);
		setContentView(R.layout.favorites);
		
        // Rechecked in onResume so the play button follows playback started or stopped elsewhere.
        checkForNowPlayingAlive();
	}
 
    @Override
    protected void onResume() {	
    	super.onResume();
    	
		getTracker().trackPageView(getClass().getSimpleName());	
    
    	checkForNowPlayingAlive();
     }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		
		getTracker().dispatch();
		
		((ElriRelApplication) getApplication()).unregisterActivity(this);
	}
    
	private void checkForNowPlayingAlive() {
		ImageView playImageView = (ImageView) findViewById(R.id.play);
		if (((ElriRelApplication)getApplication()).isNowPlayingAlive()) {
			playImageView.setVisibility(View.VISIBLE);
			// The listener is attached only while the button is visible, so onClick's play case
			// can only be reached then.
			playImageView.setOnClickListener(this);
		} else {
			playImageView.setVisibility(View.GONE);
			playImageView.setOnClickListener(null);
		}	
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()){
		case R.id.play:
			((ElriRelApplication) getApplication()).showNowPlayingActivity(this);
			break;
		}
		
	}
	
	public void setTracker(GoogleAnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	public GoogleAnalyticsTracker getTracker() {
		return tracker;
	}
}
