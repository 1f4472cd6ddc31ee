/*
 * Holds typed references to the views of the fragment_search layout. The inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up each required child by ID
 * and returns a binding holding all of them, or throws an exception naming the first ID it could
 * not find. Every field is final and set once in the private constructor, so a binding always
 * reflects the tree it was bound to; the root must be a FrameLayout because bind casts it.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); the same object is also exposed as
   * searchContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout mTabAtoZ;

  @NonNull
  public final FrameLayout mTabBPM;

  @NonNull
  public final FrameLayout mTabDJ;

  @NonNull
  public final FrameLayout mTabGenre;

  @NonNull
  public final FrameLayout mTabNewest;

  @NonNull
  public final FrameLayout mTabRecentFavorites;

  @NonNull
  public final FrameLayout mTabRecentlyAdded;

  @NonNull
  public final LinearLayout rowTab5;

  @NonNull
  public final RelativeLayout searchArea;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so searchContainer and getRoot()
   * are the same object for every binding.
   */
  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final RelativeLayout searchDefault;

  @NonNull
  public final LinearLayout searchPager;

  @NonNull
  public final EditText searchTerm;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout mTabAtoZ, @NonNull FrameLayout mTabBPM, @NonNull FrameLayout mTabDJ,
      @NonNull FrameLayout mTabGenre, @NonNull FrameLayout mTabNewest,
      @NonNull FrameLayout mTabRecentFavorites, @NonNull FrameLayout mTabRecentlyAdded,
      @NonNull LinearLayout rowTab5, @NonNull RelativeLayout searchArea,
      @NonNull FrameLayout searchContainer, @NonNull RelativeLayout searchDefault,
      @NonNull LinearLayout searchPager, @NonNull EditText searchTerm) {
    this.rootView = rootView;
    this.container = container;
    this.mTabAtoZ = mTabAtoZ;
    this.mTabBPM = mTabBPM;
    this.mTabDJ = mTabDJ;
    this.mTabGenre = mTabGenre;
    this.mTabNewest = mTabNewest;
    this.mTabRecentFavorites = mTabRecentFavorites;
    this.mTabRecentlyAdded = mTabRecentlyAdded;
    this.rowTab5 = rowTab5;
    this.searchArea = searchArea;
    this.searchContainer = searchContainer;
    this.searchDefault = searchDefault;
    this.searchPager = searchPager;
    this.searchTerm = searchTerm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it, so the returned view is always the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and reports only the first missing one, because the labeled
   * block is left at the first null.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mTabAtoZ;
      FrameLayout mTabAtoZ = ViewBindings.findChildViewById(rootView, id);
      if (mTabAtoZ == null) {
        break missingId;
      }

      id = R.id.mTabBPM;
      FrameLayout mTabBPM = ViewBindings.findChildViewById(rootView, id);
      if (mTabBPM == null) {
        break missingId;
      }

      id = R.id.mTabDJ;
      FrameLayout mTabDJ = ViewBindings.findChildViewById(rootView, id);
      if (mTabDJ == null) {
        break missingId;
      }

      id = R.id.mTabGenre;
      FrameLayout mTabGenre = ViewBindings.findChildViewById(rootView, id);
      if (mTabGenre == null) {
        break missingId;
      }

      id = R.id.mTabNewest;
      FrameLayout mTabNewest = ViewBindings.findChildViewById(rootView, id);
      if (mTabNewest == null) {
        break missingId;
      }

      id = R.id.mTabRecentFavorites;
      FrameLayout mTabRecentFavorites = ViewBindings.findChildViewById(rootView, id);
      if (mTabRecentFavorites == null) {
        break missingId;
      }

      id = R.id.mTabRecentlyAdded;
      FrameLayout mTabRecentlyAdded = ViewBindings.findChildViewById(rootView, id);
      if (mTabRecentlyAdded == null) {
        break missingId;
      }

      id = R.id.row_tab5;
      LinearLayout rowTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rowTab5 == null) {
        break missingId;
      }

      id = R.id.search_area;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      // No null check is needed here because rootView is the non-null argument itself; the cast
      // throws ClassCastException if it is not a FrameLayout.
      FrameLayout searchContainer = (FrameLayout) rootView;

      id = R.id.search_default;
      RelativeLayout searchDefault = ViewBindings.findChildViewById(rootView, id);
      if (searchDefault == null) {
        break missingId;
      }

      id = R.id.search_pager;
      LinearLayout searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.search_term;
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, container, mTabAtoZ, mTabBPM,
          mTabDJ, mTabGenre, mTabNewest, mTabRecentFavorites, mTabRecentlyAdded, rowTab5,
          searchArea, searchContainer, searchDefault, searchPager, searchTerm);
    }
    // Reached only through a break; getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing mTabBPM gives a message ending in ":id/mTabBPM".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
