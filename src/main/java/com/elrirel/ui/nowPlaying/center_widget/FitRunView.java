/*
 * Running widget that inflates the running layout into the given stub and, once inflated, shows
 * distance and pace beside the base timer.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.R;

public class FitRunView extends BaseCenterInfoView {
  @BindView(R.id.now_playing_distance) TextView tvDistance;
  @BindView(R.id.now_playing_pace) TextView tvPace;

  public FitRunView(ViewStub viewStub) {
    super(viewStub, R.layout.widget_nowplaying_running);
  }

  public void setDistance(float distance) {
    // Two decimals in the default locale, so 3.456 gives 3.46 and the separator may be a comma.
    tvDistance.setText(String.format("%.2f", distance));
  }

  public void setPace(String pace) {
    tvPace.setText(pace);
  }
}
