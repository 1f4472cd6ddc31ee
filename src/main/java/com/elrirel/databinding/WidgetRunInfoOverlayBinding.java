/*
 * Holds typed references to the widget_run_info_overlay layout: a LinearLayout root with three
 * TextViews, takePhotoDistance, takePhotoSpm and takePhotoTotalTime. bind checks each TextView by
 * id. It reuses the root itself as takePhotoInfoBar, so that field and getRoot return the same
 * object. Both inflate overloads build the tree and hand off to bind.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetRunInfoOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takePhotoDistance;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout takePhotoInfoBar;

  @NonNull
  public final TextView takePhotoSpm;

  @NonNull
  public final TextView takePhotoTotalTime;

  private WidgetRunInfoOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takePhotoDistance, @NonNull LinearLayout takePhotoInfoBar,
      @NonNull TextView takePhotoSpm, @NonNull TextView takePhotoTotalTime) {
    this.rootView = rootView;
    this.takePhotoDistance = takePhotoDistance;
    this.takePhotoInfoBar = takePhotoInfoBar;
    this.takePhotoSpm = takePhotoSpm;
    this.takePhotoTotalTime = takePhotoTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRunInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRunInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned, then calls addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_run_info_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRunInfoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.take_photo_distance;
      TextView takePhotoDistance = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoDistance == null) {
        break missingId;
      }

      // Placed after the distance check, so a missing take_photo_distance is reported before the
      // root's type is tested. A root that is not a LinearLayout but contains take_photo_distance
      // fails here with ClassCastException.
      LinearLayout takePhotoInfoBar = (LinearLayout) rootView;

      id = R.id.take_photo_spm;
      TextView takePhotoSpm = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoSpm == null) {
        break missingId;
      }

      id = R.id.take_photo_total_time;
      TextView takePhotoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTotalTime == null) {
        break missingId;
      }

      return new WidgetRunInfoOverlayBinding((LinearLayout) rootView, takePhotoDistance,
          takePhotoInfoBar, takePhotoSpm, takePhotoTotalTime);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.take_photo_spm when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
