package com.elrirel.ui.nowPlaying.center_widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

public class ListenView extends BaseCenterInfoView {
  @BindView(R.id.nowplaying_interval_info_wrapper) View vIntervalInfoWrapper;
  @BindView(R.id.workout_line1) TextView tvLine1;
  @BindView(R.id.workout_line2) TextView tvLine2;
  @BindView(R.id.now_playing_set) TextView tvSet;
  @BindView(R.id.now_playing_total) TextView tvTotal;
  @BindView(R.id.now_playing_dj_image) ImageView djImage;

  public ListenView(ViewStub viewStub) {
    super(viewStub, R.layout.widget_nowplaying_music);
  }

  @Override
  public void setTime(int currentProgress) {
    super.setTime(currentProgress);
    workoutTime.setVisibility(View.VISIBLE);
    vIntervalInfoWrapper.setVisibility(View.VISIBLE);
    tvLine1.setVisibility(View.GONE);

    // Runs on every call, so a label set by setRoundCount or setLine2 is replaced by the next
    // setTime.
    tvLine2.setText(R.string.nowplaying_listen_time);
  }

  public void setTotalTimeElapsed(int totalElapsed) {
    // Same minutes:seconds form as the base timer, e.g. 3725 gives 62:05.
    tvTotal.setText(String.format("%1$02d:%2$02d", (totalElapsed / 60), (totalElapsed % 60)));
  }

  public void setSet(String setNumber) {
    tvSet.setText(setNumber);
  }

  public void setRoundCount(int roundCount) {
    tvLine2.setText("Round " + roundCount);
  }

  public void setLine1(String interval) {
    tvLine1.setVisibility(View.VISIBLE);
    tvLine1.setText(interval);
    workoutTime.setVisibility(View.GONE);
    vIntervalInfoWrapper.setVisibility(View.GONE);
  }

  public void setLine2(String workoutTime) {
    tvLine2.setText(workoutTime);
  }

  public void setDjImage(String djImageUrl) {
    // Skips null or empty URLs, and the djImage check covers calls made before inflate binds it.
    if (djImage != null && !TextUtils.isEmpty(djImageUrl)) {
      Picasso.get().load(Util.getImageUrl(djImageUrl)).into(djImage);
    }
  }

  public void setDjImageVisibility(int visibility) {
    // Needs inflate to have run first; there is no null guard here.
    djImage.setVisibility(visibility);
  }
}
