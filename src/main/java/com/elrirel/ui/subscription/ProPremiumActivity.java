/*
 * Loads this user's subscription offer through ProPremiumViewModel, shows it in one of two
 * alternative layouts, and starts a Google Play purchase for the chosen plan. onCreate wires the
 * clicks, subscribes to the view model's response and error streams, and then asks for the user's
 * offer. showSubscriptionInfo redraws the page on each response, including one fetched again with
 * a promo code typed into either layout's field. selectedItem is the shared state: the plan list's
 * callback sets it, or in the old layout the first plan is chosen for the user, and it is read
 * both when buying and when tracking a finished purchase.
 */
package com.elrirel.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.response.payment.SubScriptionItem;
import com.elrirel.model.response.payment.SubscriptionResponse;
import com.elrirel.ui.subscription.adapter.SubInfoAdapter;
import com.elrirel.ui.subscription.adapter.SubItemAdapter;
import com.elrirel.ui.subscription.viewmodel.ProPremiumViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Premium paywall reached from every locked action. The plans, texts and colours come from the
 * server's subscription info for this user; the chosen plan is bought through Google Play.
 */
public class ProPremiumActivity extends BasePurchaseSubscriptionActivity implements SubItemAdapter.OnItemSelected {

    RecyclerView instructionData;
    RecyclerView subscriptionItemList;
    ImageView mainBackground;
    Button btnContinue;
    ImageView ic_close;
    NestedScrollView oldLayoutMainView;
    NestedScrollView newLayoutMainView;
    TextView mainTitle;
    TextView subTitle;
    TextView monthText;
    TextView trialInfoText;
    TextView titlePrize;
    TextView titleText;
    TextView preSubTitleText;
    Button btnPerProductContinue;
    CardView perSubItemInfoCard;
    StyledPlayerView playerVideoSurface;
    TextView mostPopulerBadge;
    TextView subInfoText;
    LinearLayoutCompat perSubTitleLayout;
    TextView perSubTitle;
    TextView subInfoPremium;
    TextView perSubTitle1;
    ImageView newLayoutLogo;
    ImageView oldLayoutLogo;
    TextView restorePurchaseText1;
    TextView restorePurchaseText;
    FrameLayout mainFrame;
    LinearLayout contactSupport;
    LinearLayoutCompat oldPromoCodeLayout;
    LinearLayoutCompat newPromoCodeLayout;
    RelativeLayout oldpromoCodeEntryLayout;
    RelativeLayout promoCodeEntryLayout;
    EditText oldPromoCodeEdit;
    EditText proPromoCodeEdit;
    TextView oldPromoCodeState;
    TextView proPromoCodeState;
    TextView titlePrizeScratched;
    TextView tosLink;
    TextView privacyPolicyLink;
    TextView touLink;
    TextView tosLink1;
    TextView privacyPolicyLink1;
    TextView touLink1;

    /**
     * Obtained in onCreate through ViewModelProvider with this activity as owner; its response
     * stream feeds the page and its error stream feeds the promo state text.
     */
    private ProPremiumViewModel proPremiumViewModel;
    /**
     * The plan that both continue buttons buy. Every new response resets it to null, and null
     * makes purchaseSelected show a toast instead of buying.
     */
    private SubScriptionItem selectedItem;
    /**
     * The state text of the promo field last used; the answer to that code is shown there.
     */
    private TextView promoStateView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller that holds a non-activity context open the paywall.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProPremiumActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Parses a server colour such as "#FF8800". Returns -1 for an empty or unparsable value, which
     * callers read as "keep the layout's colour".
     */
    public static int getColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return -1;
        }
        try {
            return Color.parseColor(colorString.trim());
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_new);
        Analytics.instance().viewedPremiumPage();

        playerVideoSurface.setVisibility(View.GONE);
        // Each list needs a layout manager before it can lay out rows; the adapters are set later,
        // in showSubscriptionInfo.
        instructionData.setLayoutManager(new LinearLayoutManager(this));
        subscriptionItemList.setLayoutManager(new LinearLayoutManager(this));

        ic_close.setOnClickListener(v -> finish());
        // Each layout has its own continue button and its own restore, terms and privacy links, so
        // every pair is wired to the same action and both layouts behave alike.
        btnContinue.setOnClickListener(v -> purchaseSelected());
        btnPerProductContinue.setOnClickListener(v -> purchaseSelected());
        restorePurchaseText.setOnClickListener(v -> RestorePurchaseActivity.start(this));
        restorePurchaseText1.setOnClickListener(v -> RestorePurchaseActivity.start(this));
        tosLink.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        touLink.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        tosLink1.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        touLink1.setOnClickListener(v -> BaseUpgradeActivity.showTerms(this));
        privacyPolicyLink.setOnClickListener(v -> BaseUpgradeActivity.showPrivacy(this));
        privacyPolicyLink1.setOnClickListener(v -> BaseUpgradeActivity.showPrivacy(this));
        contactSupport.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_contact)))));
        // The field and state text passed together decide where a rejected code's message appears.
        setPromoCodeEntry(oldPromoCodeEdit, oldPromoCodeState);
        setPromoCodeEntry(proPromoCodeEdit, proPromoCodeState);

        proPremiumViewModel = new ViewModelProvider(this).get(ProPremiumViewModel.class);
        proPremiumViewModel.init();
        // Every successful response redraws the whole page, whether it is the first plain one or a
        // later one fetched with a promo code.
        proPremiumViewModel.getSubscriptionResponseLiveData().observe(this, this::showSubscriptionInfo);
        // Errors are shown only under the promo field used last; an error before any code has been
        // sent is not shown, because promoStateView is still null.
        proPremiumViewModel.getSubscriptionResponseError().observe(this, response -> {
            if (promoStateView != null) {
                promoStateView.setVisibility(View.VISIBLE);
                // The server's reason takes priority; a null response or an empty reason falls
                // back to the fixed text.
                promoStateView.setText(response != null && !TextUtils.isEmpty(response.getReason())
                        ? response.getReason() : "Invalid promo code");
            }
        });
        // Requests the plain offer for the stored user id, or for an empty id if none is saved.
        proPremiumViewModel.getUserSubscriptionData(LocalPreferences.getString("userID", ""));
    }

    /**
     * A promo code is sent when the keyboard's done action is pressed in its field.
     */
    private void setPromoCodeEntry(EditText edit, TextView state) {
        // A layout without this field gets no listener.
        if (edit == null) {
            return;
        }
        edit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves other editor actions to their default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            String code = edit.getText().toString().trim();
            // A blank code sends no request but still consumes the done action.
            if (!code.isEmpty()) {
                // Stored before the request so that the error observer knows which state text to
                // fill.
                promoStateView = state;
                proPremiumViewModel.getUserSubscriptionData(LocalPreferences.getString("userID", ""), code);
            }
            return true;
        });
    }

    /**
     * Applies one server response to both layouts. Texts and the background only replace the
     * layout's defaults when the server sends a non-empty value.
     */
    private void showSubscriptionInfo(SubscriptionResponse response) {
        if (response == null) {
            return;
        }
        // A new response clears any earlier promo error.
        if (promoStateView != null) {
            promoStateView.setVisibility(View.GONE);
        }
        // Only one of the two scroll views is visible; the same flag also decides below whether a
        // plan is chosen for the user.
        boolean oldLayout = response.isOld_layout();
        oldLayoutMainView.setVisibility(oldLayout ? View.VISIBLE : View.GONE);
        newLayoutMainView.setVisibility(oldLayout ? View.GONE : View.VISIBLE);
        subInfoPremium.setVisibility(response.isIs_premium() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(response.getHeader1())) {
            mainTitle.setText(response.getHeader1());
        }
        if (!TextUtils.isEmpty(response.getHeader2())) {
            subTitle.setText(response.getHeader2());
        }
        if (!TextUtils.isEmpty(response.getPurchasetext())) {
            btnContinue.setText(response.getPurchasetext());
            btnPerProductContinue.setText(response.getPurchasetext());
        }
        // background_image is preferred and backgroundimage is the fallback; Util.getImageUrl
        // turns the chosen value into the URL that Picasso loads.
        String background = !TextUtils.isEmpty(response.getBackground_image())
                ? response.getBackground_image() : response.getBackgroundimage();
        if (!TextUtils.isEmpty(background)) {
            Picasso.get().load(Util.getImageUrl(background)).into(mainBackground);
        }

        // One flag shows or hides the promo section in both layouts; the null checks cover a
        // layout that lacks that section.
        int promoVisibility = response.isAllow_promocode() ? View.VISIBLE : View.GONE;
        if (oldPromoCodeLayout != null) oldPromoCodeLayout.setVisibility(promoVisibility);
        if (newPromoCodeLayout != null) newPromoCodeLayout.setVisibility(promoVisibility);

        // A missing list becomes an empty one so the adapter never receives null; the colour is
        // passed on as sent.
        ArrayList<String> checklist = response.getChecklist_strings() != null
                ? response.getChecklist_strings() : new ArrayList<>();
        instructionData.setAdapter(new SubInfoAdapter(this, checklist, response.getChecklist_strings_color()));

        ArrayList<SubScriptionItem> items = response.getItems() != null ? response.getItems() : new ArrayList<>();
        subscriptionItemList.setAdapter(new SubItemAdapter(this, items, this));
        // Cleared so that a plan from an earlier response cannot be bought after the list has
        // changed; in the new layout the user must tap a plan again.
        selectedItem = null;
        // With no plans the card is hidden and no plan is chosen, so pressing continue shows the
        // no-items toast.
        perSubItemInfoCard.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        if (!items.isEmpty()) {
            // The old layout shows one plan in a card; it is the plan bought from there.
            showSingleItem(items.get(0));
            if (oldLayout) {
                selectedItem = items.get(0);
            }
        }
    }

    /**
     * Fills the single-plan card. For example, price "19.99" with a discounted price of 9.99 shows
     * 9.99 as the price and 19.99 struck through; with a discounted price of 0 it shows 19.99 and
     * hides the struck text.
     */
    private void showSingleItem(SubScriptionItem item) {
        titleText.setText(item.getTitle());
        preSubTitleText.setText(item.getSubtitle());
        // Parsed once because either branch may show it; a bad string is shown as 0.
        BigDecimal price = parsePrice(item.getPrice());
        if (item.getPrice_discounted() > 0) {
            titlePrize.setText(SubItemAdapter.setPrizeDisplay(item.getCurrency(), BigDecimal.valueOf(item.getPrice_discounted())));
            if (titlePrizeScratched != null) {
                titlePrizeScratched.setVisibility(View.VISIBLE);
                // The strike flag is OR-ed onto the existing paint flags so that the other flags
                // are kept.
                titlePrizeScratched.setPaintFlags(titlePrizeScratched.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                titlePrizeScratched.setText(SubItemAdapter.setPrizeDisplay(item.getCurrency(), price));
            }
        } else {
            titlePrize.setText(SubItemAdapter.setPrizeDisplay(item.getCurrency(), price));
            if (titlePrizeScratched != null) {
                titlePrizeScratched.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by SubItemAdapter when the user picks a plan; the latest pick replaces any earlier
     * one or the plan chosen by the old layout.
     */
    @Override
    public void onItemSelected(SubScriptionItem subScriptionItem) {
        selectedItem = subScriptionItem;
    }

    /**
     * Buys the selected plan at its effective price. For example, a discounted price of 4.99 gives
     * 4.99; a discounted price of 0 with price "9.99" gives 9.99; no discount and an unparsable
     * price give 0.0.
     */
    private void purchaseSelected() {
        if (selectedItem == null) {
            Toast.makeText(getApplicationContext(), "No items to purchase", Toast.LENGTH_SHORT).show();
            return;
        }
        double price = selectedItem.getPrice_discounted() > 0
                ? selectedItem.getPrice_discounted() : parsePrice(selectedItem.getPrice()).doubleValue();
        // The product id serves as the store identifier for the base class's Google Play flow, and
        // the model is marked active.
        doUpgradeGooglePlayNew(new SubScriptionTypeModel(selectedItem.getProduct_id(), price, true));
    }

    /**
     * A missing or malformed price counts as 0.
     */
    private static BigDecimal parsePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return BigDecimal.ZERO;
        }
        try {
            // The string is trimmed so that surrounding spaces do not make parsing fail; for
            // example, " 4.50 " parses as 4.50.
            return new BigDecimal(price.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Runs the base class's success handling first, then tracks the upgrade, thanks the user and
     * closes the page.
     */
    @Override
    protected void onSubscriptionSuccess(SubscriptionInfo subscriptionInfo) {
        super.onSubscriptionSuccess(subscriptionInfo);
        // The tracked price is the item's price string as the server sent it.
        if (selectedItem != null) {
            try {
                MixPanelApi.trackUpgradedToPremium(getApplicationContext(),
                        selectedItem.getProduct_id(),
                        selectedItem.getPrice(),
                        selectedItem.getButtontext());
            } catch (JSONException e) {
                // A tracking failure is only logged; the thank-you toast and finish still run.
                e.printStackTrace();
            }
        }
        Toast.makeText(this, R.string.thanks_for_subscribing, Toast.LENGTH_LONG).show();
        finish();
    }
}
