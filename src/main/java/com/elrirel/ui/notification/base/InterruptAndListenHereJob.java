/*
 * Background job that passes the stored URL to the data helper's interrupt call, then posts an
 * empty Event on the default EventBus.
 */
package com.elrirel.ui.notification.base;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;

import org.greenrobot.eventbus.EventBus;

public class InterruptAndListenHereJob extends BaseJob {

	private String url;

	public InterruptAndListenHereJob(String url) {
		this.url = url;
	}

	@Override public boolean onRunRun() throws Throwable {
		ElriRelApplication.Instance().getDataHelper().interrupt(url);
		EventBus.getDefault().post(new Event());
		return true;
	}

	@Override protected Integer getErrorMessage() {
		return null;
	}

	/**
	 * Carries no data. It is posted only after interrupt returns without throwing.
	 */
	public static class Event {}
}
