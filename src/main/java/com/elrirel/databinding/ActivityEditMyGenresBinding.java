/*
 * Binds the edit-genres layout, whose root must be a LinearLayout holding the descendants
 * search_area and searchGenre. inflate produces the tree from R.layout.activity_edit_my_genres.
 * bind checks both ids in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityEditMyGenresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.search_area; the id keeps its snake_case spelling while the field is
   * camelCase.
   */
  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final EditText searchGenre;

  private ActivityEditMyGenresBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchArea, @NonNull EditText searchGenre) {
    this.rootView = rootView;
    this.searchArea = searchArea;
    this.searchGenre = searchGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs. A true
    // attachToParent adds it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_my_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyGenresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.search_area;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchGenre;
      EditText searchGenre = ViewBindings.findChildViewById(rootView, id);
      if (searchGenre == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast only now, so a root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityEditMyGenresBinding((LinearLayout) rootView, searchArea, searchGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
