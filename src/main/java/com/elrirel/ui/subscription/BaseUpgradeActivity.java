/*
 * Shared base for the upgrade screens. onCreate lets the window draw edge to edge on Android R and
 * later, pads the content root by the system bar insets, inflates activity_upgrade, and records a
 * Crashlytics log line and a premium-page analytics event. Each onStart reloads the background
 * image from a URL string resource. While the parent class reports billing in progress, the
 * upgrade options are hidden. The static showTerms and showPrivacy helpers open those URLs in a
 * browser from any Context.
 */
package com.elrirel.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.util.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

public abstract class BaseUpgradeActivity extends BasePurchaseSubscriptionActivity {
    @BindView(R.id.background_image)
    ImageView ivBackground;

    @BindView(R.id.upgrade_options)
    View upgradeOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Set edgetoedge
        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ) {
            // setDecorFitsSystemWindows exists only from API 30 (R), so older devices keep the
            // default layout that fits inside the system bars.
            getWindow().setDecorFitsSystemWindows(false);
        }
        View mainView = findViewById(android.R.id.content);
        mainView.setOnApplyWindowInsetsListener((v, insets) -> {
            // Below R the top and bottom padding stay 0 because WindowInsets.Type is missing
            // there. On R and later the content sits below the status bar and above the navigation
            // bar, and left and right padding are always 0.
            v.setPadding(0, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? insets.getInsets(WindowInsets.Type.statusBars()).top : 0, 0, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? insets.getInsets(WindowInsets.Type.navigationBars()).bottom : 0);
            return insets;
        });
        setContentView(R.layout.activity_upgrade);

        FirebaseCrashlytics.getInstance().log("Upgrade Activity Loaded");

        Analytics.instance().viewedPremiumPage();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen loads the background again.
        setBackground();
    }

    protected void setBackground(){
        Picasso.get().load(getString(R.string.url_upgrade_screen_background)).into(ivBackground);
    }
    @Override
    protected void showBillingProcessingView(boolean showProcessing) {
        super.showBillingProcessingView(showProcessing);
        // Hiding the options while a purchase runs keeps the user from starting a second one, and
        // they come back when processing ends.
        if (showProcessing) {
            upgradeOptions.setVisibility(View.GONE);
        } else {
            upgradeOptions.setVisibility(View.VISIBLE);
        }
    }

    public static void showTerms(Context context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_tos)));
        context.startActivity(browserIntent);
    }

    public static void showPrivacy(Context context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_privacy)));
        context.startActivity(browserIntent);
    }
}
