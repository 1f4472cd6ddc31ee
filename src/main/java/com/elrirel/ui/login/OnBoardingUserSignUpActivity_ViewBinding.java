/*
 * Assigns each annotated field of OnBoardingUserSignUpActivity from views found under a root view
 * and connects the Google and Facebook rows to their click methods. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses the work: it clears the
 * target and every view field, removes both click listeners and then calls the superclass, and
 * calling it a second time throws IllegalStateException.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class OnBoardingUserSignUpActivity_ViewBinding extends BaseActivity2_ViewBinding {
    /**
     * Set only between construction and unbind; null here is how unbind detects a second call.
     */
    private OnBoardingUserSignUpActivity target;

    /**
     * Kept so unbind can remove the listeners it set on the Google and Facebook rows.
     */
    private View view7f0b058e;
    private View view7f0b058c;

    public OnBoardingUserSignUpActivity_ViewBinding(OnBoardingUserSignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnBoardingUserSignUpActivity_ViewBinding(OnBoardingUserSignUpActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or has another type, and the
        // quoted field name appears in that error.
        target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
        target.phonNo = Utils.findRequiredViewAsType(source, R.id.phonNo, "field 'phonNo'", EditText.class);
        target.gymInfo = Utils.findRequiredViewAsType(source, R.id.gymInfo, "field 'gymInfo'", EditText.class);
        target.cityInfo = Utils.findRequiredViewAsType(source, R.id.cityInfo, "field 'cityInfo'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm'", EditText.class);
        target.zipInfo = Utils.findRequiredViewAsType(source, R.id.zipInfo, "field 'zipInfo'", EditText.class);
        target.stateInfo = Utils.findRequiredViewAsType(source, R.id.stateInfo, "field 'stateInfo'", EditText.class);
        target.gymInfoLayout = Utils.findRequiredViewAsType(source, R.id.gymInfoLayout, "field 'gymInfoLayout'", RelativeLayout.class);
        target.phoneNoLayout = Utils.findRequiredViewAsType(source, R.id.phoneNoLayout, "field 'phoneNoLayout'", RelativeLayout.class);
        target.cityInfoLayout = Utils.findRequiredViewAsType(source, R.id.cityInfoLayout, "field 'cityInfoLayout'", RelativeLayout.class);
        target.stateInfoLayout = Utils.findRequiredViewAsType(source, R.id.stateInfoLayout, "field 'stateInfoLayout'", RelativeLayout.class);
        target.zipInfoLayput = Utils.findRequiredViewAsType(source, R.id.zipInfoLayout, "field 'zipInfoLayput'", RelativeLayout.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
        target.orLayoutId = Utils.findRequiredViewAsType(source, R.id.orLayoutId, "field 'orLayoutId'", LinearLayout.class);

        // Looked up as a plain View first, so the same reference becomes the typed field and gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.login_google, "field 'login_googleLayout'");
        target.login_googleLayout = Utils.castView(view, R.id.login_google, "field 'login_googleLayout'", RelativeLayout.class);
        view7f0b058e = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, and the clicked
        // view is passed on to onGoogleButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGoogleButton(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_facebook, "field 'login_facebookLayout'");
        target.login_facebookLayout = Utils.castView(view, R.id.login_facebook, "field 'login_facebookLayout'", RelativeLayout.class);
        view7f0b058c = view;
        // onLoginFacebook takes no parameter, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginFacebook();
            }
        });
    }

    @Override
    public void unbind() {
        OnBoardingUserSignUpActivity target = this.target;
        // Fails fast on a second unbind instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.firstName = null;
        target.lastName = null;
        target.phonNo = null;
        target.gymInfo = null;
        target.cityInfo = null;
        target.email = null;
        target.password = null;
        target.confirm = null;
        target.zipInfo = null;
        target.stateInfo = null;
        target.gymInfoLayout = null;
        target.phoneNoLayout = null;
        target.cityInfoLayout = null;
        target.stateInfoLayout = null;
        target.zipInfoLayput = null;
        target.btnSignUp = null;
        target.orLayoutId = null;
        target.login_googleLayout = null;
        target.login_facebookLayout = null;

        // Removing the listeners stops these views from still pointing to the activity through
        // their click handlers after unbind.
        view7f0b058e.setOnClickListener(null);
        view7f0b058e = null;
        view7f0b058c.setOnClickListener(null);
        view7f0b058c = null;

        super.unbind();
    }
}
