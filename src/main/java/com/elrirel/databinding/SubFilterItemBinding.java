/*
 * Wraps a ConstraintLayout item with one TextView, which bind finds by id after either inflate
 * overload creates the views. A missing text view ends in a NullPointerException naming its id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class SubFilterItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainFilterName;

  private SubFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainFilterName) {
    this.rootView = rootView;
    this.mainFilterName = mainFilterName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item's own root rather than the parent, and
    // bind then casts and searches that root.
    View root = inflater.inflate(R.layout.sub_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one break, and id always equals
    // R.id.mainFilterName when the error path runs.
    missingId: {
      id = R.id.mainFilterName;
      TextView mainFilterName = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterName == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new SubFilterItemBinding((ConstraintLayout) rootView, mainFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
