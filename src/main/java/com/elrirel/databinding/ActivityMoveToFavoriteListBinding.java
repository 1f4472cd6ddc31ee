/*
 * Binds the activity_move_to_favorite_list layout, whose root is a LinearLayout, to four typed
 * fields: a back image, a RecyclerView, the root itself and a title text. Both inflate overloads
 * end in bind, which looks up the three child ids in order. bind throws with the resource name of
 * the first id that is missing; otherwise it builds the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityMoveToFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * This field is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView valTitle;

  private ActivityMoveToFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView listFavorites,
      @NonNull LinearLayout mainLayout, @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listFavorites = listFavorites;
    this.mainLayout = mainLayout;
    this.valTitle = valTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveToFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveToFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_move_to_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveToFavoriteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since the child search never matches the
      // root. The cast runs before the valTitle lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when valTitle is missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      return new ActivityMoveToFavoriteListBinding((LinearLayout) rootView, imgBack, listFavorites,
          mainLayout, valTitle);
    }
    // id still holds the failed lookup's id; for example, it is R.id.valTitle when only the title
    // is absent, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
