/*
 * Binds the activity_onborading_type_selection layout, rooted at a ConstraintLayout, to a
 * FrameLayout container, a logo image and a text view. inflate ends in bind, which resolves the
 * three child ids in order. bind then either builds the instance or throws with the resource name
 * of the first id that is missing.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityOnboradingTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This field is looked up under the id fit_radio_logo, the same id the onboarding binding uses
   * for its field of this name.
   */
  @NonNull
  public final ImageView elriRelLogo;

  @NonNull
  public final TextView montserratView3;

  private ActivityOnboradingTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView elriRelLogo,
      @NonNull TextView montserratView3) {
    this.rootView = rootView;
    this.container = container;
    this.elriRelLogo = elriRelLogo;
    this.montserratView3 = montserratView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboradingTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboradingTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind receives the layout's
    // root even when a parent is given. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onborading_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboradingTypeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fit_radio_logo;
      ImageView elriRelLogo = ViewBindings.findChildViewById(rootView, id);
      if (elriRelLogo == null) {
        break missingId;
      }

      id = R.id.montserratView3;
      TextView montserratView3 = ViewBindings.findChildViewById(rootView, id);
      if (montserratView3 == null) {
        break missingId;
      }

      return new ActivityOnboradingTypeSelectionBinding((ConstraintLayout) rootView, container,
          elriRelLogo, montserratView3);
    }
    // id holds whichever lookup failed first; for example, it is R.id.montserratView3 when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
