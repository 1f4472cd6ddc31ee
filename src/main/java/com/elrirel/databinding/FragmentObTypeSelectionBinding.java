/*
 * Binds the fragment_ob_type_selection layout, whose root is a ConstraintLayout, to eight typed
 * view fields. inflate creates the hierarchy, optionally adds it to a parent, then passes the root
 * to bind. bind looks up each child id in turn and either returns the filled holder or throws
 * naming the first absent id. Every field here comes from a child lookup; none reuses the root.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Built only through bind; the fields are final, so a binding stays tied to one inflated
 * hierarchy.
 */
public final class FragmentObTypeSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextBanner;

  @NonNull
  public final TextView choosePlanLable;

  @NonNull
  public final TextView montserratView3;

  @NonNull
  public final FrameLayout personalSelection;

  @NonNull
  public final ImageView personalUserImage;

  @NonNull
  public final FrameLayout professionalSelection;

  @NonNull
  public final ImageView professionalUserImage;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores references without validation; bind has already guaranteed they are non-null.
   */
  private FragmentObTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextBanner, @NonNull TextView choosePlanLable,
      @NonNull TextView montserratView3, @NonNull FrameLayout personalSelection,
      @NonNull ImageView personalUserImage, @NonNull FrameLayout professionalSelection,
      @NonNull ImageView professionalUserImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnNextBanner = btnNextBanner;
    this.choosePlanLable = choosePlanLable;
    this.montserratView3 = montserratView3;
    this.personalSelection = personalSelection;
    this.personalUserImage = personalUserImage;
    this.professionalSelection = professionalSelection;
    this.professionalUserImage = professionalUserImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching is done by hand so that bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ob_type_selection, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all eight ids among its descendants; a wrong root
   * type fails with ClassCastException only after every lookup passes.
   */
  @NonNull
  public static FragmentObTypeSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Checks follow field order; if both progress and btnNextBanner were missing, the message
    // would name btnNextBanner.
    missingId: {
      id = R.id.btnNextBanner;
      Button btnNextBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBanner == null) {
        break missingId;
      }

      id = R.id.choosePlanLable;
      TextView choosePlanLable = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanLable == null) {
        break missingId;
      }

      id = R.id.montserratView3;
      TextView montserratView3 = ViewBindings.findChildViewById(rootView, id);
      if (montserratView3 == null) {
        break missingId;
      }

      id = R.id.personalSelection;
      FrameLayout personalSelection = ViewBindings.findChildViewById(rootView, id);
      if (personalSelection == null) {
        break missingId;
      }

      id = R.id.personalUserImage;
      ImageView personalUserImage = ViewBindings.findChildViewById(rootView, id);
      if (personalUserImage == null) {
        break missingId;
      }

      id = R.id.professionalSelection;
      FrameLayout professionalSelection = ViewBindings.findChildViewById(rootView, id);
      if (professionalSelection == null) {
        break missingId;
      }

      id = R.id.professionalUserImage;
      ImageView professionalUserImage = ViewBindings.findChildViewById(rootView, id);
      if (professionalUserImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast happens at construction, so a root of another type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentObTypeSelectionBinding((ConstraintLayout) rootView, btnNextBanner,
          choosePlanLable, montserratView3, personalSelection, personalUserImage,
          professionalSelection, professionalUserImage, progress);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
