/*
 * Binds the activity_shared_favorite_view_list layout to a RelativeLayout root and eleven final
 * fields: three LinearLayouts, two ImageViews, a RecyclerView, three TextViews, a nested
 * RelativeLayout and mainLayout. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up ten of the fields by ID; mainLayout is the root itself and is taken by a
 * cast. The instance is built only when every lookup succeeds, otherwise the first absent ID is
 * reported.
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

public final class ActivitySharedFavoriteViewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final LinearLayout btnSaveAndFollow;

  @NonNull
  public final LinearLayout btnSaveAsMyOwn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * Always the same object as rootView and getRoot(), since bind passes the cast root view for
   * both.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView noOfMixes;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView valTitle;

  private ActivitySharedFavoriteViewListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull LinearLayout btnSaveAndFollow,
      @NonNull LinearLayout btnSaveAsMyOwn, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull RecyclerView listFavorites, @NonNull RelativeLayout mainLayout,
      @NonNull TextView noOfMixes, @NonNull TextView text, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.btnSaveAndFollow = btnSaveAndFollow;
    this.btnSaveAsMyOwn = btnSaveAsMyOwn;
    this.icon = icon;
    this.imgBack = imgBack;
    this.listFavorites = listFavorites;
    this.mainLayout = mainLayout;
    this.noOfMixes = noOfMixes;
    this.text = text;
    this.toolbarLayout = toolbarLayout;
    this.valTitle = valTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedFavoriteViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container; the caller sizes the root when
    // it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedFavoriteViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind casts to RelativeLayout, instead
    // of parent.
    View root = inflater.inflate(R.layout.activity_shared_favorite_view_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedFavoriteViewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the error below.
    int id;
    // Lookups run in the order below and stop at the first absent ID; if both icon and valTitle
    // were absent, the error would name icon.
    missingId: {
      id = R.id.btnPlayAll;
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.btnSaveAndFollow;
      LinearLayout btnSaveAndFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndFollow == null) {
        break missingId;
      }

      id = R.id.btnSaveAsMyOwn;
      LinearLayout btnSaveAsMyOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsMyOwn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      // Binding only finds the RecyclerView; its adapter and layout manager are not set here, so
      // they must be set before it can show items.
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // The lookups search rootView's children rather than rootView itself, so the root's own view
      // is taken by a cast; it needs no null check and can never be the missing view.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.noOfMixes;
      TextView noOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (noOfMixes == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // This RelativeLayout is a child found by ID, distinct from the root RelativeLayout held in
      // mainLayout.
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivitySharedFavoriteViewListBinding((RelativeLayout) rootView, btnPlayAll,
          btnSaveAndFollow, btnSaveAsMyOwn, icon, imgBack, listFavorites, mainLayout, noOfMixes,
          text, toolbarLayout, valTitle);
    }
    // getResourceName gives the package name, a colon, then the type and entry, such as
    // id/listFavorites, and that name is put into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
