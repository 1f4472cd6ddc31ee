/*
 * Runs the now-playing screen in run mode, where pace detection drives the centre FitRunView and
 * music playback can be paused, resumed or ended from the finish control. Once the music service
 * connects, the activity registers itself as the pace controller's callback and starts the run,
 * after which onTick updates distance, pace and time. Finishing asks a yes/no question. Yes pauses
 * playback, marks pace detection paused and opens RunFinishActivity with the current totals under
 * REQ_PAUSERUN. onActivityResult then ends the run, skips to the next mix or resumes. Work that
 * needs the service is wrapped in executeAfterMusicServiceConnected.
 */
package com.elrirel.ui.nowPlaying;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.BaseElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.tables.DJ;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.PaceDetectionServiceController;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.main.running.RunFinishActivity;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.center_widget.FitRunView;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent;
import com.elrirel.util.UnitLocale;
import com.elrirel.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class NowPlayingRunningActivity extends BaseNowPlayingActivity implements PaceDetectionServiceController.CallBack {

    /**
     * May be null when the layout lacks this view, because the binding uses a plain lookup, so
     * onCreate checks it before showing it.
     */
    @BindView(R.id.now_playing_workout_details_wrapper) View vWorkoutWrapper;

    @BindView(R.id.now_playing_dj_image) ImageView ivDjImage;
    @BindView(R.id.now_playing_dj_name) TextView tvDjName;

    @BindView(R.id.now_playing_trainer_image) RoundedImageView ivLogo;
    /**
     * Despite being bound to the trainer-name view, onPlayingInfo fills it with the average steps
     * per minute.
     */
    @BindView(R.id.now_playing_trainer_name) TextView tvBpm;

    /**
     * Set in createCenterInfoview; onTick uses it without a null check, so it must exist before
     * pace ticks arrive.
     */
    private FitRunView info;
    /**
     * Request code passed to RunFinishActivity and matched in onActivityResult to tell its result
     * apart.
     */
    private static final int REQ_PAUSERUN = 1;

    @Override
    protected int getControlBarId() {
        return R.layout.widget_nowplaying_control_bar_running;
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
        getMusicService().getPaceDetectionServiceController().setListener(this);
        getMusicService().getPaceDetectionServiceController().startRunning();
    }

    public static void start(Context context, String mixId) {
        // Passes an empty string as the final argument, then switches the global player mode after
        // the launch call.
        BaseNowPlayingActivity.start(NowPlayingRunningActivity.class, context, mixId, "");
        // 2 = run player mode
        BaseElriRelApplication.setPlayerMode(2);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each control-bar button is null-checked because the inflated bar may not contain it.
        // Favorite uses INVISIBLE rather than GONE, so it keeps its space when the flag is off.
        if (controlBarButtons.favorite != null)
            controlBarButtons.favorite.setVisibility(getResources().getBoolean(R.bool.favorites) ? View.VISIBLE : View.INVISIBLE);

        if (controlBarButtons.nextTrack != null)
            controlBarButtons.nextTrack.setVisibility(View.GONE);

        if (controlBarButtons.finishRunning != null)
            controlBarButtons.finishRunning.setVisibility(View.VISIBLE);

        activityDescription.setText(R.string.work_period);
        activityIcon.setImageResource(R.drawable.icon_interval_set);

        // Only a fresh creation resets the mode; a recreation from saved state keeps whatever mode
        // is current.
        if (savedInstanceState == null) BaseElriRelApplication.setPlayerMode(2);
        if (vShare != null) vShare.setVisibility(View.GONE);

        if (vWorkoutWrapper != null) vWorkoutWrapper.setVisibility(View.VISIBLE);

        if (ivLogo != null){
            ivLogo.setImageResource(R.drawable.logo_toolbar);
            // A zero radius draws the toolbar logo square instead of rounded.
            ivLogo.setCornerRadius(0f);
        }
    }

    @Override
    protected BaseCenterInfoView createCenterInfoview(ViewStub viewStub) {
        info = new FitRunView(viewStub);
        return info;
    }

    @Override
    public void onPlayStateChange(boolean isPlaying) {

    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
        switch (playbackState.getState()) {
            case 2:
                //pause
                if (controlBarButtons.flagfinish != null) controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_finish_orange);
                // The isPaused check keeps a pause that this screen already handled from
                // triggering onPauseRun a second time.
                if (!isPaused) onPauseRun();
                break;
            case 3:
                //playing
                if (controlBarButtons.flagfinish != null) controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_finish);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling, so the run is paused even when the screen is leaving.
        onPauseRun();
    }

    @Override
    public void onTick(long duration, float distanceKm, int secondsRun, int avgStepPerMinute) {
        // Distance comes in kilometres and is converted by UnitLocale; pace is the average steps
        // per minute shown as plain text.
        info.setDistance(UnitLocale.getDefault().getDistance(distanceKm));
        info.setPace(""+avgStepPerMinute);
        // In interval mode this method leaves the time display alone.
        if (!intervalMode) info.setTime(secondsRun);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deferred because every branch uses the music service; request and result codes not
        // listed here are ignored.
        executeAfterMusicServiceConnected(() -> {
            switch (requestCode) {
                case REQ_PAUSERUN:
                    switch (resultCode) {
                        case 1:
                            // finish the run
                            MusicService.Companion.mediaPause("onActivityResult RunFinishActivity.RESULT_FINISH");
                            getMusicService().getPaceDetectionServiceController().stopRunning();
                            EventBus.getDefault().postSticky(new WorkoutServiceControlEvent(2));
                            finish();
                            break;
                        case 3:
                            // continue with the next mix
                            onSkipToNextMixClick();
                            getMusicService().getMediaSession().getController().getTransportControls().play();
                            break;
                        case 2:
                            // continue with the same mix
                            getMusicService().getMediaSession().getController().getTransportControls().play();
                            break;
                    }
                    break;
            }
        });
    }

    @Override
    public void onFinishWorkoutClick() {
        super.onFinishWorkoutClick();
        executeAfterMusicServiceConnected(() -> {
                    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                // Run totals are read from the pace controller at the moment the
                                // user confirms, so the finish screen gets a snapshot rather than
                                // live values.
                                RunFinishActivity.startForResult(this, REQ_PAUSERUN, musicPlayingController.getMixId(),
                                        new PauseRunData(null, null, djId, getMusicService().getPaceDetectionServiceController().getSteps(),
                                                getMusicService().getPaceDetectionServiceController().getDistanceKm(),
                                                getMusicService().getPaceDetectionServiceController().getRunDurationSeconds(),
                                                getMusicService().getPaceDetectionServiceController().getAverageStepPerMinute()));
                                getMusicService().getMediaSession().getController().getTransportControls().pause();
                                getMusicService().getPaceDetectionServiceController().setPaused(true);
                                break;

                            // Any button other than yes, including no, resumes playback.
                            default:
                                getMusicService().getMediaSession().getController().getTransportControls().play();
                                break;
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog dialog = builder.setTitle(R.string.end_workout_title).setMessage(R.string.end_workout_message).setPositiveButton(R.string.yes, dialogClickListener)
                            .setNegativeButton(R.string.no, dialogClickListener).create();
                    dialog.show();
                });
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        // The BPM line needs the service, so it is skipped while disconnected. The DJ image is
        // looked up locally by id and loaded only when that DJ exists with a non-empty thumbnail,
        // resized to a square of nowplaying_dj_circle_size.
        if (tvBpm != null && getMusicService() != null)
            tvBpm.setText(getString(R.string.running_bpm, getMusicService().getPaceDetectionServiceController().getAverageStepPerMinute()));

        if (tvDjName != null) tvDjName.setText(event.getDjName());

        if (ivDjImage != null){
            DJ dj = ElriRelDB.dj().getDJ(event.getDjId());
            if (dj != null && !TextUtils.isEmpty(dj.getThumbnail()))
                Picasso.get().load(Util.getImageUrl(dj.getThumbnail())).resize(getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size),getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size)).into(ivDjImage);
        }
    }
}
