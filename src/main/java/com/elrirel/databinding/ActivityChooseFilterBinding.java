/*
 * Binds the views of the activity_choose_filter layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds the bottom scroll bar, the filters
 * row, the included overlay and the preview image by id, then passes them all to the private
 * constructor. Since the fields are final and set only there, bind either returns a fully
 * populated binding or throws, never a partial one.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityChooseFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView chooseFilterBottomBar;

  @NonNull
  public final LinearLayout chooseFilterFilters;

  /**
   * Binding for the included overlay layout, which bind creates from the plain view found under
   * choose_filter_overlay.
   */
  @NonNull
  public final WidgetRunInfoOverlayBinding chooseFilterOverlay;

  @NonNull
  public final ImageView chooseFilterPreview;

  private ActivityChooseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView chooseFilterBottomBar,
      @NonNull LinearLayout chooseFilterFilters,
      @NonNull WidgetRunInfoOverlayBinding chooseFilterOverlay,
      @NonNull ImageView chooseFilterPreview) {
    this.rootView = rootView;
    this.chooseFilterBottomBar = chooseFilterBottomBar;
    this.chooseFilterFilters = chooseFilterFilters;
    this.chooseFilterOverlay = chooseFilterOverlay;
    this.chooseFilterPreview = chooseFilterPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params; the attach is done explicitly below. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFilterBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id at the break.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // in this order. For example, if the bottom bar exists but choose_filter_filters does not, the
    // exception names choose_filter_filters and the overlay and preview are never looked up.
    missingId: {
      id = R.id.choose_filter_bottom_bar;
      HorizontalScrollView chooseFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.choose_filter_filters;
      LinearLayout chooseFilterFilters = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilterFilters == null) {
        break missingId;
      }

      id = R.id.choose_filter_overlay;
      View chooseFilterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilterOverlay == null) {
        break missingId;
      }
      // The overlay is bound before the preview lookup, so this nested bind runs even when the
      // preview later turns out to be missing.
      WidgetRunInfoOverlayBinding binding_chooseFilterOverlay =
          WidgetRunInfoOverlayBinding.bind(chooseFilterOverlay);

      id = R.id.choose_filter_preview;
      ImageView chooseFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilterPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityChooseFilterBinding((RelativeLayout) rootView, chooseFilterBottomBar,
          chooseFilterFilters, binding_chooseFilterOverlay, chooseFilterPreview);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
