/*
 * Handles notification buttons for the activity that hosts the notification. Each handler does the
 * button's work, queues a background click report carrying the notification id and button action,
 * and then finishes the activity. The browser button finishes only if starting the viewer
 * succeeds. onUpgradeToPro does nothing, and onInterrupt leaves the activity open. Submit
 * validates all text fields before any value is sent.
 */
package com.elrirel.ui.notification.event;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.NotificationTextField;
import com.elrirel.ui.notification.OnButtonAction;
import com.elrirel.ui.notification.base.InterruptAndListenHereJob;
import com.elrirel.ui.notification.base.MessageSelectedJob;
import com.elrirel.ui.notification.base.SubmitMessageSelectedJob;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.HashMap;

import timber.log.Timber;

public class OnButtonActionImpl implements OnButtonAction {

	AppCompatActivity activity;
	String customNotificationId;
	/**
	 * Left null by the two-argument constructor; onSubmit needs it set.
	 */
	NotificationTextField[] notificationTextFields;

	public OnButtonActionImpl(AppCompatActivity activity, String customNotificationId) {
		this.activity = activity;
		this.customNotificationId = customNotificationId;
	}

	public OnButtonActionImpl(AppCompatActivity activity, String customNotificationId, NotificationTextField[] notificationTextFields) {
		this.activity = activity;
		this.customNotificationId = customNotificationId;
		this.notificationTextFields = notificationTextFields;
	}

	@Override public void onOpenBrowser(String action, String url) {
		if (TextUtils.isEmpty(url)) {
			Timber.w("URL is empty! Cannot open browser");
			return;
		}

		// If startActivity throws, as when no app handles the URL, the catch prints the trace and
		// skips both the click job and the finish, leaving the activity open.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			activity.startActivity(i);
			ElriRelApplication
					.getJobManager()
					.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
			// Finishes only after the viewer has started and the click is queued.
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override public void onUpgrade(String action) {

		// is_coach missing or "0" opens the individual premium screen; otherwise it opens the pro
		// paywall.
		if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {

			IndividualPremiumActivity.start(activity);

		} else {

			ProPayWallActivity.start(activity);
		}

		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new MessageSelectedJob(customNotificationId, action));

		// Finishes after starting the paywall and queuing the report.
		activity.finish();
	}

	@Override public void onUpgradeToPro(String action) {

	}

	@Override public void onClose(String action) {
		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
		activity.finish();
	}

	@Override public void onLogout() {
		SideMenu.doLogout(activity);

		// Logout sends no click report before finishing.
		activity.finish();
	}

	@Override public void onInterrupt(String url) {
		// Queues the interrupt only; the activity stays open and no click is reported.
		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new InterruptAndListenHereJob(url));
	}

	@Override public void onSubmit(String action, String url) {

		HashMap<String,String> keyValuePair = new HashMap<>();

		// Validates every field in order; the first failure shows a toast and returns without
		// sending or finishing.
		for(NotificationTextField notificationTextField : notificationTextFields) {

			// getRequired must not be null; "1" with null or empty text fails.
			if (notificationTextField.getRequired().equals("1") && TextUtils.isEmpty(notificationTextField.getUserAddedText())) {
				Toast.makeText(activity, "Please Enter " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}

			// Phone labels need at least 9 characters even on optional fields: 8 fail, 9 pass.
			if((notificationTextField.getFieldText().contains("Phone") || notificationTextField.getFieldText().contains("phone"))
					&& (TextUtils.isEmpty(notificationTextField.getUserAddedText()) || notificationTextField.getUserAddedText().length() < 9)) {
				Toast.makeText(activity, "Please Enter Valid " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}

			// Email labels must match the platform email pattern, so blank optional email fields
			// also fail.
			if((notificationTextField.getFieldText().contains("Email") || notificationTextField.getFieldText().contains("email"))
					&& (!isValidEmail(notificationTextField.getUserAddedText()))) {
				Toast.makeText(activity, "Please Enter Valid " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		for(NotificationTextField notificationTextField : notificationTextFields) {
			// Runs only once all fields pass; a repeated post key keeps the last value.
			keyValuePair.put(notificationTextField.getFieldPost(), notificationTextField.getUserAddedText());
		}

		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new SubmitMessageSelectedJob(customNotificationId, action, keyValuePair));
		activity.finish();
	}

	public boolean isValidEmail(CharSequence target) {
		// Null returns false before reaching the matcher.
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}
}
