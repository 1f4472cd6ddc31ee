/*
 * Binds TrainView's three views after the base time view and clears them on unbind before the base
 * clears its own. Unlike the other widget bindings here, all three lookups are optional: a missing
 * id leaves the field null instead of failing, so TrainView must cope with null views.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elrirel.R;

public class TrainView_ViewBinding extends BaseCenterInfoView_ViewBinding {
  private TrainView target;

  @UiThread
  public TrainView_ViewBinding(TrainView target, View source) {
    super(target, source);

    this.target = target;

    // Absence is tolerated, but a view found under this id with the wrong type still fails the
    // bind.
    target.tvExercises = Utils.findOptionalViewAsType(source, R.id.now_playing_train_exercises, "field 'tvExercises'", TextView.class);
    target.ivTrainerImage = Utils.findOptionalViewAsType(source, R.id.now_playing_train_trainer_image, "field 'ivTrainerImage'", ImageView.class);
    target.tvTrainerName = Utils.findOptionalViewAsType(source, R.id.now_playing_train_trainer_name, "field 'tvTrainerName'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainView target = this.target;
    // Throws on repeat unbind, as target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExercises = null;
    target.ivTrainerImage = null;
    target.tvTrainerName = null;

    // Last, so the base clears the time field after these.
    super.unbind();
  }
}
