/*
 * Holds typed references to the widget_search_header layout: a CoordinatorLayout root with two
 * nested layouts and three TextViews. bind resolves five children by id in a fixed order and
 * reuses the root as parentLayout. If any child is absent, it throws naming the first absent id.
 * Both inflate overloads lead into bind. All fields are final, so a binding stays tied to the
 * views it was built from.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetSearchHeaderBinding implements ViewBinding {
  /**
   * Backs getRoot. parentLayout refers to the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerFirstLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView mrEdit;

  @NonNull
  public final TextView mrTitle;

  /**
   * Not looked up by id; bind fills it with the root cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final TextView professionalTag;

  private WidgetSearchHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerFirstLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView mrEdit, @NonNull TextView mrTitle,
      @NonNull CoordinatorLayout parentLayout, @NonNull TextView professionalTag) {
    this.rootView = rootView;
    this.headerFirstLayout = headerFirstLayout;
    this.headerLayout = headerLayout;
    this.mrEdit = mrEdit;
    this.mrTitle = mrTitle;
    this.parentLayout = parentLayout;
    this.professionalTag = professionalTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the return value. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.headerFirstLayout;
      LinearLayout headerFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mr_edit;
      TextView mrEdit = ViewBindings.findChildViewById(rootView, id);
      if (mrEdit == null) {
        break missingId;
      }

      id = R.id.mr_title;
      TextView mrTitle = ViewBindings.findChildViewById(rootView, id);
      if (mrTitle == null) {
        break missingId;
      }

      // The cast sits between the mr_title and professionalTag checks. A root of the wrong type
      // therefore fails here only after the first four children are found, and only if they are
      // all found.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.professionalTag;
      TextView professionalTag = ViewBindings.findChildViewById(rootView, id);
      if (professionalTag == null) {
        break missingId;
      }

      return new WidgetSearchHeaderBinding((CoordinatorLayout) rootView, headerFirstLayout,
          headerLayout, mrEdit, mrTitle, parentLayout, professionalTag);
    }
    // If mr_edit and professionalTag are both absent, the block exits at mr_edit and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
