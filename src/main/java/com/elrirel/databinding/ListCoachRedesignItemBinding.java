/*
 * Binds the list_coach_redesign_item layout, whose RelativeLayout root must contain a coach_image
 * RoundedImageView and a coach_name TextView. These are the same ids and types as the coach item
 * binding, but they are inflated from a separate layout. bind checks the image first and then the
 * name, and throws a NullPointerException that names the first id not found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListCoachRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coachImage;

  @NonNull
  public final TextView coachName;

  /**
   * Callers cannot construct this directly; bind supplies views it has already null-checked.
   */
  private ListCoachRedesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coachImage, @NonNull TextView coachName) {
    this.rootView = rootView;
    this.coachImage = coachImage;
    this.coachName = coachName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCoachRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCoachRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when the flag is set, so the addView below
    // is the only place attachment happens. A null parent with the flag set fails there.
    View root = inflater.inflate(R.layout.list_coach_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCoachRedesignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      return new ListCoachRedesignItemBinding((RelativeLayout) rootView, coachImage, coachName);
    }
    // id identifies which lookup failed, for example R.id.coach_name when only the image was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
