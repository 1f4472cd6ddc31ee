/*
 * Holds typed references to the filter-name text and the remove image inside a ConstraintLayout
 * item. The inflate overloads build the view tree and pass its root to bind, which finds the text
 * and then the image by id. If either is absent, bind throws a NullPointerException naming
 * whichever is missing first.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class SelectedFilterItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainFilterName;

  @NonNull
  public final ImageView removeImg;

  private SelectedFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainFilterName, @NonNull ImageView removeImg) {
    this.rootView = rootView;
    this.mainFilterName = mainFilterName;
    this.removeImg = removeImg;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent to take layout params from; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_filter_item, parent, false);
    // Calling with attachToParent true and a null parent throws from addView, so pass a parent
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If mainFilterName is missing, removeImg is never searched and the error names
      // mainFilterName.
      id = R.id.mainFilterName;
      TextView mainFilterName = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterName == null) {
        break missingId;
      }

      id = R.id.removeImg;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      return new SelectedFilterItemBinding((ConstraintLayout) rootView, mainFilterName, removeImg);
    }
    // Only a break reaches this point, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
