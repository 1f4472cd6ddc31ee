/*
 * Connects SigninActivity's layout views to its fields and click handlers at construction, and
 * removes them in unbind. The email field, password field, remember checkbox and the login,
 * forgot-password and remember-row click targets must be in the layout, and a missing one makes
 * construction fail. The background, logo, info card, password toggle, Facebook and Google views
 * are optional and come back null when absent. An optional clickable view is stored in its holder
 * field only when found, so unbind knows which listeners to clear. The one-argument constructor
 * searches the window's decor view.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class SigninActivity_ViewBinding extends BaseActivity2_ViewBinding {
    /**
     * Cleared in unbind; a null value makes a second unbind throw.
     */
    private SigninActivity target;

    /**
     * The holder fields are null for optional buttons that the layout lacks, and always set for
     * the required ones.
     */
    private View view7f0900de;
    private View view7f0901e0;
    private View view7f0901e2;
    private View view7f0900ee;
    private View view7f0901e5;
    private View view7f0903a5;

    public SigninActivity_ViewBinding(SigninActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SigninActivity_ViewBinding(final SigninActivity target, View source) {
        super(target, source);

        this.target = target;

        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
        target.rememberCheckBox = Utils.findRequiredViewAsType(source, R.id.remember_checkbox, "field 'rememberCheckBox'", CheckBox.class);
        // Optional lookup, so the field may be null; SigninActivity checks ivBackground and
        // signinLogo before using them.
        target.ivBackground = Utils.findOptionalViewAsType(source, R.id.signin_background, "field 'ivBackground'", ImageView.class);

        View view = source.findViewById(R.id.toggle_password);
        // One lookup supplies both the typed field and the view that receives the toggle listener.
        target.togglePassword = Utils.castView(view, R.id.toggle_password, "field 'togglePassword'", ImageButton.class);
        if (view != null) {
            view7f0900de = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // onPasswordToggle takes no argument, so the clicked view is not passed on.
                    target.onPasswordToggle();
                }
            });
        }

        target.signinLogo = Utils.findOptionalViewAsType(source, R.id.signin_logo, "field 'signinLogo'", ImageView.class);
        target.perSubItemInfoCard = Utils.findOptionalViewAsType(source, R.id.perSubItemInfoCard, "field 'perSubItemInfoCard'", CardView.class);

        // The same local variable is reused for each optional button; each found view is kept in
        // its own holder field before the next lookup overwrites the local.
        view = source.findViewById(R.id.login_facebook);
        if (view != null) {
            view7f0901e0 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onLoginFacebook();
                }
            });
        }

        view = source.findViewById(R.id.login_google);
        if (view != null) {
            view7f0901e2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onGoogleButton(p0);
                }
            });
        }

        // Required lookup for the main login button; its click goes to onLogin, which reads the
        // bound fields.
        view7f0900ee = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
        view7f0900ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin(p0);
            }
        });

        view7f0901e5 = Utils.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPassword'");
        view7f0901e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPassword(p0);
            }
        });

        // The whole remember row is clickable; its handler flips the checkbox bound above.
        view7f0903a5 = Utils.findRequiredView(source, R.id.remember_checkbox_layout, "method 'onCheckboxLayout'");
        view7f0903a5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxLayout(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SigninActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity holds no view references after unbinding.
        target.emailEditText = null;
        target.passwordEditText = null;
        target.rememberCheckBox = null;
        target.ivBackground = null;
        target.togglePassword = null;
        target.signinLogo = null;
        target.perSubItemInfoCard = null;

        // The three optional buttons are cleared only if they were found in the constructor.
        if (view7f0900de != null) {
            view7f0900de.setOnClickListener(null);
            view7f0900de = null;
        }
        if (view7f0901e0 != null) {
            view7f0901e0.setOnClickListener(null);
            view7f0901e0 = null;
        }
        if (view7f0901e2 != null) {
            view7f0901e2.setOnClickListener(null);
            view7f0901e2 = null;
        }
        // The three required targets were always bound, so they are cleared without checks.
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        view7f0901e5.setOnClickListener(null);
        view7f0901e5 = null;
        view7f0903a5.setOnClickListener(null);
        view7f0903a5 = null;

        // The base class is released last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
