/*
 * Binds the activity_organize_favorites layout, whose root is a LinearLayout, to final fields. The
 * layout holds three lists, a default-list entry, an edit control and several labels. inflate
 * creates the tree, optionally attaches it, and passes the root to bind. bind looks up fourteen
 * children in sequence: any absence stops the lookups and raises an exception naming that id.
 * Otherwise one binding holding every view is returned.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOrganizeFavoritesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; getRoot() returns it with that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateNewList;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgBack;

  /**
   * Uses RoundedImageView from the makeramen library, so the layout must declare that exact class
   * for imgDefaultList. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgDefaultList;

  @NonNull
  public final RelativeLayout layoutDefaultList;

  @NonNull
  public final RecyclerView listFavorites;

  @NonNull
  public final RecyclerView listFollowed;

  @NonNull
  public final RecyclerView listRecentlyFavorited;

  /**
   * Holds the root itself, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noOfMixes;

  @NonNull
  public final ImageView opmiArrowUp;

  @NonNull
  public final TextView recentlyFavorited;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtFollowedLists;

  /**
   * Fifteen parameters, many of the same type: three RecyclerViews in a row and several TextViews.
   * Swapping two of them still compiles, so argument order in bind must match this parameter
   * order.
   */
  private ActivityOrganizeFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateNewList, @NonNull TextView btnEdit, @NonNull ImageView imgBack,
      @NonNull RoundedImageView imgDefaultList, @NonNull RelativeLayout layoutDefaultList,
      @NonNull RecyclerView listFavorites, @NonNull RecyclerView listFollowed,
      @NonNull RecyclerView listRecentlyFavorited, @NonNull LinearLayout mainLayout,
      @NonNull TextView noOfMixes, @NonNull ImageView opmiArrowUp,
      @NonNull TextView recentlyFavorited, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView txtFollowedLists) {
    this.rootView = rootView;
    this.btnCreateNewList = btnCreateNewList;
    this.btnEdit = btnEdit;
    this.imgBack = imgBack;
    this.imgDefaultList = imgDefaultList;
    this.layoutDefaultList = layoutDefaultList;
    this.listFavorites = listFavorites;
    this.listFollowed = listFollowed;
    this.listRecentlyFavorited = listRecentlyFavorited;
    this.mainLayout = mainLayout;
    this.noOfMixes = noOfMixes;
    this.opmiArrowUp = opmiArrowUp;
    this.recentlyFavorited = recentlyFavorited;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtFollowedLists = txtFollowedLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_organize_favorites, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeFavoritesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCreateNewList;
      // findChildViewById looks through the root's descendants but never matches the root itself;
      // null means the id is absent from the inflated tree.
      LinearLayout btnCreateNewList = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewList == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDefaultList;
      RoundedImageView imgDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultList == null) {
        break missingId;
      }

      id = R.id.layoutDefaultList;
      RelativeLayout layoutDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultList == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      id = R.id.listFollowed;
      RecyclerView listFollowed = ViewBindings.findChildViewById(rootView, id);
      if (listFollowed == null) {
        break missingId;
      }

      id = R.id.listRecentlyFavorited;
      RecyclerView listRecentlyFavorited = ViewBindings.findChildViewById(rootView, id);
      if (listRecentlyFavorited == null) {
        break missingId;
      }

      // The cast is reached only after eight lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException, not the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.noOfMixes;
      TextView noOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (noOfMixes == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields: opmi_arrow_up becomes opmiArrowUp, and
      // toolbar_centered_title becomes toolbarCenteredTitle.
      id = R.id.opmi_arrow_up;
      ImageView opmiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (opmiArrowUp == null) {
        break missingId;
      }

      id = R.id.recentlyFavorited;
      TextView recentlyFavorited = ViewBindings.findChildViewById(rootView, id);
      if (recentlyFavorited == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.txtFollowedLists;
      TextView txtFollowedLists = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowedLists == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same cast root object.
      return new ActivityOrganizeFavoritesBinding((LinearLayout) rootView, btnCreateNewList, btnEdit,
          imgBack, imgDefaultList, layoutDefaultList, listFavorites, listFollowed,
          listRecentlyFavorited, mainLayout, noOfMixes, opmiArrowUp, recentlyFavorited,
          toolbarCenteredTitle, txtFollowedLists);
    }
    // Because id is reassigned before each lookup, it holds the id that failed. For example, a
    // layout lacking listFollowed reports a name ending in id/listFollowed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
