/*
 * Gives typed access to the five child views of the take-photo layout: two RelativeLayouts and
 * three ImageViews. inflate inflates R.layout.activity_take_photo unattached, optionally adds it
 * to parent, and passes the root to bind. bind finds each child in field order. It reports the
 * first missing one by resource name in a NullPointerException, and otherwise builds the binding
 * with the root cast to RelativeLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to this type, so a differently
   * rooted layout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout takePhotoBottomBar;

  @NonNull
  public final RelativeLayout takePhotoPreview;

  @NonNull
  public final ImageView takePhotoShoot;

  @NonNull
  public final ImageView takePhotoThumbnail;

  @NonNull
  public final ImageView takePhotoTurnCamera;

  /**
   * Private, so the only way in is bind, which has already checked that all five views exist.
   */
  private ActivityTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout takePhotoBottomBar, @NonNull RelativeLayout takePhotoPreview,
      @NonNull ImageView takePhotoShoot, @NonNull ImageView takePhotoThumbnail,
      @NonNull ImageView takePhotoTurnCamera) {
    this.rootView = rootView;
    this.takePhotoBottomBar = takePhotoBottomBar;
    this.takePhotoPreview = takePhotoPreview;
    this.takePhotoShoot = takePhotoShoot;
    this.takePhotoThumbnail = takePhotoThumbnail;
    this.takePhotoTurnCamera = takePhotoTurnCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id before searching. If take_photo_preview is the first one
      // missing, the break leaves id equal to R.id.take_photo_preview, and the message names that
      // resource.
      id = R.id.take_photo_bottom_bar;
      RelativeLayout takePhotoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBottomBar == null) {
        break missingId;
      }

      id = R.id.take_photo_preview;
      RelativeLayout takePhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoPreview == null) {
        break missingId;
      }

      id = R.id.take_photo_shoot;
      ImageView takePhotoShoot = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoShoot == null) {
        break missingId;
      }

      id = R.id.take_photo_thumbnail;
      ImageView takePhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoThumbnail == null) {
        break missingId;
      }

      id = R.id.take_photo_turn_camera;
      ImageView takePhotoTurnCamera = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTurnCamera == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ActivityTakePhotoBinding((RelativeLayout) rootView, takePhotoBottomBar,
          takePhotoPreview, takePhotoShoot, takePhotoThumbnail, takePhotoTurnCamera);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // reads like com.elrirel:id/take_photo_shoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
