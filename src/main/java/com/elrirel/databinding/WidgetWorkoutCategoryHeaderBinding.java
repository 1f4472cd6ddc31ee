/*
 * Wraps widget_workout_category_header: a RelativeLayout root with two TextViews, sectionName and
 * seeAll, found by ID. inflate creates the view detached, adds it to parent only when asked, and
 * passes it to bind. bind checks section_name, then see_all, and throws a NullPointerException
 * naming the first one missing.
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

public final class WidgetWorkoutCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView seeAll;

  private WidgetWorkoutCategoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sectionName, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_workout_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkoutCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides the error message. If both children are absent, id still holds
    // section_name when the block is left, so only that name is reported.
    missingId: {
      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new WidgetWorkoutCategoryHeaderBinding((RelativeLayout) rootView, sectionName, seeAll);
    }
    // getResourceName turns the int ID into its full name, in the form package:id/see_all, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
