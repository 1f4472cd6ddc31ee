/*
 * Holds typed references to a RelativeLayout root and ten required children of the player info
 * bar, including the app's LineProgress and the library's RoundedImageView. Both inflate overloads
 * feed the inflated root into bind. bind looks the ten ids up one after another and returns a
 * holder only when all are found. The ids mix snake_case and camelCase names and are referenced
 * exactly as generated, so renaming one in the layout stops this class from compiling rather than
 * failing at runtime.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.LineProgress;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetPlayerInfoBarBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as RelativeLayout. bind casts the root to this type only after all
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final RoundedImageView activityIcon;

  @NonNull
  public final RelativeLayout activityInfoWrapper;

  @NonNull
  public final TextView activitySetIntervalsTitle;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextView segmentDesc;

  @NonNull
  public final LinearLayout segmentDetails;

  @NonNull
  public final TextView segmentName;

  /**
   * Declared as LineProgress, so the view with id segment_progress must be that class. Another
   * class fails with ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final LineProgress segmentProgress;

  /**
   * Private. Every argument comes from a successful lookup in bind, so none of the ten children is
   * null.
   */
  private WidgetPlayerInfoBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDescription, @NonNull RoundedImageView activityIcon,
      @NonNull RelativeLayout activityInfoWrapper, @NonNull TextView activitySetIntervalsTitle,
      @NonNull TextView activityTime, @NonNull ImageView arrowUp, @NonNull TextView segmentDesc,
      @NonNull LinearLayout segmentDetails, @NonNull TextView segmentName,
      @NonNull LineProgress segmentProgress) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
    this.activityIcon = activityIcon;
    this.activityInfoWrapper = activityInfoWrapper;
    this.activitySetIntervalsTitle = activitySetIntervalsTitle;
    this.activityTime = activityTime;
    this.arrowUp = arrowUp;
    this.segmentDesc = segmentDesc;
    this.segmentDetails = segmentDetails;
    this.segmentName = segmentName;
    this.segmentProgress = segmentProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayerInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated without a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlayerInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. The attach step below is separate so
    // bind always receives the info bar root.
    View root = inflater.inflate(R.layout.widget_player_info_bar, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlayerInfoBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing one in it. For example, if
      // arrow_up is missing, five lookups succeed, the sixth breaks, and the message names
      // arrow_up.
      id = R.id.activity_description;
      TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityDescription == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      RoundedImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_info_wrapper;
      RelativeLayout activityInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoWrapper == null) {
        break missingId;
      }

      id = R.id.activity_set_intervals_title;
      TextView activitySetIntervalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySetIntervalsTitle == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      // These three ids are camelCase in the layout and are referenced that way, while
      // segment_progress below uses snake_case.
      id = R.id.segmentDesc;
      TextView segmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (segmentDesc == null) {
        break missingId;
      }

      id = R.id.segmentDetails;
      LinearLayout segmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (segmentDetails == null) {
        break missingId;
      }

      id = R.id.segmentName;
      TextView segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      id = R.id.segment_progress;
      LineProgress segmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (segmentProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new WidgetPlayerInfoBarBinding((RelativeLayout) rootView, activityDescription,
          activityIcon, activityInfoWrapper, activitySetIntervalsTitle, activityTime, arrowUp,
          segmentDesc, segmentDetails, segmentName, segmentProgress);
    }
    // Converts the failing id into its resource name so the NullPointerException says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
