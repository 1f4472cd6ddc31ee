/*
 * Connects ElriRelSettingsActivity to its layout. The constructor fills fifteen activity fields:
 * account header views, subscription views, setting check boxes, the version text and the pro
 * unlock row. It then attaches debounced click listeners to twenty views that forward to the
 * activity's handlers. Several handlers are shared: two views call onAccountInfo, two
 * onEditAccount, three onMessaging and three onSettings. Each clicked view is kept in a private
 * field here. unbind clears the activity fields and every listener, and throws if called a second
 * time.
 */
package com.elrirel.ui.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ElriRelSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which uses that null to detect a repeated
     * call.
     */
    private ElriRelSettingsActivity target;

    /**
     * Each private view field holds one click source for unbind. The listeners capture target, so
     * they must be removed before the activity can be let go.
     */
    private View view2131362270;

    private View view2131362288;

    private View view2131362087;

    private View view2131362089;

    private View view2131362264;

    private View view2131362258;

    private View view2131362303;

    private View view2131362259;

    private View view2131362019;

    private View view2131362219;

    private View view2131361927;

    private View view2131362293;

    private View view2131362239;

    private View view2131362238;

    private View view2131362233;

    private View view2131362262;

    private View view2131362307;

    private View view2131362094;

    private View view2131362311;

    private View view2131362312;

    /**
     * Binds against the window's decor view, so the layout must already be set for the required
     * lookups to succeed.
     */
    public ElriRelSettingsActivity_ViewBinding(ElriRelSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listeners can capture it. Every id is looked up under source and any
     * missing one throws, so the layout must contain all of them.
     */
    public ElriRelSettingsActivity_ViewBinding(final ElriRelSettingsActivity target, View source) {
        this.target = target;

        View view;
        // The free and pro account header views are both bound regardless of account type, so the
        // layout must hold both sets: image, name and account-type text for each.
        target.layoutFreeAccountInfoMain = Utils.findRequiredViewAsType(source, R.id.layoutFreeAccountInfoMain, "field 'layoutFreeAccountInfoMain'", LinearLayout.class);
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
        target.valUserName = Utils.findRequiredViewAsType(source, R.id.valUserName, "field 'valUserName'", TextView.class);
        target.valAccountType = Utils.findRequiredViewAsType(source, R.id.valAccountType, "field 'valAccountType'", TextView.class);
        target.layoutProAccountInfoMain = Utils.findRequiredViewAsType(source, R.id.layoutProAccountInfoMain, "field 'layoutProAccountInfoMain'", RelativeLayout.class);
        target.imgProUser = Utils.findRequiredViewAsType(source, R.id.imgProUser, "field 'imgProUser'", ImageView.class);
        target.valProUserName = Utils.findRequiredViewAsType(source, R.id.valProUserName, "field 'valProUserName'", TextView.class);
        target.valProAccountType = Utils.findRequiredViewAsType(source, R.id.valProAccountType, "field 'valProAccountType'", TextView.class);
        target.layoutManageSubscription = Utils.findRequiredViewAsType(source, R.id.layoutManageSubscription, "field 'layoutManageSubscription'", RelativeLayout.class);
        target.subscriptionStatus = Utils.findRequiredViewAsType(source, R.id.subscriptionStatus, "field 'subscriptionStatus'", TextView.class);
        // The three check boxes get no listener here; taps on their rows, bound further below, go
        // to onSettings.
        target.checkEnableExplicitMixes = Utils.findRequiredViewAsType(source, R.id.checkEnableExplicitMixes, "field 'checkEnableExplicitMixes'", CheckBox.class);
        target.checkPushNotifications = Utils.findRequiredViewAsType(source, R.id.checkPushNotifications, "field 'checkPushNotifications'", CheckBox.class);
        target.checkScreenOnDuringWorkout = Utils.findRequiredViewAsType(source, R.id.checkScreenOnDuringWorkout, "field 'checkScreenOnDuringWorkout'", CheckBox.class);
        // The field name valElriRelVersion differs from its id elriRelVersion, so search by the id
        // when tracing it in the layout.
        target.valElriRelVersion = Utils.findRequiredViewAsType(source, R.id.elriRelVersion, "field 'valElriRelVersion'", TextView.class);
        target.unlockElriRelPro = Utils.findRequiredViewAsType(source, R.id.unlockElriRelPro, "field 'unlockElriRelPro'", RelativeLayout.class);
        // The free and pro account rows both call onAccountInfo, so only p0 shows which row was
        // tapped.
        view = Utils.findRequiredView(source, R.id.layoutFreeAccountInfo, "method 'onAccountInfo'");
        view2131362270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountInfo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutProAccountInfo, "method 'onAccountInfo'");
        view2131362288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountInfo(p0);
            }
        });
        // The free and pro edit views both route to onEditAccount, again told apart only by p0.
        view = Utils.findRequiredView(source, R.id.editFreeAccountInfo, "method 'onEditAccount'");
        view2131362087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAccount(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editProAccountInfo, "method 'onEditAccount'");
        view2131362089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAccount(p0);
            }
        });
        // Google and Facebook linking have separate handlers; the Facebook one is spelled
        // onLinkFaceBookAccount.
        view = Utils.findRequiredView(source, R.id.layoutLinkGoogleAccount, "method 'onLinkGoogleAccount'");
        view2131362264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkGoogleAccount(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLinkFacebookAccount, "method 'onLinkFaceBookAccount'");
        view2131362258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkFaceBookAccount(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSubmitBugReport, "method 'onSubmitBugReport'");
        view2131362303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitBugReport(p0);
            }
        });
        // Cache clearing goes through onClearAppCache with the tapped view.
        view = Utils.findRequiredView(source, R.id.layoutClearAppCache, "method 'onClearAppCache'");
        view2131362259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearAppCache(p0);
            }
        });
        // btnGoPro calls onUpgrade. The unlockElriRelPro row bound above gets no listener here.
        view = Utils.findRequiredView(source, R.id.btnGoPro, "method 'onUpgrade'");
        view2131362019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpgrade(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLegal, "method 'onLegal'");
        view2131362219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLegal(p0);
            }
        });
        // imgBack is a click source only, like the other views from here on; none is stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
        view2131361927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // onShareApp and onShareAppInstagram take no argument, so p0 is dropped. The Instagram
        // handler is reached from layoutFollowOurInstagram.
        view = Utils.findRequiredView(source, R.id.layoutShareTheApp, "method 'onShareApp'");
        view2131362293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutFollowOurInstagram, "method 'onShareAppInstagram'");
        view2131362239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareAppInstagram();
            }
        });
        // Contact us, tutorial and troubleshooting all call onMessaging, so p0 is the only thing
        // that differs between the three calls.
        view = Utils.findRequiredView(source, R.id.layoutContactUs, "method 'onMessaging'");
        view2131362238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessaging(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTutorial, "method 'onMessaging'");
        view2131362233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessaging(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTroubleShooting, "method 'onMessaging'");
        view2131362262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessaging(p0);
            }
        });
        // Logout is reached only from layoutLogOut.
        view = Utils.findRequiredView(source, R.id.layoutLogOut, "method 'onLogout'");
        view2131362307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout(p0);
            }
        });
        // The explicit-mixes, screen-on and push-notification rows share onSettings, so p0 is the
        // only thing that tells the handler which row was tapped.
        view = Utils.findRequiredView(source, R.id.layoutEnableExplicitMixes, "method 'onSettings'");
        view2131362094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettings(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutScreenOnDuringWorkout, "method 'onSettings'");
        view2131362311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettings(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPushNotifications, "method 'onSettings'");
        view2131362312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettings(p0);
            }
        });
    }

    /**
     * Clears target, then nulls the fifteen activity fields, then removes all twenty listeners in
     * binding order.
     */
    @Override
    public void unbind() {
        ElriRelSettingsActivity target = this.target;
        // A second call throws here rather than calling setOnClickListener on the already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields sees null.
        target.layoutFreeAccountInfoMain = null;
        target.imgUser = null;
        target.valUserName = null;
        target.valAccountType = null;
        target.layoutProAccountInfoMain = null;
        target.imgProUser = null;
        target.valProUserName = null;
        target.valProAccountType = null;
        target.layoutManageSubscription = null;
        target.subscriptionStatus = null;
        target.checkEnableExplicitMixes = null;
        target.checkPushNotifications = null;
        target.checkScreenOnDuringWorkout = null;
        target.valElriRelVersion = null;
        target.unlockElriRelPro = null;

        // Detaching each listener drops its captured reference to the activity. Nulling the field
        // drops this object's hold on the view.
        view2131362270.setOnClickListener(null);
        view2131362270 = null;
        view2131362288.setOnClickListener(null);
        view2131362288 = null;
        view2131362087.setOnClickListener(null);
        view2131362087 = null;
        view2131362089.setOnClickListener(null);
        view2131362089 = null;
        view2131362264.setOnClickListener(null);
        view2131362264 = null;
        view2131362258.setOnClickListener(null);
        view2131362258 = null;
        view2131362303.setOnClickListener(null);
        view2131362303 = null;
        view2131362259.setOnClickListener(null);
        view2131362259 = null;
        view2131362019.setOnClickListener(null);
        view2131362019 = null;
        view2131362219.setOnClickListener(null);
        view2131362219 = null;
        view2131361927.setOnClickListener(null);
        view2131361927 = null;
        view2131362293.setOnClickListener(null);
        view2131362293 = null;
        view2131362239.setOnClickListener(null);
        view2131362239 = null;
        view2131362238.setOnClickListener(null);
        view2131362238 = null;
        view2131362233.setOnClickListener(null);
        view2131362233 = null;
        view2131362262.setOnClickListener(null);
        view2131362262 = null;
        view2131362307.setOnClickListener(null);
        view2131362307 = null;
        view2131362094.setOnClickListener(null);
        view2131362094 = null;
        view2131362311.setOnClickListener(null);
        view2131362311 = null;
        view2131362312.setOnClickListener(null);
        view2131362312 = null;
    }
}
