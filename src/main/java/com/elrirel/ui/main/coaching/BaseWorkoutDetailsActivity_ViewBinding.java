/*
 * Connects a BaseWorkoutDetailsActivity to its layout. It finds the images, the start button, the
 * music labels, checkboxes and choice buttons, the genre list and the see-all label, stores them
 * in the activity's fields, and sends taps on four of them to the activity's handlers. Views
 * looked up as required must exist or construction throws. The others may be absent; their fields
 * are then null and they get no listener. unbind undoes all of this once; calling it a second time
 * throws.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BaseWorkoutDetailsActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private BaseWorkoutDetailsActivity target;

  private View view7f0b0a11;

  private View view7f0b0a14;

  private View view7f0b0a00;

  private View view7f0b0a0f;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public BaseWorkoutDetailsActivity_ViewBinding(BaseWorkoutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWorkoutDetailsActivity_ViewBinding(final BaseWorkoutDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBackground = Utils.findOptionalViewAsType(source, R.id.workout_detail_background, "field 'ivBackground'", ImageView.class);
    target.ivTrainerImage = Utils.findRequiredViewAsType(source, R.id.workout_details_trainer_image, "field 'ivTrainerImage'", ImageView.class);
    // The start button is required: a layout without it throws here, and that is why unbind clears
    // its listener with no null check.
    view = Utils.findRequiredView(source, R.id.workout_details_start, "field 'btnStartWorkout' and method 'onWorkoutStartClick'");
    target.btnStartWorkout = view;
    view7f0b0a11 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap starts the workout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkoutStartClick();
      }
    });
    target.tvSuggestedMusic = Utils.findOptionalViewAsType(source, R.id.workout_details_suggested_music, "field 'tvSuggestedMusic'", TextView.class);
    target.tvChooseYourMusic = Utils.findOptionalViewAsType(source, R.id.workout_details_choose_music, "field 'tvChooseYourMusic'", TextView.class);
    target.cbTrainerSuggested = Utils.findOptionalViewAsType(source, R.id.workout_details_suggested_icon_check, "field 'cbTrainerSuggested'", CheckBox.class);
    target.cbCustomMusic = Utils.findOptionalViewAsType(source, R.id.workout_details_choose_music_icon_check, "field 'cbCustomMusic'", CheckBox.class);
    // findViewById returns null when the layout lacks this button, so the field may be null and
    // the listener is attached only when the view exists.
    view = source.findViewById(R.id.workout_details_suggested_music_button);
    target.trainersuggestedButton = view;
    if (view != null) {
      view7f0b0a14 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTrainerSuggestedMusic();
        }
      });
    }
    view = source.findViewById(R.id.workout_details_choose_music_button);
    target.chooseYourMusicButton = view;
    if (view != null) {
      view7f0b0a00 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChooseOwnMusic();
        }
      });
    }
    target.rvMyGenres = Utils.findOptionalViewAsType(source, R.id.workout_details_mygenres, "field 'rvMyGenres'", RecyclerView.class);
    view = source.findViewById(R.id.workout_details_see_all_label);
    // castView casts the found view to TextView; the click listener goes on that same view only
    // when it was found.
    target.tvSeeAll = Utils.castView(view, R.id.workout_details_see_all_label, "field 'tvSeeAll'", TextView.class);
    if (view != null) {
      view7f0b0a0f = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAllMusicClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target field is read and nulled first, so a second unbind fails with the exception below
    // instead of clearing fields again.
    BaseWorkoutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivTrainerImage = null;
    target.btnStartWorkout = null;
    target.tvSuggestedMusic = null;
    target.tvChooseYourMusic = null;
    target.cbTrainerSuggested = null;
    target.cbCustomMusic = null;
    target.trainersuggestedButton = null;
    target.chooseYourMusicButton = null;
    target.rvMyGenres = null;
    target.tvSeeAll = null;

    // The start button's view is always set here because it was required; the three optional views
    // below are checked before their listeners are removed.
    view7f0b0a11.setOnClickListener(null);
    view7f0b0a11 = null;
    if (view7f0b0a14 != null) {
      view7f0b0a14.setOnClickListener(null);
      view7f0b0a14 = null;
    }
    if (view7f0b0a00 != null) {
      view7f0b0a00.setOnClickListener(null);
      view7f0b0a00 = null;
    }
    if (view7f0b0a0f != null) {
      view7f0b0a0f.setOnClickListener(null);
      view7f0b0a0f = null;
    }

    // The parent binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
