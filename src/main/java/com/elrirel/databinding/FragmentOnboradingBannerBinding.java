/*
 * Holds the five child views of the fragment_onborading_banner layout under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and delegate to bind. bind finds each child by
 * id and builds the holder, or throws with the resource name of the first child it cannot find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Only bind creates instances; the references are final and never null after construction.
 */
public final class FragmentOnboradingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerTextContentLayout;

  @NonNull
  public final Button btnNextBanner;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView obStepImage;

  /**
   * Plain assignment; all validation happens in bind before this runs.
   */
  private FragmentOnboradingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerTextContentLayout, @NonNull Button btnNextBanner,
      @NonNull TextView description, @NonNull TextView mainTitle, @NonNull ImageView obStepImage) {
    this.rootView = rootView;
    this.bannerTextContentLayout = bannerTextContentLayout;
    this.btnNextBanner = btnNextBanner;
    this.description = description;
    this.mainTitle = mainTitle;
    this.obStepImage = obStepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboradingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboradingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_onborading_banner, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so none of the five ids may belong to the root itself.
   */
  @NonNull
  public static FragmentOnboradingBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // A lookup that returns null jumps past the return to the throw, with id naming that view;
    // later views are not checked.
    missingId: {
      id = R.id.bannerTextContentLayout;
      LinearLayout bannerTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextContentLayout == null) {
        break missingId;
      }

      id = R.id.btnNextBanner;
      Button btnNextBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBanner == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.obStepImage;
      ImageView obStepImage = ViewBindings.findChildViewById(rootView, id);
      if (obStepImage == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentOnboradingBannerBinding((ConstraintLayout) rootView,
          bannerTextContentLayout, btnNextBanner, description, mainTitle, obStepImage);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
