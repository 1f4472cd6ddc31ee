/*
 * RecyclerView that claims a touch gesture at its down event whenever it can still scroll toward
 * the end, so its children get no events of that gesture. Other events, and the case where it
 * cannot scroll further, defer to RecyclerView's own interception.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Take the touch from child views while the list can still scroll down
            if (canScrollVertically(1)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
