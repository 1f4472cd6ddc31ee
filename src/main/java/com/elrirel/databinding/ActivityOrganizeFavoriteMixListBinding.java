/*
 * Binds the activity_organize_favorite_mix_list layout, a RelativeLayout root with a toolbar, a
 * share image and one favorites list, to final fields. inflate builds the view tree and optionally
 * adds it to a parent, then delegates to bind. bind resolves each required child by id and either
 * returns a fully populated binding or throws naming the first missing id.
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

public final class ActivityOrganizeFavoriteMixListBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); mainLayout refers to this same instance.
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
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * Assigned from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView valTitle;

  /**
   * Private; bind is the only path that constructs a binding, and it does so only after all nine
   * children are found.
   */
  private ActivityOrganizeFavoriteMixListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull RecyclerView listFavorites,
      @NonNull RelativeLayout mainLayout, @NonNull TextView text, @NonNull RelativeLayout toolbar,
      @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.listFavorites = listFavorites;
    this.mainLayout = mainLayout;
    this.text = text;
    this.toolbar = toolbar;
    this.valTitle = valTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeFavoriteMixListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent-derived layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeFavoriteMixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_organize_favorite_mix_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeFavoriteMixListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPlayAll;
      // The generic result is cast to the declared type at the assignment, so a view of another
      // class under this id throws ClassCastException.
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

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // The cast comes after five lookups have succeeded, so a wrongly typed root is only detected
      // once those children are found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and mainLayout end up as
      // the same object.
      return new ActivityOrganizeFavoriteMixListBinding((RelativeLayout) rootView, btnPlayAll, icon,
          imgBack, imgShare, listFavorites, mainLayout, text, toolbar, valTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the error shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
