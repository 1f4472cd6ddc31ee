/*
 * The URL comes from the intent extra that start() sets and plays in a VideoView with a
 * MediaController anchored to it. The completion listener finishes the activity. The playback
 * position is kept in a field from onPause to onResume, so returning to the screen continues where
 * playback stopped.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;

/**
 * Plays a coach's "meet me" video full screen, with the standard media controls. The screen
 * closes when the video ends.
 */
public class MeetMeVideoActivity extends BaseActivity {

    private static final String KEY_VIDEO_URL = "videoUrl";

    @BindView(R.id.meetme_video)
    VideoView videoView;

    /**
     * Milliseconds into the video. It starts at 0, so the first onResume plays from the beginning.
     * It is not saved in the instance state, so a recreated activity starts over.
     */
    private int position;

    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, MeetMeVideoActivity.class);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetme_video);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(KEY_VIDEO_URL)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so that onResume can seek back to it.
        position = videoView.getCurrentPosition();
        videoView.pause();
    }
}
