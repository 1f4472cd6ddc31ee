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

public final class GridMusicrowDjRedesignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriDjPlays;

  /**
   * Reachable only from bind, after all three views have been found.
   */
  private GridMusicrowDjRedesignItemBinding(@NonNull LinearLayout rootView,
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
  public static GridMusicrowDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_musicrow_dj_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowDjRedesignItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported after the block.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that came
    // back null, for example mri_dj_plays when only the plays text is absent.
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

      return new GridMusicrowDjRedesignItemBinding((LinearLayout) rootView, mriDjImage, mriDjName,
          mriDjPlays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
