/*
 * Gives typed access to the views of the fragment_search_algolia layout, whose root is a
 * CoordinatorLayout. inflate builds the hierarchy and passes its root to bind. bind finds six
 * children by id and takes mainLayout from the root itself. It then returns the holder or throws
 * with the name of the first id not found. mainLayout and getRoot refer to the same view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Only bind creates instances; all fields are final.
 */
public final class FragmentSearchAlgoliaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listOfMainFilters;

  @NonNull
  public final RecyclerView listOfSubFilters;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LinearLayout noFilterAvailableText;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final AutoCompleteTextView searchTerm;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores references only; rootView and mainLayout arrive from bind as the same object.
   */
  private FragmentSearchAlgoliaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listOfMainFilters, @NonNull RecyclerView listOfSubFilters,
      @NonNull CoordinatorLayout mainLayout, @NonNull LinearLayout noFilterAvailableText,
      @NonNull LinearLayout searchArea, @NonNull AutoCompleteTextView searchTerm,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.listOfMainFilters = listOfMainFilters;
    this.listOfSubFilters = listOfSubFilters;
    this.mainLayout = mainLayout;
    this.noFilterAvailableText = noFilterAvailableText;
    this.searchArea = searchArea;
    this.searchTerm = searchTerm;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_search_algolia, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, and the six looked-up ids must be below it.
   */
  @NonNull
  public static FragmentSearchAlgoliaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups go in field order, with the mainLayout cast between the second and third; a missing
    // search_term is reported only if the four earlier lookups succeeded.
    missingId: {
      id = R.id.listOfMainFilters;
      RecyclerView listOfMainFilters = ViewBindings.findChildViewById(rootView, id);
      if (listOfMainFilters == null) {
        break missingId;
      }

      id = R.id.listOfSubFilters;
      RecyclerView listOfSubFilters = ViewBindings.findChildViewById(rootView, id);
      if (listOfSubFilters == null) {
        break missingId;
      }

      // Cast instead of lookup because findChildViewById never returns the starting view; a root
      // of another type throws ClassCastException here, before the later ids are checked.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.noFilterAvailableText;
      LinearLayout noFilterAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (noFilterAvailableText == null) {
        break missingId;
      }

      id = R.id.search_area;
      LinearLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_term;
      AutoCompleteTextView searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentSearchAlgoliaBinding((CoordinatorLayout) rootView, listOfMainFilters,
          listOfSubFilters, mainLayout, noFilterAvailableText, searchArea, searchTerm, topLayout);
    }
    // id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
