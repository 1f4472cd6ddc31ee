/*
 * Wires PremiumActivity's five clickable views to its handler methods after the parent binding has
 * run. Each view comes from a required lookup, which throws and names the handler in its message
 * if the id is missing. Each view then gets a debouncing listener that forwards the tap. The views
 * are kept in fields so that unbind can detach those listeners and drop the references before
 * handing over to the parent. A second unbind throws IllegalStateException.
 */
package com.elrirel.ui.subscription;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class PremiumActivity_ViewBinding extends BasePremiumActivity_ViewBinding {
    private PremiumActivity target;

    private View premiumTerms;
    private View premiumPrivacy;
    private View premiumMoreOptions;
    private View premiumAlreadyPremium;
    private View premiumStartTrial;

    public PremiumActivity_ViewBinding(PremiumActivity target) {
        // With only an activity, the whole decor view is searched, so the content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
        super(target, source);

        this.target = target;

        // view is one scratch variable reused for each lookup, so the stored field and the
        // listener always refer to the same found view.
        View view;
        premiumTerms = view = Utils.findRequiredView(source, R.id.premium_terms, "method 'onTermsClick'");
        // A debouncing listener drops a tap that arrives while an earlier one is still pending, so
        // a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the constructor's target parameter, which the anonymous class
                // captures, not through the field that unbind clears.
                target.onTermsClick();
            }
        });

        premiumPrivacy = view = Utils.findRequiredView(source, R.id.premium_privacy, "method 'onPrivacyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPrivacyClick();
            }
        });

        premiumMoreOptions = view = Utils.findRequiredView(source, R.id.premium_more_options, "method 'onMoreOptionsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMoreOptionsClick();
            }
        });

        premiumAlreadyPremium = view = Utils.findRequiredView(source, R.id.premium_already_premium, "method 'onAlreadyPremiumClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAlreadyPremiumClick();
            }
        });

        premiumStartTrial = view = Utils.findRequiredView(source, R.id.premium_start_trial, "method 'onStartTrial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Leads to a Google Play purchase, which is why these taps are debounced like the
                // others.
                target.onStartTrial();
            }
        });

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous classes that point back at the activity.
        premiumTerms.setOnClickListener(null);
        premiumTerms = null;

        premiumPrivacy.setOnClickListener(null);
        premiumPrivacy = null;

        premiumMoreOptions.setOnClickListener(null);
        premiumMoreOptions = null;

        premiumAlreadyPremium.setOnClickListener(null);
	premiumAlreadyPremium = null;

        premiumStartTrial.setOnClickListener(null);
        premiumStartTrial = null;

        // The parent's bindings are cleared last.
        super.unbind();
    }
}
