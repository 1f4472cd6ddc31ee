/*
 * Background job that reports a notification click, sending the message id and the chosen button
 * action through the data helper.
 */
package com.elrirel.ui.notification.base;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;

import timber.log.Timber;

public class MessageSelectedJob extends BaseJob {

	private final String messageId;
	private final String action;

	public MessageSelectedJob(String messageId, String action) {
		this.messageId = messageId;
		this.action = action;
	}

	@Override public boolean onRunRun() throws Throwable {
		// A null or empty id skips the report, logs a warning and returns false, so no click is
		// sent without an id.
		if (TextUtils.isEmpty(messageId)) {
			Timber.w("skipping notification clicked tracking, messageId is empty");
			return false;
		}

		ElriRelApplication
				.Instance()
				.getDataHelper()
				.notificationClicked(messageId, action);
		return true;
	}

	@Override protected Integer getErrorMessage() {
		return null;
	}
}
