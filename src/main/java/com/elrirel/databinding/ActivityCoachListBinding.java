/*
 * Binds the activity_coach_list layout to typed fields: the coach RecyclerView, the app Toolbar
 * and the root CoordinatorLayout, which is exposed both through getRoot and as parentLayout.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up the two
 * children by id and either returns a complete binding or throws NullPointerException naming the
 * first one missing.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityCoachListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView coachListList;

  /**
   * Same object as rootView, taken from the root by a cast rather than an id lookup.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCoachListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView coachListList, @NonNull CoordinatorLayout parentLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coachListList = coachListList;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only lends layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_coach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachListBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id at the break.
    int id;
    // Only two ids are looked up, the list first and then the toolbar. If the list is missing, the
    // toolbar is never searched and the message names coach_list_list.
    missingId: {
      id = R.id.coach_list_list;
      RecyclerView coachListList = ViewBindings.findChildViewById(rootView, id);
      if (coachListList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout; it sets no id
      // because it needs no lookup.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCoachListBinding((CoordinatorLayout) rootView, coachListList,
          parentLayout, toolbar);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
