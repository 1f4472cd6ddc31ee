/*
 * Gives typed access to the three views of a list_bpm_mix_item row under its LinearLayout root:
 * the name text and two image views. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then calls bind, which checks name, new_mix
 * and play_button in that order and builds the binding only when all are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListBpmMixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newMix;

  @NonNull
  public final ImageView playButton;

  /**
   * Stores the references unchecked; the non-null guarantee comes from bind, its only caller.
   */
  private ListBpmMixItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView newMix, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.name = name;
    this.newMix = newMix;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBpmMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBpmMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bpm_mix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBpmMixItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_mix;
      ImageView newMix = ViewBindings.findChildViewById(rootView, id);
      if (newMix == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ListBpmMixItemBinding((LinearLayout) rootView, name, newMix, playButton);
    }
    // With name present but play_button missing, id was last set to R.id.play_button, so
    // getResourceName returns its full resource name for the message. An id that does not exist as
    // a resource would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
