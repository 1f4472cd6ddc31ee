/*
 * Looks up five views of the fragment by id inside the given root view and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. The constructor runs once per
 * root view. Unbind can succeed only once, because it clears the stored target before clearing the
 * views.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class OnBoardingTypeSelectionFragment_ViewBinding implements Unbinder {
  private OnBoardingTypeSelectionFragment target;

  public OnBoardingTypeSelectionFragment_ViewBinding(OnBoardingTypeSelectionFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type, and the
    // error message names the field.
    target.personalSelection = Utils.findRequiredViewAsType(source, R.id.personalSelection, "field 'personalSelection'", FrameLayout.class);
    target.professionalSelection = Utils.findRequiredViewAsType(source, R.id.professionalSelection, "field 'professionalSelection'", FrameLayout.class);
    target.personalUserImage = Utils.findRequiredViewAsType(source, R.id.personalUserImage, "field 'personalUserImage'", ImageView.class);
    target.professionalUserImage = Utils.findRequiredViewAsType(source, R.id.professionalUserImage, "field 'professionalUserImage'", ImageView.class);
    target.btnNextBanner = Utils.findRequiredViewAsType(source, R.id.btnNextBanner, "field 'btnNextBanner'", Button.class);
  }

  @Override
  public void unbind() {
    OnBoardingTypeSelectionFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalSelection = null;
    target.professionalSelection = null;
    target.personalUserImage = null;
    target.professionalUserImage = null;
    target.btnNextBanner = null;
  }
}
