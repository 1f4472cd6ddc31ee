/*
 * Binds the widget_nowplaying_coach layout: a LinearLayout root containing a nested LinearLayout
 * and two text views. inflate produces the view tree and defers to bind, which finds the three
 * children and builds the instance through the private constructor. Callers holding a view
 * inflated elsewhere can call bind directly.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetNowplayingCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout intervalInfo;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView workoutTimeElapsed;

  private WidgetNowplayingCoachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout intervalInfo, @NonNull TextView line2,
      @NonNull TextView workoutTimeElapsed) {
    this.rootView = rootView;
    this.intervalInfo = intervalInfo;
    this.line2 = line2;
    this.workoutTimeElapsed = workoutTimeElapsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowplayingCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is a separate addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_nowplaying_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingCoachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups stop at the first missing view, and id keeps that view's id for the
      // message built after the block.
      id = R.id.interval_info;
      LinearLayout intervalInfo = ViewBindings.findChildViewById(rootView, id);
      if (intervalInfo == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.workout_time_elapsed;
      TextView workoutTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeElapsed == null) {
        break missingId;
      }

      return new WidgetNowplayingCoachBinding((LinearLayout) rootView, intervalInfo, line2,
          workoutTimeElapsed);
    }
    // A missing view surfaces as a NullPointerException naming the resource, e.g.
    // '<package>:id/line2' when only interval_info was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
