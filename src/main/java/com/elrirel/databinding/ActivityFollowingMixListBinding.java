/*
 * Binds the following-mix-list layout, whose root is a RelativeLayout, to eleven child references:
 * two LinearLayout buttons, three images, a RecyclerView, three text views, a toolbar
 * RelativeLayout and mainLayout. Both inflate methods end in bind, which resolves each child once
 * in declaration order and throws with the resource name of the first one not found. mainLayout is
 * the root view itself, so it and getRoot() return the same object.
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

public final class ActivityFollowingMixListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final LinearLayout btnUnFollowList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * This is the same object as rootView; bind sets it by cast rather than by lookup.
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

  /**
   * Parameter order must match the call in bind, because several parameters share a type and a
   * swap would compile but bind the wrong views.
   */
  private ActivityFollowingMixListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull LinearLayout btnUnFollowList,
      @NonNull ImageView icon, @NonNull ImageView imgBack, @NonNull ImageView imgInfo,
      @NonNull RecyclerView listFavorites, @NonNull RelativeLayout mainLayout,
      @NonNull TextView noOfMixes, @NonNull TextView text, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.btnUnFollowList = btnUnFollowList;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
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
  public static ActivityFollowingMixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingMixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches during inflation; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_following_mix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingMixListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each saves its ID first. For example, if imgBack and
    // valTitle are both absent, the block breaks at imgBack and the message names imgBack.
    missingId: {
      id = R.id.btnPlayAll;
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.btnUnFollowList;
      LinearLayout btnUnFollowList = ViewBindings.findChildViewById(rootView, id);
      if (btnUnFollowList == null) {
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

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // mainLayout is the root itself, and findChildViewById looks only below the root, so
      // mainLayout is taken by cast. id is left unchanged here because no break can occur before
      // the next assignment.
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
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      // A root of any other type would already have thrown ClassCastException at the mainLayout
      // cast above.
      return new ActivityFollowingMixListBinding((RelativeLayout) rootView, btnPlayAll,
          btnUnFollowList, icon, imgBack, imgInfo, listFavorites, mainLayout, noOfMixes, text,
          toolbarLayout, valTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
