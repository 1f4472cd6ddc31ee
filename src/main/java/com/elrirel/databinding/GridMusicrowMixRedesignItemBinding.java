/*
 * Binds a section layout rooted at a CoordinatorLayout that holds three TextViews, a RecyclerView
 * and a LinearLayout. bind resolves those five children by ID and also exposes the root a second
 * time as mainLayout, then the private constructor stores all six references. The RecyclerView is
 * only located here; nothing in this class sets its adapter or layout manager.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class GridMusicrowMixRedesignItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnViewAllMixes;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView mixList;

  @NonNull
  public final LinearLayout parentLayout;

  private GridMusicrowMixRedesignItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnViewAllMixes, @NonNull TextView itemDesc, @NonNull TextView itemTitle,
      @NonNull CoordinatorLayout mainLayout, @NonNull RecyclerView mixList,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.btnViewAllMixes = btnViewAllMixes;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.mainLayout = mainLayout;
    this.mixList = mixList;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowMixRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowMixRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the view unattached until the step below.
    View root = inflater.inflate(R.layout.grid_musicrow_mix_redesign_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowMixRedesignItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnViewAllMixes;
      TextView btnViewAllMixes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllMixes == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Taken by casting the root because findChildViewById skips the root itself; a root of any
      // other type throws ClassCastException here, before mixList is looked up.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.mixList;
      // If the view found with this ID is not a RecyclerView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView mixList = ViewBindings.findChildViewById(rootView, id);
      if (mixList == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      return new GridMusicrowMixRedesignItemBinding((CoordinatorLayout) rootView, btnViewAllMixes,
          itemDesc, itemTitle, mainLayout, mixList, parentLayout);
    }
    // Only reached through a break, so id names the first absent view in lookup order, e.g.
    // mixList if both it and parentLayout are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
