/*
 * Wraps the widget_custom_notification_textfield layout, exposing its root FrameLayout and the
 * EditText inside it. inflate creates the tree and passes it to bind, which resolves
 * notificationTextField by id and fails fast with a NullPointerException naming that id if the
 * view is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetCustomNotificationTextfieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customEdittext;

  @NonNull
  public final EditText notificationTextField;

  private WidgetCustomNotificationTextfieldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customEdittext, @NonNull EditText notificationTextField) {
    this.rootView = rootView;
    this.customEdittext = customEdittext;
    this.notificationTextField = notificationTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomNotificationTextfieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomNotificationTextfieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_custom_notification_textfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomNotificationTextfieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // customEdittext is the root itself rather than a looked-up child, so the constructor
      // receives the same FrameLayout twice.
      FrameLayout customEdittext = (FrameLayout) rootView;

      id = R.id.notificationTextField;
      EditText notificationTextField = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextField == null) {
        break missingId;
      }

      return new WidgetCustomNotificationTextfieldBinding((FrameLayout) rootView, customEdittext,
          notificationTextField);
    }
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // so the error message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
