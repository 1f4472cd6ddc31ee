/*
 * Binds the fragment_music_favorite_djs layout, exposing only its FrameLayout root; there are no
 * child fields, so bind does no ID lookups and cannot report a missing view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class FragmentMusicFavoriteDjsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMusicFavoriteDjsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicFavoriteDjsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicFavoriteDjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards only when asked, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_music_favorite_djs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicFavoriteDjsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-null root that is not a FrameLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMusicFavoriteDjsBinding((FrameLayout) rootView);
  }
}
