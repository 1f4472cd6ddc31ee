/*
 * Wraps an inflated toolbar layout whose root is itself a Toolbar holding a TextView for the
 * title. inflate builds the tree from widget_toolbar_centered_title and hands the root to bind.
 * bind casts the root and looks up the title by ID, throwing a NullPointerException with the ID's
 * resource name if it is missing.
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

public final class WidgetToolbarCenteredTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, since bind fills both from the one root; it gives the Toolbar a
   * named public handle beside getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private WidgetToolbarCenteredTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
  public static WidgetToolbarCenteredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarCenteredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_toolbar_centered_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarCenteredTitleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a Toolbar fails with a
    // ClassCastException before the title is checked.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_centered_title;
    TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarCenteredTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetToolbarCenteredTitleBinding((Toolbar) rootView, toolbar, toolbarCenteredTitle);
  }
}
