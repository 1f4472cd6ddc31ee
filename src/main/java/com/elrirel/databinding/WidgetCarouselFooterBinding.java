/*
 * Binds a FrameLayout whose child is a FeaturedCarouselView. The root is exposed both through
 * getRoot and as carouselFragmentHolder. bind searches only for the carousel and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.FeaturedCarouselView;

public final class WidgetCarouselFooterBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeaturedCarouselView carousel;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout carouselFragmentHolder;

  private WidgetCarouselFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FeaturedCarouselView carousel, @NonNull FrameLayout carouselFragmentHolder) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselFragmentHolder = carouselFragmentHolder;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCarouselFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind gets the inflated FrameLayout itself. Attaching happens only in
    // the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_carousel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel;
      FeaturedCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // This is the root, not a child, so it is cast from rootView; findChildViewById would not
      // match the root itself.
      FrameLayout carouselFragmentHolder = (FrameLayout) rootView;

      return new WidgetCarouselFooterBinding((FrameLayout) rootView, carousel,
          carouselFragmentHolder);
    }
    // Only the carousel lookup can fail, so this always reports R.id.carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
