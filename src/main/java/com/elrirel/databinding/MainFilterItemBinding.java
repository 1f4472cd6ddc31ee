/*
 * Binds the main_filter_item layout: a ConstraintLayout root holding a plain View and a TextView.
 * inflate creates the view tree and calls bind. bind resolves both children by id and throws,
 * naming the first one not found, so a binding always holds both.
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

public final class MainFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView mainFilterName;

  private MainFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull View indicatorView,
      @NonNull TextView mainFilterName) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.mainFilterName = mainFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being attached to it.
    View root = inflater.inflate(R.layout.main_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These ids are camelCase resource names, unlike the snake_case ids in most other bindings
      // of this package, so a layout edit must keep these exact names.
      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.mainFilterName;
      TextView mainFilterName = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterName == null) {
        break missingId;
      }

      // Requires the layout's root to be an androidx ConstraintLayout; a root of another type
      // makes this cast throw.
      return new MainFilterItemBinding((ConstraintLayout) rootView, indicatorView, mainFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
