/*
 * Wraps the activity_running_see_all_genres layout: a CoordinatorLayout root with a RecyclerView
 * grid, a back ImageView, a LinearLayout, a header TextView and a Toolbar. inflate builds the tree
 * and passes it to bind. bind finds the children, takes mainLayout from the root itself rather
 * than by lookup, and throws if any child is absent. mainLayout and getRoot therefore return the
 * same object.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityRunningSeeAllGenresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ImageView imgBack;

  /**
   * Refers to the same object as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRunningSeeAllGenresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView grid, @NonNull ImageView imgBack,
      @NonNull CoordinatorLayout mainLayout, @NonNull LinearLayout parentLayout,
      @NonNull TextView textHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.grid = grid;
    this.imgBack = imgBack;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.textHeader = textHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunningSeeAllGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningSeeAllGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params. Attachment happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_running_see_all_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningSeeAllGenresBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself. That is why
    // mainLayout is not looked up: its ID belongs to the root.
    missingId: {
      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      // Casting for mainLayout leaves id unchanged. A failure from here onward sets id to the ID
      // of the view actually being sought.
      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passing the root both as rootView and as mainLayout makes the two fields point to one
      // view.
      return new ActivityRunningSeeAllGenresBinding((CoordinatorLayout) rootView, grid, imgBack,
          mainLayout, parentLayout, textHeader, toolbar);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, so the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
