/*
 * Connects an EquipmentViewHolder's name and image fields to the views with ids equipment_name and
 * equipment_image, and unbind sets both fields back to null.
 */
package com.elrirel.ui.main.strength.workout_strenght_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class EquipmentViewHolder_ViewBinding implements Unbinder {
  private EquipmentViewHolder target;

  @UiThread
  public EquipmentViewHolder_ViewBinding(EquipmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.equipment_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.equipment_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
