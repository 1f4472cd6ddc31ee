/*
 * Connects IntervalActivity's annotated fields to views in its layout and routes clicks on six
 * views to its handler methods. The constructor looks up each required view by id, casts it where
 * the field needs a type, and attaches a debouncing click listener. unbind reverses this by
 * clearing the activity's fields and detaching every listener, then lets the base binding clear
 * its own. unbind may run only once, because a second call finds target already null and throws.
 */
package com.elrirel.ui.interval;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class IntervalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has already been
   * released.
   */
  private IntervalActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View timerStopView;
  private View timerStartView;
  private View timerResetView;
  private View timerResumeView;
  private View intervalPeriodButtonView;
  private View restPeriodButtonView;

  public IntervalActivity_ViewBinding(IntervalActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IntervalActivity_ViewBinding(final IntervalActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so the layout and the fields must stay in step.
    target.durationPicker = Utils.findRequiredView(source, R.id.duration_picker, "field 'durationPicker'");
    target.durationPickerTitle = Utils.findRequiredViewAsType(source, R.id.duration_picker_title, "field 'durationPickerTitle'", TextView.class);
    target.numberPickerMinutes = Utils.findRequiredViewAsType(source, R.id.interval_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.interval_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.intervalDuration = Utils.findRequiredViewAsType(source, R.id.workout_time_elapsed, "field 'intervalDuration'", TextView.class);
    target.restDuration = Utils.findRequiredViewAsType(source, R.id.rest_duration, "field 'restDuration'", TextView.class);
    // One lookup serves both the Button field and the click handler, and castView names the field
    // if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.timer_stop, "field 'timerStop' and method 'onIntervalStop'");
    target.timerStop = Utils.castView(view, R.id.timer_stop, "field 'timerStop'", Button.class);
    timerStopView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_start, "field 'timerStart' and method 'onIntervalStart'");
    target.timerStart = Utils.castView(view, R.id.timer_start, "field 'timerStart'", Button.class);
    timerStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_reset, "field 'timerReset' and method 'onIntervalReset'");
    target.timerReset = Utils.castView(view, R.id.timer_reset, "field 'timerReset'", Button.class);
    timerResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_resume, "field 'timerResume' and method 'onIntervalResume'");
    target.timerResume = Utils.castView(view, R.id.timer_resume, "field 'timerResume'", Button.class);
    timerResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalResume();
      }
    });
    target.sbvolume = Utils.findRequiredViewAsType(source, R.id.interval_seekbar, "field 'sbvolume'", SeekBar.class);
    // The period buttons have a handler but no field in the activity, so only the listener view is
    // kept.
    view = Utils.findRequiredView(source, R.id.interval_period_button, "method 'onIntervalButtonClick'");
    intervalPeriodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_period_button, "method 'onRestButtonClick'");
    restPeriodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity holds no view references after unbinding.
    target.durationPicker = null;
    target.durationPickerTitle = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.intervalDuration = null;
    target.restDuration = null;
    target.timerStop = null;
    target.timerStart = null;
    target.timerReset = null;
    target.timerResume = null;
    target.sbvolume = null;

    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    timerStopView.setOnClickListener(null);
    timerStopView = null;
    timerStartView.setOnClickListener(null);
    timerStartView = null;
    timerResetView.setOnClickListener(null);
    timerResetView = null;
    timerResumeView.setOnClickListener(null);
    timerResumeView = null;
    intervalPeriodButtonView.setOnClickListener(null);
    intervalPeriodButtonView = null;
    restPeriodButtonView.setOnClickListener(null);
    restPeriodButtonView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
