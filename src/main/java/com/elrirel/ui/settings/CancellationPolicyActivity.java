/*
 * A screen that only shows the cancellation policy from its layout; it slides in over the previous
 * screen, and tapping the back image calls finish(), which slides it out again.
 */
package com.elrirel.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;

/**
 * Shows the cancellation policy text of the layout.
 */
public class CancellationPolicyActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, CancellationPolicyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait_only resource decides for each configuration whether rotation is locked;
        // when it is false, the screen follows the device orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_cancellation_policy);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.enter, R.anim.no_animation);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish(), so the exit slide replaces the default close transition
        // for every way the screen is closed.
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }
}
