/*
 * Gives typed access to the main screen's views inflated from R.layout.activity_main_redesign.
 * inflate builds the layout and passes its root to bind, which resolves the bottom bar container,
 * mini player holder, pager and tab layout by id before constructing the instance. bind also works
 * on an already inflated tree whose root is a FrameLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainRedesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBars;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout mainMiniPlayerHolder;

  @NonNull
  public final NonSwipeableViewPager mainPager;

  @NonNull
  public final TabLayout mainTablayout;

  private ActivityMainRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBars, @NonNull FrameLayout mainLayout,
      @NonNull FrameLayout mainMiniPlayerHolder, @NonNull NonSwipeableViewPager mainPager,
      @NonNull TabLayout mainTablayout) {
    this.rootView = rootView;
    this.bottomBars = bottomBars;
    this.mainLayout = mainLayout;
    this.mainMiniPlayerHolder = mainMiniPlayerHolder;
    this.mainPager = mainPager;
    this.mainTablayout = mainTablayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag forced to false, so the call returns the layout root rather
    // than the parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRedesignBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to that lookup's id,
    // which the code below turns into the exception message.
    missingId: {
      id = R.id.bottom_bars;
      LinearLayout bottomBars = ViewBindings.findChildViewById(rootView, id);
      if (bottomBars == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException before
      // main_mini_player_holder is searched.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.main_mini_player_holder;
      FrameLayout mainMiniPlayerHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainMiniPlayerHolder == null) {
        break missingId;
      }

      id = R.id.main_pager;
      NonSwipeableViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_tablayout;
      TabLayout mainTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTablayout == null) {
        break missingId;
      }

      return new ActivityMainRedesignBinding((FrameLayout) rootView, bottomBars, mainLayout,
          mainMiniPlayerHolder, mainPager, mainTablayout);
    }
    // Yields the full resource name for the message rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
