/*
 * Binds the fragment_music layout, a LinearLayout root holding a ViewPager and a TabLayout. Either
 * inflate overload creates the views and defers to bind, which finds both children by ID and
 * throws with the missing one's resource name if either is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager listenPager;

  @NonNull
  public final TabLayout listenTablayout;

  private FragmentMusicBinding(@NonNull LinearLayout rootView, @NonNull ViewPager listenPager,
      @NonNull TabLayout listenTablayout) {
    this.rootView = rootView;
    this.listenPager = listenPager;
    this.listenTablayout = listenTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The pager is looked up first, so a layout lacking both views reports listen_pager.
      id = R.id.listen_pager;
      ViewPager listenPager = ViewBindings.findChildViewById(rootView, id);
      if (listenPager == null) {
        break missingId;
      }

      id = R.id.listen_tablayout;
      TabLayout listenTablayout = ViewBindings.findChildViewById(rootView, id);
      if (listenTablayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentMusicBinding((LinearLayout) rootView, listenPager, listenTablayout);
    }
    // id holds the ID whose lookup returned null, giving a message like "Missing required view
    // with ID: " followed by package:id/listen_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
