/*
 * Binds the widget_musicrow_header layout: a CoordinatorLayout root plus five views found beneath
 * it, two containers and three text views. The inflate overloads produce the view tree and pass it
 * to bind. bind looks up each required view and only then calls the private constructor, so every
 * public field is non-null once an instance exists.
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

public final class WidgetMusicrowHeaderBinding implements ViewBinding {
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
   * Refers to the same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final TextView professionalTag;

  private WidgetMusicrowHeaderBinding(@NonNull CoordinatorLayout rootView,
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
  public static WidgetMusicrowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMusicrowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_musicrow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMusicrowHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when a search returns null and breaks out
      // of the block, id still names the missing view. Only the first missing view is reported,
      // and the views after it are never searched.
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

      // The root becomes parentLayout without touching id, so a failure in the later
      // professionalTag lookup still reports the right id.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.professionalTag;
      TextView professionalTag = ViewBindings.findChildViewById(rootView, id);
      if (professionalTag == null) {
        break missingId;
      }

      return new WidgetMusicrowHeaderBinding((CoordinatorLayout) rootView, headerFirstLayout,
          headerLayout, mrEdit, mrTitle, parentLayout, professionalTag);
    }
    // Turns the numeric id into its resource name for the message. For example, with
    // headerFirstLayout and headerLayout present but mr_edit absent, the text ends in
    // '<package>:id/mr_edit'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
