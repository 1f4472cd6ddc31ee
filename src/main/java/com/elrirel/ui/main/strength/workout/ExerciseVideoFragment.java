/*
 * Shows one exercise video of a workout section: first a thumbnail with a play button, then a
 * MediaPlayer rendering into a TextureView. The section's exercises are read from the database in
 * onCreate, and activeExerciseIndex picks whose thumbnail and video URL are used. The player is
 * created on start when missing, prepared asynchronously on play and started from its prepared
 * listener. It is paused on a tap or when the fragment pauses, reset on stop and released when the
 * view is destroyed. setUielementsVisibility switches between the thumbnail and video views.
 */
package com.elrirel.ui.main.strength.workout;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.elrirel.model.tables.Exercise;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.widget.AutoFitTextureView;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ExerciseVideoFragment extends BaseFragment {

    private final static String KEY_SECTION_ID = "sectionId";
    private static final String KEY_ACTIVE_EXERCISE_INDEX = "key_active_exercise_index";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_VIDEO_URL = "videoUrl";

    @BindView(R.id.exercise_video_surface)
    AutoFitTextureView playerVideo;
    @BindView(R.id.exercise_video_thumbnail)
    ImageView playerImage;
    @BindView(R.id.exercise_video_play_button)
    View playButton;
    @BindView(R.id.exercise_video_progress)
    ProgressBar playerVideoProgress;
    // Media player
    private MediaPlayer mediaPlayer;
    /**
     * Surface over the texture view's SurfaceTexture; released and cleared when that texture is
     * destroyed.
     */
    private Surface videoSurface;
    private List<Exercise> exercises;
    private long sectionId;
    /**
     * True only between a tap-pause and the next play or stop; tells onPlayVideo to resume instead
     * of preparing again.
     */
    private boolean isVideoPaused;
    /**
     * Index into exercises, taken from the arguments on first creation and from saved state
     * afterwards.
     */
    private int activeExerciseIndex = 0;
    protected String imageUrl;
    protected String videoUrl;

    /**
     * Values are stored as arguments, so onCreate can read the section id and starting index again
     * after the fragment is recreated.
     */
    public static ExerciseVideoFragment newInstance(long sectionId, int activeExerciseIndex) {
        Bundle args = new Bundle();
        args.putLong(KEY_SECTION_ID, sectionId);
        args.putInt(KEY_ACTIVE_EXERCISE_INDEX, activeExerciseIndex);
        ExerciseVideoFragment fragment = new ExerciseVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sectionId = getArguments().getLong(KEY_SECTION_ID);
        exercises = ElriRelDB.workouts().getExercisesBySection(sectionId);
        // An empty result is only logged; the index lookups in getImageUrl and getVideoUrl then
        // throw.
        if (exercises.isEmpty()) {
            Timber.w("Cannot find any exercise in the database for section %d", sectionId);
        }

        // Saved state takes priority over the arguments, so an index changed through
        // setActiveExerciseIndex survives recreation.
        if (savedInstanceState == null) {
            activeExerciseIndex = getArguments().getInt(KEY_ACTIVE_EXERCISE_INDEX);
        } else {
            activeExerciseIndex = savedInstanceState.getInt(KEY_ACTIVE_EXERCISE_INDEX);
        }
    }

    public String getImageUrl() {
        // The thumbnail path goes through Util.getImageUrl; the video URL below is used as stored.
        return Util.getImageUrl(exercises.get(activeExerciseIndex).getVideoThumbnail());
    }

    public String getVideoUrl() {
        return exercises.get(activeExerciseIndex).getVideo();
    }

    public void setActiveExerciseIndex(int activeExerciseIndex) {
        this.activeExerciseIndex = activeExerciseIndex;
        // Before attach there is no view to update; loadImage in the next onStart uses the new
        // index anyway.
        if (getActivity() != null) {
            loadImage();
            // Runs after loadImage; it stops any video of the previous exercise and shows the
            // thumbnail with its play button.
            stopVideo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ACTIVE_EXERCISE_INDEX, activeExerciseIndex);
    }

    public void displayImage(String videoUrl, String imageUrl) {
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        // Refreshes the thumbnail through loadImage, which loads getImageUrl.
        loadImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_video, container, false);
    }

    @OnClick(R.id.exercise_video_play_button)
    void onPlayVideo() {
        // Resume path: the player still holds its prepared source, so start continues from where
        // pause left off; otherwise a fresh prepare is needed.
        if (isVideoPaused) {
            mediaPlayer.start();
            playButton.setVisibility(View.GONE);
        } else {
            prepareForVideoPlay();
        }

        // Cleared in both paths; in the prepare path, stopVideo has already cleared it.
        isVideoPaused = false;
    }

    @OnClick(R.id.exercise_video_surface)
    void onPauseVideo() {
        // Only a playing video is paused, so a tap during preparation or after completion does
        // nothing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
            isVideoPaused = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the fragment pauses; onStop later resets the player, so resuming is
        // possible only if the fragment returns before it is stopped.
        onPauseVideo();
    }

    @Override
    public void onStart() {
        super.onStart();

        // create the media player on the first start of each view
        if (mediaPlayer == null) {
            // The player is null on the first start and again after onDestroyView releases it, so
            // each new view gets a new player with listeners bound to its own texture view.
            intializeMediaPlayer();
        }

        // The thumbnail is reloaded on each start so it matches the current activeExerciseIndex.
        loadImage();
    }

    @Override
    public void onStop() {
        super.onStop();

        // reset drops the data source but keeps the player object for the next play.
        stopVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Frees the player's native resources; nulling the field makes the next onStart build
            // a new player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stop video
     */
    public void stopVideo() {
        if (mediaPlayer != null) {
            // reset returns the player to its idle state, so prepareForVideoPlay can call
            // setDataSource again.
            mediaPlayer.reset();
        }
        isVideoPaused = false;
        setUielementsVisibility(false);
    }

    protected void loadImage() {
        try {
            // Any exception, for example from an index lookup into an empty exercise list, is
            // logged instead of propagating.
            Picasso.get()
                    .load(getImageUrl())
                    .into(playerImage);
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    private void prepareForVideoPlay() {
        Timber.v("prepareForVideoPlay");

        // Resets first so that a player that already holds a source can accept a new one.
        stopVideo();

        // Shows the video surface, then the spinner; the spinner stays until
        // setUielementsVisibility(true) in the prepared listener hides it.
        setUielementsVisibility(true);
        playerVideoProgress.setVisibility(View.VISIBLE);
        try {
            // These headers are sent along with the request for the video URI.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Ranges", "bytes");
            headers.put("Status", "206");
            headers.put("Cache-control", "no-cache");
            Uri videoUri = Uri.parse(getVideoUrl());
            mediaPlayer.setDataSource(getContext(), videoUri, headers);
            mediaPlayer.setLooping(false);
            // prepareAsync returns at once; playback starts in the prepared listener, and playback
            // errors go to the error listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.w(e);
            // A failed setup returns the UI to the thumbnail and play button.
            setUielementsVisibility(false);
        }
    }

    private void intializeMediaPlayer() {
        Timber.v("intializeMediaPlayer");

        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Timber.e("mediaPlayer onError what %d extra %d", what, extra);
                setUielementsVisibility(false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });

        playerVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                try {
                    // Binds the player's output to the texture view once its SurfaceTexture
                    // exists.
                    videoSurface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(videoSurface);
                    mediaPlayer.setOnCompletionListener(mp -> setUielementsVisibility(false));
                    mediaPlayer.setOnPreparedListener(mp -> {
                        setUielementsVisibility(true);
                        // The video's own width and height, for example 1280 by 720, set the
                        // texture view's aspect ratio before playback starts.
                        playerVideo.setAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
                        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                        mp.start();
                    });
                } catch (Exception e) {
                    Timber.w("Error playing video: %s", e.getMessage());
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    /**
     * Set visibility of player elements
     *
     * @param isPlaying Video is in playing state
     */
    public void setUielementsVisibility(boolean isPlaying) {
        // Player callbacks can arrive after the fragment has detached, and then there are no views
        // to update.
        if (getActivity() == null) {
            return;
        }

        // Playing: the video is visible, the thumbnail is invisible but keeps its space, and the
        // play button is hidden. Otherwise the reverse. The spinner is hidden in both cases.
        if (isPlaying) {
            playerVideo.setVisibility(View.VISIBLE);
            playerVideoProgress.setVisibility(View.GONE);
            playerImage.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            playerVideo.setVisibility(View.INVISIBLE);
            playerVideoProgress.setVisibility(View.GONE);
            playerImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }
}
