/*
 * Wraps the root ConstraintLayout of a layout holding a dots indicator and a CustomPager, so
 * callers reach both without their own lookups. inflate creates the views, optionally adds them to
 * a parent and hands the root to bind. bind resolves the indicator first and the pager second.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.subscription.welcomepropopup.CustomPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ProwelcomedialogFragmentLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator springDotsIndicator;

  @NonNull
  public final CustomPager viewPager;

  private ProwelcomedialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator springDotsIndicator, @NonNull CustomPager viewPager) {
    this.rootView = rootView;
    this.springDotsIndicator = springDotsIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProwelcomedialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the layout
    // attributes on its top element are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProwelcomedialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prowelcomedialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProwelcomedialogFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to a single error path below, while id
    // records which lookup failed.
    missingId: {
      id = R.id.spring_dots_indicator;
      DotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root fails here
      // with a ClassCastException.
      return new ProwelcomedialogFragmentLayoutBinding((ConstraintLayout) rootView,
          springDotsIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
