/*
 * Holds typed references to the views of the list_section_header_dj layout, a FrameLayout root
 * containing an ImageView and a TextView. Callers either inflate the layout here or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id and
 * throws if one is absent, so every instance has non-null fields.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListSectionHeaderDjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView favoriteRightIcon;

  @NonNull
  public final TextView sectionName;

  private ListSectionHeaderDjBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView favoriteRightIcon, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.favoriteRightIcon = favoriteRightIcon;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionHeaderDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout parameters from a container and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionHeaderDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_section_header_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionHeaderDjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in field order, and id keeps the last one tried, so breaking out lets
    // the code after the block report the first missing view.
    missingId: {
      id = R.id.favorite_right_icon;
      ImageView favoriteRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRightIcon == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ListSectionHeaderDjBinding((FrameLayout) rootView, favoriteRightIcon,
          sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
