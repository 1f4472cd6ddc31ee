package com.elrirel.ui.main.coaching;

import android.content.Intent;

import com.elrirel.base.activity.BaseActivity;

/**
 * The interval countdown for screens built on BaseActivity; it counts down and beeps like
 * IntervalCountdownActivity2.
 */
public class IntervalCountdownActivity extends IntervalCountdownActivity2 {

    public static void startForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, IntervalCountdownActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
