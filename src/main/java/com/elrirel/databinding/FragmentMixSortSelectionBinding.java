/*
 * Binds the fragment_mix_sort_selection layout: a ConstraintLayout root plus fourteen fields,
 * namely a title layout, a close text, three dividers and three groups named most popular, newest
 * and trending, each with a selection layout, a text and a check image. Either inflate overload
 * builds the tree and passes it to bind, which resolves all fourteen children by ID in a fixed
 * order and constructs the object only after the last one is found, so a partly bound instance
 * never exists. The fields are final and are set once in the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * A view binding class for the layout 'fragment_mix_sort_selection'.
 */
public final class FragmentMixSortSelectionBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree; it is returned by getRoot and has no
   * public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Check image for the most popular group; the newest and trending groups have matching check,
   * text and selection layout fields, told apart only by their IDs.
   */
  @NonNull
  public final ImageView mostPopularCheck;

  @NonNull
  public final RelativeLayout mostPopularSelectionLayout;

  @NonNull
  public final TextView mostPopularText;

  @NonNull
  public final ImageView newestCheck;

  @NonNull
  public final RelativeLayout newestSelectionLayout;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView trendingCheck;

  @NonNull
  public final RelativeLayout trendingSelectionLayout;

  @NonNull
  public final TextView trendingText;

  private FragmentMixSortSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView mostPopularCheck,
      @NonNull RelativeLayout mostPopularSelectionLayout, @NonNull TextView mostPopularText,
      @NonNull ImageView newestCheck, @NonNull RelativeLayout newestSelectionLayout,
      @NonNull TextView newestText, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView trendingCheck, @NonNull RelativeLayout trendingSelectionLayout,
      @NonNull TextView trendingText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.mostPopularCheck = mostPopularCheck;
    this.mostPopularSelectionLayout = mostPopularSelectionLayout;
    this.mostPopularText = mostPopularText;
    this.newestCheck = newestCheck;
    this.newestSelectionLayout = newestSelectionLayout;
    this.newestText = newestText;
    this.titleLayout = titleLayout;
    this.trendingCheck = trendingCheck;
    this.trendingSelectionLayout = trendingSelectionLayout;
    this.trendingText = trendingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixSortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent the inflater gives the root no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixSortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a non-null parent only supplies layout params;
    // the root is attached below instead, so bind receives the same root either way. Calling with
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_mix_sort_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixSortSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; setting id before each search
      // is what lets the error path name the view that was missing.
      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.mostPopularCheck;
      ImageView mostPopularCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularCheck == null) {
        break missingId;
      }

      id = R.id.mostPopularSelectionLayout;
      RelativeLayout mostPopularSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSelectionLayout == null) {
        break missingId;
      }

      id = R.id.mostPopularText;
      TextView mostPopularText = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularText == null) {
        break missingId;
      }

      id = R.id.newestCheck;
      ImageView newestCheck = ViewBindings.findChildViewById(rootView, id);
      if (newestCheck == null) {
        break missingId;
      }

      id = R.id.newestSelectionLayout;
      RelativeLayout newestSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newestSelectionLayout == null) {
        break missingId;
      }

      id = R.id.newestText;
      TextView newestText = ViewBindings.findChildViewById(rootView, id);
      if (newestText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.trendingCheck;
      ImageView trendingCheck = ViewBindings.findChildViewById(rootView, id);
      if (trendingCheck == null) {
        break missingId;
      }

      id = R.id.trendingSelectionLayout;
      RelativeLayout trendingSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingSelectionLayout == null) {
        break missingId;
      }

      id = R.id.trendingText;
      TextView trendingText = ViewBindings.findChildViewById(rootView, id);
      if (trendingText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentMixSortSelectionBinding((ConstraintLayout) rootView, closeText, divider1,
          divider2, divider3, mostPopularCheck, mostPopularSelectionLayout, mostPopularText,
          newestCheck, newestSelectionLayout, newestText, titleLayout, trendingCheck,
          trendingSelectionLayout, trendingText);
    }
    // Example: if trendingText is absent, id equals R.id.trendingText when the break happens, so
    // the message is "Missing required view with ID: " followed by a resource name of the form
    // package:id/trendingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
