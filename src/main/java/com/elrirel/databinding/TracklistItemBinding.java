/*
 * Exposes nine views of a track list row whose root is a RelativeLayout: three nested
 * RelativeLayouts, a Lottie animation view and five TextViews. inflate builds the row and passes
 * the root to bind. bind checks each id in field order and throws a NullPointerException naming
 * the first id it cannot find. After construction, callers get the root from getRoot and the
 * children from the final public fields, and none of them is null.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;

public final class TracklistItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout0;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutBPM;

  @NonNull
  public final LottieAnimationView musicAnimationView;

  @NonNull
  public final TextView tliMixBpm;

  @NonNull
  public final TextView tliMixHeader;

  @NonNull
  public final TextView tliMixLength;

  @NonNull
  public final TextView tliMixTitle;

  @NonNull
  public final TextView tliMixTitle2;

  private TracklistItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout0,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layoutBPM,
      @NonNull LottieAnimationView musicAnimationView, @NonNull TextView tliMixBpm,
      @NonNull TextView tliMixHeader, @NonNull TextView tliMixLength,
      @NonNull TextView tliMixTitle, @NonNull TextView tliMixTitle2) {
    this.rootView = rootView;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layoutBPM = layoutBPM;
    this.musicAnimationView = musicAnimationView;
    this.tliMixBpm = tliMixBpm;
    this.tliMixHeader = tliMixHeader;
    this.tliMixLength = tliMixLength;
    this.tliMixTitle = tliMixTitle;
    this.tliMixTitle2 = tliMixTitle2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TracklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.tracklist_item, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracklistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so on any failed search the error path below reads the
    // id that failed. Views found earlier in the walk are discarded.
    missingId: {
      id = R.id.layout0;
      RelativeLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutBPM;
      RelativeLayout layoutBPM = ViewBindings.findChildViewById(rootView, id);
      if (layoutBPM == null) {
        break missingId;
      }

      id = R.id.musicAnimationView;
      // The view with this id must be a LottieAnimationView or a subclass; otherwise the
      // assignment from the generic lookup throws ClassCastException.
      LottieAnimationView musicAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimationView == null) {
        break missingId;
      }

      id = R.id.tli_mix_bpm;
      TextView tliMixBpm = ViewBindings.findChildViewById(rootView, id);
      if (tliMixBpm == null) {
        break missingId;
      }

      id = R.id.tli_mix_header;
      TextView tliMixHeader = ViewBindings.findChildViewById(rootView, id);
      if (tliMixHeader == null) {
        break missingId;
      }

      id = R.id.tli_mix_length;
      TextView tliMixLength = ViewBindings.findChildViewById(rootView, id);
      if (tliMixLength == null) {
        break missingId;
      }

      id = R.id.tli_mix_title;
      TextView tliMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tliMixTitle == null) {
        break missingId;
      }

      id = R.id.tli_mix_title2;
      TextView tliMixTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tliMixTitle2 == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. The arguments must follow the constructor's
      // parameter order, and several are plain TextViews, so swapping two of them would still
      // compile.
      return new TracklistItemBinding((RelativeLayout) rootView, layout0, layout1, layoutBPM,
          musicAnimationView, tliMixBpm, tliMixHeader, tliMixLength, tliMixTitle, tliMixTitle2);
    }
    // For example, if only tli_mix_title2 is absent, the first eight lookups succeed, id is
    // R.id.tli_mix_title2, and the message ends with id/tli_mix_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
