/*
 * Gives typed access to the views of the fragment_dj_mix_sort_selection layout. By name, the views
 * fall into five option groups (genre, most favorited, most played, newest and trending), each
 * with a check image, a RelativeLayout row and a text, plus five dividers, a title row and a close
 * text. Inflation in either overload leads to bind, which resolves each ID in order and throws on
 * the first one it cannot find. Only a fully resolved set reaches the private constructor, and the
 * root must be a ConstraintLayout.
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
 * Holds 22 required child views and the root, all final and non-null once built; the class only
 * wires views and adds no behavior to them.
 */
public final class FragmentDjMixSortSelectionBinding implements ViewBinding {
  /**
   * Private behind getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeText;

  /**
   * The dividers are typed as plain View, so any view class under these IDs binds without a cast
   * failure; only their absence fails.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The check, row and text fields of one option are separate lookups, so a layout that drops any
   * single one of the three fails bind as a whole.
   */
  @NonNull
  public final ImageView genreCheck;

  @NonNull
  public final RelativeLayout genreSelectionLayout;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final ImageView mostFavoritedCheck;

  @NonNull
  public final RelativeLayout mostFavoritedSelectionLayout;

  @NonNull
  public final TextView mostFavoritedText;

  @NonNull
  public final ImageView mostPlayedCheck;

  @NonNull
  public final RelativeLayout mostPlayedSelectionLayout;

  @NonNull
  public final TextView mostPlayedText;

  @NonNull
  public final ImageView newestCheck;

  @NonNull
  public final RelativeLayout newestSelectionLayout;

  @NonNull
  public final TextView newestText;

  /**
   * A RelativeLayout distinct from the five option rows; it is checked after the newest group and
   * before the trending group.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView trendingCheck;

  @NonNull
  public final RelativeLayout trendingSelectionLayout;

  @NonNull
  public final TextView trendingText;

  /**
   * Reachable only from bind, after every argument has been checked for null; it only stores
   * references.
   */
  private FragmentDjMixSortSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ImageView genreCheck, @NonNull RelativeLayout genreSelectionLayout,
      @NonNull TextView genreText, @NonNull ImageView mostFavoritedCheck,
      @NonNull RelativeLayout mostFavoritedSelectionLayout, @NonNull TextView mostFavoritedText,
      @NonNull ImageView mostPlayedCheck, @NonNull RelativeLayout mostPlayedSelectionLayout,
      @NonNull TextView mostPlayedText, @NonNull ImageView newestCheck,
      @NonNull RelativeLayout newestSelectionLayout, @NonNull TextView newestText,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView trendingCheck,
      @NonNull RelativeLayout trendingSelectionLayout, @NonNull TextView trendingText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.genreCheck = genreCheck;
    this.genreSelectionLayout = genreSelectionLayout;
    this.genreText = genreText;
    this.mostFavoritedCheck = mostFavoritedCheck;
    this.mostFavoritedSelectionLayout = mostFavoritedSelectionLayout;
    this.mostFavoritedText = mostFavoritedText;
    this.mostPlayedCheck = mostPlayedCheck;
    this.mostPlayedSelectionLayout = mostPlayedSelectionLayout;
    this.mostPlayedText = mostPlayedText;
    this.newestCheck = newestCheck;
    this.newestSelectionLayout = newestSelectionLayout;
    this.newestText = newestText;
    this.titleLayout = titleLayout;
    this.trendingCheck = trendingCheck;
    this.trendingSelectionLayout = trendingSelectionLayout;
    this.trendingText = trendingText;
  }

  /**
   * Returns the ConstraintLayout given to bind, unchanged between calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the layout params declared on the root are
   * then ignored, so use the other overload when a container should supply them.
   */
  @NonNull
  public static FragmentDjMixSortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the view is then added to it.
   */
  @NonNull
  public static FragmentDjMixSortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching here is always disabled and done
    // on the next step when requested.
    View root = inflater.inflate(R.layout.fragment_dj_mix_sort_selection, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so a later failure in bind leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, provided it is a ConstraintLayout containing every ID
   * below.
   */
  @NonNull
  public static FragmentDjMixSortSelectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // A break jumps past the return to the throw at the end. Checks follow the listed order from
    // closeText to trendingText, so if both divider3 and newestText are absent, the message names
    // divider3.
    missingId: {
      id = R.id.closeText;
      // Looks among the views below rootView and yields null when the ID is absent.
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

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.genreCheck;
      // The typed local casts the lookup result, so a view of the wrong class under genreCheck
      // throws ClassCastException here instead of producing the missing-view message.
      ImageView genreCheck = ViewBindings.findChildViewById(rootView, id);
      if (genreCheck == null) {
        break missingId;
      }

      id = R.id.genreSelectionLayout;
      RelativeLayout genreSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreSelectionLayout == null) {
        break missingId;
      }

      id = R.id.genreText;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.mostFavoritedCheck;
      ImageView mostFavoritedCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedCheck == null) {
        break missingId;
      }

      id = R.id.mostFavoritedSelectionLayout;
      RelativeLayout mostFavoritedSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedSelectionLayout == null) {
        break missingId;
      }

      id = R.id.mostFavoritedText;
      TextView mostFavoritedText = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedText == null) {
        break missingId;
      }

      id = R.id.mostPlayedCheck;
      ImageView mostPlayedCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedCheck == null) {
        break missingId;
      }

      id = R.id.mostPlayedSelectionLayout;
      RelativeLayout mostPlayedSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedSelectionLayout == null) {
        break missingId;
      }

      id = R.id.mostPlayedText;
      TextView mostPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedText == null) {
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

      // The root cast runs only after all 22 children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentDjMixSortSelectionBinding((ConstraintLayout) rootView, closeText, divider1,
          divider2, divider3, divider4, divider5, genreCheck, genreSelectionLayout, genreText,
          mostFavoritedCheck, mostFavoritedSelectionLayout, mostFavoritedText, mostPlayedCheck,
          mostPlayedSelectionLayout, mostPlayedText, newestCheck, newestSelectionLayout, newestText,
          titleLayout, trendingCheck, trendingSelectionLayout, trendingText);
    }
    // Resolves the failing numeric ID to its full resource name so the message identifies the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so every instance has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
