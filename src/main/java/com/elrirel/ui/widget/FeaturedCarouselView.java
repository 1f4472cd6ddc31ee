/*
 * Shows featured items in a ViewPager that changes page by itself every four seconds, going back
 * and forth between the first and last page. A tap on a page starts playback, opens a DJ screen or
 * opens a workout screen, depending on the item's type. Inflation sets up the pager, a main-thread
 * Handler and a Runnable that posts itself again, and swaps in a fixed-duration scroller.
 * setFeaturedItems then installs the adapter and starts the timer. Window attach and detach
 * restart and stop that same Runnable, and each restart first removes its pending posts.
 */
package com.elrirel.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Featured;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.music.FeaturedPagerAdapter;
import com.elrirel.util.Analytics;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FeaturedCarouselView extends FrameLayout {
    /**
     * Duration in milliseconds that CustomScroller gives every page change, used in place of the
     * duration the ViewPager computes.
     */
    private static final int SCROLL_SPEED = 500;

    ViewPager viewPager;
    private Handler handler;
    private Runnable runnable;

    // Slide to the right
    private int directionIncrement = 1;

    /**
     * Step values for directionIncrement; slide switches between them when it reaches either end
     * of the adapter.
     */
    private static final int FORWARD = 1;
    private static final int BACKWARD = -1;

    /**
     * Delay in milliseconds between automatic page changes, and before the first change after
     * items are set or the view is reattached.
     */
    private static final long PERIOD = 4000;

    public FeaturedCarouselView(Context context) {
        super(context);
        init();
    }

    public FeaturedCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeaturedCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor adds the view_carousel layout as children of this frame, so carousel_pager
     * can be looked up in onFinishInflate.
     */
    private void init() {
        inflate(getContext(), R.layout.view_carousel, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The handler and runnable created here are used by setFeaturedItems and the window
        // callbacks, so those rely on this method having run.
        viewPager = findViewById(R.id.carousel_pager);
        handler = new Handler(Looper.getMainLooper());
        // Each run moves one page and posts itself again after PERIOD, so once started the
        // carousel keeps paging until removeCallbacks is called.
        runnable = new Runnable() {
            @Override
            public void run() {
                slide();
                // Keep the ViewPager sliding
                handler.postDelayed(this, PERIOD);
            }
        };

        // Has to come after viewPager is found, because the scroller is injected into that pager
        // instance.
        setCustomScroller();
    }

    /**
     * With three pages and the direction forward, the pages go 0, 1, 2; at 2 the direction turns
     * BACKWARD so they go 1, 0; at 0 it turns FORWARD again.
     */
    private void slide() {

        // The adapter is set by a post queued ahead of the delayed timer, so it is in place by the
        // first slide.
        int i = viewPager.getCurrentItem();

        // Find the last item in the adapter to continue.
        if (directionIncrement == FORWARD && i == viewPager.getAdapter().getCount() - 1) {
            directionIncrement = BACKWARD;
        }

        // Return back to the first slide.
        if (directionIncrement == BACKWARD && i == 0) {
            directionIncrement = FORWARD;
        }

        i += directionIncrement;
        // Passing true animates the change, so it takes CustomScroller's SCROLL_SPEED
        // milliseconds.
        viewPager.setCurrentItem(i, true);
    }

    /**
     * The adapter is built inside a post to the main-thread handler, and the view's current
     * getWidth and getHeight are passed to it to size the pages.
     */
    public void setFeaturedItems(final List<Featured> featured) {
        handler.post(new Runnable() {
            @Override
            public void run() {


                viewPager.setAdapter(new FeaturedPagerAdapter(getContext(), getWidth(), getHeight(), featured, new FeaturedPagerAdapter.OnItemclickListener() {
                    @Override
                    public void onItemClick(String type, int position, String id) {

                        // Logs the selection using the Featured object at the tapped position,
                        // before the item is handled by type.
                        Analytics.instance().featuredSelected(featured.get(position));
                        // The type string picks the action. A genre is tracked in a background job
                        // and starts genre-based playback. A mix has its skip count reset and
                        // plays as a one-item list. A DJ opens its info screen for a result. A
                        // workout opens its details. Any other type only gets the analytics call.
                        if ("genres".equals(type)) {
                            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, id));
                            MusicService2.Companion.start(getContext(), new NextMixForGenreProvider(id), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        } else if ("mixes".equals(type)) {
                            ElriRelDB.mixesSkip().resetSkipCount(id);
                            MusicService2.Companion.start(getContext(), new NextMixFromListProvider(Collections.singletonList(id), null), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        } else if ("djs".equals(type)) {
                            // This cast requires the view's context to be an Activity.
                            DJInfoActivity.start((Activity) getContext(), DJInfoActivity.REQ_PLAY, id);
                        } else if ("workout".equals(type)) {
                            // Long.parseLong throws NumberFormatException when the id is not a
                            // decimal number.
                            WorkoutDetailsActivity.start(getContext(),Long.parseLong(id));
                        }
                    }
                }));


            }
        });

        // Pending posts are removed first, so a repeated call restarts the countdown instead of
        // adding a second chain; the delay means the first page change comes after PERIOD, not at
        // once.
        handler.removeCallbacks(runnable);
        // Keep the ViewPager sliding
        handler.postDelayed(runnable, PERIOD);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts paging only if setup ran and an adapter has been set, because slide needs the
        // adapter's count.
        if (handler != null && viewPager != null && viewPager.getAdapter() != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the Runnable that posts itself, so no page changes are queued while the view is
        // off the window.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Replaces ViewPager's private mScroller field using reflection. If the field is missing or
     * cannot be accessed, the error is logged and the pager keeps its default scroll timing.
     */
    private void setCustomScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new CustomScroller(getContext(), new LinearInterpolator(), FeaturedCarouselView.SCROLL_SPEED));
        } catch (NoSuchFieldException e) {
            Timber.e(e);
        } catch (IllegalAccessException e) {
            Timber.e(e);
        }
    }

    /**
     * Scroller that always uses a fixed scroll duration
     */
    public class CustomScroller extends Scroller {
        private final int duration;

        public CustomScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        /**
         * Drops the duration ViewPager passes in, so a jump of one page and a jump of several
         * pages both last SCROLL_SPEED milliseconds.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int notUsedDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
