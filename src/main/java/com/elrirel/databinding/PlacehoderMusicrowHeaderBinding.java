/*
 * Gives typed access to the placehoder_musicrow_header layout: a RelativeLayout root holding a
 * LinearLayout, a nested RelativeLayout and three TextViews. inflate creates the tree and calls
 * bind, which finds each of the five children by id in declaration order. It builds the binding
 * only when all are present; otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class PlacehoderMusicrowHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerFirstLayout;

  /**
   * A RelativeLayout below the root, separate from rootView even though both have the same type.
   * getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView mrEdit;

  @NonNull
  public final TextView mrTitle;

  @NonNull
  public final TextView professionalTag;

  /**
   * Three TextView parameters sit side by side, so bind must pass mrEdit, mrTitle and
   * professionalTag in this order. A swap would compile and bind the wrong views.
   */
  private PlacehoderMusicrowHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerFirstLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView mrEdit, @NonNull TextView mrTitle, @NonNull TextView professionalTag) {
    this.rootView = rootView;
    this.headerFirstLayout = headerFirstLayout;
    this.headerLayout = headerLayout;
    this.mrEdit = mrEdit;
    this.mrTitle = mrTitle;
    this.professionalTag = professionalTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacehoderMusicrowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacehoderMusicrowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the header's own root, which bind requires. A null
    // parent is allowed here, but not together with attachToParent true.
    View root = inflater.inflate(R.layout.placehoder_musicrow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacehoderMusicrowHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix camelCase and snake_case names, and each must match the layout exactly. Example:
    // if mr_title is absent, id holds R.id.mr_title at the break, professionalTag is never
    // searched, and the message names mr_title.
    missingId: {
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

      id = R.id.mr_edit;
      TextView mrEdit = ViewBindings.findChildViewById(rootView, id);
      if (mrEdit == null) {
        break missingId;
      }

      id = R.id.mr_title;
      TextView mrTitle = ViewBindings.findChildViewById(rootView, id);
      if (mrTitle == null) {
        break missingId;
      }

      id = R.id.professionalTag;
      TextView professionalTag = ViewBindings.findChildViewById(rootView, id);
      if (professionalTag == null) {
        break missingId;
      }

      return new PlacehoderMusicrowHeaderBinding((RelativeLayout) rootView, headerFirstLayout,
          headerLayout, mrEdit, mrTitle, professionalTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
