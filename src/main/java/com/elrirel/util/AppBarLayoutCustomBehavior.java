package com.elrirel.util;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour whose drag by touch can be switched on and off: the app bar follows a touch
 * gesture only while interception is on.
 */
public class AppBarLayoutCustomBehavior extends AppBarLayout.Behavior {

    private boolean interceptTouchEvent = false;

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                         @NonNull MotionEvent ev) {
        return interceptTouchEvent && super.onInterceptTouchEvent(parent, child, ev);
    }
}
