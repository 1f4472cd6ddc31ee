/*
 * Binds the activity_pace_detect layout, with a RelativeLayout root, to final fields for its
 * toolbar, title, background image, progress view, wrapper and a ViewStub. inflate creates and
 * optionally attaches the tree, then calls bind. bind resolves all six children by id and throws
 * naming the first one that is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.CircleProgress;
import com.elrirel.ui.widget.SquareRelativeLayout;

public final class ActivityPaceDetectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareRelativeLayout circleWrapper;

  /**
   * The root view itself, taken by a cast in bind, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView paceDetectBackground;

  /**
   * Holds the stub itself, not what it later inflates; ViewStub.inflate() returns the inflated
   * view and removes the stub from the hierarchy.
   */
  @NonNull
  public final ViewStub paceDetectInfo;

  @NonNull
  public final CircleProgress paceDetectProgress;

  @NonNull
  public final TextView paceDetectTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private ActivityPaceDetectBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRelativeLayout circleWrapper, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView paceDetectBackground, @NonNull ViewStub paceDetectInfo,
      @NonNull CircleProgress paceDetectProgress, @NonNull TextView paceDetectTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.circleWrapper = circleWrapper;
    this.mainLayout = mainLayout;
    this.paceDetectBackground = paceDetectBackground;
    this.paceDetectInfo = paceDetectInfo;
    this.paceDetectProgress = paceDetectProgress;
    this.paceDetectTitle = paceDetectTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts; attaching, if asked
    // for, is done separately below.
    View root = inflater.inflate(R.layout.activity_pace_detect, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaceDetectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.circle_wrapper;
      SquareRelativeLayout circleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (circleWrapper == null) {
        break missingId;
      }

      // The cast runs after only one lookup, so a root that is not a RelativeLayout but contains
      // circle_wrapper fails here with ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.pace_detect_background;
      ImageView paceDetectBackground = ViewBindings.findChildViewById(rootView, id);
      if (paceDetectBackground == null) {
        break missingId;
      }

      id = R.id.pace_detect_info;
      // bind expects the stub still in place. After it has been inflated it leaves the tree, so
      // binding that root again will not find a ViewStub under this id.
      ViewStub paceDetectInfo = ViewBindings.findChildViewById(rootView, id);
      if (paceDetectInfo == null) {
        break missingId;
      }

      id = R.id.pace_detect_progress;
      CircleProgress paceDetectProgress = ViewBindings.findChildViewById(rootView, id);
      if (paceDetectProgress == null) {
        break missingId;
      }

      id = R.id.pace_detect_title;
      TextView paceDetectTitle = ViewBindings.findChildViewById(rootView, id);
      if (paceDetectTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaceDetectBinding((RelativeLayout) rootView, circleWrapper, mainLayout,
          paceDetectBackground, paceDetectInfo, paceDetectProgress, paceDetectTitle, toolbar);
    }
    // id holds the last id tried, so the exception names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
