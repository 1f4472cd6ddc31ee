/*
 * Holds typed references to the views of the fragment_workouts layout, whose root is a
 * FrameLayout, so callers read them as fields instead of looking each one up by id. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds each required child in turn
 * and fails with a named error on the first one absent. Only after every lookup succeeds does it
 * call the private constructor, so a binding always has every field set, and getRoot returns the
 * same view the fields were found under.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWorkoutsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final FrameLayout mTabCardio;

  @NonNull
  public final FrameLayout mTabPrograms;

  @NonNull
  public final FrameLayout mTabStrength;

  @NonNull
  public final TextView mTextCardio;

  @NonNull
  public final TextView mTextPrograms;

  @NonNull
  public final TextView mTextStrength;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout rowTab3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final RelativeLayout userIcon;

  @NonNull
  public final FrameLayout workoutContainer;

  /**
   * Private, so bind is the only way to build a binding; bind runs it only after all lookups
   * succeed, so no argument reaches here as null.
   */
  private FragmentWorkoutsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton favorites,
      @NonNull ImageView imgPremium, @NonNull CircleImageView imgUser,
      @NonNull FrameLayout mTabCardio, @NonNull FrameLayout mTabPrograms,
      @NonNull FrameLayout mTabStrength, @NonNull TextView mTextCardio,
      @NonNull TextView mTextPrograms, @NonNull TextView mTextStrength,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull LinearLayout rowTab3,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle,
      @NonNull RelativeLayout userIcon, @NonNull FrameLayout workoutContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.favorites = favorites;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.mTabCardio = mTabCardio;
    this.mTabPrograms = mTabPrograms;
    this.mTabStrength = mTabStrength;
    this.mTextCardio = mTextCardio;
    this.mTextPrograms = mTextPrograms;
    this.mTextStrength = mTextStrength;
    this.pullToRefresh = pullToRefresh;
    this.rowTab3 = rowTab3;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.userIcon = userIcon;
    this.workoutContainer = workoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still supplies the root's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_workouts, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the binding holds the same view either
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.appBarLayout;
      // Lookup order matters only for reporting: with two views missing, the one earlier in this
      // sequence is named in the exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mTabCardio;
      FrameLayout mTabCardio = ViewBindings.findChildViewById(rootView, id);
      if (mTabCardio == null) {
        break missingId;
      }

      id = R.id.mTabPrograms;
      FrameLayout mTabPrograms = ViewBindings.findChildViewById(rootView, id);
      if (mTabPrograms == null) {
        break missingId;
      }

      id = R.id.mTabStrength;
      FrameLayout mTabStrength = ViewBindings.findChildViewById(rootView, id);
      if (mTabStrength == null) {
        break missingId;
      }

      id = R.id.mTextCardio;
      TextView mTextCardio = ViewBindings.findChildViewById(rootView, id);
      if (mTextCardio == null) {
        break missingId;
      }

      id = R.id.mTextPrograms;
      TextView mTextPrograms = ViewBindings.findChildViewById(rootView, id);
      if (mTextPrograms == null) {
        break missingId;
      }

      id = R.id.mTextStrength;
      TextView mTextStrength = ViewBindings.findChildViewById(rootView, id);
      if (mTextStrength == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.row_tab3;
      LinearLayout rowTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rowTab3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RelativeLayout userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root itself serves as workoutContainer; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      FrameLayout workoutContainer = (FrameLayout) rootView;

      // Reached only when all seventeen lookups returned non-null views.
      return new FragmentWorkoutsBinding((FrameLayout) rootView, appBarLayout, container,
          coordinatorLayout, favorites, imgPremium, imgUser, mTabCardio, mTabPrograms, mTabStrength,
          mTextCardio, mTextPrograms, mTextStrength, pullToRefresh, rowTab3, toolbar,
          toolbarCenteredTitle, userIcon, workoutContainer);
    }
    // Turns the numeric id into its full resource name; for example, if imgPremium was absent, id
    // still holds R.id.imgPremium and the message ends with its name in package:id/imgPremium
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking a required view fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
