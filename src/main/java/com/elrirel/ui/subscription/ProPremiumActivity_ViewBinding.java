/*
 * Looks up ProPremiumActivity's views under a given root and stores them straight into the
 * activity's fields, after the parent binding has filled its own. Most lookups are required and
 * throw, naming the field, when the id is absent or the view has another type. The eight
 * promo-code views and titlePrizeScratched use optional lookups and may be left null, so any code
 * reading them must check for null first. unbind clears the stored activity, resets every field to
 * null and then hands over to the parent. A repeated unbind throws IllegalStateException.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class ProPremiumActivity_ViewBinding extends BasePurchaseSubscriptionActivity_ViewBinding {
    private ProPremiumActivity target;

    public ProPremiumActivity_ViewBinding(ProPremiumActivity target) {
        // The one-argument form searches the activity's whole decor view, so it only finds these
        // views once the content view has been set. Before that, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ProPremiumActivity_ViewBinding(ProPremiumActivity target, View source) {
        // The parent binding runs first, so the inherited fields are bound before any of these.
        super(target, source);

        // Stored so that unbind can reach the activity and can detect a repeated call.
        this.target = target;

        // For each required lookup, findRequiredViewAsType throws IllegalStateException with the
        // quoted field description if the id is missing or the view cannot be cast to the given
        // class.
        target.instructionData = Utils.findRequiredViewAsType(source, R.id.instructionData, "field 'instructionData'", RecyclerView.class);
        target.subscriptionItemList = Utils.findRequiredViewAsType(source, R.id.subscriptionItemList, "field 'subscriptionItemList'", RecyclerView.class);
        target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", ImageView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
        target.ic_close = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'ic_close'", ImageView.class);
        // oldLayoutMainView and newLayoutMainView are both required, so the layout must contain
        // both NestedScrollViews or binding fails.
        target.oldLayoutMainView = Utils.findRequiredViewAsType(source, R.id.oldLayoutMainView, "field 'oldLayoutMainView'", NestedScrollView.class);
        target.newLayoutMainView = Utils.findRequiredViewAsType(source, R.id.newLayoutMainView, "field 'newLayoutMainView'", NestedScrollView.class);

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);

        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
        target.trialInfoText = Utils.findRequiredViewAsType(source, R.id.trialInfoText, "field 'trialInfoText'", TextView.class);
        target.titlePrize = Utils.findRequiredViewAsType(source, R.id.titlePrize, "field 'titlePrize'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.preSubTitleText = Utils.findRequiredViewAsType(source, R.id.preSubTitleText, "field 'preSubTitleText'", TextView.class);
        target.btnPerProductContinue = Utils.findRequiredViewAsType(source, R.id.btnPerProductContinue, "field 'btnPerProductContinue'", Button.class);
        target.perSubItemInfoCard = Utils.findRequiredViewAsType(source, R.id.perSubItemInfoCard, "field 'perSubItemInfoCard'", CardView.class);
        // This field name differs from its id: playerVideoSurface is read from premium_surface and
        // must be an ExoPlayer StyledPlayerView or a subclass.
        target.playerVideoSurface = Utils.findRequiredViewAsType(source, R.id.premium_surface, "field 'playerVideoSurface'", StyledPlayerView.class);

        target.mostPopulerBadge = Utils.findRequiredViewAsType(source, R.id.mostPopulerBadge, "field 'mostPopulerBadge'", TextView.class);
        target.subInfoText = Utils.findRequiredViewAsType(source, R.id.subInfoText, "field 'subInfoText'", TextView.class);
        // perSubTitleLayout must be an androidx LinearLayoutCompat. A plain LinearLayout with this
        // id fails the cast.
        target.perSubTitleLayout = Utils.findRequiredViewAsType(source, R.id.perSubTitleLayout, "field 'perSubTitleLayout'", LinearLayoutCompat.class);
        target.perSubTitle = Utils.findRequiredViewAsType(source, R.id.perSubTitle, "field 'perSubTitle'", TextView.class);
        target.subInfoPremium = Utils.findRequiredViewAsType(source, R.id.subInfoPremium, "field 'subInfoPremium'", TextView.class);
        target.perSubTitle1 = Utils.findRequiredViewAsType(source, R.id.perSubTitle1, "field 'perSubTitle1'", TextView.class);
        target.newLayoutLogo = Utils.findRequiredViewAsType(source, R.id.newLayoutLogo, "field 'newLayoutLogo'", ImageView.class);
        target.oldLayoutLogo = Utils.findRequiredViewAsType(source, R.id.oldLayoutLogo, "field 'oldLayoutLogo'", ImageView.class);
        target.restorePurchaseText1 = Utils.findRequiredViewAsType(source, R.id.restorePurchaseText1, "field 'restorePurchaseText1'", TextView.class);
        target.restorePurchaseText = Utils.findRequiredViewAsType(source, R.id.restorePurchaseText, "field 'restorePurchaseText'", TextView.class);
        // The cast accepts subclasses, so any FrameLayout or LinearLayout subclass with these ids
        // binds too.
        target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
        target.contactSupport = Utils.findRequiredViewAsType(source, R.id.contactSupport, "field 'contactSupport'", LinearLayout.class);

        // For the optional lookups, findOptionalViewAsType returns null instead of throwing when
        // the id is absent. A layout without these eight promo-code views still binds, but a view
        // that has the id and the wrong type still throws.
        target.oldPromoCodeLayout = Utils.findOptionalViewAsType(source, R.id.oldPromoCodeLayout, "field 'oldPromoCodeLayout'", LinearLayoutCompat.class);
        target.newPromoCodeLayout = Utils.findOptionalViewAsType(source, R.id.newPromoCodeLayout, "field 'newPromoCodeLayout'", LinearLayoutCompat.class);
        target.oldpromoCodeEntryLayout = Utils.findOptionalViewAsType(source, R.id.oldpromoCodeEntryLayout, "field 'oldpromoCodeEntryLayout'", RelativeLayout.class);
        target.promoCodeEntryLayout = Utils.findOptionalViewAsType(source, R.id.promoCodeEntryLayout, "field 'promoCodeEntryLayout'", RelativeLayout.class);
        target.oldPromoCodeEdit = Utils.findOptionalViewAsType(source, R.id.oldPromoCodeEdit, "field 'oldPromoCodeEdit'", EditText.class);
        target.proPromoCodeEdit = Utils.findOptionalViewAsType(source, R.id.proPromoCodeEdit, "field 'proPromoCodeEdit'", EditText.class);
        target.oldPromoCodeState = Utils.findOptionalViewAsType(source, R.id.oldPromoCodeState, "field 'oldPromoCodeState'", TextView.class);
        target.proPromoCodeState = Utils.findOptionalViewAsType(source, R.id.proPromoCodeState, "field 'proPromoCodeState'", TextView.class);

        // titlePrizeScratched is optional, unlike titlePrize above, which is required. It can
        // therefore be null even when the price title exists.
        target.titlePrizeScratched = Utils.findOptionalViewAsType(source, R.id.titlePrizeScratched, "field 'titlePrizeScratched'", TextView.class);

        // The three link views and their "1" counterparts are all required TextViews, so the
        // layout must supply all six.
        target.tosLink = Utils.findRequiredViewAsType(source, R.id.tosLink, "field 'tosLink'", TextView.class);
        target.privacyPolicyLink = Utils.findRequiredViewAsType(source, R.id.privacyPolicyLink, "field 'privacyPolicyLink'", TextView.class);
        target.touLink = Utils.findRequiredViewAsType(source, R.id.touLink, "field 'touLink'", TextView.class);
        target.tosLink1 = Utils.findRequiredViewAsType(source, R.id.tosLink1, "field 'tosLink1'", TextView.class);
        target.privacyPolicyLink1 = Utils.findRequiredViewAsType(source, R.id.privacyPolicyLink1, "field 'privacyPolicyLink1'", TextView.class);
        target.touLink1 = Utils.findRequiredViewAsType(source, R.id.touLink1, "field 'touLink1'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the field be nulled right away, so any later unbind sees
        // null and throws.
        ProPremiumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is reset here, optional ones included, so the
        // activity stops holding views from a torn-down layout.
        target.instructionData = null;
        target.subscriptionItemList = null;
        target.mainBackground = null;
        target.btnContinue = null;
        target.ic_close = null;
        target.oldLayoutMainView = null;
        target.newLayoutMainView = null;
        target.mainTitle = null;
        target.subTitle = null;
        target.monthText = null;
        target.trialInfoText = null;
        target.titlePrize = null;
        target.titleText = null;
        target.preSubTitleText = null;
        target.btnPerProductContinue = null;
        target.perSubItemInfoCard = null;
        target.playerVideoSurface = null;
        target.mostPopulerBadge = null;
        target.subInfoText = null;
        target.perSubTitleLayout = null;
        target.perSubTitle = null;
        target.subInfoPremium = null;
        target.perSubTitle1 = null;
        target.newLayoutLogo = null;
        target.oldLayoutLogo = null;
        target.restorePurchaseText1 = null;
        target.restorePurchaseText = null;
        target.mainFrame = null;
        target.contactSupport = null;
        // Setting these optional fields to null is harmless even when the lookup already left them
        // null.
        target.oldPromoCodeLayout = null;
        target.newPromoCodeLayout = null;
        target.oldpromoCodeEntryLayout = null;
        target.promoCodeEntryLayout = null;
        target.oldPromoCodeEdit = null;
        target.proPromoCodeEdit = null;
        target.oldPromoCodeState = null;
        target.proPromoCodeState = null;
        target.titlePrizeScratched = null;
        target.tosLink = null;
        target.privacyPolicyLink = null;
        target.touLink = null;
        target.tosLink1 = null;
        target.privacyPolicyLink1 = null;
        target.touLink1 = null;
        // The parent's fields are cleared last, the reverse of the constructor, where the parent
        // bound first.
        super.unbind();
    }
}
