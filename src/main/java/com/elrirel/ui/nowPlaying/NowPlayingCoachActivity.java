/*
 * Shows the coached-workout playback screen: once the music service connects it fills in the
 * workout, trainer and background details, and each workout segment change updates the heart-rate
 * range and swaps the background between a looping video and a still image. A single MediaPlayer
 * is created on the first video, reset between segments and released in onDestroy; it renders into
 * the texture view's surface, and playback starts from its prepared listener. The heart-rate label
 * also acts as a button that opens the birthday screen when no age is stored, and that screen's
 * result redraws the range for the active segment. Confirming finish hands off to the cardio
 * finish screen once the music service is available.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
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
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Segment;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.coaching.CardioFinishActivity;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.user.BirthdayActivity;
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

public class NowPlayingCoachActivity extends BaseNowPlayingCoachActivity {

    /**
     * Request code for the birthday screen; onActivityResult matches it so only that screen's
     * result triggers a heart-rate redraw.
     */
    private static final int REQ_SET_BIRTHDAY = 1;

    @Nullable
    @BindView(R.id.now_playing_workout_details_wrapper)
    View vWorkoutWrapper;

    // dj
    @Nullable
    @BindView(R.id.now_playing_dj_image)
    ImageView ivDjImage;
    @Nullable
    @BindView(R.id.now_playing_trainer_image)
    ImageView ivTrainerImage;
    @Nullable
    @BindView(R.id.now_playing_dj_name)
    TextView tvDjName;
    @Nullable
    @BindView(R.id.now_playing_trainer_name)
    TextView tvTrainerName;
    @BindView(R.id.now_playing_heart_rate_setup)
    TextView tvHeartRate;
    @BindView(R.id.player_video)
    AutoFitTextureView playerVideoTexture;

    // media player variables
    private MediaPlayer mediaPlayer;


    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
        // Multifunctional workouts hide the workout details, logo and center info so the
        // per-segment video or image background stays uncovered; any other workout, or none loaded
        // yet, keeps them visible.
        vWorkoutWrapper.setVisibility(getWorkout() != null && getWorkout().getMultifunctional() ? View.INVISIBLE : View.VISIBLE);
        if (ivLogo != null) {
            ivLogo.setVisibility(getWorkout() != null && getWorkout().getMultifunctional() ? View.INVISIBLE : View.VISIBLE);
        }
        centerInfoViewStub.setVisibility(getWorkout() != null && getWorkout().getMultifunctional() ? View.INVISIBLE : View.VISIBLE);
        if (getWorkout() != null) {
            setBackgroundImage(Util.getImageUrl(getWorkout().getImage()));
            tvTrainerName.setText(getWorkout().getTrainerName());
            if (!TextUtils.isEmpty(getWorkout().getTrainerImage())) {
                // The trainer image loads only when a URL exists, resized to a square whose side
                // is the trainer circle dimension.
                Picasso.get().load(Util.getImageUrl(getWorkout().getTrainerImage()))
                        .resize(getResources().getDimensionPixelSize(R.dimen.nowplaying_trainer_circle_size),
                                getResources().getDimensionPixelSize(R.dimen.nowplaying_trainer_circle_size)).into(ivTrainerImage);
            }
        }
    }

    @Override
    protected void displayWorkoutInfo() {
        // The toolbar title may be absent from the layout; when present it shows the loaded
        // workout's title.
        if (workoutTitleToolbar != null) {
            workoutTitleToolbar.setText(getWorkout().getTitle());
            workoutTitleToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent info) {
        super.onPlayingInfo(info);
        tvDjName.setText(info.getDjName());
        // The DJ name always comes from the event, while the picture needs a local DJ row with a
        // thumbnail; otherwise the previous image is left in place.
        DJ dj = ElriRelDB.dj().getDJ(info.getDjId());
        if (dj != null && !TextUtils.isEmpty(dj.getThumbnail())) {
            Picasso.get().load(Util.getImageUrl(dj.getThumbnail())).
                    resize(getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size),
                            getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size)).into(ivDjImage);
        }
    }

    /**
     * Sticky main-thread subscription: EventBus also delivers the last posted segment event when
     * this activity registers, so a screen opened mid-workout still shows the current segment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onWorkoutSegmentChangedEvent(WorkoutSegmentChangedEvent event) {
        super.onWorkoutSegmentChangedEvent(event);
        setHeartRate(event.getSegment());
        // Any running video is reset before the background is chosen, so a segment without a
        // video, or a workout that is not multifunctional, falls back to the still image.
        stopVideoIfPlaying();
        if (getWorkout() == null) {
            return;
        }
        if (getWorkout().getMultifunctional()) {
            // When a segment has both, the video wins and the image URL is ignored.
            if (!TextUtils.isEmpty(event.getSegment().getMfVideoUrl())) {
                playVideoBackground(Util.getVideoUrl(event.getSegment().getMfVideoUrl()));
            } else if (!TextUtils.isEmpty(event.getSegment().getMfImageUrl())) {
                setBackgroundImage(Util.getImageUrl(event.getSegment().getMfImageUrl()));
            } else {
                Timber.w("multifunctional workout without MF video or MF image url. workout #" + getWorkout().getId());
            }
        }
    }

    private void stopVideoIfPlaying() {
        if (mediaPlayer != null) {
            // reset returns the player to its idle state so the same instance can take a new data
            // source for the next segment.
            mediaPlayer.reset();
        }
        playerImage.setVisibility(View.VISIBLE);
        playerVideoTexture.setVisibility(View.GONE);
    }

    private void playVideoBackground(String videoUrl) {
        Timber.i("playVideoBackground url %s", videoUrl);
        // The first video creates the player and its texture listener; later videos reuse the
        // player after a reset.
        if (mediaPlayer == null) {
            intializeVideoSurface();
        } else {
            mediaPlayer.reset();
        }

        try {
            // These headers are sent along with the request for the video URI.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Ranges", "bytes");
            headers.put("Status", "206");
            headers.put("Cache-control", "no-cache");

            Uri url = Uri.parse(videoUrl);

            // If setDataSource throws, the method returns early and the still image stays visible.
            // prepareAsync returns at once, and the player is started later from the prepared
            // listener.
            mediaPlayer.setDataSource(this, url, headers);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.w(e);
            return;
        }

        // The texture is shown only when setDataSource succeeded.
        playerVideoTexture.setVisibility(View.VISIBLE);
        playerImage.setVisibility(View.GONE);
    }

    private void intializeVideoSurface() {
        // Keeps the screen awake from the first video onward; nothing in this class clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mediaPlayer = new MediaPlayer();

        // The surface and the prepared listener are attached only in this callback, once the
        // texture's SurfaceTexture exists.
        playerVideoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    mediaPlayer.setSurface(new Surface(surface));
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Passing the video's own width and height lets the texture view size
                            // itself to the video's proportions before playback begins.
                            playerVideoTexture.setAspectRatio(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                            mediaPlayer.start();
                        }
                    });
                } catch (Exception e) {
                    Timber.w("Error playing video: %s", e.getMessage());
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i1) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class has finished its own teardown.
        destroyVideo();
    }

    private void destroyVideo() {
        if (mediaPlayer != null) {
            // Stop then release frees the decoder; setting the field to null means any later video
            // would build a fresh player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setHeartRate(Segment segment) {
        // The stored age feeds the segment's percent bounds. Example: bounds of 120.4 and 150.6
        // display as "120 - 151"; if either bound is not positive the label is hidden.
        int age = LocalPreferences.getInt("age");
        double min = segment.getHeartrateMinPercent(age);
        double max = segment.getHeartrateMaxPercent(age);
        if (min > 0 && max > 0) {
            tvHeartRate.setVisibility(View.VISIBLE);
            // With no positive age stored, the label shows the setup prompt in place of numbers,
            // and tapping it opens the birthday screen.
            if (isAgeSet()) {
                tvHeartRate.setText(String.format("%.0f - %.0f", min, max));
            } else {
                tvHeartRate.setText(R.string.hr_setup);
            }
        } else {
            tvHeartRate.setVisibility(View.GONE);
        }
    }

    private boolean isAgeSet() {
        return LocalPreferences.getInt("age") > 0;
    }

    @Optional
    @OnClick(R.id.now_playing_heart_rate_setup)
    public void onBirthdaySetup() {
        // Once an age is stored, taps on the label do nothing.
        if (!isAgeSet()) {
            BirthdayActivity.start(this, REQ_SET_BIRTHDAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SET_BIRTHDAY) {
            // After the age is saved the range is recomputed for the active segment; a cancelled
            // result leaves the prompt in place.
            setHeartRate(activeSegment);
        }
    }

    @Override
    protected void onFinishWorkoutConfirmed(boolean pauseWorkout) {
        super.onFinishWorkoutConfirmed(pauseWorkout);
        // Deferred until the music service is connected, since the finish screen needs the current
        // mix id; this screen closes right after launching it.
        executeAfterMusicServiceConnected(() -> {
            CardioFinishActivity.start(NowPlayingCoachActivity.this, getPauseRunData(), getMusicService().getCurrentMix().getId());
            finish();
        });
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // The finish flag turns orange while paused and returns to the default icon while playing;
        // other states leave the icon unchanged.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PAUSED:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(
                            R.drawable.icon_flag_finish_orange);
                }
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                if (controlBarButtons.flagfinish != null) {
                    controlBarButtons.flagfinish.setImageResource(R.drawable.icon_flag_finish);
                }
                break;
        }
    }
}
