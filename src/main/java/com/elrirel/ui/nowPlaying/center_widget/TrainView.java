/*
 * Coached-workout widget that inflates the coach layout and shows the exercise list, trainer name
 * and trainer image.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.R;
import com.squareup.picasso.Picasso;

public class TrainView extends BaseCenterInfoView {
  @BindView(R.id.now_playing_train_exercises) TextView tvExercises;
  @BindView(R.id.now_playing_train_trainer_image) ImageView ivTrainerImage;
  @BindView(R.id.now_playing_train_trainer_name) TextView tvTrainerName;

  public TrainView(ViewStub viewStub) {
    super(viewStub, R.layout.widget_nowplaying_coach);
  }

  public void setExercises(String exercises) {
    // The exercises view is bound optionally, so when the layout lacks it this call does nothing.
    if (tvExercises != null) tvExercises.setText(exercises);
  }

  public void setTrainerName(String trainerName) {
    tvTrainerName.setText(trainerName);
  }

  public void setTrainerImage(String trainerImageUrl) {
    // Loads the URL as given, without the Util.getImageUrl step ListenView applies.
    Picasso.get().load(trainerImageUrl).into(ivTrainerImage);
  }
}
