/*
 * Wraps the inflated favorite-mixes layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate method builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id, stops at the first one that is
 * absent and throws, and otherwise builds the binding through the private constructor. The binding
 * keeps no state beyond the view references it receives when it is created.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentFavoriteMixesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; mainLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final ImageView bufferingLogo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Not looked up as a child: bind fills it with the root cast to RelativeLayout, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView messageEmpty;

  @NonNull
  public final TextView text;

  /**
   * Private so that bind is the only way to create an instance, which means every field has
   * already been checked non-null.
   */
  private FragmentFavoriteMixesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull ImageView bufferingLogo, @NonNull ImageView icon,
      @NonNull FrameLayout layoutLoading, @NonNull RelativeLayout mainLayout,
      @NonNull TextView messageEmpty, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.bufferingLogo = bufferingLogo;
    this.icon = icon;
    this.layoutLoading = layoutLoading;
    this.mainLayout = mainLayout;
    this.messageEmpty = messageEmpty;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMixesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards returns the layout's own
    // root rather than the parent, which bind needs. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_favorite_mixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMixesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnPlayAll;
      // findChildViewById searches below the root, not the root itself. If a view of another type
      // sits under this id, the assignment throws ClassCastException instead of the missing-view
      // error.
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.bufferingLogo;
      ImageView bufferingLogo = ViewBindings.findChildViewById(rootView, id);
      if (bufferingLogo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.message_empty;
      TextView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentFavoriteMixesBinding((RelativeLayout) rootView, btnPlayAll, bufferingLogo,
          icon, layoutLoading, mainLayout, messageEmpty, text);
    }
    // Reached only after a break, so id holds the first missing view. For example, if
    // bufferingLogo is absent, the icon lookup never runs and the message names bufferingLogo's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
