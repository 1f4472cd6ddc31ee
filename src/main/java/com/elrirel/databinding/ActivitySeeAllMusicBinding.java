/*
 * Wraps the activity_see_all_music layout so callers can reach its root LinearLayout and its one
 * FrameLayout child through typed fields instead of findViewById calls. Both inflate overloads end
 * in bind, which finds the child and builds the instance, so a binding only exists once that child
 * has been found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivitySeeAllMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout seeAllMusicFragmentHolder;

  private ActivitySeeAllMusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout seeAllMusicFragmentHolder) {
    this.rootView = rootView;
    this.seeAllMusicFragmentHolder = seeAllMusicFragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, so LayoutInflater returns the layout's own
    // root rather than parent, which bind needs; parent, when given, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_see_all_music, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the error below.
    int id;
    missingId: {
      id = R.id.see_all_music_fragment_holder;
      FrameLayout seeAllMusicFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMusicFragmentHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySeeAllMusicBinding((LinearLayout) rootView, seeAllMusicFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
