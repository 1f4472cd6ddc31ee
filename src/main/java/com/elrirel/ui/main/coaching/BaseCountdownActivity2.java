/*
 * Shows a countdown screen before a workout, with a random quote and, optionally, an animated logo
 * in place of the number. onCreate builds a runnable on a main-thread Handler that reposts itself
 * every second, and onStart resets the counter to COUNTDOWN_BEFORE_START. A subclass calls
 * startCountDown to begin ticking. It then gets onSoundPlayTime when the display reaches 2, and
 * onTimeIsUp on every tick once the counter goes below zero. The subclass calls
 * onCountDownFinished to stop and return RESULT_OK. onPause always stops the ticks and finishes
 * with RESULT_CANCELED, so a paused countdown is never resumed.
 */
package com.elrirel.ui.main.coaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCountdownActivity2 extends BaseActivity2 {

    /**
     * Starting value of the counter. The display runs 5, 4, 3, 2, 1, 0 over six ticks, and the
     * seventh tick, at -1, is the first to call onTimeIsUp.
     */
    public static final int COUNTDOWN_BEFORE_START = 5;

    @BindView(R.id.workout_countdown_time)
    TextView tvTimeRemaining;

    @BindView(R.id.workout_countdown_message)
    TextView tvMessage;

    @BindView(R.id.workout_quote)
    TextView tvQuote;

    @BindView(R.id.workout_countdown_logo)
    @Nullable
    ImageView ivAnimatedLogo;

    private Handler handler;
    private Runnable runnable;
    private int timeRemaining;
    /**
     * A subclass sets this before onStart to hide the number and play the frame animation instead,
     * but only if the layout has the logo view.
     */
    protected boolean showAnimatedLogo = false;

    private static final long PERIOD = 1000L;

    protected static Intent getStarterIntent(Class<? extends BaseCountdownActivity2> activityClass, BaseActivity2 baseMusicActivity) {
        return new Intent(baseMusicActivity, activityClass);
    }

    protected abstract void onSoundPlayTime();

    protected abstract void onTimeIsUp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_countdown);
        handler = new Handler();

        // Trace from 5: each tick shows the current value and then decrements it. The tick showing
        // 2 also calls onSoundPlayTime. Every tick after the one showing 0 calls onTimeIsUp, until
        // the callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                // The handler was created on the main thread in onCreate, so this block runs at
                // once on that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timeRemaining >= 0) {
                            tvTimeRemaining.setText("" + timeRemaining);
                            if (timeRemaining == 2) {
                                onSoundPlayTime();
                            }
                        } else {
                            onTimeIsUp();
                        }
                        timeRemaining--;
                    }
                });
                // The runnable reposts itself on every tick, even after time is up. Only
                // removeCallbacks in onPause or onCountDownFinished ends the chain.
                handler.postDelayed(this, PERIOD);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        randomizeQuote();
    }

    private void randomizeQuote() {
        String[] quotes = getResources().getStringArray(R.array.quotes);
        // A new generator is seeded from the clock on each resume, so each resume can show a
        // different quote.
        Random random = new Random(System.currentTimeMillis());
        // The quotes array must be non-empty, because nextInt rejects a bound of zero.
        int index = random.nextInt(quotes.length);
        tvQuote.setText(quotes[index] + " " + getString(R.string.quote_suffix));
    }

    @Override
    protected void onPause() {
        // Pausing cancels the countdown for good: EventBus delivery and the ticks stop, and the
        // activity closes with RESULT_CANCELED.
        super.onPause();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The counter is reset on every start, so a countdown always begins from five.
        timeRemaining = COUNTDOWN_BEFORE_START;
        if (showAnimatedLogo && ivAnimatedLogo != null) {
            tvTimeRemaining.setVisibility(View.INVISIBLE);
            ivAnimatedLogo.setBackgroundResource(R.drawable.logo_animated_white);
            // Get the background, which has been compiled to an AnimationDrawable object.
            AnimationDrawable frameAnimation = (AnimationDrawable) ivAnimatedLogo.getBackground();

            // Start the animation.
            frameAnimation.start();
        }
    }

    /**
     * Posts the first tick with no delay. It needs the handler and runnable built in onCreate.
     */
    protected void startCountDown() {
        handler.post(runnable);
    }

    /**
     * Removing the callbacks first means no further onTimeIsUp calls arrive before the activity
     * finishes.
     */
    protected void onCountDownFinished() {
        handler.removeCallbacks(runnable);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
