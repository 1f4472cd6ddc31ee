/*
 * Counts app launches and the time since the first launch, and shows a rating dialog once either
 * limit is reached. State lives in the "application_rater" preferences under the keys
 * dontshowagain, launch_count and date_firstlaunch. onApplicationLaunch updates the counters and
 * passes its still-open editor to showRateDialog. The dialog's buttons write to that same editor
 * later: two of them stop all future prompts, and one restarts both limits.
 */
package com.elrirel.service;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrirel.util.MyLog;

public class ApplicationRater {
    private final static int DAYS_UNTIL_PROMPT = 14;
    private final static int LAUNCHES_UNTIL_PROMPT = 15;
	private final static String APP_PNAME = "com.elrirel";
	private final static String APP_TITLE = "Fit Radio";
    /**
     * Set in showRateDialog and read by the button listeners so they can close whichever dialog
     * was shown last.
     */
    private static AlertDialog dialog;

	public static void onApplicationLaunch(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("application_rater", Context.MODE_PRIVATE);

        if(!prefs.contains("dontshowagain")) {
        	MyLog.e("Preferences does not contain DONTSHOWAGAIN key. Defaulting to FALSE.");
        	prefs.edit().putBoolean("dontshowagain", false).commit();
        }
        // Once dontshowagain is true, the counters are no longer updated and no dialog appears.
        if(prefs.getBoolean("dontshowagain", false)) {
        	MyLog.e("DONTSHOWAGAIN is true, not displaying application rater");
        } else {
        	SharedPreferences.Editor editor = prefs.edit();
        	
        	//Increment launch counter
        	long launch_count = prefs.getLong("launch_count", 0) + 1;
        	editor.putLong("launch_count", launch_count);

        	//Get the date of first launch
        	Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        	// A stored 0 means no first launch has been recorded yet, so the current launch
        	// becomes the start of the waiting period.
        	if(date_firstLaunch == 0) {
        		date_firstLaunch = System.currentTimeMillis();
        		editor.putLong("date_firstlaunch", date_firstLaunch);
        	}
        	
        	// The day limit is multiplied in int before being added to the long: 14 days gives
        	// 1,209,600,000 ms, which fits, but more than 24 days would overflow. With the
        	// defaults, the 15th launch or any launch from day 14 onward shows the dialog.
        	if(launch_count >= LAUNCHES_UNTIL_PROMPT || System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000 )) {
        		showRateDialog(context, editor);
        	}
        	
        	// The dialog does not block, so this commit saves the new count before any button is
        	// pressed. Closing the dialog without a button resets nothing, so the next launch
        	// prompts again.
        	editor.commit();
        }
    }
	
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

    	builder.setTitle("Rate " + APP_TITLE);

    	LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(15, 0, 15, 0);
                
       	TextView rateText = new TextView(mContext);
        rateText.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");
        rateText.setWidth(240);
        rateText.setPadding(4, 0, 4, 15);
        mainLayout.addView(rateText);
        
        Button affirmativeButton = new Button(mContext);
        affirmativeButton.setText("Rate " + APP_TITLE);
        affirmativeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				} catch (ActivityNotFoundException e) {
					MyLog.e("Rate ElriRel - no activity found to open the store link");
				}
				// The prompt is turned off even if no store app could be opened.
				editor.putBoolean("dontshowagain", true);
				if(editor.commit()) {
					MyLog.e("Rate ElriRel - DONTSHOWAGAIN set to TRUE");
				}
				dialog.dismiss();
			}
		});
        mainLayout.addView(affirmativeButton);
        
        Button remindMeLaterButton = new Button(mContext);
        remindMeLaterButton.setText("Remind me later");
        remindMeLaterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// Restarts both limits: the next prompt comes after 15 more launches or 14 more
				// days.
				editor.putLong("launch_count", 0);
				editor.putLong("date_firstlaunch", System.currentTimeMillis());
				if(editor.commit()) {
					MyLog.e("Remind Me Later - Reseting next launch period.");	
				}
			}
		});
        mainLayout.addView(remindMeLaterButton);	        
	        
        Button noThanksButton = new Button(mContext);
        noThanksButton.setText("No, thanks");
        noThanksButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					if(editor.commit()) {
						MyLog.e("No Thanks - DONTSHOWAGAIN set to TRUE");
					}
				}
				dialog.dismiss();
			}
		});
        mainLayout.addView(noThanksButton);

    	builder.setView(mainLayout);
		dialog = builder.create();
    	dialog.show();
   	}
}
