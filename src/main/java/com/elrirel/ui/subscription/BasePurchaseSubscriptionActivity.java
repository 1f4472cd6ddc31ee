/*
 * Shared base for subscription screens that starts a Google Play subscription purchase and turns
 * Play's answer into an upgraded account. Each upgrade method logs checkout analytics, queries the
 * product's details, and launches the billing flow with the first offer of the first product
 * returned, showing a confirm-your-purchase overlay when the launch succeeds. Play later calls
 * onPurchasesUpdated, which restores an already-owned subscription, validates the delivered
 * purchases, or queries owned subscriptions itself when the list is empty. A valid purchase leads
 * to onSubscriptionSuccess, and the optional processing overlay carries progress and error text
 * throughout.
 */
package com.elrirel.ui.subscription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.SubscriptionType;
import com.elrirel.ui.subscription.exception.SubscriptionServiceException;
import com.elrirel.util.Analytics;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

public abstract class BasePurchaseSubscriptionActivity extends BaseActivity2 {

    /**
     * Bound as optional views, so each may be null when a layout lacks it; the methods below check
     * before using them.
     */
    @BindView(R.id.processing_view)
    View processingView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in onCreate and used for checkout events, so both upgrade methods need onCreate to
     * have run.
     */
    protected AppEventsLogger logger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.logger = AppEventsLogger.newLogger(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the processing overlay on every resume; the purchase callback shows it again when
        // it has something to report.
        showBillingProcessingView(false);
    }

    /**
     * Starts a Play subscription purchase for the given type in two asynchronous steps: a
     * product-details query, then the billing flow launched from its answer on the main thread.
     * The outcome of the purchase arrives later in onPurchasesUpdated; this method only reports
     * whether the flow could be launched.
     */
    protected void doUpgradeGooglePlay(final SubscriptionType subscriptionType) {
        Timber.v("doUpgrade SubscriptionType %s", subscriptionType.toString());

        try {
            Bundle payLoad = new Bundle();
            // Analytics go out before any Play call, so a checkout is logged even when the product
            // query later fails.
            logger.logEvent("purchasing-" + subscriptionType.getStoreIdentifier());
            payLoad.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, subscriptionType.getStoreIdentifier());
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, subscriptionType.getPrice(), payLoad);

            Analytics.instance().premiumSelectedProduct(subscriptionType.getStoreIdentifier(), subscriptionType.getPrice());

            // The query names a single subscription product by its store identifier.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(Arrays.asList(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(subscriptionType.getStoreIdentifier())
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()))
                            .build();

            ProductDetailsResponseListener productDetailsResponseListener = (billingResult, queryProductDetailsResult) -> {
                // Only the list is checked, not the billing result code; an empty list shows a
                // toast and stops.
                if (queryProductDetailsResult.getProductDetailsList().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No items to purchase", Toast.LENGTH_SHORT).show();
                    return;
                }

                Timber.v("skus available %s", TextUtils.join(", ", queryProductDetailsResult.getProductDetailsList()));

                // Only the first product and its first offer are used; with no offers the method
                // ends silently, with neither toast nor overlay.
                ProductDetails productDetails = queryProductDetailsResult.getProductDetailsList().get(0);
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                    String offerToken = subscriptionOfferDetails.get(0).getOfferToken();

                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                            Arrays.asList(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(productDetails)
                                                            .setOfferToken(offerToken)
                                                            .build()))
                                    .build();

                    // launchBillingFlow shows Play's purchase sheet over this activity and returns
                    // at once; the purchase outcome is delivered to onPurchasesUpdated.
                    BillingResult purchaseResult = billingClient.launchBillingFlow(this, purchaseParams);

                    // Zero is BillingResponseCode.OK: the Play purchase sheet is up, so the
                    // overlay asks the user to confirm there.
                    if (purchaseResult.getResponseCode() == 0) {
                        showBillingProcessingView(getString(R.string.goglePlay), getString(R.string.pleaseConfirmYourPurchase));
                        showBillingProcessingView(true);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.couldNotCompletePurchase), Toast.LENGTH_SHORT).show();
                        Timber.e("doUpgrade, response code of %d, message %s ", purchaseResult.getResponseCode(), purchaseResult.getDebugMessage());
                        FirebaseCrashlytics.getInstance().recordException(new UpgradeException("doUpgrade, response code of " + purchaseResult.getResponseCode()));
                    }
                }
            };
            // Now, query Google Play for that product's ProductDetails object. Its answer comes on a
            // billing thread; the toasts and the billing flow belong on the main thread.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (result, details) ->
                    runOnUiThread(() -> productDetailsResponseListener.onProductDetailsResponse(result, details)));
        } catch (Exception ex) {
            // Catches exceptions thrown while building the request or starting the query;
            // exceptions inside the callback happen later on the main thread and are not caught
            // here.
            Toast.makeText(getApplicationContext(), R.string.msgCouldNotConnectPlaystore, Toast.LENGTH_SHORT).show();
            Timber.e("doUpgrade %s", ex.toString());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Same purchase path as doUpgradeGooglePlay for the newer subscription model, with two
     * additions: the price is saved under subscription_prize before the flow launches, for
     * onSubscriptionSuccess to report when the product id is unknown, and failures are also
     * tracked in MixPanel.
     */
    protected void doUpgradeGooglePlayNew(final SubScriptionTypeModel subscriptionType) {
        Timber.v("doUpgrade SubscriptionType %s", subscriptionType.toString());

        try {
            Bundle payLoad = new Bundle();
            logger.logEvent("purchasing-" + subscriptionType.getStoreIdentifier());
            payLoad.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, subscriptionType.getStoreIdentifier());
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, subscriptionType.getPrice(), payLoad);

            Analytics.instance().premiumSelectedProduct(subscriptionType.getStoreIdentifier(), subscriptionType.getPrice());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(Arrays.asList(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(subscriptionType.getStoreIdentifier())
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()))
                            .build();

            ProductDetailsResponseListener productDetailsResponseListener = (billingResult, queryProductDetailsResult) -> {
                if (queryProductDetailsResult.getProductDetailsList().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No items to purchase", Toast.LENGTH_SHORT).show();
                    return;
                }

                ProductDetails productDetails = queryProductDetailsResult.getProductDetailsList().get(0);
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                    String offerToken = subscriptionOfferDetails.get(0).getOfferToken();

                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                            Arrays.asList(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(productDetails)
                                                            .setOfferToken(offerToken)
                                                            .build()))
                                    .build();

                    // Saved just before launch; onSubscriptionSuccess reads it back and clears it.
                    LocalPreferences.set("subscription_prize", String.valueOf(subscriptionType.getPrice()));
                    BillingResult purchaseResult = billingClient.launchBillingFlow(this, purchaseParams);
                    if (purchaseResult.getResponseCode() == 0) {
                        showBillingProcessingView(getString(R.string.goglePlay), getString(R.string.pleaseConfirmYourPurchase));
                        showBillingProcessingView(true);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.couldNotCompletePurchase), Toast.LENGTH_SHORT).show();
                        Timber.e("doUpgrade, response code of %d, message %s ", purchaseResult.getResponseCode(), purchaseResult.getDebugMessage());
                        FirebaseCrashlytics.getInstance().recordException(new UpgradeException("doUpgrade, response code of " + purchaseResult.getResponseCode()));

                        // MixPanel Upgrade to Premium Failed
                        try {
                            // A MixPanel JSON failure is only printed, so it cannot hide the Play
                            // error shown above.
                            MixPanelApi.trackUpgradeToPremiumFailed(
                                    getApplicationContext(),
                                    subscriptionType.getProductId(),
                                    subscriptionType.getProductPrice(),
                                    subscriptionType.getProductTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Now, query Google Play for that product's ProductDetails object. Its answer comes on a
            // billing thread; the toasts and the billing flow belong on the main thread.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (result, details) ->
                    runOnUiThread(() -> productDetailsResponseListener.onProductDetailsResponse(result, details)));
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), R.string.msgCouldNotConnectPlaystore, Toast.LENGTH_SHORT).show();
            Timber.e("doUpgrade %s", ex.toString());
            FirebaseCrashlytics.getInstance().recordException(ex);
            //remove the current saved price
            LocalPreferences.clear("subscription_prize");

            try {
                // Tracked here too, so a failure before the query even starts still reaches
                // MixPanel.
                MixPanelApi.trackUpgradeToPremiumFailed(
                        getApplicationContext(),
                        subscriptionType.getProductId(),
                        subscriptionType.getProductPrice(),
                        subscriptionType.getProductTitle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Play's purchase callback; ALREADY_OWNED restores locally, OK results are validated, and
     * every other result returns without changing the screen.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> list) {
        // The parent's handling runs first, before any screen change here.
        super.onPurchasesUpdated(result, list);

        Timber.v("onPurchasesUpdated, result %d %s", result.getResponseCode(), result.getDebugMessage());

        // A null list or any non-OK code ends here, and for codes other than ALREADY_OWNED nothing
        // on screen changes.
        if (list == null || result.getResponseCode() != BillingResponseCode.OK) {
            if (result.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
                // restore
                ElriRelApplication.Instance().getDataHelper().setLocalSubscriptionEnabled();
                Toast.makeText(this, R.string.subscription_restored, Toast.LENGTH_LONG).show();
                showBillingProcessingView(false);
                finish();
            }

            return;
        }

        // The upgrading message is shown before validation, so the user sees progress during the
        // possible extra query.
        showBillingProcessingView(getString(R.string.upgarding_account), getString(R.string.one_second_upgrading));
        showBillingProcessingView(true);

        // An OK result can still carry an empty list; then owned subscriptions are queried from
        // Play instead.
        if (list.isEmpty()) {
            Timber.i("Inapp Purchase Data Null.Attempting to getPurchases directly.");
            FirebaseCrashlytics.getInstance().log("Inapp Purchase Data Null.Attempting to getPurchases directly.");

            List<Purchase> allPurchases = Lists.newArrayList();

            // Only subscription purchases are queried, matching the SUBS type used when buying.
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            PurchasesResponseListener purchasesListener = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    // The query's billing result is not checked; an empty list simply leads to the
                    // error message.
                    allPurchases.addAll(list);
                    boolean hasValidSubscription = false;
                    if (!allPurchases.isEmpty()) {
                        List<String> inapp_skus = new ArrayList<>();
                        for (Purchase purchase : allPurchases) {
                            // Logs only each purchase's first product id.
                            inapp_skus.add(purchase.getSkus().get(0));
                        }
                        String inapp_skus_list = TextUtils.join(",", inapp_skus);
                        Timber.i("InApp Purchase Data List: " + inapp_skus_list);
                        hasValidSubscription = SubscriptionService.checkValidSubscriptionAndUpdate(allPurchases);
                        // Crashlytics gets this report whenever the query returns any purchase,
                        // whether or not one proved valid.
                        FirebaseCrashlytics.getInstance().recordException(new SubscriptionServiceException("No purchase subscription data found: " + inapp_skus_list));
                    }
                    if (hasValidSubscription) {
                        // On success the details come from the SubscriptionInfo saved in
                        // preferences under subscription_info, not from the purchase objects.
                        onSubscriptionSuccess(LocalPreferences.get(SubscriptionInfo.class, "subscription_info"));
                    } else {
                        // Failure leaves the overlay visible with an error title and message; only
                        // the next resume hides it here.
                        Analytics.instance().premiumUpgradeFailed("", "");
                        showBillingProcessingView("Error Upgrading", getString(R.string.error_upgrading));
                        showBillingProcessingView(true);
                    }
                }
            };
            // Play answers on a billing thread; the screen is updated on the main thread.
            billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) ->
                    runOnUiThread(() -> purchasesListener.onQueryPurchasesResponse(billingResult, purchases)));
        } else {
            for (Purchase purchase : list) {
                Timber.i("Inapp Purchase Data Found.: " + purchase.getSkus() + "-" + purchase.getPurchaseState());

            }

            FirebaseCrashlytics.getInstance().log("Inapp Purchase Data Found.");
            // Play delivered the purchases directly, so they are validated without another query.
            boolean hasValidSubscription = SubscriptionService.getValidSubscriptionFromResponse(list);
            if (hasValidSubscription) {
                onSubscriptionSuccess(LocalPreferences.get(SubscriptionInfo.class, "subscription_info"));
            } else {
                Analytics.instance().premiumUpgradeFailed("", "");
                showBillingProcessingView("Error Upgrading", getString(R.string.error_upgrading));
                showBillingProcessingView(true);
            }
        }

    }

    /**
     * Toggles the overlay; a layout without processing_view makes this a no-op.
     */
    protected void showBillingProcessingView(final boolean show) {
        if (processingView == null)
            return;

        if (show)
            processingView.setVisibility(View.VISIBLE);
        else {
            processingView.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the overlay, but changes its texts only when both strings are non-null, so
     * passing one null keeps the old title and message.
     */
    protected void showBillingProcessingView(final String title, final String message) {
        showBillingProcessingView(true);

        if (title == null || message == null)
            return;

        if (this.title != null)
            this.title.setText(title);

        if (this.message != null)
            this.message.setText(message);
    }

    /**
     * Reports the completed upgrade to analytics and, for a known product, starts
     * SubscriptionService with the order id and purchase token; subscriptionInfo must be non-null,
     * since its product id is read first.
     */
    protected void onSubscriptionSuccess(final SubscriptionInfo subscriptionInfo) {
        SubscriptionType subscriptionType = SubscriptionType.fromProductId(subscriptionInfo.getProductId());

        // Only a product id that maps to a SubscriptionType starts SubscriptionService; otherwise
        // only analytics are reported.
        if (subscriptionType != null) {
            Analytics.instance().premiumUpgradeComplete(subscriptionType.getStoreIdentifier(), subscriptionType.getPrice());
            // The server records the purchase; until it does, SubscriptionService keeps retrying.
            SubscriptionService.start(this, subscriptionType, subscriptionInfo.getOrderId(), subscriptionInfo.getPurchaseToken());
        } else {
            // Without a known product id, fall back to the price saved locally
            // when the in-app purchase was started
            if (!TextUtils.isEmpty(LocalPreferences.getString("subscription_prize"))) {
                // For example, a saved "4.99" is reported as 4.99; an empty or missing value
                // reports 0.0 below.
                Analytics.instance().premiumUpgradeComplete(subscriptionInfo.getProductId(), Double.parseDouble(LocalPreferences.getString("subscription_prize")));
            } else {
                Analytics.instance().premiumUpgradeComplete(subscriptionInfo.getProductId(), 0.0d);
            }
        }

        //make sure to remove the purchase subscription prize data
        LocalPreferences.clear("subscription_prize");
    }
}
