/*
 * Gives direct access to the children of the ai_search_tracklist_item layout: a LinearLayout root
 * holding three RelativeLayout containers, a LottieAnimationView and five TextViews. inflate
 * inflates that layout and defers to bind. bind searches for the nine children by id in a fixed
 * order and throws NullPointerException naming the first absent one. Otherwise it stores them,
 * with the root, in final fields through the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;

public final class AiSearchTracklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout0;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutBPM;

  /**
   * LottieAnimationView comes from the com.airbnb.lottie library; this class only holds the
   * reference and starts no animation.
   */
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

  private AiSearchTracklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout0, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layoutBPM, @NonNull LottieAnimationView musicAnimationView,
      @NonNull TextView tliMixBpm, @NonNull TextView tliMixHeader, @NonNull TextView tliMixLength,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static AiSearchTracklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSearchTracklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here regardless of the flag. The root is added below only
    // when asked, and a null parent with a true flag throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ai_search_tracklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSearchTracklistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a break leaves the failing id in it. With layout0
    // and layout1 present but layoutBPM absent, the message names layoutBPM.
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

      // Reached only when all nine lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root is some other view.
      return new AiSearchTracklistItemBinding((LinearLayout) rootView, layout0, layout1, layoutBPM,
          musicAnimationView, tliMixBpm, tliMixHeader, tliMixLength, tliMixTitle, tliMixTitle2);
    }
    // getResourceName turns the numeric id into text of the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
