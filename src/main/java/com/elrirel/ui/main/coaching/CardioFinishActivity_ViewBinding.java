/*
 * Connects a CardioFinishActivity to its layout. The mix rating bar, the coach radio group and the
 * workout rating view are stored in the activity's fields. The connect, contact, share and close
 * buttons are wired to its handlers through debouncing click listeners. Every view here is
 * required, so a layout missing any of them makes construction throw. unbind clears the fields,
 * removes all four listeners and then releases the parent binding; a second call throws.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.elrirel.ui.widget.RateWorkoutView;

public class CardioFinishActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private CardioFinishActivity target;

  private View view7f0b0165;

  private View view7f0b0166;

  private View view7f0b016a;

  private View view7f0b0164;

  public CardioFinishActivity_ViewBinding(CardioFinishActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardioFinishActivity_ViewBinding(final CardioFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rbRateMix = Utils.findRequiredViewAsType(source, R.id.cardio_finish_rating_bar, "field 'rbRateMix'", AppCompatRatingBar.class);
    target.rgRateCoach = Utils.findRequiredViewAsType(source, R.id.cardio_finish_rate_coach_group, "field 'rgRateCoach'", RadioGroup.class);
    target.rwvRateWorkout = Utils.findRequiredViewAsType(source, R.id.cardio_finish_rate_workout, "field 'rwvRateWorkout'", RateWorkoutView.class);
    // Bound only for its click; the activity keeps no field for it, so the view is held here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cardio_finish_connect, "method 'onConnect'");
    view7f0b0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardio_finish_contact, "method 'onContact'");
    view7f0b0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardio_finish_share, "method 'onShare'");
    view7f0b016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardio_finish_close_button, "method 'onclose'");
    view7f0b0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclose();
      }
    });
  }

  @Override
  public void unbind() {
    CardioFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRateMix = null;
    target.rgRateCoach = null;
    target.rwvRateWorkout = null;

    // All four click views were required, so each is non-null here and its listener is removed
    // without a check.
    view7f0b0165.setOnClickListener(null);
    view7f0b0165 = null;
    view7f0b0166.setOnClickListener(null);
    view7f0b0166 = null;
    view7f0b016a.setOnClickListener(null);
    view7f0b016a = null;
    view7f0b0164.setOnClickListener(null);
    view7f0b0164 = null;

    super.unbind();
  }
}
