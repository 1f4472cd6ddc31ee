/*
 * Shows the signed-in user's subscription details and links out to where the subscription can be
 * managed. onCreate binds the views and registers an observer on the view model's account-info
 * LiveData, then shows a loading dialog and requests the data. The observer closes the dialog,
 * reads the store name from the cached user JSON, and builds a sentence from the billing period,
 * plan and store; it shows the take-me-there button only for a "stripe" store. The button opens
 * the manage URL from the last successful response, and a status badge is set separately from the
 * cached user's accountexpired flag.
 */
package com.elrirel.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.model.User;
import com.elrirel.model.response.settings.AccountInfoResponse;
import com.elrirel.ui.settings.repository.AccountInfoViewModel;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;

public class ManageSubscriptionActivity extends AppCompatActivity {
    @BindView(R.id.manageSubText)
    TextView manageSubText;
    private AccountInfoViewModel accountInfoViewModel;
    /**
     * Read from the cached user on each response. It is null until the first response, and it is
     * left unchanged when no user JSON is stored.
     */
    private String storeName;
    @BindView(R.id.btnTakeMeThere)
    Button btnTakeMeThere;

    @BindView(R.id.subscriptionStatus)
    TextView subscriptionStatus;
    /**
     * Plan and manage URL from the latest successful response. Both stay null until then, so a tap
     * before that opens nothing.
     */
    private String accountInfoType,stripeMngAccount;


    /**
     * Starts the screen with a plain intent; onCreate reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ManageSubscriptionActivity.class);
        context.startActivity(starter);
    }


    /**
     * Both this and finish below set the exit transition, so leaving by back or by imgBack
     * animates the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }
    /**
     * Colors the system bars to match the screen. API 29+ also enforces navigation bar contrast,
     * and API 30+ uses the compat insets controller for bar icon appearance. Older versions set
     * window flags and make the navigation bar transparent.
     */
    private void setEdgeToEdgeUI() {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Let's use compat to setup the bars.
            final WindowInsetsControllerCompat insetController = new WindowInsetsControllerCompat(window, window.getDecorView());
            // false keeps light status and navigation bar icons instead of dark ones.
            insetController.setAppearanceLightStatusBars(false);
            insetController.setAppearanceLightNavigationBars(false);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
        }
        else {
            // The status bar color only takes effect when the window draws system bar backgrounds
            // and the status bar is not translucent, so the flags change before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
            // The only difference is that the navigation bar must be force translucent.
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A boolean resource decides the lock, so it can differ by device configuration.
        if (getResources().getBoolean(R.bool.portrait_only))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_manage_subscription);
        // Must follow setContentView, because the generated binding looks the views up in the
        // inflated layout and throws if a required one is absent.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.enter, R.anim.no_animation);

        // Hidden until a response decides whether the store is stripe.
        btnTakeMeThere.setVisibility(View.INVISIBLE);

        accountInfoViewModel = new ViewModelProvider(this).get(AccountInfoViewModel.class);
        accountInfoViewModel.init();

        setEdgeToEdgeUI();

        // Registered before the request at the end of onCreate and tied to this activity's
        // lifecycle, so updates arrive only while the activity is started.
        accountInfoViewModel.getAccountInfoResponseLiveData().observe(this, new Observer<AccountInfoResponse>() {
            @Override
            public void onChanged(AccountInfoResponse accountInfoResponse) {
                // Closes the dialog opened before the request, whether or not the response
                // succeeded.
                LoadingDialog.endLoading();
                if (LocalPreferences.getUserJson() != null) {
                    User usr = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
                    storeName = usr.getStoreName();
                }
                // On failure the text is left as it was, but button visibility is still decided
                // below.
                if (accountInfoResponse.isSuccess()) {
                    accountInfoType = accountInfoResponse.getAccountInfo().getPlan();
                    stripeMngAccount = accountInfoResponse.getAccountInfo().getManage_url();
                    // Only "monthly" or "yearly" (in any case) with a non-empty store name gives
                    // the period wording. An empty store name leaves the text untouched in every
                    // branch.
                    if (accountInfoResponse.getAccountInfo().getPrice_period().equalsIgnoreCase("monthly") && !TextUtils.isEmpty(storeName)) {
                        // The store branches are tried in this order: exact "stripe"; then apple,
                        // amazon and android, matched as substrings only in lower, title or upper
                        // case, so "ApPle" matches none of them; then exact "Paycheck"; then
                        // case-sensitive "Sales" and "F45". For example, "Android" gives "You’re
                        // on a Monthly subscription purchased through Android. You can manage this
                        // subscription in the Google Play."
                        if (storeName.equalsIgnoreCase("stripe")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s.", "Monthly", storeName));
                        } else if (storeName.contains("apple") || storeName.contains("Apple") || storeName.contains("APPLE")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in %s.", "Monthly", storeName, storeName));
                        } else if (storeName.contains("amazon") || storeName.contains("Amazon") || storeName.contains("AMAZON")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in %s.", "Monthly", storeName, storeName));
                        } else if (storeName.contains("android") || storeName.contains("Android") || storeName.contains("ANDROID")) {
                            // Unlike the apple and amazon branches, this sentence names Google
                            // Play instead of repeating the store name.
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in the Google Play.", "Monthly", storeName));
                        } else if (storeName.equalsIgnoreCase("Paycheck")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", "Monthly", storeName));
                        } else if (storeName.contains("Sales")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", "Monthly", storeName));
                        } else if (storeName.contains("F45")) {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact F45 Support.", "Monthly", storeName));
                        } else {
                            manageSubText.setText(String.format("You’re on a %s subscription purchased through %s.", "Monthly", storeName));
                        }
                    } else {
                        // Mirrors the monthly branches word for word, with "Yearly" as the period.
                        if (accountInfoResponse.getAccountInfo().getPrice_period().equalsIgnoreCase("yearly") && !TextUtils.isEmpty(storeName)) {
                            if (storeName.equalsIgnoreCase("stripe")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s.", "Yearly", storeName));
                            } else if (storeName.contains("apple") || storeName.contains("Apple") || storeName.contains("APPLE")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in %s.", "Yearly", storeName, storeName));
                            } else if (storeName.contains("amazon") || storeName.contains("Amazon") || storeName.contains("AMAZON")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in %s.", "Yearly", storeName, storeName));
                            } else if (storeName.contains("android") || storeName.contains("Android") || storeName.contains("ANDROID")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. You can manage this subscription in the Google Play.", "Yearly", storeName));
                            } else if (storeName.equalsIgnoreCase("Paycheck")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", "Yearly", storeName));
                            } else if (storeName.contains("Sales")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", "Yearly", storeName));
                            } else if (storeName.contains("F45")) {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact F45 Support.", "Yearly", storeName));
                            } else {
                                manageSubText.setText(String.format("You’re on a %s subscription purchased through %s.", "Yearly", storeName));
                            }
                        } else {
                            // Any other period falls back to the plan name. For example, plan
                            // "Team" with store "stripe" gives "You’re on a Team plan through
                            // stripe." Here the android branch names the store rather than Google
                            // Play, while Paycheck, Sales and F45 keep the subscription wording.
                            if (!TextUtils.isEmpty(storeName)) {
                                if (storeName.equalsIgnoreCase("stripe")) {
                                    manageSubText.setText(String.format("You’re on a %s plan through %s.", accountInfoResponse.getAccountInfo().getPlan(), storeName));
                                } else if (storeName.contains("apple") || storeName.contains("Apple") || storeName.contains("APPLE")) {
                                    manageSubText.setText(String.format("You’re on a %s plan through %s. You can manage this subscription in %s.", accountInfoResponse.getAccountInfo().getPlan(), storeName, storeName));
                                } else if (storeName.contains("amazon") || storeName.contains("Amazon") || storeName.contains("AMAZON")) {
                                    manageSubText.setText(String.format("You’re on a %s plan through %s. You can manage this subscription in %s.", accountInfoResponse.getAccountInfo().getPlan(), storeName, storeName));
                                } else if (storeName.contains("android") || storeName.contains("Android") || storeName.contains("ANDROID")) {
                                    manageSubText.setText(String.format("You’re on a %s plan through %s. You can manage this subscription in %s.", accountInfoResponse.getAccountInfo().getPlan(), storeName, storeName));
                                } else if (storeName.equalsIgnoreCase("Paycheck")) {
                                    manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", accountInfoResponse.getAccountInfo().getPlan(), storeName));
                                } else if (storeName.contains("Sales")) {
                                    manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact Manager.", accountInfoResponse.getAccountInfo().getPlan(), storeName));
                                } else if (storeName.contains("F45")) {
                                    manageSubText.setText(String.format("You’re on a %s subscription purchased through %s. To manage your subscription contact F45 Support.", accountInfoResponse.getAccountInfo().getPlan(), storeName));
                                } else {
                                    manageSubText.setText(String.format("You’re on a %s plan through %s.", accountInfoResponse.getAccountInfo().getPlan(), storeName));
                                }
                            }
                        }
                    }
                }
                // Runs for failed responses too. The button shows only for a store named "stripe",
                // in any case.
                if(!TextUtils.isEmpty(storeName) && storeName.equalsIgnoreCase("stripe")){
                    btnTakeMeThere.setVisibility(View.VISIBLE);
                }else{
                    btnTakeMeThere.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Every branch ends the same way: a non-empty manage URL is opened with ACTION_VIEW, and
        // an empty or null one makes the tap do nothing. The plan value only picks which branch
        // does it.
        btnTakeMeThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(accountInfoType)) {
                    if (accountInfoType.equalsIgnoreCase("individual") && !TextUtils.isEmpty(stripeMngAccount)) {
                        String url = stripeMngAccount;
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse(url));
                        startActivity(webIntent);
                    }
                    else{
                        if (!TextUtils.isEmpty(stripeMngAccount)) {
                            String url = stripeMngAccount;
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.setData(Uri.parse(url));
                            startActivity(webIntent);
                        }
                    }
                }
                else{
                    if (!TextUtils.isEmpty(stripeMngAccount)) {
                        String url = stripeMngAccount;
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse(url));
                        startActivity(webIntent);
                    }
                }
            }
        });
        // The dialog stays up until the observer receives a response.
        LoadingDialog.startLoading(this);
        // Requested only after the observer is in place.
        accountInfoViewModel.getAccountInfo();

        // The badge comes from the cached user, not the network response. It is set once here and
        // is not refreshed by later responses.
        if(!TextUtils.isEmpty(LocalPreferences.getUserJson())){
            User usr = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            String accountexpired = usr.getAccountexpired();
            // Only the exact string "true" marks the account expired; any other value shows
            // Active.
            if(accountexpired.equals("true")){
                subscriptionStatus.setText("Expired");
                subscriptionStatus.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.google_plus_red)));
                subscriptionStatus.setTextColor(Color.WHITE);
            }else{
                subscriptionStatus.setText("Active");
                subscriptionStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBA746")));
                subscriptionStatus.setTextColor(Color.parseColor("#121212"));
            }

        }

    }

    /**
     * Invoked through the ButterKnife binding when layoutCancellationPolicy is clicked.
     */
    @OnClick(R.id.layoutCancellationPolicy)
    public void onCancellationPolicy(View view) {
        CancellationPolicyActivity.start(this);
    }

    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    /**
     * Takes no View, so the binding calls it without an argument.
     */
    @OnClick(R.id.layoutRefundPolicy)
    public void onRefundPolicy() {
        RefundPolicyActivity.start(this);
    }
}
