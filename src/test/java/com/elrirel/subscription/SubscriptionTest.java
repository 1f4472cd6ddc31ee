/*
 * Drives the app's subscription screens under Robolectric, mostly signed in as the free demo
 * account through the Flow helpers, and checks whether features stay locked after each store or
 * server answer. Play billing answers are injected by calling onPurchasesUpdated directly with
 * built BillingResult and Purchase objects. Where no answer comes, the main looper is advanced
 * past the billing timeout and the latest toast is read instead. Work that the app queues for
 * SubscriptionService is captured by the QueuedWork shadow and run by hand through runQueued, so a
 * test can check both what was sent and what the service then stores. Each test first clears
 * JobIntentService's static enqueuer map so that queued work reaches the current test's scheduler.
 */
package com.elrirel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.job.JobWorkItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.response.payment.IndividualStoreProductResponse;
import com.elrirel.model.SubscriptionType;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.settings.ManageSubscriptionActivity;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.subscription.PremiumActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.subscription.SubscriptionService;
import com.elrirel.ui.subscription.UpgradeActivity;
import com.elrirel.ui.subscription.adapter.ProStoreProductAdapter;
import com.elrirel.ui.subscription.event.RemoveProductEvent;
import com.elrirel.ui.subscription.task.ReduceTrialTimeJob;
import com.elrirel.ui.subscription.welcomepropopup.ProWelcomeDialogFragment;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep1Fragment;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep2Fragment;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep3Fragment;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elrirel.ui.main.coaching") // for the main screen's side menu, as in SideMenuTest
public class SubscriptionTest extends Flow.Case {

    /** JobIntentService keeps each service's enqueuer, with an earlier test's JobScheduler, in a static map. */
    @Before
    public void freshWorkQueues() throws Exception {
        // The map is a private static field of JobIntentService, so it is reached by reflection.
        // Clearing it makes the next enqueue build a new enqueuer bound to this test's
        // JobScheduler, not one kept from an earlier test.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    private static boolean hasItems(android.app.Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // While a list is still loading its adapter may not be attached yet, so a null adapter
        // counts as empty instead of failing; waitUntil polls this until the first item arrives.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Signs in the (free) demo account and opens the paywall from the settings' "go pro" row. */
    private static ProPremiumActivity paywall() throws Exception {
        Flow.signInDemo();
        // The loop body is empty. Each call removes one recorded start, so the loop empties the
        // queue, and later reads see only the starts made after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen that the sign-in opened
        }
        ElriRelSettingsActivity settings = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Flow.click(settings.findViewById(R.id.btnGoPro));
        ProPremiumActivity paywall = Flow.open(shadowOf(settings).getNextStartedActivity(), ProPremiumActivity.class);
        // The paywall is returned only once its plan list has at least one item, so callers can
        // press its buttons straight away.
        Flow.waitUntil("the plan list", () -> hasItems(paywall, R.id.subscriptionItemList));
        return paywall;
    }

    @Test
    public void freeAccountIsLockedAndStaysLockedAfterTheUnpaidPurchase() throws Exception {
        ProPremiumActivity paywall = paywall();
        assertTrue(Util.isFeatureLocked());
        Flow.click(paywall.findViewById(R.id.btnPerProductContinue));
        // A toast is the only visible sign that the store has answered, so the test waits for one
        // before checking the lock again.
        Flow.waitUntil("the store's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(Util.isFeatureLocked());
        // An unpaid purchase leaves the paywall open as well as the account locked.
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void storeAnswerThatTheItemIsOwnedUnlocks() throws Exception {
        ProPremiumActivity paywall = paywall();
        // Test-only: Play answers that this account already owns the subscription.
        paywall.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        // An ITEM_ALREADY_OWNED answer with a null purchase list is enough to unlock the account
        // and close the paywall.
        assertFalse(Util.isFeatureLocked());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void individualAndProPaywallsListTheStoreProducts() throws Exception {
        Flow.signInDemo();
        IndividualPremiumActivity individual = Robolectric.buildActivity(IndividualPremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndividualPremiumActivity.class)).setup().get();
        Flow.waitUntil("the individual plans", () -> hasItems(individual, R.id.storeProducts));
        RecyclerView cards = individual.findViewById(R.id.storeProducts);
        // Measuring and then laying out at a 4000 px height gives the list room to bind every
        // card, so findViewHolderForAdapterPosition returns a holder for each position that is
        // checked.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 4000);
        // the monthly plan, which has no discount, reads its trial, then its price once, with its period
        android.view.View monthly = cards.findViewHolderForAdapterPosition(0).itemView;
        // The day count and its label sit in two views, so the expected text is their
        // concatenation.
        assertEquals("7-Day Free Trial", text(monthly, R.id.daysText) + text(monthly, R.id.freeTrialText));
        assertEquals("then $9.99 every month", text(monthly, R.id.bottomText));
        assertFalse(monthly.findViewById(R.id.discountPriceLayout).isShown());
        // On the individual cards, priceText is the struck view and discountPriceText the charged
        // one.
        noCardStrikesItsOwnPrice(cards, R.id.priceText, R.id.discountPriceText);
        ProPayWallActivity pro = Robolectric.buildActivity(ProPayWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProPayWallActivity.class)).setup().get();
        Flow.waitUntil("the pro plans", () -> hasItems(pro, R.id.storeProducts));
        RecyclerView plans = pro.findViewById(R.id.storeProducts);
        assertNotNull(plans);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 4000);
        // each plan shows its own period: the yearly plan
        assertEquals("per year", ((TextView) plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.valPeriod)).getText().toString());
        // the monthly plan reads its price once, with its period
        android.view.View proMonthly = plans.findViewHolderForAdapterPosition(0).itemView;
        // Price and period are separate views, joined here with a space.
        assertEquals("$9.99 per month", text(proMonthly, R.id.valPrice) + " " + text(proMonthly, R.id.valPeriod));
        // The argument order makes valDiscountedPrice the struck view and valPrice the charged one
        // on the pro cards.
        noCardStrikesItsOwnPrice(plans, R.id.valDiscountedPrice, R.id.valPrice);
    }

    @Test
    public void proPlanCardReusedAfterACoachPlanDropsTheCoachFeature() throws Exception {
        Flow.signInDemo();
        ProPayWallActivity pro = Robolectric.buildActivity(ProPayWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProPayWallActivity.class)).setup().get();
        // Two plans are built by hand with the same currency and price, so the label is the only
        // thing that differs between the two bindings below.
        IndividualStoreProductResponse store = new IndividualStoreProductResponse();
        List<IndividualStoreProductResponse.Item> plans = new ArrayList<>();
        for (String label : new String[] {"Coach", "Monthly"}) {
            // Item is an inner class of the response, so each plan is created through the store
            // instance.
            IndividualStoreProductResponse.Item plan = store.new Item();
            plan.label = label;
            plan.currency_symbol = "$";
            plan.price = "9.99";
            plans.add(plan);
        }
        ProStoreProductAdapter adapter = new ProStoreProductAdapter(pro, plans, "", false);
        // One holder is created and then bound twice, as RecyclerView recycling would do, so a
        // feature text set for the Coach plan must be reset when the Monthly plan is bound into
        // the same card.
        ProStoreProductAdapter.StoreProductViewHolder card = adapter.createViewHolder(pro.findViewById(R.id.storeProducts), 0);
        adapter.bindViewHolder(card, 0);
        assertEquals("Coached workouts and programs", text(card.itemView, R.id.feature1));
        adapter.bindViewHolder(card, 1);
        // After the Monthly bind, feature1 must be empty again.
        assertEquals("", text(card.itemView, R.id.feature1));
    }

    /** A card that shows a struck price charges another one beside it. */
    private static void noCardStrikesItsOwnPrice(RecyclerView cards, int struck, int charged) {
        // Only cards whose struck view is shown are checked, and for those the struck and charged
        // texts must differ. Each position must already be bound, which the caller's tall layout
        // provides.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            android.view.View card = cards.findViewHolderForAdapterPosition(i).itemView;
            if (card.findViewById(struck).isShown()) {
                assertFalse(text(card, struck).equals(text(card, charged)));
            }
        }
    }

    private static String text(android.view.View card, int id) {
        // Both ids must name TextViews, because the view is cast before its text is read.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Signs in the demo account; test-only: Play answers that it already owns the subscription. */
    private static void ownedAnswer() throws Exception {
        // Goes through paywall(), so it also signs in and waits for the plan list before the
        // answer is delivered.
        paywall().onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertFalse(Util.isFeatureLocked());
    }

    /** Receives the outcome that RemoveProductJob posts. */
    public static class RemoveProductOutcome {
        /**
         * volatile because the event may be posted from a job thread while the test thread polls
         * it in waitUntil.
         */
        volatile RemoveProductEvent event;

        @Subscribe
        public void on(RemoveProductEvent event) {
            this.event = event;
        }
    }

    @Test
    @Config(shadows = QueuedWork.class)
    public void backgroundAccountCheckAtTheNextStartLocksTheExpiredAccount() throws Exception {
        ownedAnswer();
        // The queued list is static and outlives each test, so it is emptied before the start-up
        // screen can queue anything.
        QueuedWork.queued.clear();
        Robolectric.buildActivity(StartUpActivity.class).setup();
        Flow.waitUntil("the queued account check", () -> !QueuedWork.queued.isEmpty());
        // Only the first queued item is run; runQueued fails if it is not meant for
        // SubscriptionService.
        runQueued(QueuedWork.queued.get(0));
        // After the check, the stored account type is "1" and the features are locked again, even
        // though the account was unlocked at the start.
        assertEquals("1", LocalPreferences.getString("account_type"));
        assertTrue(Util.isFeatureLocked());
    }

    @Test
    public void playTimePingExpiresTheAccount() throws Exception {
        ownedAnswer();
        long before = System.currentTimeMillis();
        // The job runs in the background, so the test polls the lock instead of checking it
        // directly.
        ElriRelApplication.getJobManager().addJobInBackground(new ReduceTrialTimeJob());
        Flow.waitUntil("the ping's answer", Util::isFeatureLocked);
        assertTrue(LocalPreferences.getBoolean("account_exp", false));
        // The trial end must lie more than two days past the start of the test: 2L * 24 * 3600 *
        // 1000 = 172,800,000 ms, and the L keeps the product in long arithmetic.
        assertTrue(LocalPreferences.getLong("trial_end_flag", 0L) > before + 2L * 24 * 3600 * 1000);
    }

    @Test
    public void cancelSubscriptionAsksTheServerAndReportsItsAnswer() throws Exception {
        SideMenu menu = Flow.openSideMenu();
        RemoveProductOutcome outcome = new RemoveProductOutcome();
        // The listener is registered before the click so that an event posted quickly is not
        // missed.
        EventBus.getDefault().register(outcome);
        Flow.click(menu.findViewById(R.id.txt_cancel_subscription));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The event arrives after the server round trip, so the test polls until the listener has
        // stored it.
        Flow.waitUntil("the cancel outcome", () -> outcome.event != null);
        assertFalse(outcome.event.isSuccess());
        // The server refuses the request, and the event carries its reason text.
        assertEquals("This account has no subscription to cancel.", outcome.event.getReason());
    }

    /** No Play store answers on the host: the billing client gives up after its 30 s timeout. */
    private static void storeNeverAnswers() throws InterruptedException {
        // Advancing the looper's clock by 30 s lets the billing client's timeout fire without
        // waiting in real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        Flow.waitUntil("the store's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No items to purchase", ShadowToast.getTextOfLatestToast());
    }

    private static PremiumActivity premiumPage() throws Exception {
        SideMenu menu = Flow.openSideMenu();
        // a quick run of 20 taps on the header shows the developer rows (they stay on for the JVM's later menus)
        for (int tap = 0; tap < 20 && !ElriRelApplication.SHOW_DEV_OPTIONS; tap++) {
            Flow.click(menu.findViewById(R.id.profile_holder));
        }
        assertEquals(android.view.View.VISIBLE, menu.findViewById(R.id.dev_options).getVisibility());
        Flow.click(menu.findViewById(R.id.dev_upgrade));
        // The side menu's context is the activity hosting it, and that activity's recorded start
        // is the premium page.
        return Flow.open(shadowOf((android.app.Activity) menu.getContext()).getNextStartedActivity(), PremiumActivity.class);
    }

    @Test
    public void premiumPageStartTrialEndsUnpaid() throws Exception {
        PremiumActivity premium = premiumPage();
        Flow.click(premium.findViewById(R.id.premium_start_trial));
        // Pressing start trial gets no store answer, so the account stays locked and the page
        // stays open.
        storeNeverAnswers();
        assertTrue(Util.isFeatureLocked());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void planPickerMonthlyPurchaseEndsUnpaid() throws Exception {
        PremiumActivity premium = premiumPage();
        // The more-options button opens the plan picker, whose monthly row starts the purchase.
        Flow.click(premium.findViewById(R.id.premium_more_options));
        UpgradeActivity picker = Flow.open(shadowOf(premium).getNextStartedActivity(), UpgradeActivity.class);
        Flow.click(picker.findViewById(R.id.monthly));
        storeNeverAnswers();
        assertTrue(Util.isFeatureLocked());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void planPickerShowsTheMonthlyPriceInDollars() throws Exception {
        PremiumActivity premium = premiumPage();
        Flow.click(premium.findViewById(R.id.premium_more_options));
        UpgradeActivity picker = Flow.open(shadowOf(premium).getNextStartedActivity(), UpgradeActivity.class);
        // The expected text uses an en dash between the period and the price.
        assertEquals("Monthly – $9.99", ((TextView) picker.findViewById(R.id.monthly)).getText().toString());
    }

    @Test
    public void lockFeaturePopupOpensTheIndividualPaywall() throws Exception {
        Flow.signInDemo();
        ElriRelSettingsActivity screen = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Util.showLockFeatureDialog(screen.getSupportFragmentManager());
        // Idling runs the pending fragment transaction, so the dialog exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        ((Button) popup.findViewById(R.id.btnNextBanner)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Flow.open takes the started intent and expects it to be for IndividualPremiumActivity.
        Flow.open(shadowOf(screen).getNextStartedActivity(), IndividualPremiumActivity.class);
        // The popup closes as the paywall opens.
        assertFalse(popup.isShowing());
    }

    @Test
    public void proWelcomePopupPagesThroughToItsClose() throws Exception {
        Flow.signInDemo();
        ElriRelSettingsActivity screen = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        ProWelcomeDialogFragment popup = new ProWelcomeDialogFragment();
        popup.show(screen.getSupportFragmentManager(), "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is shown only after the idle above, so getDialog() is not null here.
        androidx.viewpager.widget.ViewPager pager = popup.getDialog().findViewById(R.id.viewPager);
        Class<?>[] steps = {WelcomeProStep1Fragment.class, WelcomeProStep2Fragment.class, WelcomeProStep3Fragment.class};
        // For each page, the pager must already be on that index; the click goes only to the step
        // fragment of that page's class, because other steps can sit in the child fragment manager
        // at the same time.
        for (int page = 0; page < steps.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            for (androidx.fragment.app.Fragment step : popup.getChildFragmentManager().getFragments()) {
                if (steps[page].isInstance(step)) {
                    step.requireView().findViewById(R.id.btnNextBanner).performClick();
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // After the third step's click, the dialog is either gone or no longer showing.
        assertTrue(popup.getDialog() == null || !popup.getDialog().isShowing());
    }

    @Test
    public void proWelcomePopupStillClosesAfterARotation() throws Exception {
        Flow.signInDemo();
        org.robolectric.android.controller.ActivityController<ElriRelSettingsActivity> screen = Robolectric.buildActivity(
                ElriRelSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup();
        new ProWelcomeDialogFragment().show(screen.get().getSupportFragmentManager(), "welcome");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as a rotation does, and the fragment
        // manager restores the popup as a new instance under the tag "welcome", so it is found by
        // that tag.
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ProWelcomeDialogFragment popup = (ProWelcomeDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("welcome");
        // The same paging as in the test above, but without checking the pager's index, since only
        // the closing is tested after the rebuild.
        for (Class<?> page : new Class<?>[] {WelcomeProStep1Fragment.class, WelcomeProStep2Fragment.class, WelcomeProStep3Fragment.class}) {
            for (androidx.fragment.app.Fragment step : popup.getChildFragmentManager().getFragments()) {
                if (page.isInstance(step)) {
                    step.requireView().findViewById(R.id.btnNextBanner).performClick();
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(popup.getDialog() == null || !popup.getDialog().isShowing());
    }

    @Test
    public void stripeProductOpensTheStripeCheckoutPageAndStaysUnpaid() throws Exception {
        Flow.signInDemo();
        IndividualPremiumActivity paywall = Robolectric.buildActivity(IndividualPremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndividualPremiumActivity.class)).setup().get();
        Flow.waitUntil("the individual plans", () -> hasItems(paywall, R.id.storeProducts));
        RecyclerView plans = paywall.findViewById(R.id.storeProducts);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 4000);
        // the yearly plan, which the server sells through Stripe
        plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainItem).performClick();
        Flow.click(paywall.findViewById(R.id.btnStartTrial));
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        Flow.waitUntil("the checkout page", () -> shadowOf(paywall).peekNextStartedActivity() != null);
        Intent page = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The URL is passed as the failure message, so a failing run shows the page that was
        // opened.
        assertTrue(page.getDataString(), page.getDataString().contains("/checkout/cs_test_"));
        // Opening the checkout page does not unlock the account.
        assertTrue(Util.isFeatureLocked());
    }

    /** Keeps the work that the app queues for its JobIntentServices, as the system would deliver it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so it is shared across tests; each test that uses it clears it first.
         */
        static final List<Intent> queued = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The intent is recorded before the call is passed on, so scheduling still goes
            // through the usual shadow.
            queued.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    /** Runs queued work as the system would: SubscriptionService handles the intent. */
    private static void runQueued(Intent work) throws Exception {
        assertEquals(SubscriptionService.class.getName(), work.getComponent().getClassName());
        // The service is built and created so that its dependencies are set up before the work is
        // handled.
        SubscriptionService service = Robolectric.buildService(SubscriptionService.class).create().get();
        // onHandleWork is not public, so it is looked up and called by reflection, on the test
        // thread and synchronously; an exception it throws comes back wrapped in
        // InvocationTargetException.
        Method handle = SubscriptionService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, work);
    }

    /** Test-only: a Play purchase of the monthly plan in the given JSON state (4 = pending). */
    private static Purchase purchase(int state) throws Exception {
        // The product id comes from SubscriptionType.MONTHLY, and the purchase token embeds the
        // state, so the purchases built for different states are not the same.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.elrirel\",\"productId\":\""
                + SubscriptionType.MONTHLY.getStoreIdentifier() + "\",\"purchaseTime\":1,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + state + "\"}", "");
    }

    @Test
    @Config(shadows = QueuedWork.class)
    public void onlyACompletedPlayPurchaseIsSentAndTheServerDecides() throws Exception {
        // Cleared first, so the size checks below count only this test's work.
        QueuedWork.queued.clear();
        PremiumActivity premium = premiumPage();
        Flow.click(premium.findViewById(R.id.premium_more_options));
        UpgradeActivity picker = Flow.open(shadowOf(premium).getNextStartedActivity(), UpgradeActivity.class);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Test-only: Play answers OK without the purchase; the app asks Play for the account's purchases
        picker.onPurchasesUpdated(ok, new ArrayList<>());
        // The app's own query to Play never gets an answer on the host, so the clock is moved past
        // the 30 s timeout that leads to the error title.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        Flow.waitUntil("the upgrade error", () -> "Error Upgrading".contentEquals(((TextView) picker.findViewById(R.id.title)).getText()));
        // Test-only: Play answers with a purchase that is still pending
        picker.onPurchasesUpdated(ok, java.util.Collections.singletonList(purchase(4)));
        // A pending purchase changes nothing: the title stays on the error, and no work is queued.
        assertEquals("Error Upgrading", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertTrue(QueuedWork.queued.isEmpty());

        // The purchase in state 0, which this test treats as completed, closes the picker and
        // queues exactly one item.
        picker.onPurchasesUpdated(ok, java.util.Collections.singletonList(purchase(0)));
        assertTrue(picker.isFinishing());
        assertEquals(1, QueuedWork.queued.size());
        Intent send = QueuedWork.queued.get(0);
        // The upgrade type travels as the MONTHLY ordinal written as a string.
        assertEquals(String.valueOf(SubscriptionType.MONTHLY.ordinal()), send.getStringExtra(SubscriptionService.UPGRADE_TYPE));
        runQueued(send);
        // the stand-in cannot verify a Play purchase: the account stays locked, the purchase stays stored
        assertTrue(Util.isFeatureLocked());
        // The purchase is kept in local preferences under "subscription_info" even though the
        // account stays locked.
        assertNotNull(LocalPreferences.get(SubscriptionInfo.class, "subscription_info"));
    }

    @Test
    public void manageSubscriptionShowsTheExpiredFreeAccount() throws Exception {
        Flow.signInDemo();
        ElriRelSettingsActivity settings = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Flow.click(settings.findViewById(R.id.layoutFreeAccountInfo));
        ManageSubscriptionActivity manage = Flow.open(shadowOf(settings).getNextStartedActivity(), ManageSubscriptionActivity.class);
        // The screen shows a progress dialog while it loads the account, so its closing marks the
        // moment the info is filled in.
        Flow.waitUntil("the account info", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Expired", ((TextView) manage.findViewById(R.id.subscriptionStatus)).getText().toString());
        // The button stays INVISIBLE, which keeps its space in the layout.
        assertEquals(android.view.View.INVISIBLE, manage.findViewById(R.id.btnTakeMeThere).getVisibility());
    }
}
