/*
 * Runs the running-mode now-playing screen: it uses a FitRunView center widget, hides share,
 * cool-down and jump-back, and shows the finish control. When the media controller connects, it
 * sends "start_running". Pace updates arrive as sticky EventBus events; they refresh distance,
 * pace and time and are then removed. Finishing goes through a confirm dialog, then a
 * "get_all_attributes_value" command whose result opens RunFinishActivity2 for result.
 * onActivityResult then stops the run, resumes it or skips to the next mix. A pause reported by
 * the playback state also triggers onPauseRun unless isPaused is already set.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.BaseElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.tables.DJ;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.PaceDetectionTickEvent;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.main.running.RunFinishActivity2;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.center_widget.FitRunView;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent;
import com.elrirel.util.UnitLocale;
import com.elrirel.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowPlayingRunningActivity2 extends BaseNowPlayingActivity2 {

    /**
     * Request code for RunFinishActivity2, matched again in onActivityResult.
     */
    private static final int REQ_PAUSERUN = 1;

    @BindView(R.id.now_playing_workout_details_wrapper)
    View vWorkoutWrapper;

    @BindView(R.id.now_playing_dj_image)
    ImageView ivDjImage;
    @BindView(R.id.now_playing_dj_name)
    TextView tvDjName;
    @BindView(R.id.now_playing_trainer_image)
    RoundedImageView ivLogo;
    @BindView(R.id.now_playing_trainer_name)
    TextView tvBpm;


    private FitRunView info;

    public static void start(Context context, String mixId) {
        // Unlike the music screen, the player mode is set after the launcher call; onCreate also
        // sets it on a fresh creation.
        BaseNowPlayingActivity2.start(NowPlayingRunningActivity2.class, context, mixId, "");
        BaseElriRelApplication.setPlayerMode(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (controlBarButtons.favorite != null) {
            // INVISIBLE keeps the favorite button's layout space, whereas the music screen uses
            // GONE.
            controlBarButtons.favorite.setVisibility(getResources().getBoolean(R.bool.favorites) ? View.VISIBLE : View.INVISIBLE);
        }

        if (controlBarButtons.nextTrack != null) {
            controlBarButtons.nextTrack.setVisibility(View.GONE);
        }

        if (controlBarButtons.finishRunning != null) {
            controlBarButtons.finishRunning.setVisibility(View.VISIBLE);
        }

        activityDescription.setText(R.string.work_period);
        activityIcon.setImageResource(R.drawable.icon_interval_set);

        // A null savedInstanceState means a fresh creation, so the mode is not set again when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            BaseElriRelApplication.setPlayerMode(2);
        }

        if (vShare != null) {
            vShare.setVisibility(View.GONE);
        }
        if (vCoolDown != null) {
            vCoolDown.setVisibility(View.GONE);
        }
        if (vJumpBack != null) {
            vJumpBack.setVisibility(View.GONE);
        }
        if (tvSetIntervalsTitle != null) {
            tvSetIntervalsTitle.setVisibility(View.VISIBLE);
        }
        if (vWorkoutWrapper != null) {
            vWorkoutWrapper.setVisibility(View.VISIBLE);
        }
        if (ivLogo != null) {
            // The trainer image slot shows the toolbar logo, and a corner radius of 0 turns off
            // the rounded clipping.
            ivLogo.setImageResource(R.drawable.logo_toolbar);
            ivLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivLogo.setCornerRadius(0f);
        }
    }

    @Override
    public void onConnected(MediaControllerCompat mediaController) {
        super.onConnected(mediaController);
        Log.v("NowPlayingRunningActivity2", "onConnected");
        // Sent on every connection, with no result receiver.
        mediaControllerCompat.sendCommand("start_running", new Bundle(), null);
    }



    @Override
    protected BaseCenterInfoView createCenterInfoview(ViewStub stub) {
        info = new FitRunView(stub);
        return info;
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // Only paused and playing states are handled; other states change nothing here.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PAUSED:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_segment_orange);
                }
                // Calls the base implementation directly, because this class overrides
                // onPlayStateChange with an empty body.
                super.onPlayStateChange(false);
                // Opens the pause flow only if the base isPaused flag is not already set, so a
                // pause that is already in progress is not handled twice.
                if (!isPaused) {
                    onPauseRun();
                }
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_segment);
                }
                super.onPlayStateChange(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPauseRun runs after the base back handling has been called.
        onPauseRun();
    }

    /**
     * Being sticky, the latest tick is delivered at registration as well as when it is posted,
     * always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaceDetectionTickEvent(PaceDetectionTickEvent paceDetectionTickEvent) {
        Log.v("NowPlayingRunningActivity2", "onPaceDetectionTickEvent");
        if (paceDetectionTickEvent != null) {
            Log.v("NowPlayingRunningActivity2", "paceDetectionTickEvent != null");
            // Distance arrives in kilometres and is converted by the default UnitLocale.
            info.setDistance(UnitLocale.getDefault().getDistance(paceDetectionTickEvent.getDistanceInKm()));
            info.setPace(""+paceDetectionTickEvent.getAvgStepsPerMin());

            // In interval mode the time display is not overwritten by running seconds.
            if (!intervalMode) {
                info.setTime(paceDetectionTickEvent.getRunningSeconds());
            }

            // Removing the sticky event stops a stale tick from being delivered again when the
            // activity registers again.
            EventBus.getDefault().removeStickyEvent(paceDetectionTickEvent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQ_PAUSERUN) {
            // RESULT_FINISH pauses, stops the run, and posts a sticky control event so subscribers
            // registered later still receive it, then closes the screen.
            if(resultCode == RunFinishActivity2.RESULT_FINISH) {
                mediaControllerCompat.getTransportControls().pause();
                mediaControllerCompat.sendCommand("stop_running", new Bundle(), null);

                EventBus.getDefault().postSticky(new WorkoutServiceControlEvent(WorkoutServiceControlEvent.RUNNING_FINISHED));

                finish();
            } else if(resultCode == RunFinishActivity2.RESULT_CONTINUE) {
                // Continuing simply resumes playback; the run was paused when the finish screen
                // opened.
                mediaControllerCompat.getTransportControls().play();
            } else if(resultCode == RunFinishActivity2.RESULT_NEXT_MIX) {
                // Skips to the next mix first, then resumes playback.
                onSkipToNextMixClick();
                mediaControllerCompat.getTransportControls().play();
            }

        }
    }

    @Override
    protected int getControlBarId() {
        // Supplies the running-specific control bar layout to the base class.
        return R.layout.widget_nowplaying_control_bar_running;
    }

    /**
     * Does nothing; onPlaybackStateChanged calls the base version directly instead.
     */
    @Override
    public void onPlayStateChange(boolean playing) {

    }

    @Override
    public void onFinishWorkoutClick() {
        super.onFinishWorkoutClick();
        // One listener serves both buttons: positive requests the run attributes, and any other
        // button resumes playback.
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:

                    // The ResultReceiver's Handler takes the click listener's thread looper, so
                    // onReceiveResult runs on the UI thread.
                    mediaControllerCompat.sendCommand("get_all_attributes_value", new Bundle(), new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);

                            // Only on Activity.RESULT_OK are the run attributes
                            // read. The key strings must match the sender's keys character for
                            // character.
                            if (resultCode == Activity.RESULT_OK) {
                                int steps = resultData.getInt("attr_steps");
                                float distanceKm = resultData.getFloat("attr_distance_km");

                                int runDurationInSeconds = resultData.getInt("attr_run_duration_seconds");
                                int avgRunStepsPerMinute = resultData.getInt("attr_avg_stpes_per_minute");

                                // The finish screen gets the current mix id and a PauseRunData
                                // built from the received attributes and djId.
                                RunFinishActivity2.startForResult(NowPlayingRunningActivity2.this,
                                        REQ_PAUSERUN, musicPlayingController.getMixId(),
                                        new PauseRunData(null, null, djId, steps, distanceKm, runDurationInSeconds, avgRunStepsPerMinute)
                                        );

                                // Playback is paused and "set_pause" is sent only after the finish
                                // screen launch is requested.
                                mediaControllerCompat.getTransportControls().pause();

                                mediaControllerCompat.sendCommand("set_pause", new Bundle(), null);
                            }
                        }
                    });
                    break;
                default:
                    mediaControllerCompat.getTransportControls().play();
                    break;
            }
        };
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.end_workout_title)
                .setMessage(R.string.end_workout_message)
                .setPositiveButton(R.string.yes, onClickListener)
                .setNegativeButton(R.string.no, onClickListener)
                .create();
        alertDialog.show();
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent nowPlayingInfoEvent) {
        super.onPlayingInfo(nowPlayingInfoEvent);
        if (tvBpm != null) {
            // Each info event asks the service for the average cadence; the label updates only on
            // RESULT_OK.
            mediaControllerCompat.sendCommand("get_average_step_minute", new Bundle(), new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);

                    if (resultCode == Activity.RESULT_OK) {
                        // Reads the same "attr_avg_stpes_per_minute" key as the finish flow,
                        // formatted into the running_bpm string.
                        tvBpm.setText(getString(R.string.running_bpm, resultData.getInt("attr_avg_stpes_per_minute")));
                    }
                }
            });
        }
        if (tvDjName != null) {
            tvDjName.setText(nowPlayingInfoEvent.getDjName());
        }
        if (ivDjImage != null) {
            DJ dj = ElriRelDB.dj().getDJ(nowPlayingInfoEvent.getDjId());
            // When the DJ or thumbnail is missing, the image view is left unchanged, so a previous
            // DJ's picture stays.
            if(dj != null && !TextUtils.isEmpty(dj.getThumbnail())) {
                // The image is resized to a square of the nowplaying_dj_circle_size dimension on
                // both sides.
                Picasso.get()
                        .load(Util.getImageUrl(dj.getThumbnail()))
                        .resize(getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size),getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size))
                        .into(ivDjImage);
            }
        }
    }
}
