/*
 * Binds the views of the activity_organize_favorite_mix layout to final fields, so callers can
 * reach each child without repeated lookups. The inflate overloads inflate the layout and can
 * attach it to a parent. They then pass the layout's root to bind, which looks up every required
 * child and throws if one is absent. Instances come only from bind, so every public field is
 * non-null once a binding exists.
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

public final class ActivityOrganizeFavoriteMixBinding implements ViewBinding {
  /**
   * The layout root as received by bind; it is the same object that mainLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgShareList;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView valTitle;

  /**
   * Private so that a binding can exist only after bind has found every child.
   */
  private ActivityOrganizeFavoriteMixBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull ImageView imgInfo, @NonNull ImageView imgShareList,
      @NonNull RecyclerView listFavorites, @NonNull RelativeLayout mainLayout,
      @NonNull TextView text, @NonNull RelativeLayout toolbarLayout, @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.imgShareList = imgShareList;
    this.listFavorites = listFavorites;
    this.mainLayout = mainLayout;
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
  public static ActivityOrganizeFavoriteMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeFavoriteMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attachToRoot false, so its layout params apply. Attaching
    // happens separately so that bind receives the layout's own root, not the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.activity_organize_favorite_mix, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeFavoriteMixBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPlayAll;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view carries the id.
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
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

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgShareList;
      ImageView imgShareList = ViewBindings.findChildViewById(rootView, id);
      if (imgShareList == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // This cast runs only after the six lookups above succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      return new ActivityOrganizeFavoriteMixBinding((RelativeLayout) rootView, btnPlayAll, icon,
          imgBack, imgInfo, imgShareList, listFavorites, mainLayout, text, toolbarLayout,
          valTitle);
    }
    // id still holds the last id tried, so the message names the first absent view. For example,
    // if btnPlayAll, icon and imgBack are found but imgInfo is not, the message ends in
    // id/imgInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
