/*
 * Binds the coach item layout: it inflates or receives the root RelativeLayout, finds the coach
 * image and name views inside it, and keeps all three in final fields. Both inflate overloads end
 * in bind, which throws naming the first id it cannot find.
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

public final class PlaceholderCoachRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coachImage;

  @NonNull
  public final TextView coachName;

  private PlaceholderCoachRedesignItemBinding(@NonNull RelativeLayout rootView,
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
  public static PlaceholderCoachRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned unattached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderCoachRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_coach_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderCoachRedesignItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup returned null, e.g. R.id.coach_name when
    // the image was found but the name was not.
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

      // Reached only when both lookups succeed. The cast needs the root to be a RelativeLayout, or
      // it throws ClassCastException.
      return new PlaceholderCoachRedesignItemBinding((RelativeLayout) rootView, coachImage,
          coachName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
