/*
 * Binds the four views the activity_grid layout must contain: the content area, the side menu, the
 * drawer layout and the section footer. inflate builds the tree and hands it to bind, which finds
 * each of the four by id in a fixed order. If one is missing, bind throws a NullPointerException
 * naming the first absent id. The root is a RelativeLayout, and the only way to reach it is
 * getRoot; there is no separate field for it.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.FitDrawerLayout;
import com.elrirel.ui.widget.SectionFooter;
import com.elrirel.ui.widget.SideMenu;

public final class ActivityGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SideMenu drawer;

  /**
   * Found by id below the root, so the drawer layout is a descendant of the RelativeLayout root,
   * not the root itself.
   */
  @NonNull
  public final FitDrawerLayout drawerLayout;

  @NonNull
  public final SectionFooter sectionFooter;

  private ActivityGridBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull SideMenu drawer, @NonNull FitDrawerLayout drawerLayout,
      @NonNull SectionFooter sectionFooter) {
    this.rootView = rootView;
    this.content = content;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.sectionFooter = sectionFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root, so bind gets the RelativeLayout
    // rather than parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of the lookups fixes which id gets reported: if content and section_footer are
      // both missing, the message names content.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawer;
      SideMenu drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      FitDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.section_footer;
      SectionFooter sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }

      // Reached only after all four views are found. A root that is not a RelativeLayout fails
      // this cast with a ClassCastException.
      return new ActivityGridBinding((RelativeLayout) rootView, content, drawer, drawerLayout,
          sectionFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
