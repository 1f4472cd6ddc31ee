/*
 * Drives the now-playing screen for a coached video workout, on top of the base now-playing
 * activity it extends. Workout and track details arrive through overridden callbacks and fill the
 * trainer, DJ and title views. Each sticky segment-changed event asks the connected media session
 * for the current workout with a "get_workout" command. The reply refreshes the heart-rate range
 * and, for multifunctional workouts, switches the background between a looping video on a texture
 * view and an image. One MediaPlayer is created on the first video, reset between segments and
 * released in onDestroy; finishing asks the session for pace data and passes it to the cardio
 * finish screen.
 */
package com.elrirel.ui.nowPlaying;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Segment;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.coaching.CardioFinishActivity;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.user.BirthdayActivity2;
import com.elrirel.ui.widget.AutoFitTextureView;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Activity for cardio video workouts.
 */
public class NowPlayingCoachActivity2 extends BaseNowPlayingCoachActivity2 {

    /**
     * Request code for the birthday screen; onActivityResult matches it to redraw the heart-rate
     * range once an age exists.
     */
    private static final int REQ_SET_BIRTHDAY = 1;

    @BindView(R.id.now_playing_workout_details_wrapper)
    View vWorkoutWrapper;

    @BindView(R.id.now_playing_dj_image)
    ImageView ivDjImage;
    @BindView(R.id.now_playing_trainer_image)
    ImageView ivTrainerImage;

    @BindView(R.id.now_playing_dj_name)
    TextView tvDjName;

    @BindView(R.id.now_playing_trainer_name)
    TextView tvTrainerName;

    @BindView(R.id.now_playing_heart_rate_setup)
    TextView tvHeartRate;

    @BindView(R.id.player_video)
    AutoFitTextureView playerVideoTexture;

    /**
     * Created by intializeVideoSurface the first time a segment has a video, reset rather than
     * recreated for later videos, and released and set to null by destroyVideo.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
    }

    @Override
    public void setWorkOutDetail(Workout workout) {
        // Multifunctional workouts hide the details block and logo but keep their layout space
        // (INVISIBLE). The centre info stub shows for a null or non-multifunctional workout. With
        // a null workout, only these visibility changes happen.
        vWorkoutWrapper.setVisibility(workout != null && workout.getMultifunctional()
                ? View.INVISIBLE : View.VISIBLE);

        // The logo and the toolbar title may be absent from the layout, so both are null-checked
        // before use.
        if (ivLogo != null) {
            ivLogo.setVisibility(workout != null && workout.getMultifunctional() ? View.INVISIBLE : View.VISIBLE);
        }

        centerInfoViewStub.setVisibility(workout == null || !workout.getMultifunctional() ? View.VISIBLE : View.INVISIBLE);
        if (workout != null) {
            setBackgroundImage(Util.getImageUrl(workout.getImage()));

            tvTrainerName.setText(workout.getTrainerName());
            // The trainer image loads only when a path exists, so an empty path leaves whatever
            // the view already shows; both resize sides use the same dimension, giving a square
            // bitmap.
            if (!TextUtils.isEmpty(workout.getTrainerImage())) {
                Picasso.get()
                        .load(Util.getImageUrl(workout.getTrainerImage()))
                        .resize(
                                getResources().getDimensionPixelSize(R.dimen.nowplaying_trainer_circle_size),
                                getResources().getDimensionPixelSize(R.dimen.nowplaying_trainer_circle_size)
                        )
                        .into(ivTrainerImage);
            }

            if (workoutTitleToolbar != null) {
                workoutTitleToolbar.setText(workout.getTitle());
                workoutTitleToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void displayWorkoutInfo(Workout workout) {
        if (workoutTitleToolbar != null) {
            workoutTitleToolbar.setText(workout.getTitle());
            workoutTitleToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so a call to this overload changes no view in this activity.
     */
    @Override
    protected void displayWorkoutInfo() {

    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        super.onPlayingInfo(event);
        tvDjName.setText(event.getDjName());
        // Looks up the DJ in the local database by the event's id; a missing row or an empty
        // thumbnail keeps the previous DJ image.
        DJ dj = ElriRelDB.dj().getDJ(event.getDjId());
        if (dj != null && !TextUtils.isEmpty(dj.getThumbnail())) {
            Picasso.get()
                    .load(Util.getImageUrl(dj.getThumbnail()))
                    .resize(
                            getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size),
                            getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size)
                    )
                    .into(ivDjImage);
        }
    }

    @Override
    public void onConnected(MediaControllerCompat mediaControllerCompat) {
        super.onConnected(mediaControllerCompat);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // Only the playing and paused states change the finish-flag icon, plain while playing and
        // orange while paused; buffering, stopped and other states leave it as it is.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_segment);
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_segment_orange);
                }
                break;

            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWorkoutSegmentChangedEvent(WorkoutSegmentChangedEvent event) {


        // Base handling of the segment change waits until the session answers. Nothing happens
        // when no media controller is connected or when the reply is not RESULT_OK.
        if(BaseActivity2.mediaControllerCompat != null){
            Log.v("NowPlayingCoachActivity2", "onWorkoutSegmentChangedEvent BaseActivity2.mediaControllerCompat");
            // new Handler() binds to the calling thread's looper; this subscriber runs on MAIN, so
            // onReceiveResult also runs on the UI thread.
            BaseActivity2.mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    if(resultCode != RESULT_OK){
                        return;
                    }
                    Workout workout = resultData.getParcelable("workout_data");
                    // Base handling, the heart-rate label and the video reset run in this order
                    // for every successful reply, before the workout type is checked.
                    // stopVideoIfPlaying first brings back the image view, so a segment without
                    // its own media never keeps the previous segment's video.
                    NowPlayingCoachActivity2.super.onWorkoutSegmentChangedEvent(event);
                    setHeartRate(event.getSegment());
                    stopVideoIfPlaying();

                    if (workout != null) {
                        Log.v("NowPlayingCoachActivity2", "onWorkoutSegmentChangedEvent onReceiveResult not null");
                        // Multifunctional workouts show a per-segment video, or an image as fallback
                        if (workout.getMultifunctional()) {
                            if (!TextUtils.isEmpty(event.getSegment().getMfVideoUrl())) {
                                playVideoBackground(Util.getVideoUrl(event.getSegment().getMfVideoUrl()));
                            } else if (!TextUtils.isEmpty(event.getSegment().getMfImageUrl())) {
                                setBackgroundImage(Util.getImageUrl(event.getSegment().getMfImageUrl()));
                            } else {
                                // With neither URL, the background stays on the image view that
                                // stopVideoIfPlaying restored, and only a warning is logged.
                                Timber.w("multifunctional workout without MF video or MF image url. workout #" + workout.getId());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * reset returns the player to its idle state so it can take a new data source, while keeping
     * the same instance and the surface listener attached to it.
     */
    private void stopVideoIfPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        playerImage.setVisibility(View.VISIBLE);
        playerVideoTexture.setVisibility(View.GONE);
    }

    private void playVideoBackground(String url) {
        Timber.i("playVideoBackground url %s", url);

        // On first use the player is created here, but its surface is attached later, when the
        // texture view reports it available; setDataSource and prepareAsync can therefore run
        // before any surface exists.
        if (mediaPlayer == null) {
            intializeVideoSurface();
        } else {
            mediaPlayer.reset();
        }

        // Preparation is asynchronous: playback starts in the OnPreparedListener installed by the
        // surface callback, not in this method.
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Ranges", "bytes");
            headers.put("Status", "206");
            headers.put("Cache-control", "no-cache");

            Uri parsedUrl = Uri.parse(url);
            mediaPlayer.setDataSource(this, parsedUrl, headers);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.w(e);
            return;
        }

        // The views switch to the video at once, before preparation finishes.
        playerVideoTexture.setVisibility(View.VISIBLE);
        playerImage.setVisibility(View.GONE);
    }

    private void intializeVideoSurface() {
        // Keeps the screen on for this window from the first video onward.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaPlayer = new MediaPlayer();

        playerVideoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                try {
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
                    // Scale-to-fit-with-cropping fills the view and crops any overflow; onPrepared
                    // passes the video's own width and height, for example 1920 and 1080, to the
                    // view's setAspectRatio before starting.
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            playerVideoTexture.setAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
                            mp.start();
                        }
                    });
                } catch (Exception e) {
                    Timber.w("Error playing video: %s", e.getMessage());
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true tells the TextureView to release the SurfaceTexture itself once
                // it is destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video is torn down after the base class's own teardown.
        destroyVideo();
    }

    private void destroyVideo() {
        if (mediaPlayer != null) {
            // stop is called only while playing, because calling stop on an idle or reset
            // MediaPlayer is an invalid-state call; release follows in every case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Computes the range for the stored age and hides the label if either bound is zero or less.
     * When both bounds are positive but no age is stored, the label shows a setup prompt instead
     * of numbers. Bounds round to whole numbers, so 121.6 and 146.3 show as "122 - 146".
     */
    private void setHeartRate(Segment segment) {
        int age = LocalPreferences.getInt("age");
        double hrMin = segment.getHeartrateMinPercent(age);
        double hrMax = segment.getHeartrateMaxPercent(age);
        if (hrMin > 0 && hrMax > 0) {
            tvHeartRate.setVisibility(View.VISIBLE);
            if (isAgeSet()) {
                tvHeartRate.setText(String.format("%.0f - %.0f", hrMin, hrMax));
            } else {
                tvHeartRate.setText(R.string.hr_setup);
            }
        } else {
            tvHeartRate.setVisibility(View.GONE);
        }
    }

    /**
     * Any stored age above zero counts as set.
     */
    private boolean isAgeSet() {
        int age = LocalPreferences.getInt("age");
        return age > 0;
    }

    @Optional
    @OnClick(R.id.now_playing_heart_rate_setup)
    public void onBirthdaySetup() {
        // Once an age is set, tapping the label does nothing.
        if (!isAgeSet()) {
            BirthdayActivity2.start(this, REQ_SET_BIRTHDAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SET_BIRTHDAY:
                    // Only a successful birthday result redraws the label, using the segment the
                    // base class tracks as active, so numbers replace the setup prompt.
                    setHeartRate(activeSegment);
                    break;
            }

        }
    }

    @Override
    protected void onFinishWorkoutConfirmed(boolean finishFirebase) {
        super.onFinishWorkoutConfirmed(finishFirebase);
        // Pace data is fetched from the media session after the base class handles the
        // confirmation. This activity closes only once a RESULT_OK reply arrives and the finish
        // screen has been started with that data.
        BaseActivity2.mediaControllerCompat.sendCommand("get_workout_pacedetection_data", null, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                if(resultCode != RESULT_OK){
                    return;
                }

                Workout workout = resultData.getParcelable("workout_data");
                // Missing keys read as 0 or 0f from the Bundle, so an incomplete reply gives zero
                // steps, distance or duration rather than an error.
                int steps = resultData.getInt("attr_steps");
                float distance_km = resultData.getFloat("attr_distance_km");
                int runduration_seconds = resultData.getInt("attr_run_duration_seconds");
                int avg_steps_per_minute = resultData.getInt("attr_avg_stpes_per_minute");
                Mix mixdata = resultData.getParcelable("mix_data");

                // Math.toIntExact throws ArithmeticException if the workout id does not fit in an
                // int.
                PauseRunData pauseRunData = new PauseRunData(Math.toIntExact(workout.getId()),
                        workout, djId,steps,distance_km,runduration_seconds,avg_steps_per_minute
                );

                CardioFinishActivity.start(NowPlayingCoachActivity2.this, pauseRunData,currentMixId);
                finish();

            }
        });
    }
}
