/*
 * Wraps one inflated side-menu button layout so callers reach its icon and label through typed
 * fields. inflate builds the tree from widget_side_menu_button and passes the root to bind. bind
 * looks up icon, then text, by ID and throws a NullPointerException naming the first one missing.
 * The root must be a RelativeLayout.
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
import com.joanzapata.iconify.widget.IconTextView;

public final class WidgetSideMenuButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final TextView text;

  private WidgetSideMenuButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_side_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSideMenuButtonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names that view; with
    // both views missing it still holds R.id.icon.
    int id;
    missingId: {
      id = R.id.icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // fails with a ClassCastException only when both children exist.
      return new WidgetSideMenuButtonBinding((RelativeLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
