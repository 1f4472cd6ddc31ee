/*
 * Offers one program for purchase through Google Play Billing and reports the outcome to the
 * caller through the activity result. onStart loads the program by the id in the intent and fills
 * in the buy button and background image. A tap on buy queries the product details and then
 * launches the billing flow. The outcome arrives in onPurchasesUpdated, which queues
 * PurchaseProgramWorker for each purchased entry and finishes with RESULT_OK, or finishes with
 * RESULT_CANCELED otherwise. billingClient comes from BaseActivity2, and EventBus registration is
 * paired across onStart and onStop.
 */
package com.elrirel.ui.main.strength.program;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Program;
import com.elrirel.ui.subscription.UpgradeException;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BuyProgramActivity extends BaseActivity2 {

    /**
     * Intent extra key for the program id, written by start and read in onStart.
     */
    protected static final String KEY_PROGRAM_ID = "programId";
    @BindView(R.id.buy_program_background)
    ImageView ivBackground;
    @BindView(R.id.buy_program_buy)
    Button btnBuy;

    private AppEventsLogger logger;
    /**
     * Set in onStart and read by the buy click and onPurchasesUpdated, both of which dereference
     * it.
     */
    private Program program;

    /**
     * Started for a result, so the caller's onActivityResult for requestCode receives RESULT_OK
     * after a completed purchase and RESULT_CANCELED otherwise.
     */
    public static void start(BaseActivity2 context, int requestCode, long programId) {
        Intent intent = new Intent(context, BuyProgramActivity.class);
        intent.putExtra(KEY_PROGRAM_ID, programId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //view orientation only vertical
        if (getResources().getBoolean(R.bool.portrait_only))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_buy_program);
        logger = AppEventsLogger.newLogger(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        // A missing extra yields id 0, which goes to the lookup like any other id.
        long programId = getIntent().getLongExtra(KEY_PROGRAM_ID, 0);
        program = ElriRelApplication.getDaoSession().getProgramDao().load(programId);
        // If no program is found, the screen closes after a toast and a recorded exception;
        // EventBus was already registered above, and onStop still runs after finish and
        // unregisters it.
        if(program == null) {
            Toast.makeText(this, "Program not found: " + programId, Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Program not found: " + programId));
            finish();
            return;
        }

        btnBuy.setText(getString(R.string.buy_trainers_program, program.getCoach().getName()));
        Picasso.get()
                .load(Util.getImageUrl(program.getPurchaseImage()))
                .transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.filter_rule_bg_corner), 0))
                .into(ivBackground);

        // Recorded on every onStart, not just the first one.
        Analytics.instance().programPurchaseViewed(program);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.buy_program_close)
    public void onCloseButtonClick() {
        finish();
    }

    @OnClick(R.id.buy_program_buy)
    public void onBuyButtonClick() {
        purchaseFromGooglePlay(program.getProductId());
    }

    /**
     * Logs a checkout start, queries the product as an in-app item and, if it is found, launches
     * the billing flow; the purchase result comes later through onPurchasesUpdated.
     */
    protected void purchaseFromGooglePlay(String storeIdentifier) {
        Timber.v("purchaseFromGooglePlay storeIdentifier %s", storeIdentifier);

        try {
            Bundle b = new Bundle();
            // Two analytics events are sent: a custom one named after the product id, then the
            // standard initiated-checkout event with value 0.0 and the product id as its content
            // id.
            logger.logEvent("purchasing-" + storeIdentifier);
            b.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, storeIdentifier);
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, b);


            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    Arrays.asList(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(storeIdentifier)
                                                    .setProductType(BillingClient.ProductType.INAPP)
                                                    .build()))
                            .build();


            // The callback runs after this method has returned, so the surrounding try/catch does
            // not cover exceptions thrown inside it.
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(
                                BillingResult billingResult,
                                QueryProductDetailsResult productDetailsResult) {

                            // Without the store (or an unknown product) nothing can be bought.
                            if (productDetailsResult.getProductDetailsList().isEmpty()) {
                                Toast.makeText(getApplicationContext(), R.string.msgCouldNotConnectPlaystore, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only the first entry is used, since exactly one product was
                            // requested.
                            ProductDetails productDetails = productDetailsResult.getProductDetailsList().get(0);


                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                            Arrays.asList(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(productDetails)
                                                            .build()))
                                    .build();

                            // An OK code here only means the flow started; the purchase itself is
                            // reported to onPurchasesUpdated.
                            BillingResult result = billingClient.launchBillingFlow(BuyProgramActivity.this, billingFlowParams);
                            // ITEM_ALREADY_OWNED and any other non-OK code each show a toast, log
                            // and record to Crashlytics; OK does nothing here.
                            if (result.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
                                Toast.makeText(getApplicationContext(), BuyProgramActivity.this.getString(R.string.itemAlreadyOwned), Toast.LENGTH_SHORT).show();
                                Timber.e(BuyProgramActivity.this.getString(R.string.itemAlreadyOwned));
                                FirebaseCrashlytics.getInstance().recordException(new UpgradeException(BuyProgramActivity.this.getString(R.string.itemAlreadyOwned)));
                            } else if (result.getResponseCode() != BillingResponseCode.OK) {
                                Toast.makeText(getApplicationContext(), BuyProgramActivity.this.getString(R.string.couldNotCompletePurchase), Toast.LENGTH_SHORT).show();
                                Timber.e("response code of %d, debug message: %s ", result.getResponseCode(), result.getDebugMessage());
                                FirebaseCrashlytics.getInstance().recordException(new UpgradeException("response code of " + result.getResponseCode()));
                            }
                        }});
        }catch (Exception e) {
            // Failures in building or issuing the query end here and show the same message as an
            // empty product list.
            Toast.makeText(getApplicationContext(), R.string.msgCouldNotConnectPlaystore, Toast.LENGTH_SHORT).show();
            Timber.e("doUpgrade %s", e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Overrides BaseActivity2's purchase callback and calls it first.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        super.onPurchasesUpdated(result, purchases);
        Timber.v("onPurchasesUpdated, result %d %s", result.getResponseCode(), result.getDebugMessage());
        boolean purchaseComplete = false;
        // Example: code OK with one PURCHASED entry enqueues one worker and finishes with
        // RESULT_OK; code OK with only PENDING entries, an empty or null list, or any non-OK code
        // such as a user cancel all fall through to RESULT_CANCELED.
        if (purchases != null && result.getResponseCode() == BillingResponseCode.OK) {
            if (!purchases.isEmpty()) {
                for(Purchase purchase : purchases)
                    Timber.i("Inapp Purchase Data Found.: " + purchase.getSkus() + "-" + purchase.getPurchaseState());

                Timber.i("Inapp Purchase Data Found.");

                for(Purchase purchase : purchases) {
                    if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // The product id comes from this screen's program, not from the purchase,
                        // so each purchased entry is sent with that same id and its own token.
                        PurchaseProgramWorker.enqueueWork(program.getProductId(), purchase.getPurchaseToken());
                        purchaseComplete = true;
                    }
                }

                if (purchaseComplete) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            } else {
                Timber.i("Inapp Purchase Data Null.Attempting to getPurchases directly.");
                FirebaseCrashlytics.getInstance().log("Inapp Purchase Data Null.Attempting to getPurchases directly.");
            }
        }

        // Reached in every case that did not complete a purchase, so the screen closes after every
        // billing update.
        setResult(RESULT_CANCELED);
        finish();
    }
}
