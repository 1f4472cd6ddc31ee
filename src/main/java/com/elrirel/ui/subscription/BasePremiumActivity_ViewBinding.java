/*
 * Wires the premium screen's views and click handlers onto a BasePremiumActivity after the parent
 * binding has bound the shared purchase views, and undoes all of it in unbind. The background
 * image and video surface are required, so lookup fails if the layout lacks them; the terms,
 * privacy and back views get debounced listeners that call the activity's handlers.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class BasePremiumActivity_ViewBinding extends BasePurchaseSubscriptionActivity_ViewBinding {

    private BasePremiumActivity target;

    /**
     * The three clicked views are kept so unbind can detach their listeners.
     */
    private View view7f0b076b;

    private View view7f0b0768;

    private View view7f0b0765;


    public BasePremiumActivity_ViewBinding(BasePremiumActivity target) {
        // Binds against the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }


    public BasePremiumActivity_ViewBinding(final BasePremiumActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.background = Utils.findRequiredViewAsType(source, R.id.premium_background_image, "field 'background'", ImageView.class);
        target.playerVideoSurface = Utils.findRequiredViewAsType(source, R.id.premium_surface, "field 'playerVideoSurface'", PlayerView.class);

        view = Utils.findRequiredView(source, R.id.premium_terms, "method 'onTermsClick'");
        view7f0b076b = view;
        // Debouncing drops further taps that arrive in quick succession after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.premium_privacy, "method 'onPrivacyClick'");
        view7f0b0768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.premium_back, "method 'onBackClick'");
        view7f0b0765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        BasePremiumActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.background = null;
        target.playerVideoSurface = null;

        view7f0b076b.setOnClickListener(null);
        view7f0b076b = null;
        view7f0b0768.setOnClickListener(null);
        view7f0b0768 = null;
        view7f0b0765.setOnClickListener(null);
        view7f0b0765 = null;


        // The parent unbinds last, after this class's fields and listeners are cleared.
        super.unbind();
    }

}
