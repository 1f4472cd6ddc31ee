/*
 * Wraps the view tree of activity_genre_view_all in one object whose fields point at its list, its
 * title text and its toolbar. inflate builds the tree and hands it to bind, which looks up each
 * child by id and throws a NullPointerException naming the first one it cannot find. The root must
 * be a CoordinatorLayout, and it is reachable both through getRoot and as parentLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityGenreViewAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final TextView genreName;

  /**
   * This is the root itself, cast by bind rather than found by id, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGenreViewAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView genreList, @NonNull TextView genreName,
      @NonNull CoordinatorLayout parentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.genreName = genreName;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenreViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenreViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root rather than parent, which is what bind
    // expects. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_genre_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenreViewAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in order: with both genre_list and toolbar missing, the message names
      // genre_list.
      id = R.id.genre_list;
      RecyclerView genreList = ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_name;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      // No lookup happens here; a root of any other type fails this cast with a
      // ClassCastException.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGenreViewAllBinding((CoordinatorLayout) rootView, genreList, genreName,
          parentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
