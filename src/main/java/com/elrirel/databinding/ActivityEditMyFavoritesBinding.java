/*
 * Binds the edit-favorites layout. inflate builds R.layout.activity_edit_my_favorites and passes
 * its root to bind. bind requires btnDone, imgBack, listFavorites and valTitle as descendants and
 * throws a NullPointerException naming the first one absent. The root view serves twice, as
 * rootView and as mainLayout.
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

public final class ActivityEditMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listFavorites;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root instead of by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView valTitle;

  private ActivityEditMyFavoritesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView imgBack, @NonNull RecyclerView listFavorites,
      @NonNull LinearLayout mainLayout, @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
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
  public static ActivityEditMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent. Attaching, when
    // asked, happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      // No lookup here: findChildViewById searches only below rootView, so the root is taken
      // directly. A root that is not a LinearLayout throws ClassCastException at this step, before
      // valTitle is even checked. id keeps R.id.listFavorites, but no break can occur at this
      // step.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      return new ActivityEditMyFavoritesBinding((LinearLayout) rootView, btnDone, imgBack,
          listFavorites, mainLayout, valTitle);
    }
    // Names whichever id was last assigned before the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
