/*
 * Connects the interval screen's views to the activity's fields and later releases them. The
 * constructor looks up each field's view by id in a source view through Butterknife, after the
 * base binding has bound its own fields. Unbind nulls every field and then lets the base binding
 * clear its share. Each binding supports one unbind; a second call throws.
 */
package com.elrirel.ui.interval;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class IntervalActivityNew_ViewBinding extends BaseActivity2_ViewBinding {
  private IntervalActivityNew target;

  /**
   * Activity form: the window's decor view is the source, so every id is searched across the whole
   * window content.
   */
  public IntervalActivityNew_ViewBinding(IntervalActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntervalActivityNew_ViewBinding(IntervalActivityNew target, View source) {
    // The base binding runs first and receives the same source.
    super(target, source);

    // Kept so unbind can reach the activity later; set to null once unbound.
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view is
    // not of the given class, so layout and field types must agree; stopWorkOutBtn, for instance,
    // must be a RelativeLayout, not a Button.
    target.intervalListView = Utils.findRequiredViewAsType(source, R.id.intervalListView, "field 'intervalListView'", RecyclerView.class);
    target.addRoundBtn = Utils.findRequiredViewAsType(source, R.id.addRoundBtn, "field 'addRoundBtn'", FrameLayout.class);
    target.startWorkOutBtn = Utils.findRequiredViewAsType(source, R.id.startWorkOutBtn, "field 'startWorkOutBtn'", Button.class);
    target.stopWorkOutBtn = Utils.findRequiredViewAsType(source, R.id.stopWorkOutBtn, "field 'stopWorkOutBtn'", RelativeLayout.class);
    target.workOutResumeActionLayout = Utils.findRequiredViewAsType(source, R.id.workOutResumeActionLayout, "field 'workOutResumeActionLayout'", RelativeLayout.class);
    target.resetWorkOutBtn = Utils.findRequiredViewAsType(source, R.id.resetWorkOutBtn, "field 'resetWorkOutBtn'", RelativeLayout.class);
    target.resumeBtn = Utils.findRequiredViewAsType(source, R.id.resumeBtn, "field 'resumeBtn'", RelativeLayout.class);
    target.duration_picker = Utils.findRequiredViewAsType(source, R.id.duration_picker, "field 'duration_picker'", LinearLayout.class);
    target.timeSetDoneBtn = Utils.findRequiredViewAsType(source, R.id.timeSetDoneBtn, "field 'timeSetDoneBtn'", Button.class);
    // Field names need not match the ids: the minutes and seconds pickers use
    // interval_picker_minutes and interval_picker_seconds, and sbvolume below uses
    // interval_seekbar.
    target.numberPickerMinutes = Utils.findRequiredViewAsType(source, R.id.interval_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.interval_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.round_number_picker = Utils.findRequiredViewAsType(source, R.id.round_number_picker, "field 'round_number_picker'", NumberPicker.class);
    target.sound_picker = Utils.findRequiredViewAsType(source, R.id.sound_picker, "field 'sound_picker'", NumberPicker.class);
    target.actionButtonLayout = Utils.findRequiredViewAsType(source, R.id.actionButtonLayout, "field 'actionButtonLayout'", RelativeLayout.class);
    target.duration_picker_title = Utils.findRequiredViewAsType(source, R.id.duration_picker_title, "field 'duration_picker_title'", TextView.class);
    target.duration_picker_finish = Utils.findRequiredViewAsType(source, R.id.duration_picker_finish, "field 'duration_picker_finish'", TextView.class);
    target.sbvolume = Utils.findRequiredViewAsType(source, R.id.interval_seekbar, "field 'sbvolume'", SeekBar.class);
    target.restTimeOfRoundLayout = Utils.findRequiredViewAsType(source, R.id.restTimeOfRoundLayout, "field 'restTimeOfRoundLayout'", RelativeLayout.class);
    target.restTimeOfRoundValue = Utils.findRequiredViewAsType(source, R.id.restTimeOfRoundValue, "field 'restTimeOfRoundValue'", TextView.class);
    target.intervalSoundSettingValueWork = Utils.findRequiredViewAsType(source, R.id.intervalSoundSettingValueWork, "field 'intervalSoundSettingValueWork'", TextView.class);
    target.intervalSoundSettingValueRest = Utils.findRequiredViewAsType(source, R.id.intervalSoundSettingValueRest, "field 'intervalSoundSettingValueRest'", TextView.class);
  }

  @Override
  public void unbind() {
    IntervalActivityNew target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each reference so the activity no longer holds these views after unbind.
    target.intervalListView = null;
    target.addRoundBtn = null;
    target.startWorkOutBtn = null;
    target.stopWorkOutBtn = null;
    target.workOutResumeActionLayout = null;
    target.resetWorkOutBtn = null;
    target.resumeBtn = null;
    target.duration_picker = null;
    target.timeSetDoneBtn = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.round_number_picker = null;
    target.sound_picker = null;
    target.actionButtonLayout = null;
    target.duration_picker_title = null;
    target.duration_picker_finish = null;
    target.sbvolume = null;
    target.restTimeOfRoundLayout = null;
    target.restTimeOfRoundValue = null;
    target.intervalSoundSettingValueWork = null;
    target.intervalSoundSettingValueRest = null;

    // Base fields are cleared last, reversing the constructor's order, which binds the base first.
    super.unbind();
  }
}
