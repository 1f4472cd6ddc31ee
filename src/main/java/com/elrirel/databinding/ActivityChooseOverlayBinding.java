/*
 * Binds the activity_choose_overlay layout to typed fields: a bottom scroll bar, the overlays row,
 * the preview image and a nested binding for the included overlay view. inflate builds the tree
 * from that layout and hands the root to bind. bind resolves each child by id in a fixed order and
 * only constructs the binding once every lookup has succeeded. Otherwise it throws
 * NullPointerException naming the first missing view.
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

public final class ActivityChooseOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView chooseOverlayBottomBar;

  /**
   * Nested binding wrapped around the view found under choose_overlay_overlay, built inside bind
   * before the construction here.
   */
  @NonNull
  public final WidgetRunInfoOverlayBinding chooseOverlayOverlay;

  @NonNull
  public final LinearLayout chooseOverlayOverlays;

  @NonNull
  public final ImageView chooseOverlayPreview;

  private ActivityChooseOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView chooseOverlayBottomBar,
      @NonNull WidgetRunInfoOverlayBinding chooseOverlayOverlay,
      @NonNull LinearLayout chooseOverlayOverlays, @NonNull ImageView chooseOverlayPreview) {
    this.rootView = rootView;
    this.chooseOverlayBottomBar = chooseOverlayBottomBar;
    this.chooseOverlayOverlay = chooseOverlayOverlay;
    this.chooseOverlayOverlays = chooseOverlayOverlays;
    this.chooseOverlayPreview = chooseOverlayPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; a non-null parent still provides layout
    // params. attachToParent true then adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseOverlayBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id at the break.
    int id;
    // The first null lookup leaves the block with id set to that view's id. For example, if
    // choose_overlay_overlays is missing, id holds that id at the break; the bottom bar and
    // overlay have already been found and bound by then, and the preview is never searched.
    missingId: {
      id = R.id.choose_overlay_bottom_bar;
      HorizontalScrollView chooseOverlayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseOverlayBottomBar == null) {
        break missingId;
      }

      id = R.id.choose_overlay_overlay;
      View chooseOverlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chooseOverlayOverlay == null) {
        break missingId;
      }
      // The overlay is bound before the remaining two lookups, so this nested bind runs even when
      // a later view turns out to be missing.
      WidgetRunInfoOverlayBinding binding_chooseOverlayOverlay =
          WidgetRunInfoOverlayBinding.bind(chooseOverlayOverlay);

      id = R.id.choose_overlay_overlays;
      LinearLayout chooseOverlayOverlays = ViewBindings.findChildViewById(rootView, id);
      if (chooseOverlayOverlays == null) {
        break missingId;
      }

      id = R.id.choose_overlay_preview;
      ImageView chooseOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (chooseOverlayPreview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityChooseOverlayBinding((RelativeLayout) rootView, chooseOverlayBottomBar,
          binding_chooseOverlayOverlay, chooseOverlayOverlays, chooseOverlayPreview);
    }
    // The resource name of the recorded id makes the exception message identify which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
