/*
 * Assigns OnBoardingBannerFragment's four annotated view fields from the inflated fragment view
 * passed in as source, and nulls them in unbind. Each lookup requires a view of the stated type.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class OnBoardingBannerFragment_ViewBinding implements Unbinder {
  private OnBoardingBannerFragment target;

  @UiThread
  public OnBoardingBannerFragment_ViewBinding(OnBoardingBannerFragment target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.btnNextBanner = Utils.findRequiredViewAsType(source, R.id.btnNextBanner, "field 'btnNextBanner'", Button.class);
    target.obStepImage = Utils.findRequiredViewAsType(source, R.id.obStepImage, "field 'obStepImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use: the first unbind clears the target reference, and any later call throws
    // IllegalStateException.
    OnBoardingBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.description = null;
    target.btnNextBanner = null;
    target.obStepImage = null;
  }
}
