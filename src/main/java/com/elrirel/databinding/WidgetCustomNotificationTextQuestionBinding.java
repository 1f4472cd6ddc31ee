/*
 * Binds the widget_custom_notification_text_question layout. inflate builds the tree, optionally
 * attaches it to a parent, then bind checks the tree and captures its views in final fields. The
 * root FrameLayout is reused as customEdittext, so only questionCallLayout is actually looked up,
 * and if it is absent a NullPointerException carries the resource name of its id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetCustomNotificationTextQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customEdittext;

  @NonNull
  public final LinearLayoutCompat questionCallLayout;

  private WidgetCustomNotificationTextQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customEdittext,
      @NonNull LinearLayoutCompat questionCallLayout) {
    this.rootView = rootView;
    this.customEdittext = customEdittext;
    this.questionCallLayout = questionCallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomNotificationTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomNotificationTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, which
    // require parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_custom_notification_text_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomNotificationTextQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens for this field: the cast makes it the same object as the root. A root of
      // any other type fails here with ClassCastException rather than with the missing-id error.
      FrameLayout customEdittext = (FrameLayout) rootView;

      id = R.id.questionCallLayout;
      LinearLayoutCompat questionCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionCallLayout == null) {
        break missingId;
      }

      return new WidgetCustomNotificationTextQuestionBinding((FrameLayout) rootView, customEdittext,
          questionCallLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
