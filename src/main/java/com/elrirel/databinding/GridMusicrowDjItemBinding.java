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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridMusicrowDjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriDjPlays;

  private GridMusicrowDjItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mriDjImage, @NonNull TextView mriDjName,
      @NonNull TextView mriDjPlays) {
    this.rootView = rootView;
    this.mriDjImage = mriDjImage;
    this.mriDjName = mriDjName;
    this.mriDjPlays = mriDjPlays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowDjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowDjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets it supply layout parameters; the root is attached solely
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_musicrow_dj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowDjItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported after the block.
    int id;
    // Views are checked in the order image, name, plays; if the name and plays views were both
    // missing, the message would name only mri_dj_name.
    missingId: {
      id = R.id.mri_dj_image;
      CircleImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
      if (mriDjImage == null) {
        break missingId;
      }

      id = R.id.mri_dj_name;
      TextView mriDjName = ViewBindings.findChildViewById(rootView, id);
      if (mriDjName == null) {
        break missingId;
      }

      id = R.id.mri_dj_plays;
      TextView mriDjPlays = ViewBindings.findChildViewById(rootView, id);
      if (mriDjPlays == null) {
        break missingId;
      }

      return new GridMusicrowDjItemBinding((LinearLayout) rootView, mriDjImage, mriDjName,
          mriDjPlays);
    }
    // Turns the integer ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
