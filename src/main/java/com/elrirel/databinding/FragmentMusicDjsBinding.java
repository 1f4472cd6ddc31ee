/*
 * Binds the fragment_music_djs layout: a FrameLayout root and twenty-one public fields covering an
 * app bar and toolbar with a centered title, user and premium images, a favorites button, a search
 * input with its own list and grid, the main layout, list and grid, a pull-to-refresh container, a
 * shimmer view and an error layout with a message and reload button. Either inflate overload
 * builds the tree and passes it to bind, which looks up twenty views by ID in field order and
 * constructs the object only when every lookup succeeds. djContainer is not looked up: it is the
 * root itself, so it and getRoot return the same FrameLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMusicDjsBinding implements ViewBinding {
  /**
   * Same object as djContainer; kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Assigned from the root view in bind rather than from a child lookup, so it never refers to a
   * nested FrameLayout.
   */
  @NonNull
  public final FrameLayout djContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView imgPremium;

  /**
   * The generic lookup takes its return type from this declaration, so a view of another class
   * under the imgUser ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * mainGrid and searchGrid are both RecyclerViews, distinguished only by their IDs; swapping
   * those IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final RecyclerView mainGrid;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout mainList;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final RecyclerView searchGrid;

  @NonNull
  public final RelativeLayout searchList;

  @NonNull
  public final EditText searchTerm;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final RelativeLayout userIcon;

  private FragmentMusicDjsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout djContainer, @NonNull TextView errorMessage,
      @NonNull ImageButton favorites, @NonNull ImageView imgPremium,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout layoutError,
      @NonNull RecyclerView mainGrid, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout mainList, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull Button reloadButton, @NonNull RelativeLayout searchArea,
      @NonNull RecyclerView searchGrid, @NonNull RelativeLayout searchList,
      @NonNull EditText searchTerm, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle,
      @NonNull RelativeLayout userIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.djContainer = djContainer;
    this.errorMessage = errorMessage;
    this.favorites = favorites;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.layoutError = layoutError;
    this.mainGrid = mainGrid;
    this.mainLayout = mainLayout;
    this.mainList = mainList;
    this.pullToRefresh = pullToRefresh;
    this.reloadButton = reloadButton;
    this.searchArea = searchArea;
    this.searchGrid = searchGrid;
    this.searchList = searchList;
    this.searchTerm = searchTerm;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicDjsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent only shapes the root's layout params. With
    // attachToParent true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_music_djs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDjsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null one ends the block, so when several views are
      // absent only the earliest in this order, starting with appBarLayout, is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a layout whose top view is not a FrameLayout
      // throws ClassCastException at this point, after the first two lookups succeeded, instead of
      // a missing-view error.
      FrameLayout djContainer = (FrameLayout) rootView;

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.mainGrid;
      RecyclerView mainGrid = ViewBindings.findChildViewById(rootView, id);
      if (mainGrid == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainList;
      RelativeLayout mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The IDs mix styles, search_area and search_term beside camelCase ones such as searchGrid;
      // each lookup must use the exact ID spelled in the layout or it returns null and bind
      // throws.
      id = R.id.search_area;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchGrid;
      RecyclerView searchGrid = ViewBindings.findChildViewById(rootView, id);
      if (searchGrid == null) {
        break missingId;
      }

      id = R.id.searchList;
      RelativeLayout searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_term;
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RelativeLayout userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Only reached after all twenty lookups returned views, so every argument is non-null; the
      // root is cast again and is the same object as djContainer.
      return new FragmentMusicDjsBinding((FrameLayout) rootView, appBarLayout, coordinatorLayout,
          djContainer, errorMessage, favorites, imgPremium, imgUser, layoutError, mainGrid,
          mainLayout, mainList, pullToRefresh, reloadButton, searchArea, searchGrid, searchList,
          searchTerm, shimmerFrameLayout, toolbar, toolbarCenteredTitle, userIcon);
    }
    // Example: if the layout has no toolbar_centered_title, every earlier lookup passes, id is
    // left at R.id.toolbar_centered_title, and the message ends with that entry's resource name in
    // package:id/toolbar_centered_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
