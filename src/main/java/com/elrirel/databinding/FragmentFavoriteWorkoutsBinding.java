/*
 * Binds the favorite-workouts layout, whose FrameLayout root holds one required text view. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks up that child
 * and either returns a binding or throws with the missing id's resource name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentFavoriteWorkoutsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageEmpty;

  private FragmentFavoriteWorkoutsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageEmpty) {
    this.rootView = rootView;
    this.messageEmpty = messageEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation so that the returned view is the layout's own
    // FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteWorkoutsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.message_empty;
      // The only lookup, so a missing message_empty is the only case that reaches the throw below.
      TextView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout and throws ClassCastException
      // otherwise.
      return new FragmentFavoriteWorkoutsBinding((FrameLayout) rootView, messageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
