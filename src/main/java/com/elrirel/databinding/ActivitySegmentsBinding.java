/*
 * Binds the activity_segments layout, whose root is a ConstraintLayout, to sixteen final view
 * fields set once in the private constructor. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each ID in a fixed order and either passes all sixteen
 * views to the constructor or throws, so a binding is never left partly filled. The fields point
 * at the tree the binding was built from, so a newly inflated layout needs a new binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySegmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityInfoWrapper;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final RoundedImageView coachImage;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final TextView djName;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final RoundedImageView imgDj;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView intensity;

  @NonNull
  public final TextView mixName;

  @NonNull
  public final ImageView parentLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valTime;

  /**
   * Only stores references; bind is its one caller, so each argument has already passed a null
   * check there.
   */
  private ActivitySegmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityInfoWrapper, @NonNull ImageView arrowUp,
      @NonNull TextView btnFinish, @NonNull RoundedImageView coachImage,
      @NonNull TextView coachName, @NonNull TextView djName, @NonNull ImageView forward,
      @NonNull RoundedImageView imgDj, @NonNull ImageView imgMenu, @NonNull ImageView imgShare,
      @NonNull TextView intensity, @NonNull TextView mixName, @NonNull ImageView parentLayout,
      @NonNull ImageView playButton, @NonNull Toolbar toolbar, @NonNull TextView valTime) {
    this.rootView = rootView;
    this.activityInfoWrapper = activityInfoWrapper;
    this.arrowUp = arrowUp;
    this.btnFinish = btnFinish;
    this.coachImage = coachImage;
    this.coachName = coachName;
    this.djName = djName;
    this.forward = forward;
    this.imgDj = imgDj;
    this.imgMenu = imgMenu;
    this.imgShare = imgShare;
    this.intensity = intensity;
    this.mixName = mixName;
    this.parentLayout = parentLayout;
    this.playButton = playButton;
    this.toolbar = toolbar;
    this.valTime = valTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root's layout attributes, so
    // whoever later adds getRoot() to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned view is the layout root itself, which bind
    // casts to ConstraintLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_segments, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the error below.
    int id;
    // IDs are checked in the order below and the first absent one ends the search, so only it is
    // reported: if both arrow_up and toolbar were absent, the error would name arrow_up.
    missingId: {
      id = R.id.activity_info_wrapper;
      // findChildViewById returns a view typed by the variable it is assigned to, so a view with
      // this ID but of another class makes the assignment throw ClassCastException, not the
      // missing-view error.
      RelativeLayout activityInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoWrapper == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.coach_image;
      RoundedImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.djName;
      TextView djName = ViewBindings.findChildViewById(rootView, id);
      if (djName == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.imgDj;
      RoundedImageView imgDj = ViewBindings.findChildViewById(rootView, id);
      if (imgDj == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.intensity;
      TextView intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.mixName;
      TextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      // parentLayout is bound as an ImageView, so whatever carries this ID in the layout must be
      // an ImageView or a subclass of it.
      id = R.id.parentLayout;
      ImageView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The type here is the androidx.appcompat Toolbar, so a view of another Toolbar class under
      // this ID would fail the assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valTime;
      TextView valTime = ViewBindings.findChildViewById(rootView, id);
      if (valTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySegmentsBinding((ConstraintLayout) rootView, activityInfoWrapper,
          arrowUp, btnFinish, coachImage, coachName, djName, forward, imgDj, imgMenu, imgShare,
          intensity, mixName, parentLayout, playButton, toolbar, valTime);
    }
    // getResourceName turns the int ID into a readable name: the package name, a colon, then the
    // type and entry, such as id/arrow_up. The error is a plain NullPointerException, so callers
    // that want to catch it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
