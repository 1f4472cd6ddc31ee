/*
 * Shows the subscription plan screen and starts a purchase when a plan button is tapped. onStart
 * reads an optional SubScriptionItem from the launch intent and uses its text as the monthly
 * button label; without an item, the label comes from the MONTHLY enum price. The quarterly and
 * yearly buttons are hidden either way. doUpgrade picks the purchase call from the clicked button:
 * for monthly it calls doUpgradeGooglePlayNew with a model built from the item when one is
 * present, and otherwise doUpgradeGooglePlay with the enum type. On success the upgrade is tracked
 * when an item is present, then sign-up opens and this screen closes.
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
import com.elrirel.model.response.payment.SubScriptionItem;
import com.elrirel.ui.login.UserSignUpActivity;
import com.elrirel.ui.widget.SideMenu;

import org.json.JSONException;

public class UpgradeActivity extends BaseUpgradeActivity {

    @BindView(R.id.upgrade_already_premium)
    TextView alreadyPremium;
    @BindView(R.id.monthly)
    TextView monthly;
    @BindView(R.id.quarterly)
    TextView quarterly;
    @BindView(R.id.yearly)
    TextView yearly;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Reset from the launch intent in each onStart. It is null when the intent has no
     * "subscription" extra, which switches the screen to enum-based labels and purchases.
     */
    SubScriptionItem subScriptionItem = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        // SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward instead of stacking
        // a new one, and NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
            Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Passes the item as a Serializable extra, which onStart reads back under the same
     * "subscription" key.
     */
    public static void start(Context context, SubScriptionItem result) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra("subscription", result);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setHeaderTitle(R.string.subscription_options);
        Intent intent = getIntent();
        // Read again on every start, so the field follows whatever intent getIntent returns at
        // that moment.
        if (intent != null) {
            subScriptionItem =
                (SubScriptionItem) intent.getSerializableExtra("subscription");
        }
        alreadyPremium.setText(Html.fromHtml(getString(R.string.already_premium)));

        if (subScriptionItem != null) {
            monthly.setText(subScriptionItem.getButtontext());
        } else {
            monthly.setText(getString(R.string.button_subscribe_monthly, SubscriptionType.MONTHLY.getPrice()));
        }


        // Quarterly and yearly are hidden but still receive labels below, so showing them again
        // would display their current enum prices.
        quarterly.setVisibility(View.GONE);
        yearly.setVisibility(View.GONE);
        quarterly.setText(getString(R.string.button_subscribe_quarterly, SubscriptionType.QUARTERLY.getPrice()));
        yearly.setText(getString(R.string.button_subscribe_yearly, SubscriptionType.YEARLY.getPrice()));
    }

    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        // The superclass handling runs first; this screen then adds tracking and navigation.
        super.onSubscriptionSuccess(subscriptionInfo);
        if (subScriptionItem != null) {
            // A JSONException from tracking is printed and ignored, so it does not stop sign-up
            // from opening or the screen from finishing.
            try {
                MixPanelApi.trackUpgradedToPremium(getApplicationContext(),
                    subScriptionItem.getProduct_id(),
                    subScriptionItem.getPrice(),
                    subScriptionItem.getButtontext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        UserSignUpActivity.start(this);
        Toast.makeText(this, R.string.thanks_for_subscribing, Toast.LENGTH_LONG).show();
        finish();
    }

    @OnClick({R.id.monthly, R.id.quarterly, R.id.yearly})
    public void doUpgrade(View view) {
        // Every matching case overwrites the initial MONTHLY, and an unknown id returns before any
        // purchase starts.
        SubscriptionType type = SubscriptionType.MONTHLY;

        switch (view.getId()) {
            case R.id.monthly:
                type = SubscriptionType.MONTHLY;
                if (subScriptionItem != null) {
                    // The item's price must be numeric text: "4.99" parses to 4.99, while a
                    // non-numeric price throws NumberFormatException before any purchase starts.
                    doUpgradeGooglePlayNew(
                        new SubScriptionTypeModel(
                            subScriptionItem.getProduct_id(),
                            Double.parseDouble(subScriptionItem.getPrice()),
                            true));
                    // Returning here skips the enum-based purchase below, so each click starts
                    // only one purchase call.
                    return;
                }
                break;
            case R.id.quarterly:
                type = SubscriptionType.QUARTERLY;
                break;
            case R.id.yearly:
                type = SubscriptionType.YEARLY;
                break;
            default:
                return;
        }
        doUpgradeGooglePlay(type);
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

    /**
     * Static, so it can be called with any Context able to show a dialog. It has only negative and
     * neutral buttons, so dismissing it does nothing.
     */
    public static void alertAlreadyPremium(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setTitle(context.getString(R.string.dialog_already_premium_title));
        builder.setMessage(context.getString(R.string.dialog_already_premium_message));

        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                // Neutral opens the help address from string resources in an external viewer;
                // negative logs the user out through SideMenu.
                case DialogInterface.BUTTON_NEUTRAL:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(context.getString(R.string.url_premium_issues)));
                    context.startActivity(intent);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    SideMenu.doLogout(context);
                    break;
            }
        };

        builder.setNegativeButton(R.string.dialog_already_premium_item_different, dialogClickListener);
        builder.setNeutralButton(R.string.dialog_already_premium_item_help, dialogClickListener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
