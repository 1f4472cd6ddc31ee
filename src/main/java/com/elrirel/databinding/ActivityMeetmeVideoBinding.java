/*
 * Binds the single-video layout from R.layout.activity_meetme_video. inflate builds it and bind
 * fetches the VideoView by id, failing with the view's resource name if it is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityMeetmeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView meetmeVideo;

  private ActivityMeetmeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView meetmeVideo) {
    this.rootView = rootView;
    this.meetmeVideo = meetmeVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetmeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetmeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when attaching. addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meetme_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetmeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meetme_video;
      VideoView meetmeVideo = ViewBindings.findChildViewById(rootView, id);
      if (meetmeVideo == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // type. This happens only after the video lookup succeeds.
      return new ActivityMeetmeVideoBinding((FrameLayout) rootView, meetmeVideo);
    }
    // Reached only by the break, with id still holding R.id.meetme_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
