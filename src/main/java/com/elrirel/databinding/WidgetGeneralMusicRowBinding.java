/*
 * Holds typed references to the views of the widget_general_music_row layout, whose root is a
 * CoordinatorLayout. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an existing root view straight to bind. bind looks up each required child
 * by id in a fixed order. On the first child it cannot find, it throws a NullPointerException
 * naming that id's resource. Otherwise it builds one instance whose public final fields stand in
 * for repeated findViewById calls.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetGeneralMusicRowBinding implements ViewBinding {
  /**
   * Refers to the same object as mainLayout, since bind casts the one root view and passes it for
   * both; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout aiDjHeader;

  @NonNull
  public final ImageView aidjImage;

  @NonNull
  public final TextView aidjTitle;

  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final TextView btnViewAllMixes;

  @NonNull
  public final TextView btnWorkoutViewAll;

  @NonNull
  public final LinearLayout headerFirstLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerWorkout;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout list4MixesHeader;

  /**
   * Not found by id but taken from the root view itself, so it can never be the view named in a
   * missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ImageView mrEdit;

  @NonNull
  public final RecyclerView mrHorizontalList;

  @NonNull
  public final TextView mrTitle;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView proTag;

  @NonNull
  public final ImageView professionalTag;

  @NonNull
  public final TextView workoutDesc;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Private, so instances come only from bind, which passes a view only after confirming it is
   * non-null; no checks are repeated here.
   */
  private WidgetGeneralMusicRowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout aiDjHeader, @NonNull ImageView aidjImage,
      @NonNull TextView aidjTitle, @NonNull TextView btnGetStarted,
      @NonNull TextView btnViewAll, @NonNull TextView btnViewAllMixes,
      @NonNull TextView btnWorkoutViewAll, @NonNull LinearLayout headerFirstLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout headerWorkout,
      @NonNull TextView itemDesc, @NonNull TextView itemTitle,
      @NonNull LinearLayout list4MixesHeader, @NonNull CoordinatorLayout mainLayout,
      @NonNull ImageView mrEdit, @NonNull RecyclerView mrHorizontalList,
      @NonNull TextView mrTitle, @NonNull LinearLayout parentLayout, @NonNull ImageView proTag,
      @NonNull ImageView professionalTag, @NonNull TextView workoutDesc,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.aiDjHeader = aiDjHeader;
    this.aidjImage = aidjImage;
    this.aidjTitle = aidjTitle;
    this.btnGetStarted = btnGetStarted;
    this.btnViewAll = btnViewAll;
    this.btnViewAllMixes = btnViewAllMixes;
    this.btnWorkoutViewAll = btnWorkoutViewAll;
    this.headerFirstLayout = headerFirstLayout;
    this.headerLayout = headerLayout;
    this.headerWorkout = headerWorkout;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.list4MixesHeader = list4MixesHeader;
    this.mainLayout = mainLayout;
    this.mrEdit = mrEdit;
    this.mrHorizontalList = mrHorizontalList;
    this.mrTitle = mrTitle;
    this.parentLayout = parentLayout;
    this.proTag = proTag;
    this.professionalTag = professionalTag;
    this.workoutDesc = workoutDesc;
    this.workoutTitle = workoutTitle;
  }

  /**
   * Returns the CoordinatorLayout given to bind, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is created
   * without layout params from any parent.
   */
  @NonNull
  public static WidgetGeneralMusicRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGeneralMusicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.widget_general_music_row, parent, false);
    // Attaching is done by hand so bind still receives the inflated root; attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root; it is cast without a check, so any
   * other view type fails with a ClassCastException at the cast, which comes only after the first
   * thirteen lookups have succeeded.
   */
  @NonNull
  public static WidgetGeneralMusicRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id, so the
    // statements after the block run only on failure; success returns from inside it.
    missingId: {
      id = R.id.aiDjHeader;
      // findChildViewById takes its return type from the variable, so a view with this id but of
      // another class fails with a ClassCastException, not the missing-view message.
      RelativeLayout aiDjHeader = ViewBindings.findChildViewById(rootView, id);
      if (aiDjHeader == null) {
        break missingId;
      }

      id = R.id.aidjImage;
      ImageView aidjImage = ViewBindings.findChildViewById(rootView, id);
      if (aidjImage == null) {
        break missingId;
      }

      // Resource ids use underscores where field names are camel case, so an error message shows a
      // name ending in id/aidj_title, not aidjTitle.
      id = R.id.aidj_title;
      TextView aidjTitle = ViewBindings.findChildViewById(rootView, id);
      if (aidjTitle == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.btnViewAllMixes;
      TextView btnViewAllMixes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllMixes == null) {
        break missingId;
      }

      id = R.id.btnWorkoutViewAll;
      TextView btnWorkoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkoutViewAll == null) {
        break missingId;
      }

      id = R.id.headerFirstLayout;
      LinearLayout headerFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerWorkout;
      RelativeLayout headerWorkout = ViewBindings.findChildViewById(rootView, id);
      if (headerWorkout == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.list4MixesHeader;
      LinearLayout list4MixesHeader = ViewBindings.findChildViewById(rootView, id);
      if (list4MixesHeader == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the lookups search among
      // rootView's children; a root that is not a CoordinatorLayout throws ClassCastException
      // here.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.mr_edit;
      ImageView mrEdit = ViewBindings.findChildViewById(rootView, id);
      if (mrEdit == null) {
        break missingId;
      }

      id = R.id.mr_horizontal_list;
      RecyclerView mrHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (mrHorizontalList == null) {
        break missingId;
      }

      id = R.id.mr_title;
      TextView mrTitle = ViewBindings.findChildViewById(rootView, id);
      if (mrTitle == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.proTag;
      ImageView proTag = ViewBindings.findChildViewById(rootView, id);
      if (proTag == null) {
        break missingId;
      }

      id = R.id.professionalTag;
      ImageView professionalTag = ViewBindings.findChildViewById(rootView, id);
      if (professionalTag == null) {
        break missingId;
      }

      id = R.id.workout_desc;
      TextView workoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (workoutDesc == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // rootView is cast a second time rather than reusing mainLayout; both parameters receive the
      // same object.
      return new WidgetGeneralMusicRowBinding((CoordinatorLayout) rootView, aiDjHeader, aidjImage,
          aidjTitle, btnGetStarted, btnViewAll, btnViewAllMixes, btnWorkoutViewAll,
          headerFirstLayout, headerLayout, headerWorkout, itemDesc, itemTitle, list4MixesHeader,
          mainLayout, mrEdit, mrHorizontalList, mrTitle, parentLayout, proTag, professionalTag,
          workoutDesc, workoutTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, e.g. one ending in id/mr_edit when mr_edit was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the fixed prefix followed by that
    // name; views later in the order are not checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
