/*
 * Holds a RelativeLayout row from list_coach_item together with its RoundedImageView and name
 * TextView. Inflation produces the tree, bind resolves both children by id, and the private
 * constructor stores them. A binding therefore exists only when the layout contains every view it
 * names.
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

public final class ListCoachItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout rather than the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coachImage;

  @NonNull
  public final TextView coachName;

  private ListCoachItemBinding(@NonNull RelativeLayout rootView,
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
  public static ListCoachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCoachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout params to the
    // root. With the single-argument inflate, parent is null and the root's declared layout params
    // are dropped.
    View root = inflater.inflate(R.layout.list_coach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCoachItemBinding bind(@NonNull View rootView) {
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

      // Reached only after both lookups succeed; the cast fails with ClassCastException for any
      // other root type.
      return new ListCoachItemBinding((RelativeLayout) rootView, coachImage, coachName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
