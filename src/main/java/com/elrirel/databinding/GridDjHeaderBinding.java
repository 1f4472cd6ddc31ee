/*
 * Binds the grid_dj_header layout to typed fields: a CoordinatorLayout root holding BPM text and
 * icon, a view-all text, two RelativeLayouts, a scaling image, a name and a section name. inflate
 * inflates the layout without attaching it, adds the root to the parent itself if asked, and then
 * calls bind. bind looks up eight children in order, stores the root a second time as mainLayout,
 * and throws naming the first ID it cannot find. Callers get either a fully filled instance or an
 * exception, never a partial binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.image.ScaleImageView;

public final class GridDjHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bpm;

  @NonNull
  public final ImageView bpmIcon;

  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ScaleImageView image;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final RelativeLayout wideHeader;

  /**
   * Only bind calls this, once every lookup has passed and both root references are the same cast
   * object.
   */
  private GridDjHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView bpm,
      @NonNull ImageView bpmIcon, @NonNull TextView btnViewAll,
      @NonNull RelativeLayout headerLayout, @NonNull ScaleImageView image,
      @NonNull CoordinatorLayout mainLayout, @NonNull TextView name, @NonNull TextView sectionName,
      @NonNull RelativeLayout wideHeader) {
    this.rootView = rootView;
    this.bpm = bpm;
    this.bpmIcon = bpmIcon;
    this.btnViewAll = btnViewAll;
    this.headerLayout = headerLayout;
    this.image = image;
    this.mainLayout = mainLayout;
    this.name = name;
    this.sectionName = sectionName;
    this.wideHeader = wideHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDjHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the parent must be non-null, because
   * addView is called on it here.
   */
  @NonNull
  public static GridDjHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_dj_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bpm, bpm_icon, btnViewAll, headerLayout, image, name, section_name,
   * wide_header. If both name and wide_header are absent, the message names name. Each found view
   * is cast to its field type, so a view of another class under one of these IDs throws
   * ClassCastException.
   */
  @NonNull
  public static GridDjHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.bpm;
      TextView bpm = ViewBindings.findChildViewById(rootView, id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.bpm_icon;
      ImageView bpmIcon = ViewBindings.findChildViewById(rootView, id);
      if (bpmIcon == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes between the image and name lookups. So a root that is not a
      // CoordinatorLayout fails with ClassCastException before name, section_name and wide_header
      // are checked, even if one of those is missing.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.wide_header;
      RelativeLayout wideHeader = ViewBindings.findChildViewById(rootView, id);
      if (wideHeader == null) {
        break missingId;
      }

      return new GridDjHeaderBinding((CoordinatorLayout) rootView, bpm, bpmIcon, btnViewAll,
          headerLayout, image, mainLayout, name, sectionName, wideHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
