/*
 * Inflates or wraps the grid_ordered_playback_header layout and hands back its root LinearLayout
 * together with the section title TextView. Both inflate methods funnel into bind, which either
 * returns a binding with the title set or throws.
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

/**
 * Binding for the ordered playback section header. Its one required child is opmihSectionTitle.
 */
public final class GridOrderedPlaybackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opmihSectionTitle;

  private GridOrderedPlaybackHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opmihSectionTitle) {
    this.rootView = rootView;
    this.opmihSectionTitle = opmihSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridOrderedPlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOrderedPlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.grid_ordered_playback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridOrderedPlaybackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block can only exit early for opmih_section_title, so that
    // is the ID named in the NullPointerException.
    missingId: {
      id = R.id.opmih_section_title;
      TextView opmihSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opmihSectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new GridOrderedPlaybackHeaderBinding((LinearLayout) rootView, opmihSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
