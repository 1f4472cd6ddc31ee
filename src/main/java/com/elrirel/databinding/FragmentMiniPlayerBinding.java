/*
 * Holds typed references to the views of the fragment_mini_player layout: a RelativeLayout root
 * with an icon, a play/pause image and a title text. Either inflate overload builds the view tree
 * and passes it to bind, which looks up each child by ID and constructs the instance only when
 * every lookup succeeds, so a caller gets either all fields non-null or an exception. The root is
 * exposed both through getRoot and through the miniPlayer field.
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

public final class FragmentMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout miniPlayer;

  @NonNull
  public final RoundedImageView miniPlayerIcon;

  @NonNull
  public final ImageView miniPlayerPlayPauseButton;

  @NonNull
  public final TextView miniPlayerTitle;

  private FragmentMiniPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout miniPlayer, @NonNull RoundedImageView miniPlayerIcon,
      @NonNull ImageView miniPlayerPlayPauseButton, @NonNull TextView miniPlayerTitle) {
    this.rootView = rootView;
    this.miniPlayer = miniPlayer;
    this.miniPlayerIcon = miniPlayerIcon;
    this.miniPlayerPlayPauseButton = miniPlayerPlayPauseButton;
    this.miniPlayerTitle = miniPlayerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; a non-null parent only supplies
    // layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The layout's top view is itself the mini player, so miniPlayer and rootView end up as the
      // same object; a root of another type throws ClassCastException here.
      RelativeLayout miniPlayer = (RelativeLayout) rootView;

      id = R.id.mini_player_icon;
      RoundedImageView miniPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerIcon == null) {
        break missingId;
      }

      id = R.id.mini_player_play_pause_button;
      ImageView miniPlayerPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.mini_player_title;
      TextView miniPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerTitle == null) {
        break missingId;
      }

      return new FragmentMiniPlayerBinding((RelativeLayout) rootView, miniPlayer, miniPlayerIcon,
          miniPlayerPlayPauseButton, miniPlayerTitle);
    }
    // id still holds the lookup that failed, so a layout without mini_player_title yields a
    // message ending in that entry's resource name, of the form package:id/mini_player_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
