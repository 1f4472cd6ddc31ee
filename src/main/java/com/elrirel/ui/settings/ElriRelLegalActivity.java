/*
 * A screen with two rows that open the privacy policy and the terms of service in whatever app
 * views links, with both addresses taken from string resources; a back image closes it with the
 * same slide animations as the other settings screens.
 */
package com.elrirel.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;

/**
 * Links to the privacy policy and the terms of service.
 */
public class ElriRelLegalActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ElriRelLegalActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_legal);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.enter, R.anim.no_animation);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @OnClick(R.id.layoutPrivacyPolicy)
    public void onPrivacyPolicy(View view) {
        openUrl(getString(R.string.url_privacy));
    }

    @OnClick(R.id.layoutTermsOfServices)
    public void onTermsOfServices() {
        openUrl(getString(R.string.url_tos));
    }

    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    private void openUrl(String url) {
        // An implicit ACTION_VIEW intent carrying the parsed address lets the system choose the
        // app that opens the page.
        Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
        defaultBrowser.setData(Uri.parse(url));
        startActivity(defaultBrowser);
    }
}
