/*
 * Binds SegmentsActivity's labels, images and player controls from the view tree into the
 * activity's fields. Taps on play, forward, share and finish are routed to the activity's methods.
 * Every view except the finish button is required, and the finish button is wired only when
 * present. unbind nulls the fields and removes each listener.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;

public class SegmentsActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
  private SegmentsActivity target;

  private View view7f0b0778;

  private View view7f0b03e4;

  private View view7f0b04a7;

  private View view7f0b0110;

  @UiThread
  public SegmentsActivity_ViewBinding(SegmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentsActivity_ViewBinding(final SegmentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, so a layout without any of these views fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.intensity, "field 'tvName'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ImageView.class);
    target.coachImage = Utils.findRequiredViewAsType(source, R.id.coach_image, "field 'coachImage'", ImageView.class);
    target.coachName = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coachName'", TextView.class);
    target.valTime = Utils.findRequiredViewAsType(source, R.id.valTime, "field 'valTime'", TextView.class);
    target.imgDj = Utils.findRequiredViewAsType(source, R.id.imgDj, "field 'imgDj'", ImageView.class);
    // Views that get click handlers are fetched and cast in two steps, so the same View can be
    // stored in the activity field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.playButton = Utils.castView(view, R.id.play_button, "field 'playButton'", ImageView.class);
    view7f0b0778 = view;
    // Debounced, so a quick double tap calls playPause once until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", ImageView.class);
    view7f0b03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forward();
      }
    });
    target.mixName = Utils.findRequiredViewAsType(source, R.id.mixName, "field 'mixName'", TextView.class);
    target.dJName = Utils.findRequiredViewAsType(source, R.id.djName, "field 'dJName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    view7f0b04a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWorkout();
      }
    });
    // The finish button is optional: findViewById leaves view7f0b0110 null when the view is
    // missing instead of throwing, and then no handler is set.
    view = source.findViewById(R.id.btnFinish);
    if (view != null) {
      view7f0b0110 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWorkoutFinishAttempt();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    // A repeat unbind throws.
    SegmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.parentLayout = null;
    target.coachImage = null;
    target.coachName = null;
    target.valTime = null;
    target.imgDj = null;
    target.playButton = null;
    target.forward = null;
    target.mixName = null;
    target.dJName = null;
    target.imgShare = null;

    // These three are not null-checked because required binding would have thrown if any were
    // missing, so they are set whenever the constructor completed.
    view7f0b0778.setOnClickListener(null);
    view7f0b0778 = null;
    view7f0b03e4.setOnClickListener(null);
    view7f0b03e4 = null;
    view7f0b04a7.setOnClickListener(null);
    view7f0b04a7 = null;
    if (view7f0b0110 != null) {
      view7f0b0110.setOnClickListener(null);
      view7f0b0110 = null;
    }

    super.unbind();
  }
}
