/*
 * Binds BaseFilterWorkoutActivity's fields to views under a root and sends apply clicks to
 * onApply; unbind reverses this. Filter views are looked up as optional and stay null when the
 * layout lacks them. The holders use plain findViewById, while the apply button is required, so a
 * layout without it fails at bind time.
 */
package com.elrirel.ui.main.coaching.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BaseFilterWorkoutActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private BaseFilterWorkoutActivity target;

  /**
   * Kept so that unbind can remove the click listener from the apply button.
   */
  private View view2131429853;

  public BaseFilterWorkoutActivity_ViewBinding(BaseFilterWorkoutActivity target) {
    // Uses the window's decor view as root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFilterWorkoutActivity_ViewBinding(final BaseFilterWorkoutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.frDuration = Utils.findOptionalViewAsType(source, R.id.workout_filter_duration, "field 'frDuration'", FilterRuleView.class);
    target.frIntnesityModality = Utils.findOptionalViewAsType(source, R.id.workout_filter_intensity_modality, "field 'frIntnesityModality'", FilterRuleView.class);
    target.frIntnesityStrenght = Utils.findOptionalViewAsType(source, R.id.workout_filter_intensity_strenght, "field 'frIntnesityStrenght'", FilterRuleView.class);
    target.frView = Utils.findOptionalViewAsType(source, R.id.workout_filter_view, "field 'frView'", FilterRuleView.class);
    target.frTrainer = Utils.findOptionalViewAsType(source, R.id.workout_filter_trainer, "field 'frTrainer'", FilterRuleView.class);
    target.frComplete = Utils.findOptionalViewAsType(source, R.id.workout_filter_complete, "field 'frComplete'", FilterRuleView.class);
    target.frEquipment = Utils.findOptionalViewAsType(source, R.id.workout_filter_equipment, "field 'frEquipment'", RecyclerView.class);
    target.frBodypart = Utils.findOptionalViewAsType(source, R.id.workout_filter_bodypart, "field 'frBodypart'", RecyclerView.class);
    target.bodyPartHolder = source.findViewById(R.id.workout_bodypart_filter_holder);
    target.equipmentHolder = source.findViewById(R.id.workout_equipment_filter_holder);
    target.frPeriod = Utils.findOptionalViewAsType(source, R.id.workout_filter_period, "field 'frPeriod'", FilterRuleView.class);
    View view = Utils.findRequiredView(source, R.id.workout_filter_apply, "method 'onApply'");
    view2131429853 = view;
    // The debouncing listener filters out rapid repeat taps, so onApply is not run twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFilterWorkoutActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frDuration = null;
    target.frIntnesityModality = null;
    target.frIntnesityStrenght = null;
    target.frView = null;
    target.frTrainer = null;
    target.frComplete = null;
    target.frEquipment = null;
    target.frBodypart = null;
    target.bodyPartHolder = null;
    target.equipmentHolder = null;
    target.frPeriod = null;

    // Removing the listener drops the reference from the view to this binding and its activity.
    view2131429853.setOnClickListener(null);
    view2131429853 = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
