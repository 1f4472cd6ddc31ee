/*
 * Pro paywall that reads forcePro and isNotification from its start intent and loads store
 * products through the same ViewModel as the individual paywall, passing forcePro with each
 * request. Server answers fill the headline, trial text, button labels, promo field and product
 * list, and the adapter reports the selected product. Errors appear under the promo field while a
 * code is set and in a dialog otherwise. Buying reuses the static helpers of
 * IndividualPremiumActivity, so Stripe is tried before Google Play. Going back posts a sticky
 * event only for a notification launch.
 */
package com.elrirel.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.databinding.ActivityProPaywallBinding;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.response.payment.IndividualStoreProductResponse;
import com.elrirel.ui.main.music.event.ChangeToPreviousTabEvent;
import com.elrirel.ui.subscription.adapter.ProStoreProductAdapter;
import com.elrirel.ui.subscription.viewmodel.GetIndividualStoreProductsViewModel;
import com.elrirel.ui.subscription.viewmodel.StripeCheckoutViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Paywall of coaches and gyms (Pro). forcePro "1" asks the server for the Pro products even for an
 * individual user. Opened from a notification, closing it sends the music tabs back to the
 * previous tab. The chosen product is bought through Google Play, or on Stripe's checkout page when the
 * server sells it through Stripe.
 */
public class ProPayWallActivity extends BasePurchaseSubscriptionActivity {

    private static final String KEY_FORCE_PRO = "forcePro";
    private static final String KEY_IS_NOTIFICATION = "isNotification";

    private ActivityProPaywallBinding binding;
    private GetIndividualStoreProductsViewModel storeProductsViewModel;
    private final ArrayList<IndividualStoreProductResponse.Item> storeProducts = new ArrayList<>();
    private IndividualStoreProductResponse.Item selectedItem;
    /**
     * Empty when the caller gave no value; the adapter gets it at creation, and every product
     * request sends it.
     */
    private String forcePro = "";
    private boolean isNotification;
    private String promoCode = "";
    private StripeCheckoutViewModel stripeCheckout;

    public static void start(Context context) {
        start(context, "");
    }

    public static void start(Context context, String forcePro) {
        start(context, forcePro, false);
    }

    public static void start(Context context, String forcePro, Boolean isNotification) {
        Intent starter = new Intent(context, ProPayWallActivity.class);
        starter.putExtra(KEY_FORCE_PRO, forcePro);
        // A null Boolean is stored as false.
        starter.putExtra(KEY_IS_NOTIFICATION, isNotification != null && isNotification);
        // NEW_TASK is added for every caller, so any Context can start this screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProPaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Analytics.instance().viewedPremiumPage();

        String extraForcePro = getIntent().getStringExtra(KEY_FORCE_PRO);
        // An intent without the extra gives null, which is kept as empty text.
        forcePro = extraForcePro != null ? extraForcePro : "";
        isNotification = getIntent().getBooleanExtra(KEY_IS_NOTIFICATION, false);

        ProStoreProductAdapter productAdapter = new ProStoreProductAdapter(this, storeProducts, forcePro, false);
        productAdapter.setOnItemSelected(item -> {
            selectedItem = item;
            return Unit.INSTANCE;
        });
        binding.storeProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.storeProducts.setAdapter(productAdapter);
        // The promo error starts hidden; only the error observer shows it.
        binding.layoutPromoError.setVisibility(View.GONE);

        // Close goes through onBackPressed, so the notification event is posted for both the close
        // button and system back.
        binding.btnClose.setOnClickListener(v -> onBackPressed());
        binding.btnStartTrial.setOnClickListener(v -> purchaseSelected());
        binding.btnStartTrialScroll.setOnClickListener(v -> purchaseSelected());
        binding.tvRestorePurchase.setOnClickListener(v -> {
            if (selectedItem != null) {
                RestorePurchaseActivity.start(this, selectedItem);
            } else {
                RestorePurchaseActivity.start(this);
            }
        });
        binding.tvTalkToSalesRep.setOnClickListener(v -> openUrl(R.string.url_contact));
        binding.tvNeedHelp.setOnClickListener(v -> openUrl(R.string.url_premium_issues));
        binding.tvTermsOfService.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        binding.tvTermsOfUse.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        binding.tvPrivacyPolicy.setOnClickListener(v -> BaseUpgradeActivity.showPrivacy(this));
        binding.btnApply.setOnClickListener(v -> {
            promoCode = binding.etPromoCode.getText().toString().trim();
            // Hiding the old error before the reload leaves only the new answer's error on screen.
            binding.layoutPromoError.setVisibility(View.GONE);
            loadStoreProducts();
        });

        stripeCheckout = IndividualPremiumActivity.stripeCheckout(this);
        storeProductsViewModel = new ViewModelProvider(this).get(GetIndividualStoreProductsViewModel.class);
        storeProductsViewModel.getStoreProductResponse().observe(this, response -> {
            if (response == null) {
                return;
            }
            binding.layoutPromoCode.setVisibility(response.getAllow_promocode() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(response.getHeader())) {
                binding.tvHeadline.setText(response.getHeader());
            }
            if (!TextUtils.isEmpty(response.getSubtitle())) {
                binding.tvTrialInfo.setText(response.getSubtitle());
            }
            if (!TextUtils.isEmpty(response.getPurchasetext())) {
                binding.btnStartTrial.setText(response.getPurchasetext());
                binding.btnStartTrialScroll.setText(response.getPurchasetext());
            }
            // Clearing the selection first keeps a product from an earlier answer from being
            // bought.
            selectedItem = null;
            // Besides the forcePro it got at creation, the adapter receives the server's forcepro
            // value and promo flag with each answer.
            productAdapter.updateData(response.getItems(), response.getForcepro(), response.getAllow_promocode());
        });
        storeProductsViewModel.getErrorMessage().observe(this, message -> {
            if (message == null) {
                return;
            }
            // Because promoCode stays set after Apply, any later error also goes under the code
            // field; with no code, for example on the first load, it shows as a dialog.
            if (!promoCode.isEmpty()) {
                // The answer to a promo code is shown under the code field.
                binding.promoError.setText(message);
                binding.layoutPromoError.setVisibility(View.VISIBLE);
            } else {
                Util.showErrorDialog(this, message);
            }
        });
        loadStoreProducts();
    }

    private void loadStoreProducts() {
        // forcePro is sent with every request, including reloads after Apply.
        storeProductsViewModel.getIndividualStoreProducts(
                ElriRelApplication.Instance().getDataHelper().getFitService(), promoCode, forcePro);
    }

    /**
     * The address comes from a string resource id and opens in any app that views links.
     */
    private void openUrl(int urlRes) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))));
    }

    private void purchaseSelected() {
        if (selectedItem == null) {
            Toast.makeText(getApplicationContext(), "No items to purchase", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same order as the individual paywall: a Stripe product stops here after the checkout
        // request, and any other product goes to Google Play.
        if (IndividualPremiumActivity.checkoutOnStripe(stripeCheckout, selectedItem, promoCode)) {
            return;
        }
        doUpgradeGooglePlayNew(new SubScriptionTypeModel(
                IndividualPremiumActivity.productIdOf(selectedItem),
                IndividualPremiumActivity.priceOf(selectedItem),
                true));
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            // Posted sticky so that a subscriber which registers after this screen closes still
            // receives it; only a notification launch posts it.
            EventBus.getDefault().postSticky(new ChangeToPreviousTabEvent(true));
        }
        super.onBackPressed();
    }

    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        super.onSubscriptionSuccess(subscriptionInfo);
        // The sale is tracked only while a product is selected; a JSONException from tracking is
        // printed, and the thank-you toast and finish() still run.
        if (selectedItem != null) {
            try {
                MixPanelApi.trackUpgradedToPremium(getApplicationContext(),
                        IndividualPremiumActivity.productIdOf(selectedItem),
                        selectedItem.getPrice(),
                        selectedItem.getButtontext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(this, R.string.thanks_for_subscribing, Toast.LENGTH_LONG).show();
        finish();
    }
}
