/*
 * Binds the views of OnBoardingFirstStepFragment by id into its fields and clears them again. The
 * constructor looks up each of the seven views in the inflated layout and fails if one is missing
 * or has the wrong type; unbind nulls the same seven fields.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class OnBoardingFirstStepFragment_ViewBinding implements Unbinder {
  private OnBoardingFirstStepFragment target;

  public OnBoardingFirstStepFragment_ViewBinding(OnBoardingFirstStepFragment target, View source) {
    this.target = target;

    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btnGetStarted, "field 'btnGetStarted'", Button.class);
    target.btnObLogin = Utils.findRequiredViewAsType(source, R.id.btnObLogin, "field 'btnObLogin'", Button.class);
    target.obBannerImage = Utils.findRequiredViewAsType(source, R.id.obBannerImage, "field 'obBannerImage'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.btnWhy = Utils.findRequiredViewAsType(source, R.id.btnWhy, "field 'btnWhy'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBoardingFirstStepFragment target = this.target;
    // A second unbind call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so afterwards the binding holds no
    // reference to the fragment.
    this.target = null;

    target.btnGetStarted = null;
    target.btnObLogin = null;
    target.obBannerImage = null;
    target.email = null;
    target.scrollView = null;
    target.bottomLayout = null;
    target.btnWhy = null;
  }
}
