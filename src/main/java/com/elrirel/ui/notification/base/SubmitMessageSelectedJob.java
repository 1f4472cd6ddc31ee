/*
 * Background job that reports a notification click like the plain click job. When it is given
 * field values, it then sends them as key-value data through the same data helper.
 */
package com.elrirel.ui.notification.base;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.service.ElriRelData;

import java.util.HashMap;

import timber.log.Timber;

public class SubmitMessageSelectedJob extends BaseJob {

	private final String messageId;
	private final String action;
	private HashMap<String,String> keyValuePair;

	public SubmitMessageSelectedJob(String messageId, String action, HashMap<String,String> keyValuePair) {
		this.messageId = messageId;
		this.action = action;
		this.keyValuePair = keyValuePair;
	}

	@Override public boolean onRunRun() throws Throwable {
		// With an empty id nothing is sent, the field data included.
		if (TextUtils.isEmpty(messageId)) {
			Timber.w("skipping notification clicked tracking, messageId is empty");
			return false;
		}

		ElriRelData dataHelper =  ElriRelApplication.Instance().getDataHelper();

		dataHelper
				.notificationClicked(messageId, action);

		// A null map sends only the click; an empty map is still sent.
		if(null != keyValuePair)
		dataHelper.sendUserCollectedData(keyValuePair);
		return true;
	}

	@Override protected Integer getErrorMessage() {
		return null;
	}
}
