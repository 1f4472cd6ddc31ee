/*
 * Premium offer screen. Its click handlers open the terms, privacy or more-options screens through
 * UpgradeActivity, show the already-premium dialog, or start a Google Play purchase. The trial
 * button buys the QUARTERLY type. After a successful subscription, the parent handling runs first,
 * then a thank-you toast appears and the screen closes.
 */
package com.elrirel.ui.subscription;

import android.widget.Toast;

import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.SubscriptionType;

public class PremiumActivity extends BasePremiumActivity {
    @Override
    @OnClick(R.id.premium_terms)
    public void onTermsClick() {
        UpgradeActivity.showTerms(this);
    }

    @Override
    @OnClick(R.id.premium_privacy)
    public void onPrivacyClick() {
        UpgradeActivity.showPrivacy(this);
    }

    @OnClick (R.id.premium_more_options)
    public void onMoreOptionsClick() {
        UpgradeActivity.start(this);
    }

    @OnClick(R.id.premium_already_premium)
    public void onAlreadyPremiumClick() {
        UpgradeActivity.alertAlreadyPremium(this);
    }


    @OnClick (R.id.premium_start_trial)
    public void onStartTrial() {
        // The start-trial button always buys QUARTERLY. No other plan can be bought from this
        // screen.
        doUpgradeGooglePlay(SubscriptionType.QUARTERLY);
    }

    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        super.onSubscriptionSuccess(subscriptionInfo);

        Toast.makeText(this, R.string.thanks_for_subscribing, Toast.LENGTH_LONG).show();
        finish();
    }
}
