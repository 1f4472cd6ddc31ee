/*
 * Keeps a red "DEV" label inside a profile icon view in step with the developer options flag,
 * adding or removing it so the call can be repeated on every refresh.
 */
package com.elrirel.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrirel.BaseElriRelApplication;

/**
 * A small "DEV" badge on the profile icon, shown while the developer options are on.
 */
public class DevBadge {

    private static final String TAG = "dev_badge";

    private DevBadge() {
    }

    public static void attachBesideProfile(View userIcon) {
        // Only a ViewGroup can hold the label; any other view is left alone.
        if (!(userIcon instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) userIcon;
        View existing = group.findViewWithTag(TAG);
        if (!BaseElriRelApplication.SHOW_DEV_OPTIONS) {
            if (existing != null) {
                group.removeView(existing);
            }
            return;
        }
        // The tag lookup above stops a second label being added on repeated calls.
        if (existing != null) {
            return;
        }
        TextView badge = new TextView(group.getContext());
        badge.setTag(TAG);
        badge.setText("DEV");
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.RED);
        badge.setGravity(Gravity.CENTER);
        group.addView(badge, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
