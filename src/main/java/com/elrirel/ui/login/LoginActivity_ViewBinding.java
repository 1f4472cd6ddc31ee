/*
 * Connects LoginActivity's layout views to its fields and click handlers when constructed, and
 * undoes all of that in unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any given root. The indicator, help text, help button,
 * progress bar, email button and create-account button must exist in the layout, while the
 * Facebook button may be absent. unbind can run once per binding; a second call throws because
 * target has already been cleared.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class LoginActivity_ViewBinding extends BaseActivity2_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private LoginActivity target;

    /**
     * Holds the Facebook button only when the layout contains it, so unbind can tell whether a
     * listener has to be removed.
     */
    private View view7f0901d9;
    private View view7f0900f5;
    private View view7f0900d7;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // The base class binds its own views first, so its fields are ready before this class's
        // lookups run.
        super(target, source);

        this.target = target;

        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.login_walkthrough_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.helpText = Utils.findRequiredViewAsType(source, R.id.helpText, "field 'helpText'", TextView.class);
        target.helpTextBtn = Utils.findRequiredViewAsType(source, R.id.helpTextBtn, "field 'helpTextBtn'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);

        // A plain findViewById instead of a required lookup: a layout without this button is
        // accepted and just gets no click handler.
        View view = source.findViewById(R.id.facebook_login_button);
        if (view != null) {
            view7f0901d9 = view;
            // ButterKnife's debouncing listener drops a second click that arrives before it
            // re-enables itself, so a fast double tap calls onFacebookButton once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFacebookButton(p0);
                }
            });
        }

        // Required lookup; if the layout lacks this view, construction fails with an error naming
        // onEmailLogin.
        view7f0900f5 = Utils.findRequiredView(source, R.id.email_login_button, "method 'onEmailLogin'");
        view7f0900f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailLogin(p0);
            }
        });

        view7f0900d7 = Utils.findRequiredView(source, R.id.create_new_account, "method 'onCreateAccount'");
        view7f0900d7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateAccount(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleIndicator = null;
        target.helpText = null;
        target.helpTextBtn = null;
        target.progress = null;

        // Checked for null because the Facebook button was bound only if it was found.
        if (view7f0901d9 != null) {
            view7f0901d9.setOnClickListener(null);
            view7f0901d9 = null;
        }
        // These two views came from required lookups, so they are never null here.
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;

        // The base class is released last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
