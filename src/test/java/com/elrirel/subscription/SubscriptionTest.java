package com.elrirel.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.login.Flow;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.util.Util;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @After
    public void stopJobs() throws Exception {
        Flow.stopJobs();
    }

    private static boolean hasItems(android.app.Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Signs in the (free) demo account and opens the paywall from the settings' "go pro" row. */
    private static ProPremiumActivity paywall() throws Exception {
        Flow.signInDemo();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen that the sign-in opened
        }
        ElriRelSettingsActivity settings = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Flow.click(settings.findViewById(R.id.btnGoPro));
        ProPremiumActivity paywall = Flow.open(shadowOf(settings).getNextStartedActivity(), ProPremiumActivity.class);
        Flow.waitUntil("the plan list", () -> hasItems(paywall, R.id.subscriptionItemList));
        return paywall;
    }

    @Test
    public void freeAccountIsLockedAndStaysLockedAfterTheUnpaidPurchase() throws Exception {
        ProPremiumActivity paywall = paywall();
        assertTrue(Util.isFeatureLocked());
        Flow.click(paywall.findViewById(R.id.btnPerProductContinue));
        Flow.waitUntil("the store's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(Util.isFeatureLocked());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void storeAnswerThatTheItemIsOwnedUnlocks() throws Exception {
        ProPremiumActivity paywall = paywall();
        // Test-only: Play answers that this account already owns the subscription.
        paywall.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertFalse(Util.isFeatureLocked());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void individualAndProPaywallsListTheStoreProducts() throws Exception {
        Flow.signInDemo();
        IndividualPremiumActivity individual = Robolectric.buildActivity(IndividualPremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndividualPremiumActivity.class)).setup().get();
        Flow.waitUntil("the individual plans", () -> hasItems(individual, R.id.storeProducts));
        ProPayWallActivity pro = Robolectric.buildActivity(ProPayWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProPayWallActivity.class)).setup().get();
        Flow.waitUntil("the pro plans", () -> hasItems(pro, R.id.storeProducts));
        assertNotNull(pro.findViewById(R.id.storeProducts));
    }
}
