/*
 * Wraps a layout whose only view is a ViewPager, so the root and carouselPager are the same
 * object. bind needs no id lookups; it only checks for null and casts.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;

public final class ViewCarouselBinding implements ViewBinding {

  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager carouselPager;

  private ViewCarouselBinding(@NonNull ViewPager rootView, @NonNull ViewPager carouselPager) {
    this.rootView = rootView;
    this.carouselPager = carouselPager;
  }

  @NonNull
  @Override
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the pager itself rather than the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no child search, there is no missing-id path
    // for a null root to fail through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the pager, so it is cast rather than searched for; any other root type
    // throws ClassCastException.
    ViewPager viewPager = (ViewPager) rootView;

    return new ViewCarouselBinding((ViewPager) rootView, viewPager);
  }
}
