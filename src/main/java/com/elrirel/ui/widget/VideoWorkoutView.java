/*
 * Plays a workout video inside an inflated layout made of a thumbnail image, a texture surface for
 * playback, a play button and a progress spinner. Construction inflates the layout, binds the
 * child views and creates one MediaPlayer, which starts drawing once the texture's surface becomes
 * available and is handed to it. setVideoUrl resets the player, sets the new source with extra
 * request headers and prepares it asynchronously. The prepared listener sizes the surface, reports
 * the size through Callback and seeks to an early frame. Tapping the play button starts playback,
 * while tapping the surface or hiding the view pauses it, and releaseMediaPlayer frees the player.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class VideoWorkoutView extends ConstraintLayout {
    /**
     * Created once in init and set to null only by releaseMediaPlayer; nothing here creates a new
     * one afterwards.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.exercise_video_surface)
    AutoFitTextureView playerVideo;
    @BindView(R.id.exercise_video_thumbnail)
    ImageView playerImage;
    @BindView(R.id.exercise_video_play_button)
    View playButton;
    @BindView(R.id.exercise_video_progress)
    ProgressBar playerVideoProgress;
    /**
     * Last URL passed to setVideoUrl, where it is compared by reference.
     */
    protected String videoUrl;
    protected String imageUrl;
    /**
     * Optional; when null the prepared listener skips the size report.
     */
    private Callback callback;

    public VideoWorkoutView(Context context) {
        super(context);
        init();
    }

    public VideoWorkoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoWorkoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoWorkoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is dropped: this delegates to the three-argument constructor, which calls
        // init.
        this(context, attrs,defStyleAttr);
    }

    private void init() {
        // Inflating with this as root and attachToRoot true adds the layout's views to this view
        // and returns this view, so the binding below searches its children.
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.fragment_exercise_video,this,true);
        // Goes through VideoWorkoutView_ViewBinding, which fills the four view fields and wires
        // the surface and play button clicks; the fields are null until this returns.
        ButterKnife.bind(this, rootView);
        // Starts with no aspect ratio; the prepared listener later passes the real video width and
        // height.
        playerVideo.setAspectRatio(0, 0);
        // mediaPlayer is always null during construction, so this creates the player and installs
        // its listeners, including the surface listener on playerVideo bound just above.
        if (mediaPlayer == null) {
            intializeMediaPlayer();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.exercise_video_play_button)
    void onPlayVideo() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        // isPlayButtonOn true hides the button while playing; pausing or completion shows it
        // again.
        setUielementsVisibility(true, true);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change of this view's own visibility pauses; an ancestor being hidden passes a
        // different changedView and is ignored.
        if(changedView == this &&
                visibility!=View.VISIBLE){
            onPauseVideo();
        }
    }

    @OnClick(R.id.exercise_video_surface)
    void onPauseVideo() {
        // Tapping the surface while nothing plays changes nothing, so the play button keeps its
        // current visibility.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        }
    }

    public void stopVideo() {
        if (mediaPlayer != null) {
            // reset returns the player to its idle state, which setDataSource needs before a new
            // source can be set.
            mediaPlayer.reset();
        }
        // (false, false) hides the progress bar and shows the play button.
        setUielementsVisibility(false, false);
    }

    /**
     * Works after releaseMediaPlayer has left the player null.
     */
    public void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        }
    }

    protected void loadImage() {
        // Picasso loads asynchronously into the thumbnail; any later setUielementsVisibility call
        // makes the thumbnail invisible again.
        Picasso.get().load(imageUrl).into(playerImage);
    }

    public void setVideoUrl(String videoUrl) {
        // Compares references, not contents: the same String object returns early, while an equal
        // but distinct string reloads the video.
        if (videoUrl == this.videoUrl) {
            return;
        }
        this.videoUrl = videoUrl;
        stopVideo();
        prepareForVideoPlay();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        loadImage();
    }

    private void prepareForVideoPlay() {
        Timber.v("prepareForVideoPlay, url %s", videoUrl);
        stopVideo();
        // This call hides the progress bar, so showing it must come after.
        setUielementsVisibility(false, true);
        playerVideoProgress.setVisibility(View.VISIBLE);
        try {
            // Sent as request headers along with the data source.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Ranges","bytes");
            headers.put("Status", "206");
            headers.put("Cache-control","no-cache");
            Uri uri = Uri.parse(videoUrl);
            mediaPlayer.setLooping(false);
            mediaPlayer.setDataSource(getContext(), uri, headers);
            // Preparation ends in the prepared listener installed in intializeMediaPlayer.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.w(e);
            // (false, true) hides both the spinner and the play button, leaving only the surface.
            setUielementsVisibility(false, true);
        }
    }

    private void intializeMediaPlayer() {
        Timber.v("intializeMediaPlayer");
        mediaPlayer = new MediaPlayer();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Timber.e("mediaPlayer onError what %d extra %d", what, extra);
            return true;
        });
        // After playback ends, seeking to 1 ms returns to the start and the play button reappears
        // for a replay.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.seekTo(1);
            setUielementsVisibility(true, false);
        });
        // Called when prepareAsync finishes: shows the play button, hides the spinner, sizes the
        // surface and reports the size, then seeks to 1 ms without starting playback.
        mediaPlayer.setOnPreparedListener(mp -> {
            setUielementsVisibility(true, false);
            playerVideo.setAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
            if (VideoWorkoutView.this.callback != null) {
                VideoWorkoutView.this.callback.onVideoSizeSet(mp.getVideoWidth(), mp.getVideoHeight());
            }
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mp.seekTo(1);
        });
        // The player draws nowhere until this listener hands it a Surface, which may happen before
        // or after a video is prepared.
        playerVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface newSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // If releaseMediaPlayer has already set the player to null, the exception is
                    // caught here and only logged.
                    newSurface = new Surface(surface);
                    mediaPlayer.setSurface(newSurface);
                } catch (Exception ex) {
                    Timber.w("Error playing video: %s", ex.getMessage());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Timber.v("onSurfaceTextureSizeChanged %d %d", width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface made from the texture is released here. Returning true lets
                // TextureView release the SurfaceTexture itself.
                if (newSurface != null) {
                    newSurface.release();
                    newSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Whatever the arguments, the thumbnail ends invisible, the surface visible and the progress
     * bar gone; isPlayButtonOn true hides the play button and false shows it.
     */
    public void setUielementsVisibility(boolean isVideoOn, boolean isPlayButtonOn) {
        playerImage.setVisibility(INVISIBLE);
        playerVideo.setVisibility(VISIBLE);
        if (isVideoOn) {
            playerVideoProgress.setVisibility(GONE);
        } else {
            playerVideo.setVisibility(VISIBLE);
            playerVideoProgress.setVisibility(GONE);
        }
        if (isPlayButtonOn) {
            playButton.setVisibility(GONE);
        } else {
            playButton.setVisibility(VISIBLE);
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The null check makes repeated calls do nothing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Receives the video's pixel width and height once it is prepared.
     */
    public interface Callback {
        void onVideoSizeSet(int width, int height);
    }
}
