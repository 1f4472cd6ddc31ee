/*
 * Connects a TrainerAdapter's name and picture fields to views in one inflated trainer row and
 * clears them on unbind; a second unbind throws.
 */
package com.elrirel.ui.main.coaching.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class TrainerAdapter_ViewBinding implements Unbinder {
  private TrainerAdapter target;

  public TrainerAdapter_ViewBinding(TrainerAdapter target, View source) {
    this.target = target;

    // Each binding overwrites the fields, so after several rows the fields refer to the last one
    // bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.filter_rule_trainer_name, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.filter_rule_trainer_picture, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImage = null;
  }
}
