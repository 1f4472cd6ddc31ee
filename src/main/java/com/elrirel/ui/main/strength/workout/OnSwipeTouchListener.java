/*
 * Lets horizontal swipes over a RecyclerView move a ViewPager by fake-dragging it. Each touch
 * event that reaches the list first goes through a GestureDetector. Its listener starts and
 * advances a fake drag on mostly horizontal scrolls and ends the drag on a fling. The interceptor
 * also ends any fake drag still open when the gesture lifts or is cancelled.
 */
package com.elrirel.ui.main.strength.workout;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class OnSwipeTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector = new GestureDetector(new GestureListener());
    private ViewPager viewPager;

    public OnSwipeTouchListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees the event before the lift check, so a fling on the final ACTION_UP can
        // end the drag itself.
        boolean handled = gestureDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        // Closes a drag that no fling ended, so the pager settles on a page instead of staying
        // mid-drag.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && viewPager.isFakeDragging())
            viewPager.endFakeDrag();
        return handled;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                // A negative distanceX (finger moving right) is allowed only past the first page,
                // and a positive one only before the last. For example, at item 0 with distanceX
                // -12 nothing happens. Any exception here, for example from a missing adapter, is
                // reported and swallowed.
                if ((viewPager.getCurrentItem() > 0 && distanceX < 0) || (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1 && distanceX > 0)) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        if (!viewPager.isFakeDragging())
                            viewPager.beginFakeDrag();

                        // distanceX is the previous position minus the new one, so negating it
                        // moves the pager with the finger.
                        viewPager.fakeDragBy(-distanceX);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (viewPager.isFakeDragging() && Math.abs(velocityX) > Math.abs(velocityY)) {
                    // Adds velocityX as a final offset before ending the drag, and only when a
                    // fake drag started by onScroll is open.
                    viewPager.fakeDragBy(velocityX);
                    viewPager.endFakeDrag();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            return false;
        }
    }
}
