package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for placeholder_featured_dj_item. name, playsCount and spotlightImage must all be
 * present, or bind throws NullPointerException.
 */
public final class PlaceholderFeaturedDjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playsCount;

  @NonNull
  public final RoundedImageView spotlightImage;

  private PlaceholderFeaturedDjItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView playsCount, @NonNull RoundedImageView spotlightImage) {
    this.rootView = rootView;
    this.name = name;
    this.playsCount = playsCount;
    this.spotlightImage = spotlightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFeaturedDjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFeaturedDjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the item rather than parent. Attaching is done
    // separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_featured_dj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFeaturedDjItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout holds two views with the same ID, the lookup returns whichever is found
      // first, so only that one is bound.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playsCount;
      TextView playsCount = ViewBindings.findChildViewById(rootView, id);
      if (playsCount == null) {
        break missingId;
      }

      id = R.id.spotlightImage;
      RoundedImageView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      return new PlaceholderFeaturedDjItemBinding((LinearLayout) rootView, name, playsCount,
          spotlightImage);
    }
    // The int ID is turned into its resource name so the exception says which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
