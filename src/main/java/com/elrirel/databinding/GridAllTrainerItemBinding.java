/*
 * Gives typed access to the grid_all_trainer_item layout: a RelativeLayout root with an arrow
 * image, name and playlists TextViews and a RoundedImageView. inflate creates the view tree and
 * passes its root to bind. bind checks the four children in order and throws naming the first
 * missing one, so a returned binding has all four fields set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridAllTrainerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playlists;

  @NonNull
  public final RoundedImageView spotlightImage;

  /**
   * Private; bind is its only caller and runs it after all four views are found.
   */
  private GridAllTrainerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView name, @NonNull TextView playlists,
      @NonNull RoundedImageView spotlightImage) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.name = name;
    this.playlists = playlists;
    this.spotlightImage = spotlightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAllTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridAllTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any parent only provides layout params, and attaching follows as a
    // separate step.
    View root = inflater.inflate(R.layout.grid_all_trainer_item, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridAllTrainerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playlists;
      TextView playlists = ViewBindings.findChildViewById(rootView, id);
      if (playlists == null) {
        break missingId;
      }

      id = R.id.spotlightImage;
      RoundedImageView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new GridAllTrainerItemBinding((RelativeLayout) rootView, imgArrow, name, playlists,
          spotlightImage);
    }
    // For example, with playlists missing, the imgArrow and name lookups pass, id becomes
    // R.id.playlists, and that resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
