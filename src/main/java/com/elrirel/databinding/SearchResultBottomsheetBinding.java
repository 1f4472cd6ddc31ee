/*
 * Binds a bottom-sheet layout whose root LinearLayoutCompat holds three RecyclerViews, a nested
 * scroll view, header, loading and empty-state containers, and title and clear-filter texts, each
 * exposed as a public field. bind walks ten ids in a fixed order and stops at the first lookup
 * that returns null. It then throws a NullPointerException that names that id. The root is exposed
 * twice: through getRoot and as searchBottomSheet, which point at the same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class SearchResultBottomsheetBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView allGenre;

  @NonNull
  public final TextView clearAllFilter;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final LinearLayout headerLayoutFilterSheet;

  @NonNull
  public final RecyclerView listOfSelectedFilter;

  @NonNull
  public final LinearLayout loadingMoreMixies;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout noMixAvailableText;

  /**
   * Same object as rootView; bind fills it by a cast rather than by a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  @NonNull
  public final TextView titleText;

  private SearchResultBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView allGenre, @NonNull TextView clearAllFilter,
      @NonNull ImageView dragIndicator, @NonNull RecyclerView grid,
      @NonNull LinearLayout headerLayoutFilterSheet,
      @NonNull RecyclerView listOfSelectedFilter, @NonNull LinearLayout loadingMoreMixies,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout noMixAvailableText,
      @NonNull LinearLayoutCompat searchBottomSheet, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allGenre = allGenre;
    this.clearAllFilter = clearAllFilter;
    this.dragIndicator = dragIndicator;
    this.grid = grid;
    this.headerLayoutFilterSheet = headerLayoutFilterSheet;
    this.listOfSelectedFilter = listOfSelectedFilter;
    this.loadingMoreMixies = loadingMoreMixies;
    this.nestedScroll = nestedScroll;
    this.noMixAvailableText = noMixAvailableText;
    this.searchBottomSheet = searchBottomSheet;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from that parent, and bind
    // always receives the inflated root. The root is attached below only when asked.
    View root = inflater.inflate(R.layout.search_result_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. If several views are missing, only the first in this order is
    // reported, because id is overwritten before each search.
    missingId: {
      id = R.id.allGenre;
      RecyclerView allGenre = ViewBindings.findChildViewById(rootView, id);
      if (allGenre == null) {
        break missingId;
      }

      id = R.id.clearAllFilter;
      TextView clearAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilter == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.headerLayoutFilterSheet;
      LinearLayout headerLayoutFilterSheet = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutFilterSheet == null) {
        break missingId;
      }

      id = R.id.listOfSelectedFilter;
      RecyclerView listOfSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (listOfSelectedFilter == null) {
        break missingId;
      }

      id = R.id.loadingMoreMixies;
      LinearLayout loadingMoreMixies = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreMixies == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noMixAvailableText;
      LinearLayout noMixAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (noMixAvailableText == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the view
      // that stands for the root is taken by cast. No id is recorded for it, so it can never
      // trigger the missing-view error.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; searchBottomSheet and rootView
      // are the same object here.
      return new SearchResultBottomsheetBinding((LinearLayoutCompat) rootView, allGenre,
          clearAllFilter, dragIndicator, grid, headerLayoutFilterSheet, listOfSelectedFilter,
          loadingMoreMixies, nestedScroll, noMixAvailableText, searchBottomSheet, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view in the layout. For example, when only the title is missing, id is
    // R.id.titleText and the message ends in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
