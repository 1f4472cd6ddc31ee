/*
 * Binds the activity_choose_music_more_options layout, whose one required child is a FrameLayout
 * holder, to a typed field. inflate creates the tree from that layout and passes its root to bind.
 * bind looks up the holder by id and either returns a binding or throws NullPointerException
 * naming the missing id.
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

public final class ActivityChooseMusicMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chooseMusicFragmentHolder;

  private ActivityChooseMusicMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chooseMusicFragmentHolder) {
    this.rootView = rootView;
    this.chooseMusicFragmentHolder = chooseMusicFragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only lends layout params. The
    // explicit addView attaches it when asked, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_music_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMusicMoreOptionsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id at the break.
    int id;
    // With a single lookup, a break can only mean choose_music_fragment_holder was not found, and
    // id still holds that id for the message below.
    missingId: {
      id = R.id.choose_music_fragment_holder;
      FrameLayout chooseMusicFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (chooseMusicFragmentHolder == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseMusicMoreOptionsBinding((LinearLayout) rootView,
          chooseMusicFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
