/*
 * Holds the widget_musicrow_footer layout's FrameLayout root together with the RecyclerView found
 * inside it, so callers can reach both without doing their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind checks that the RecyclerView is present and only
 * then calls the private constructor. bind can also be called directly on a view inflated
 * elsewhere.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetMusicrowFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carouselFragmentHolder;

  @NonNull
  public final RecyclerView mrHorizontalList;

  private WidgetMusicrowFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselFragmentHolder, @NonNull RecyclerView mrHorizontalList) {
    this.rootView = rootView;
    this.carouselFragmentHolder = carouselFragmentHolder;
    this.mrHorizontalList = mrHorizontalList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMusicrowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMusicrowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can give the root its layout params, but the tree is always
    // inflated unattached; attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_musicrow_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMusicrowFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root itself, so it needs no lookup and can never be missing; a root that
      // is not a FrameLayout fails this cast instead.
      FrameLayout carouselFragmentHolder = (FrameLayout) rootView;

      id = R.id.mr_horizontal_list;
      RecyclerView mrHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (mrHorizontalList == null) {
        break missingId;
      }

      return new WidgetMusicrowFooterBinding((FrameLayout) rootView, carouselFragmentHolder,
          mrHorizontalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
