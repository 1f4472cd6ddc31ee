/*
 * Shows the summary of a paused run (time, distance, steps per minute) taken from the Intent, and
 * offers buttons to continue, finish, go to the next mix, share, send feedback or toggle the mix
 * as a favorite. Each way of closing the screen sets one RESULT_* code, which the activity that
 * used startForResult receives. Two sources close it without a tap: the media session callback,
 * once it is attached two seconds after onStart, and a non-forced PlayPauseEvent from EventBus.
 * Orientation is locked to portrait when the portrait_only resource is true, and sharing opens
 * ShareResultsActivity directly.
 */
package com.elrirel.ui.main.running;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.service.event.PlayPauseEvent;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.nowPlaying.task.CheckFavoriteMixJob;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RunFinishActivity2 extends BaseActivity2 {
    /**
     * Result codes returned to the caller; continue, finish, next mix and a non-forced play/pause
     * event each set a different one.
     */
    public static final int RESULT_FINISH = 1;
    public static final int RESULT_CONTINUE = 2;
    public static final int RESULT_NEXT_MIX = 3;
    public static final int RESULT_DO_NOTHING = 4;
    /**
     * Extra names shared by startForResult, which writes them, and onCreate, which reads them.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_MIX_ID = "mixId";
    /**
     * Grace period in milliseconds before playback changes can close the screen.
     */
    private static final long DELAY = 2000;

    @BindView(R.id.pause_run_favorite)
    Button btnFavorite;
    @BindView(R.id.pause_run_distance)
    TextView tvDistance;
    @BindView(R.id.pause_run_total_time)
    TextView tvTotalTime;
    @BindView(R.id.pause_run_spm)
    TextView tvSpm;

    private MediaControllerCompat mediaController;
    private final Handler handler = new Handler();
    private boolean isFavorite;
    private String mixId;

    /**
     * Maps the media session's playing state to continue and its stopped state to finish; other
     * states leave the screen open.
     */
    private MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    onContinueRun();
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    onFinishRun();
                    break;
            }
        }
    };

    /**
     * Filled in onCreate and read without a check in onStart and share, so callers must always
     * pass it.
     */
    private PauseRunData data;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration in onCreate so the destroyed activity stops receiving EventBus
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on each start, so returning from the background redraws the values.
        displayValues(data.steps, data.distance, data.runDurationSeconds, data.spm);

        //try to control music even after pause
        try {
            // If building the controller throws, the error is logged and the screen still works
            // through its buttons and events.
            mediaController = new MediaControllerCompat(this,
                    ElriRelApplication.getMediaSession().getSessionToken());

            // Attaching the callback is postponed by DELAY; if onStop comes first it removes this
            // runnable and the callback is never attached.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaController.registerCallback(mediaControllerCallback);
                }
            }, DELAY);
        } catch (Exception e) {
            Timber.e(e);
        }

        // Checks mixId in the background on each start; only onFavoriteChanged changes the button
        // label.
        ElriRelApplication.getJobManager().addJobInBackground(new CheckFavoriteMixJob(mixId));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null clears all pending runnables and messages of this handler.
        handler.removeCallbacksAndMessages(null);
        // Null when the controller could not be built.
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaControllerCallback);
        }
    }

    @OnClick(R.id.pause_run_continue_run)
    void onContinueRun() {
        setResult(RESULT_CONTINUE);
        finish();
    }

    @OnClick(R.id.pause_run_finish_run)
    void onFinishRun() {
        setResult(RESULT_FINISH);
        finish();
    }

    /**
     * Optional binding: if the layout has no feedback button, no listener is attached.
     */
    @Optional
    @OnClick(R.id.pause_run_feedback)
    void onFeedback() {
        // The stored "userName" preference fills the subject's format argument.
        ShareManager.shareEmail(this, getString(R.string.feedback_recipient),
                getString(R.string.feedback_subject_running, LocalPreferences.getString("userName")),
                getString(R.string.feedback_body));
    }

    @Optional
    @OnClick(R.id.pause_run_next_mix)
    void onNextTrack() {
        setResult(RESULT_NEXT_MIX);
        finish();
    }

    private void displayValues(final long totalSteps, final float distance, final int runDurationSeconds, final int spm) {
        tvTotalTime.setText(Util.getTimeEllapsedFormatted(runDurationSeconds));
        // Shows two decimals, e.g. 12.5 becomes "12.50".
        tvDistance.setText(String.format("%.02f", distance));
        tvSpm.setText("" + spm);
    }

    /**
     * Sticky delivery means an event posted before onCreate registered still arrives; a non-forced
     * pause closes the screen with RESULT_DO_NOTHING.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlayPauseEvent(PlayPauseEvent event) {
        if (!event.isForcePause()) {
            setResult(RESULT_DO_NOTHING);
            finish();
        }
    }

    /**
     * Callers start the screen here; the requestCode returns to them with one of the RESULT_*
     * codes.
     */
    public static void startForResult(BaseActivity2 activity, int requestCode, String mixId, PauseRunData data) {
        final Intent intent = new Intent(activity, RunFinishActivity2.class);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_MIX_ID, mixId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks orientation before the layout is inflated, when the portrait_only resource is
        // true.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_run_finish);

        // Uses the same keys as startForResult; the data extra is read as a Parcelable.
        data = getIntent().getParcelableExtra(KEY_DATA);
        mixId = getIntent().getStringExtra(KEY_MIX_ID);

        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.pause_run_share)
    void onShare() {
        // Shares at once, with no permission request in between.
        share();
    }

    /**
     * Duration as minutes:seconds, e.g. 125 s gives 125/60 = 2 and 125%60 = 5, so "02:05"; whole
     * hours stay in the minutes, so 3600 s gives "60:00".
     */
    protected void share() {
        ShareResultsActivity.start(this,
                new Results(getString(R.string.share_results_running_title),
                        R.string.share_results_distance,
                        String.format("%1$.02f", data.getDistance()),
                        R.string.share_results_minutes,
                        String.format("%1$02d:%2$02d", data.getRunDurationSeconds()/60, data.getRunDurationSeconds()%60),
                        null,
                        null,
                        null,
                        null));
    }

    /**
     * Sticky, so the latest favorite state arrives right after registration; the cached isFavorite
     * drives the next toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFavoriteChanged(final FavoriteChangedEvent event) {
        isFavorite = event.isFavorite();
        if (event.isFavorite()) {
            btnFavorite.setText(R.string.run_finish_remove_mix_from_favorites);
        } else {
            btnFavorite.setText(R.string.run_finish_add_mix_to_favorites);
        }
    }

    @OnClick(R.id.pause_run_favorite)
    public void onFavoriteToggleClick() {
        // Requests the inverse of the cached state; the label is updated only by the next
        // FavoriteChangedEvent.
        SetFavoriteJob.mix(mixId, !isFavorite);
    }
}
