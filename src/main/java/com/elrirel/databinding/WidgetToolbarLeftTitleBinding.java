/*
 * Wraps an inflated toolbar layout from widget_toolbar_left_title whose root is a Toolbar holding
 * one TextView. bind casts the root, then looks up that TextView under the toolbar_centered_title
 * ID, so this layout must define a view with that ID. If it does not, bind throws a
 * NullPointerException with the ID's resource name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetToolbarLeftTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, taken from the root cast in bind; only the title needs a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private WidgetToolbarLeftTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the inflater returns the Toolbar root for bind
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_toolbar_left_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarLeftTitleBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_centered_title;
    TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarCenteredTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetToolbarLeftTitleBinding((Toolbar) rootView, toolbar, toolbarCenteredTitle);
  }
}
