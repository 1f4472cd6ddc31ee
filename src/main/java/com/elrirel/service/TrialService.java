/*
 * Runs the trial countdown as a service, with the remaining time stored in "sessionInfo" under
 * trialTimeMillis. Each tick records the remainder, and onDestroy saves it so the next creation
 * resumes from it. On expiry the service clears the stored email and password, closes activities
 * and stops itself. The static start and stop methods use a process-wide flag so that only one
 * start request is sent.
 */
package com.elrirel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.elrirel.ElriRelApplication;

public class TrialService extends Service {
	private SharedPreferences sharedPreferences;
	private TrialCountDownTimer countDownTimer;
	private long millisUntilFinished;
	private static boolean started = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		SharedPreferences sharedPreferences = getSharedPreferences("sessionInfo", 0);
		setSharedPreferences(sharedPreferences);

		// When nothing has been saved yet, the trial lasts 900000 ms, which is 15 minutes.
		long trialTimeMillis = sharedPreferences.getLong("trialTimeMillis", 900000L);

		setMillisUntilFinished(trialTimeMillis);
		// With one-second ticks, the saved remainder can be up to about one second behind the real
		// time left.
		setCountDownTimer(new TrialCountDownTimer(trialTimeMillis, 1000L));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// Each start command restarts the countdown from the length read in onCreate, not from the
		// latest remainder.
		getCountDownTimer().start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The timer is cancelled before the remainder is saved, so no later tick changes the value
		// that gets stored.
		getCountDownTimer().cancel();
		getSharedPreferences().edit().putLong("trialTimeMillis", getMillisUntilFinished()).commit();
	}

	private class TrialCountDownTimer extends CountDownTimer {
		public TrialCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			SharedPreferences.Editor editor = getSharedPreferences().edit();
			editor.putString("email", "");
			editor.putString("password", "");
			editor.commit();

			((ElriRelApplication)getApplication()).finishActivities(2);

			// This must come before stopSelf, because onDestroy then saves 0 and every later trial
			// starts with no time left.
			setMillisUntilFinished(0);
			stopSelf();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Keeps the latest remainder for onDestroy to save.
			setMillisUntilFinished(millisUntilFinished);
		}
	}

	private void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	private SharedPreferences getSharedPreferences() {
		return this.sharedPreferences;
	}

	private void setCountDownTimer(TrialCountDownTimer countDownTimer) {
		this.countDownTimer = countDownTimer;
	}

	private TrialCountDownTimer getCountDownTimer() {
		return this.countDownTimer;
	}

	private void setMillisUntilFinished(long millisUntilFinished) {
		this.millisUntilFinished = millisUntilFinished;
	}

	private long getMillisUntilFinished() {
		return this.millisUntilFinished;
	}

	private static void setStarted(boolean started) {
		TrialService.started = started;
	}

	/**
	 * Used to determine if the trial service has already been started.
	 */
	public static boolean isStarted() {
		return TrialService.started;
	}

	/**
	 * Returns true only when this call sent the start request. If the flag is already set, it does
	 * nothing.
	 */
	public static boolean start(Context context) {
		boolean success = false;

		if(!isStarted()) {
			success = true;
			Intent intent = new Intent(context, TrialService.class);
			context.startService(intent);
			setStarted(true);
		}

		return success;
	}

	public static void stop(Context context) {
		if(isStarted()) {
			Intent intent = new Intent(context, TrialService.class);
			context.stopService(intent);
			setStarted(false);
		}
	}
}
