/*
 * Binds the mix list screen from R.layout.activity_mix_list, whose root is a CoordinatorLayout.
 * inflate builds the layout and passes its root to bind. bind looks up the back image, list,
 * parent layout, header text and toolbar by id, and builds the instance only if all are found.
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

public final class ActivityMixListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView, set by casting the root instead of by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView mixList;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMixListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgBack,
      @NonNull CoordinatorLayout mainLayout, @NonNull RecyclerView mixList,
      @NonNull LinearLayout parentLayout, @NonNull TextView textHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.mainLayout = mainLayout;
    this.mixList = mixList;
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
  public static ActivityMixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false, so the layout root, not the parent, comes back for
    // bind. When attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null with id naming that view. The toolbar is checked last, so it
    // is named only when every earlier view exists.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root cast falls between lookups: a root that is not a CoordinatorLayout throws
      // ClassCastException after imgBack is found but before mix_list is searched.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.mix_list;
      RecyclerView mixList = ViewBindings.findChildViewById(rootView, id);
      if (mixList == null) {
        break missingId;
      }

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
      // Declared as the androidx Toolbar, so a platform android.widget.Toolbar under this id would
      // not match the type, and the assignment would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMixListBinding((CoordinatorLayout) rootView, imgBack, mainLayout, mixList,
          parentLayout, textHeader, toolbar);
    }
    // Turns the failing id into its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
