/*
 * Binds the widget_filter_rule_trainer layout: a FrameLayout root holding a TextView and an
 * ImageView. inflate builds the tree, attaches it to parent only on request, and passes it to
 * bind. bind resolves the name view, then the picture view, and throws a NullPointerException
 * naming whichever id is missing first.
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

public final class WidgetFilterRuleTrainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterRuleTrainerName;

  @NonNull
  public final ImageView filterRuleTrainerPicture;

  private WidgetFilterRuleTrainerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterRuleTrainerName, @NonNull ImageView filterRuleTrainerPicture) {
    this.rootView = rootView;
    this.filterRuleTrainerName = filterRuleTrainerName;
    this.filterRuleTrainerPicture = filterRuleTrainerPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterRuleTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterRuleTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root parent's layout params without adding it.
    // The explicit addView afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_filter_rule_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterRuleTrainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the throw below reports the right one. If only the
      // picture is absent, id is filter_rule_trainer_picture when the block is left.
      id = R.id.filter_rule_trainer_name;
      TextView filterRuleTrainerName = ViewBindings.findChildViewById(rootView, id);
      if (filterRuleTrainerName == null) {
        break missingId;
      }

      id = R.id.filter_rule_trainer_picture;
      ImageView filterRuleTrainerPicture = ViewBindings.findChildViewById(rootView, id);
      if (filterRuleTrainerPicture == null) {
        break missingId;
      }

      return new WidgetFilterRuleTrainerBinding((FrameLayout) rootView, filterRuleTrainerName,
          filterRuleTrainerPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
