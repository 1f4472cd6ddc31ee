/*
 * Wraps the widget_toolbar_photo layout, whose root is a Toolbar, and gives typed access to its
 * two TextView children. Both inflate overloads end in bind, which looks up each child by ID and
 * throws a NullPointerException naming the first ID it cannot find. The returned object holds the
 * root and both children.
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

public final class WidgetToolbarPhotoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView photoNext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private WidgetToolbarPhotoBinding(@NonNull Toolbar rootView, @NonNull TextView photoNext,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.photoNext = photoNext;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout params and the inflated
    // view itself is returned. The explicit addView below does the attaching, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_toolbar_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block jumps to the error path with id still holding the ID that
    // failed. For example, if photo_next is found but toolbar_centered_title is not, the message
    // names toolbar_centered_title.
    missingId: {
      id = R.id.photo_next;
      TextView photoNext = ViewBindings.findChildViewById(rootView, id);
      if (photoNext == null) {
        break missingId;
      }

      // The toolbar field is the root view itself, so toolbar and getRoot() are the same object.
      // This cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      return new WidgetToolbarPhotoBinding((Toolbar) rootView, photoNext, toolbar,
          toolbarCenteredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
