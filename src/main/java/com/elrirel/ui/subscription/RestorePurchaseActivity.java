/*
 * Subscription options screen offering a monthly plan. The plan is either a store item passed to
 * the second start method or, without one, the built-in SubscriptionType.MONTHLY. onStart reads
 * the item from the launch intent, labels the buttons and hides the quarterly and yearly ones.
 * Taps reach doUpgrade, which starts the matching Google Play purchase. On success a Mixpanel
 * event is sent if an item was given, then UserSignUpActivity opens, a thank-you toast appears and
 * the screen finishes. The static alertAlreadyPremium dialog works from any Context.
 */
package com.elrirel.ui.subscription;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.SubscriptionType;
import com.elrirel.model.response.payment.IndividualStoreProductResponse;
import com.elrirel.ui.login.UserSignUpActivity;
import com.elrirel.ui.widget.SideMenu;

import org.json.JSONException;

public class RestorePurchaseActivity extends BaseUpgradeActivity {
    @BindView(R.id.monthly)                 TextView monthly;
    @BindView(R.id.quarterly)               TextView quarterly;
    @BindView(R.id.yearly)                  TextView yearly;
    @BindView(R.id.upgrade_already_premium) TextView alreadyPremium;
    @BindView(R.id.progressBar)             ProgressBar progressBar;
    /**
     * Store item read from the "subscription" extra. When it is null, the screen uses the built-in
     * monthly type for both the label and the purchase.
     */
    IndividualStoreProductResponse.Item      subScriptionItem;

    public static void start(Context context) {
        Intent intent = new Intent(context, RestorePurchaseActivity.class);
        // REORDER_TO_FRONT brings an existing instance forward instead of creating a new one, and
        // SINGLE_TOP avoids a duplicate when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void start(Context context,IndividualStoreProductResponse.Item item) {
        Intent intent = new Intent(context, RestorePurchaseActivity.class);
        intent.putExtra("subscription",item);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        setHeaderTitle(R.string.subscription_options);

        Intent intent = getIntent();
        if(intent!=null){
            // Read on every onStart. When the intent has no "subscription" extra,
            // getSerializableExtra returns null and the item is cleared.
            subScriptionItem=(IndividualStoreProductResponse.Item)intent.getSerializableExtra("subscription");
        }

        // Html.fromHtml turns the markup in the already_premium string into styled text for the
        // button.
        alreadyPremium.setText(Html.fromHtml(getString(R.string.already_premium)));
        if(subScriptionItem!=null){
            // The item's own button text replaces the formatted default monthly label.
            monthly.setText(subScriptionItem.getButtontext());
        }else {
            monthly.setText(getString(R.string.button_subscribe_monthly, SubscriptionType.MONTHLY.getPrice()));
        }

        // Only the monthly button stays visible. The quarterly and yearly labels are still filled
        // in but cannot be seen.
        quarterly.setVisibility(View.GONE);
        yearly.setVisibility(View.GONE);

        quarterly.setText(getString(R.string.button_subscribe_quarterly, SubscriptionType.QUARTERLY.getPrice()));
        yearly.setText(getString(R.string.button_subscribe_yearly, SubscriptionType.YEARLY.getPrice()));
    }

    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        super.onSubscriptionSuccess(subscriptionInfo);
        // track subscription purchases after play store success call.
        if(subScriptionItem!=null){
            try {
                MixPanelApi.trackUpgradedToPremium(getApplicationContext(),
                        subScriptionItem.getProduct_id(),subScriptionItem.getPrice(),
                        subScriptionItem.getButtontext());
            } catch (JSONException e) {
                // A JSON failure only skips the event. Sign-up, the toast and finish still run.
                e.printStackTrace();
            }
        }
        UserSignUpActivity.start(this);
        Toast.makeText(this, R.string.thanks_for_subscribing, Toast.LENGTH_LONG).show();
        finish();
    }

    @OnClick({R.id.monthly, R.id.quarterly, R.id.yearly})
    public void doUpgrade(View v) {
        SubscriptionType subscriptionType = null;

        // Monthly with an item skips SubscriptionType entirely. For example, a null or empty
        // product_id with plan "p1" buys "p1", and a price of "4.99" is passed as 4.99.
        switch(v.getId()) {
            case R.id.monthly: {
                subscriptionType = SubscriptionType.MONTHLY;
                if(subScriptionItem!=null){
                    String productId=subScriptionItem.getProduct_id()!=null &&
                            !subScriptionItem.getProduct_id().isEmpty() ?
                            subScriptionItem.getProduct_id():subScriptionItem.getPlan();
                    doUpgradeGooglePlayNew(new SubScriptionTypeModel(productId,safeParseDouble(subScriptionItem.getPrice()),true));
                    // Returns early so doUpgradeGooglePlay is not also called with MONTHLY below.
                    return;
                }
            } break;

            case R.id.quarterly: {
                subscriptionType = SubscriptionType.QUARTERLY;
            } break;

            case R.id.yearly: {
                subscriptionType = SubscriptionType.YEARLY;
            } break;

            default:
                // Any other view id does nothing.
                return;
        }
        doUpgradeGooglePlay(subscriptionType);
    }

    /**
     * Returns 0.0 for null, blank or unparsable text, so a bad price never throws. For example,
     * "4.99" gives 4.99, " 4.99 " also gives 4.99 because Double.valueOf ignores surrounding
     * whitespace, and "free" gives 0.0.
     */
    private Double safeParseDouble(String str) {
        double defaultValue = 0.0;
        if (str == null || str.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    @OnClick(R.id.upgrade_terms)
    public void onTermsClick() {
        showTerms(this);
    }

    @OnClick(R.id.upgrade_privacy)
    public void onPrivacyClick() {
        showPrivacy(this);
    }

    @OnClick(R.id.upgrade_already_premium)
    public void onAlreadyPremium() {
        alertAlreadyPremium(this);
    }


    public static void alertAlreadyPremium(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);

        builder.setTitle(context.getString(R.string.dialog_already_premium_title));
        builder.setMessage(context.getString(R.string.dialog_already_premium_message));

        // One listener serves both buttons and switches on which: neutral opens the premium-issues
        // URL in a browser, and negative logs out through SideMenu.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEUTRAL: {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_premium_issues)));
                    context.startActivity(browserIntent);
                } break;

                case DialogInterface.BUTTON_NEGATIVE: {
                    SideMenu.doLogout(context);
                } break;
            }
        };

        // No positive button is set, so the dialog offers only these two actions besides
        // dismissal.
        builder.setNegativeButton(R.string.dialog_already_premium_item_different, listener);
        builder.setNeutralButton(R.string.dialog_already_premium_item_help, listener);

        // Create the alert dialog
        AlertDialog alert = builder.create();
        // Display the alert dialog

        alert.show();
    }

}
