/*
 * Shows an animated logo while playback buffers and closes itself once it learns that buffering
 * has ended. Callers open it through a start overload; onCreate may lock orientation and finds the
 * logo view, onStart runs the frame animation and subscribes to the default EventBus, and onStop
 * unsubscribes. The buffer subscription is sticky, so the last BufferUpdateEvent posted before
 * registration is delivered at once: a screen opened after buffering already stopped closes right
 * away. Pausing also closes it.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.service.event.BufferUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BufferingActivity extends AppCompatActivity
{
    /**
     * The three overloads differ only in caller type; each uses startActivityForResult, so the
     * caller's result callback fires with reqCode when this screen finishes.
     */
    public static void start(BaseActivity activity, int reqCode) {
        Intent intent = new Intent(activity, BufferingActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }
    public static void start(BaseActivity2 activity, int reqCode) {
        Intent intent = new Intent(activity, BufferingActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, BufferingActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    ImageView ivBufferingLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lock comes from a boolean resource, so it can differ by device configuration.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_buffering);
        ivBufferingLogo = findViewById(R.id.buffering_logo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The drawable is set on every onStart so the animation restarts after the screen returns;
        // the cast needs logo_animated to be an animation-list drawable, or it throws
        // ClassCastException.
        ivBufferingLogo.setBackgroundResource(R.drawable.logo_animated);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivBufferingLogo.getBackground();
        animationDrawable.start();
        // Registration is paired with the unregister in onStop; EventBus throws if the same
        // subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means this screen never stays in the back stack once it is covered or
        // sent to the background.
        finish();
    }

    /**
     * Main-thread delivery keeps finish() on the UI thread; an event with isBuffering true is
     * ignored and the screen stays up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBufferUpdateEvent(BufferUpdateEvent event) {
        if (!event.isBuffering()) finish();
    }
}
