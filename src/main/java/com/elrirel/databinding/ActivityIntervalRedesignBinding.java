/*
 * Holds typed references to the views of the interval screen layout, so callers can reach each
 * widget without repeated id lookups. An instance comes from inflate, which expands the
 * activity_interval_redesign layout and passes its root to bind, or from bind called directly on a
 * view that is already inflated. bind resolves thirty-four child ids in a fixed order and builds
 * the object only when every one is found; otherwise it throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, so an instance always refers
 * to the one view tree that getRoot returns.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ActivityIntervalRedesignBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, already cast to ConstraintLayout; getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view found under its matching id during bind. bind
   * reaches the constructor only after every lookup has succeeded, so none of these fields is null
   * on a constructed instance.
   */
  @NonNull
  public final RelativeLayout actionButtonLayout;

  @NonNull
  public final FrameLayout addRoundBtn;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout durationPicker;

  @NonNull
  public final TextView durationPickerFinish;

  @NonNull
  public final TextView durationPickerTitle;

  @NonNull
  public final FrameLayout include;

  @NonNull
  public final RecyclerView intervalListView;

  /**
   * These pickers are the com.shawnlin.numberpicker widget rather than the platform NumberPicker,
   * so the layout must declare that class for these ids or the typed lookup in bind fails.
   */
  @NonNull
  public final NumberPicker intervalPickerMinutes;

  @NonNull
  public final NumberPicker intervalPickerSeconds;

  @NonNull
  public final SeekBar intervalSeekbar;

  @NonNull
  public final TextView intervalSoundSettingLabelRest;

  @NonNull
  public final TextView intervalSoundSettingLabelWork;

  @NonNull
  public final RelativeLayout intervalSoundSettingLayoutLabel;

  @NonNull
  public final RelativeLayout intervalSoundSettingLayoutRest;

  @NonNull
  public final RelativeLayout intervalSoundSettingLayoutWork;

  @NonNull
  public final TextView intervalSoundSettingValueRest;

  @NonNull
  public final TextView intervalSoundSettingValueWork;

  @NonNull
  public final TextView intervalSoundVolume;

  @NonNull
  public final RelativeLayout intervalSoundVolumeLayout;

  @NonNull
  public final RelativeLayout resetWorkOutBtn;

  @NonNull
  public final TextView restTimeOfRoundLabel;

  @NonNull
  public final RelativeLayout restTimeOfRoundLayout;

  @NonNull
  public final TextView restTimeOfRoundValue;

  @NonNull
  public final RelativeLayout resumeBtn;

  @NonNull
  public final NumberPicker roundNumberPicker;

  @NonNull
  public final LinearLayoutCompat roundSettingLayout;

  /**
   * Same library NumberPicker type as the interval and round pickers, with the same requirement on
   * the layout element.
   */
  @NonNull
  public final NumberPicker soundPicker;

  /**
   * startWorkOutBtn and timeSetDoneBtn are typed as Button, while stopWorkOutBtn, resetWorkOutBtn
   * and resumeBtn are RelativeLayout containers; a layout change must keep these element types,
   * because bind casts to exactly these classes.
   */
  @NonNull
  public final Button startWorkOutBtn;

  @NonNull
  public final RelativeLayout stopWorkOutBtn;

  @NonNull
  public final Button timeSetDoneBtn;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the layout element
   * must match it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final RelativeLayout workOutResumeActionLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument therefore comes
   * from a lookup that succeeded; the constructor only stores references and does no checking of
   * its own.
   */
  private ActivityIntervalRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionButtonLayout, @NonNull FrameLayout addRoundBtn,
      @NonNull ImageView dragIndicator, @NonNull LinearLayout durationPicker,
      @NonNull TextView durationPickerFinish, @NonNull TextView durationPickerTitle,
      @NonNull FrameLayout include, @NonNull RecyclerView intervalListView,
      @NonNull NumberPicker intervalPickerMinutes, @NonNull NumberPicker intervalPickerSeconds,
      @NonNull SeekBar intervalSeekbar, @NonNull TextView intervalSoundSettingLabelRest,
      @NonNull TextView intervalSoundSettingLabelWork,
      @NonNull RelativeLayout intervalSoundSettingLayoutLabel,
      @NonNull RelativeLayout intervalSoundSettingLayoutRest,
      @NonNull RelativeLayout intervalSoundSettingLayoutWork,
      @NonNull TextView intervalSoundSettingValueRest,
      @NonNull TextView intervalSoundSettingValueWork, @NonNull TextView intervalSoundVolume,
      @NonNull RelativeLayout intervalSoundVolumeLayout, @NonNull RelativeLayout resetWorkOutBtn,
      @NonNull TextView restTimeOfRoundLabel, @NonNull RelativeLayout restTimeOfRoundLayout,
      @NonNull TextView restTimeOfRoundValue, @NonNull RelativeLayout resumeBtn,
      @NonNull NumberPicker roundNumberPicker, @NonNull LinearLayoutCompat roundSettingLayout,
      @NonNull NumberPicker soundPicker, @NonNull Button startWorkOutBtn,
      @NonNull RelativeLayout stopWorkOutBtn, @NonNull Button timeSetDoneBtn,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle,
      @NonNull RelativeLayout workOutResumeActionLayout) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.addRoundBtn = addRoundBtn;
    this.dragIndicator = dragIndicator;
    this.durationPicker = durationPicker;
    this.durationPickerFinish = durationPickerFinish;
    this.durationPickerTitle = durationPickerTitle;
    this.include = include;
    this.intervalListView = intervalListView;
    this.intervalPickerMinutes = intervalPickerMinutes;
    this.intervalPickerSeconds = intervalPickerSeconds;
    this.intervalSeekbar = intervalSeekbar;
    this.intervalSoundSettingLabelRest = intervalSoundSettingLabelRest;
    this.intervalSoundSettingLabelWork = intervalSoundSettingLabelWork;
    this.intervalSoundSettingLayoutLabel = intervalSoundSettingLayoutLabel;
    this.intervalSoundSettingLayoutRest = intervalSoundSettingLayoutRest;
    this.intervalSoundSettingLayoutWork = intervalSoundSettingLayoutWork;
    this.intervalSoundSettingValueRest = intervalSoundSettingValueRest;
    this.intervalSoundSettingValueWork = intervalSoundSettingValueWork;
    this.intervalSoundVolume = intervalSoundVolume;
    this.intervalSoundVolumeLayout = intervalSoundVolumeLayout;
    this.resetWorkOutBtn = resetWorkOutBtn;
    this.restTimeOfRoundLabel = restTimeOfRoundLabel;
    this.restTimeOfRoundLayout = restTimeOfRoundLayout;
    this.restTimeOfRoundValue = restTimeOfRoundValue;
    this.resumeBtn = resumeBtn;
    this.roundNumberPicker = roundNumberPicker;
    this.roundSettingLayout = roundSettingLayout;
    this.soundPicker = soundPicker;
    this.startWorkOutBtn = startWorkOutBtn;
    this.stopWorkOutBtn = stopWorkOutBtn;
    this.timeSetDoneBtn = timeSetDoneBtn;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.workOutResumeActionLayout = workOutResumeActionLayout;
  }

  /**
   * Implements ViewBinding by returning the stored root, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root gets no layout parameters from a parent and is not
   * attached anywhere, which leaves attaching it to the caller.
   */
  @NonNull
  public static ActivityIntervalRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntervalRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters and the
    // inflater returns the layout's own root rather than the parent. Attaching separately below
    // keeps bind always receiving the layout root.
    View root = inflater.inflate(R.layout.activity_interval_redesign, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children contain the ids of this layout. Each found view is cast to
   * the declared field type, so an id placed on a widget of a different class fails with
   * ClassCastException instead of the missing-id error below.
   */
  @NonNull
  public static ActivityIntervalRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared failure exit. Any null lookup breaks out of it, skipping the
    // return, while id still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // actionButtonLayout is found but addRoundBtn is not, id ends as R.id.addRoundBtn and the
      // later views are never searched.
      id = R.id.actionButtonLayout;
      RelativeLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.addRoundBtn;
      FrameLayout addRoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRoundBtn == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.duration_picker;
      LinearLayout durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.duration_picker_finish;
      TextView durationPickerFinish = ViewBindings.findChildViewById(rootView, id);
      if (durationPickerFinish == null) {
        break missingId;
      }

      id = R.id.duration_picker_title;
      TextView durationPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationPickerTitle == null) {
        break missingId;
      }

      // The field takes its name from the include id, but it is looked up as a FrameLayout, so
      // whatever element carries that id must be a FrameLayout or a subclass of it.
      id = R.id.include;
      FrameLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.intervalListView;
      RecyclerView intervalListView = ViewBindings.findChildViewById(rootView, id);
      if (intervalListView == null) {
        break missingId;
      }

      id = R.id.interval_picker_minutes;
      NumberPicker intervalPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (intervalPickerMinutes == null) {
        break missingId;
      }

      id = R.id.interval_picker_seconds;
      NumberPicker intervalPickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (intervalPickerSeconds == null) {
        break missingId;
      }

      id = R.id.interval_seekbar;
      SeekBar intervalSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (intervalSeekbar == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingLabelRest;
      TextView intervalSoundSettingLabelRest = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingLabelRest == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingLabelWork;
      TextView intervalSoundSettingLabelWork = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingLabelWork == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingLayoutLabel;
      RelativeLayout intervalSoundSettingLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingLayoutLabel == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingLayoutRest;
      RelativeLayout intervalSoundSettingLayoutRest = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingLayoutRest == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingLayoutWork;
      RelativeLayout intervalSoundSettingLayoutWork = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingLayoutWork == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingValueRest;
      TextView intervalSoundSettingValueRest = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingValueRest == null) {
        break missingId;
      }

      id = R.id.intervalSoundSettingValueWork;
      TextView intervalSoundSettingValueWork = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundSettingValueWork == null) {
        break missingId;
      }

      id = R.id.intervalSoundVolume;
      TextView intervalSoundVolume = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundVolume == null) {
        break missingId;
      }

      id = R.id.intervalSoundVolumeLayout;
      RelativeLayout intervalSoundVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalSoundVolumeLayout == null) {
        break missingId;
      }

      id = R.id.resetWorkOutBtn;
      RelativeLayout resetWorkOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetWorkOutBtn == null) {
        break missingId;
      }

      id = R.id.restTimeOfRoundLabel;
      TextView restTimeOfRoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (restTimeOfRoundLabel == null) {
        break missingId;
      }

      id = R.id.restTimeOfRoundLayout;
      RelativeLayout restTimeOfRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (restTimeOfRoundLayout == null) {
        break missingId;
      }

      id = R.id.restTimeOfRoundValue;
      TextView restTimeOfRoundValue = ViewBindings.findChildViewById(rootView, id);
      if (restTimeOfRoundValue == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      RelativeLayout resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      id = R.id.round_number_picker;
      NumberPicker roundNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (roundNumberPicker == null) {
        break missingId;
      }

      id = R.id.roundSettingLayout;
      LinearLayoutCompat roundSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundSettingLayout == null) {
        break missingId;
      }

      id = R.id.sound_picker;
      NumberPicker soundPicker = ViewBindings.findChildViewById(rootView, id);
      if (soundPicker == null) {
        break missingId;
      }

      id = R.id.startWorkOutBtn;
      Button startWorkOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (startWorkOutBtn == null) {
        break missingId;
      }

      id = R.id.stopWorkOutBtn;
      RelativeLayout stopWorkOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkOutBtn == null) {
        break missingId;
      }

      id = R.id.timeSetDoneBtn;
      Button timeSetDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeSetDoneBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The toolbar_centered_title id is also resolved by ActivityLegalBinding, so renaming it in
      // one layout affects only that layout's binding.
      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.workOutResumeActionLayout;
      RelativeLayout workOutResumeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOutResumeActionLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout's top element is of another type.
      return new ActivityIntervalRedesignBinding((ConstraintLayout) rootView, actionButtonLayout,
          addRoundBtn, dragIndicator, durationPicker, durationPickerFinish, durationPickerTitle,
          include, intervalListView, intervalPickerMinutes, intervalPickerSeconds, intervalSeekbar,
          intervalSoundSettingLabelRest, intervalSoundSettingLabelWork,
          intervalSoundSettingLayoutLabel, intervalSoundSettingLayoutRest,
          intervalSoundSettingLayoutWork, intervalSoundSettingValueRest,
          intervalSoundSettingValueWork, intervalSoundVolume, intervalSoundVolumeLayout,
          resetWorkOutBtn, restTimeOfRoundLabel, restTimeOfRoundLayout, restTimeOfRoundValue,
          resumeBtn, roundNumberPicker, roundSettingLayout, soundPicker, startWorkOutBtn,
          stopWorkOutBtn, timeSetDoneBtn, toolbar, toolbarCenteredTitle,
          workOutResumeActionLayout);
    }
    // Converts the failed numeric id into its resource name in package:type/entry form, so the
    // message identifies the view. getResourceName itself throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this NullPointerException. A layout edit that removes or renames
    // one of these ids therefore fails as soon as bind runs, rather than later when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
