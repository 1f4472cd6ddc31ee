/*
 * Connects ElriRelLegalActivity's three tappable views to its handler methods through debounced
 * click listeners: privacy policy, back and terms of service. Each view is kept in a field so
 * unbind can remove the listener again. No activity fields are assigned, so unbind only clears
 * target and the three listeners.
 */
package com.elrirel.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ElriRelLegalActivity_ViewBinding implements Unbinder {
    private ElriRelLegalActivity target;

    private View view2131362140;

    private View view2131361927;

    private View view2131362371;

    /**
     * Searches the window's decor view, so the layout must already be set or the required lookups
     * throw.
     */
    public ElriRelLegalActivity_ViewBinding(ElriRelLegalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElriRelLegalActivity_ViewBinding(final ElriRelLegalActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layoutPrivacyPolicy, "method 'onPrivacyPolicy'");
        view2131362140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicy(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
        view2131361927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTermsOfServices, "method 'onTermsOfServices'");
        view2131362371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onTermsOfServices takes no argument, so the tapped view p0 is not passed on.
                target.onTermsOfServices();
            }
        });
    }

    @Override
    public void unbind() {
        ElriRelLegalActivity target = this.target;
        // A second unbind throws here instead of calling setOnClickListener on the already nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131362140.setOnClickListener(null);
        view2131362140 = null;
        view2131361927.setOnClickListener(null);
        view2131361927 = null;
        view2131362371.setOnClickListener(null);
        view2131362371 = null;
    }
}
