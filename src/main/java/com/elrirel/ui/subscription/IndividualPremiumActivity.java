/*
 * Paywall for individual users that loads store products from the server through a ViewModel. Each
 * answer fills a product list, a checklist and an optional promo-code field, and the screen buys
 * whichever product the adapter last reported as selected. Every new answer clears the selection,
 * so an item from an earlier answer is not kept. onSubscriptionSuccess tracks the sale and closes
 * the screen. The static helpers further down are also used by ProPayWallActivity.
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
import com.elrirel.databinding.ActivityIndividualUpgradeBinding;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.response.payment.IndividualStoreProductResponse;
import com.elrirel.ui.subscription.adapter.ChecklistAdapter;
import com.elrirel.ui.subscription.adapter.StoreProductAdapter;
import com.elrirel.ui.subscription.viewmodel.GetIndividualStoreProductsViewModel;
import com.elrirel.ui.subscription.viewmodel.StripeCheckoutViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONException;

/**
 * Paywall of individual (non-coach) users: the store products the server offers this user, a
 * checklist of what premium gives, an optional promo code. The chosen product is bought through
 * Google Play, or on Stripe's checkout page when the server sells it through Stripe.
 */
public class IndividualPremiumActivity extends BasePurchaseSubscriptionActivity {

    private ActivityIndividualUpgradeBinding binding;
    private GetIndividualStoreProductsViewModel storeProductsViewModel;
    private final ArrayList<IndividualStoreProductResponse.Item> storeProducts = new ArrayList<>();
    /**
     * Set only by the adapter's selection callback and cleared on each new answer; while it is
     * null, nothing can be bought.
     */
    private IndividualStoreProductResponse.Item selectedItem;
    /**
     * Empty until Apply is tapped; it is sent with every product load and with a Stripe checkout
     * request.
     */
    private String promoCode = "";
    private StripeCheckoutViewModel stripeCheckout;

    public static void start(Context context) {
        Intent starter = new Intent(context, IndividualPremiumActivity.class);
        // NEW_TASK is always added, so callers may pass any Context, not only an Activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIndividualUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Analytics.instance().viewedPremiumPage();

        StoreProductAdapter productAdapter = new StoreProductAdapter(this, storeProducts);
        // The adapter's callback is a Kotlin function returning Unit, so the Java lambda must
        // return Unit.INSTANCE.
        productAdapter.setOnItemSelected(item -> {
            selectedItem = item;
            return Unit.INSTANCE;
        });
        binding.storeProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.storeProducts.setAdapter(productAdapter);
        binding.checklist.setLayoutManager(new LinearLayoutManager(this));

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnStartTrial.setOnClickListener(v -> purchaseSelected());
        binding.btnStartTrialScroll.setOnClickListener(v -> purchaseSelected());
        // Restore passes the selected product when there is one; otherwise it opens without a
        // product.
        binding.btnRestorePurchase.setOnClickListener(v -> {
            if (selectedItem != null) {
                RestorePurchaseActivity.start(this, selectedItem);
            } else {
                RestorePurchaseActivity.start(this);
            }
        });
        // The coach button opens the Pro paywall with forcePro "1", so that screen lists Pro
        // products for this individual user.
        binding.btnCoachOptions.setOnClickListener(v -> ProPayWallActivity.start(this, "1"));
        binding.btnTermsOfService.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        binding.btnTermsOfUse.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        binding.btnPrivacyPolicy.setOnClickListener(v -> BaseUpgradeActivity.showPrivacy(this));
        binding.btnApply.setOnClickListener(v -> {
            // Apply reloads the products with the trimmed code; an empty field reloads with no
            // code.
            promoCode = binding.etPromoCode.getText().toString().trim();
            loadStoreProducts();
        });

        stripeCheckout = stripeCheckout(this);
        // ViewModelProvider keeps the model across configuration changes, and the observers are
        // bound to this activity's lifecycle, so answers reach only a started screen.
        storeProductsViewModel = new ViewModelProvider(this).get(GetIndividualStoreProductsViewModel.class);
        storeProductsViewModel.getStoreProductResponse().observe(this, response -> {
            if (response == null) {
                return;
            }
            // The promo field shows only when the server allows codes; an empty purchase text
            // keeps the button labels from the layout.
            binding.promoCodeLayout.setVisibility(response.getAllow_promocode() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(response.getPurchasetext())) {
                binding.btnStartTrial.setText(response.getPurchasetext());
                binding.btnStartTrialScroll.setText(response.getPurchasetext());
            }
            // A null checklist becomes an empty list, so the adapter is never built on null.
            binding.checklist.setAdapter(new ChecklistAdapter(this,
                    response.getChecklists() != null ? response.getChecklists() : new ArrayList<>()));
            // The selection is cleared before the list is replaced, so a product from the previous
            // answer cannot be bought.
            selectedItem = null;
            productAdapter.updateData(response.getItems());
        });
        storeProductsViewModel.getErrorMessage().observe(this, message -> {
            if (message != null) {
                Util.showErrorDialog(this, message);
            }
        });
        // The first load runs with no promo code.
        loadStoreProducts();
    }

    private void loadStoreProducts() {
        // The last argument is forcePro, left empty here; the Pro paywall passes its own value.
        storeProductsViewModel.getIndividualStoreProducts(
                ElriRelApplication.Instance().getDataHelper().getFitService(), promoCode, "");
    }

    private void purchaseSelected() {
        if (selectedItem == null) {
            Toast.makeText(getApplicationContext(), "No items to purchase", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stripe goes first; Google Play billing starts only when the item is not a Stripe
        // product, with its product id and price.
        if (checkoutOnStripe(stripeCheckout, selectedItem, promoCode)) {
            return;
        }
        doUpgradeGooglePlayNew(new SubScriptionTypeModel(productIdOf(selectedItem), priceOf(selectedItem), true));
    }

    /**
     * The Stripe checkout of a paywall: its answer opens Stripe's hosted checkout page, or shows
     * why there is none. Paying there is confirmed by the server, never here.
     */
    static StripeCheckoutViewModel stripeCheckout(BasePurchaseSubscriptionActivity screen) {
        StripeCheckoutViewModel model = new ViewModelProvider(screen).get(StripeCheckoutViewModel.class);
        model.getStripeCheckoutResponse().observe(screen, response -> {
            // The page opens only when the answer holds an order with a non-empty address; any
            // other answer does nothing.
            if (response != null && response.getOrder() != null && !TextUtils.isEmpty(response.getOrder().getUrl())) {
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getOrder().getUrl())));
            }
        });
        model.getErrorMessage().observe(screen, message -> {
            if (message != null) {
                Util.showErrorDialog(screen, message);
            }
        });
        return model;
    }

    /**
     * Asks the server for a Stripe checkout of a product it sells through Stripe; false for a
     * Google Play product.
     */
    static boolean checkoutOnStripe(StripeCheckoutViewModel model, IndividualStoreProductResponse.Item item,
                                    String promoCode) {
        // A Stripe checkout needs both the payment method exactly "Stripe" and a non-empty Stripe
        // id; anything else is left to Google Play.
        if (!"Stripe".equals(item.getPaymentMethod()) || TextUtils.isEmpty(item.getStripe())) {
            return false;
        }
        // A locale without a country gives an empty code, which is sent as "US" instead; a missing
        // Stripe account is sent as empty text.
        String country = Locale.getDefault().getCountry();
        model.getStripeCheckout(ElriRelApplication.Instance().getDataHelper().getFitService(),
                LocalPreferences.getString("userID", ""),
                item.getStripeAccount() != null ? item.getStripeAccount() : "", item.getStripe(), "0",
                country.isEmpty() ? "US" : country, promoCode);
        // True means only that the request was sent; its answer arrives through the observers set
        // up in stripeCheckout.
        return true;
    }

    /**
     * The Google Play product id; a product without one is named by its plan.
     */
    static String productIdOf(IndividualStoreProductResponse.Item item) {
        // For example, an empty product_id with plan "monthly" gives "monthly".
        return !TextUtils.isEmpty(item.getProduct_id()) ? item.getProduct_id() : item.getPlan();
    }

    /**
     * The discounted price when there is one, else the price; text that is no number counts as 0.
     */
    static double priceOf(IndividualStoreProductResponse.Item item) {
        double discounted = parse(item.getPrice_discounted());
        // For example, discounted "4.99" gives 4.99. Discounted "0" or "n/a" with price "9.99"
        // gives 9.99. When neither parses to a positive number, the result is 0.0.
        return discounted > 0 ? discounted : parse(item.getPrice());
    }

    private static double parse(String value) {
        // Null and empty text give 0.0 without trying to parse.
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        super.onSubscriptionSuccess(subscriptionInfo);
        // The sale is tracked only while a product is still selected; a JSONException from
        // tracking is printed and does not stop the thank-you message or finish().
        if (selectedItem != null) {
            try {
                MixPanelApi.trackUpgradedToPremium(getApplicationContext(),
                        productIdOf(selectedItem),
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
