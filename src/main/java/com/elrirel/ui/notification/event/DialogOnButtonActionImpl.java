/*
 * Handles the buttons of a notification shown over a host activity. Each handler does the button's
 * work on that activity and queues a background job that reports the click with the notification
 * id and button action. The host stays open after the browser, upgrade, pro-upgrade and close
 * buttons; only logout and a submit whose fields all pass finish it.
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

public class DialogOnButtonActionImpl implements OnButtonAction {

	AppCompatActivity activity;
	String customNotificationId;
	/**
	 * Left null by the two-argument constructor; onSubmit loops over it, so it must be set before
	 * a submit.
	 */
	NotificationTextField[] notificationTextFields;

	public DialogOnButtonActionImpl(AppCompatActivity activity, String customNotificationId) {
		this.activity = activity;
		this.customNotificationId = customNotificationId;
	}

	public DialogOnButtonActionImpl(AppCompatActivity activity, String customNotificationId, NotificationTextField[] notificationTextFields) {
		this.activity = activity;
		this.customNotificationId = customNotificationId;
		this.notificationTextFields = notificationTextFields;
	}

	@Override public void onOpenBrowser(String action, String url) {
		if (TextUtils.isEmpty(url)) {
			Timber.w("URL is empty! Cannot open browser");
			return;
		}

		// startActivity throws when no app can handle the URL. The catch then skips the click
		// job. The host activity stays open; the dialog closes itself.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			activity.startActivity(i);
			ElriRelApplication
					.getJobManager()
					.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override public void onUpgrade(String action) {

		// A missing is_coach preference reads as "0" and opens the individual premium screen; any
		// other stored value opens the pro paywall, and the click is reported either way.
		if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {

			IndividualPremiumActivity.start(activity);

		} else {

			ProPayWallActivity.start(activity);
		}

		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
	}

	@Override public void onUpgradeToPro(String action) {

		// Opens the pro paywall with a "1" argument whatever is_coach holds.
		ProPayWallActivity.start(activity, "1");

		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
	}

	@Override public void onClose(String action) {
		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new MessageSelectedJob(customNotificationId, action));
	}

	@Override public void onLogout() {
		SideMenu.doLogout(activity);

		// Finishes the host once the logout call returns; no click report is sent.
		activity.finish();
	}

	@Override public void onInterrupt(String url) {
		// No click report here; the queued job posts its event after interrupting.
		ElriRelApplication
				.getJobManager()
				.addJobInBackground(new InterruptAndListenHereJob(url));
	}

	@Override public void onSubmit(String action, String url) {

		HashMap<String,String> keyValuePair = new HashMap<>();

		// First pass checks the fields in array order and stops at the first failure with a toast,
		// leaving the activity open and nothing sent.
		for(NotificationTextField notificationTextField : notificationTextFields) {

			// getRequired must not be null; a field marked "1" fails when its text is null or
			// empty.
			if (notificationTextField.getRequired().equals("1") && TextUtils.isEmpty(notificationTextField.getUserAddedText())) {
				Toast.makeText(activity, "Please Enter " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}

			// A label containing Phone or phone needs at least 9 characters, even on an optional
			// field: "12345678" (8) fails and "123456789" passes, with no digit check.
			if((notificationTextField.getFieldText().contains("Phone") || notificationTextField.getFieldText().contains("phone"))
					&& (TextUtils.isEmpty(notificationTextField.getUserAddedText()) || notificationTextField.getUserAddedText().length() < 9)) {
				Toast.makeText(activity, "Please Enter Valid " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}

			// A label containing Email or email must match the platform email pattern, so null or
			// empty text fails even when the field is optional.
			if((notificationTextField.getFieldText().contains("Email") || notificationTextField.getFieldText().contains("email"))
					&& (!isValidEmail(notificationTextField.getUserAddedText()))) {
				Toast.makeText(activity, "Please Enter Valid " + notificationTextField.getFieldText(), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		for(NotificationTextField notificationTextField : notificationTextFields) {
			// Reached only when all fields pass; fields sharing a post key overwrite each other,
			// so the last one wins.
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
