/*
 * Connects a now-playing screen to the background music service and the event bus, and turns
 * service, media-session and bus events into calls on the screen's Callback. Creating the object
 * binds to MusicService. Once bound, the connection reads the current mix id and opens a
 * MediaCallbackController, whose metadata and playback-state callbacks return to this class. As a
 * lifecycle observer it subscribes to the bus on create, tracks pause state for the buffering
 * overlay and rechecks favorite status on resume. On destroy it disconnects the media controller,
 * unregisters, unbinds and closes any overlay, while menu actions and playback controls leave as
 * bus posts or background jobs.
 */
package com.elrirel.ui.nowPlaying;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.birbit.android.jobqueue.JobManager;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.mixes.task.GetMixDataJob;
import com.elrirel.service.MediaCallbackController;
import com.elrirel.service.event.BufferUpdateEvent;
import com.elrirel.service.event.CloseApplicationEvent;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicServiceControlEvent;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.nowPlaying.event.BackgroundDataError;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingMixInfoError;
import com.elrirel.ui.nowPlaying.event.NowPlayingPrepError;
import com.elrirel.ui.nowPlaying.task.CheckFavoriteMixJob;
import com.elrirel.util.Analytics;
import com.elrirel.util.ShareManager;
import com.elrirel.util.SkipTimes;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MusicPlayingController implements LifecycleObserver, MediaCallbackController.CallBack {
    /**
     * Request code used both to launch the buffering overlay and to finish it through
     * finishActivity, so the two calls must share this value.
     */
    private static final int REQ_START_BUFFERING_OVERLAY = 1001;
    /**
     * Buffering must last 500 ms before the overlay appears, so short stalls never show it.
     */
    private static final long START_BUFFERING_DIALOG_DELAY = 500;
    /**
     * After 10,000 ms the hide runnable closes the overlay even if no end-of-buffering event has
     * arrived.
     */
    private static final long HIDE_BUFFERING_TIMEOUT = 10_000;
    private final BaseActivity activity;
    /**
     * Null until the service connection or a NowPlayingInfoEvent supplies an id; favorite jobs and
     * share texts read it.
     */
    private String mixId;
    /**
     * Starts empty rather than null, so share texts built before any info event still get a
     * string.
     */
    private String djName = "";
    /**
     * Null until onServiceConnected runs; isPlayerActive checks for that.
     */
    private MusicService musicService;
    /**
     * Cleared on each mix info event and set from FavoriteChangedEvent; toggleMixFavoriteStatus
     * asks for the opposite of this value.
     */
    private boolean isFavorite;
    Callback callback;
    /**
     * Tied to the main looper, so the delayed overlay runnables run on the UI thread whoever posts
     * them.
     */
    private Handler handler;
    /**
     * True between ON_PAUSE and ON_RESUME; while it is set, the delayed show runnable does not
     * launch the overlay.
     */
    private boolean isPaused;
    /**
     * Created only after the service binds, so it can still be null at destroy.
     */
    private MediaCallbackController mediaCallbackController;

    /**
     * BIND_AUTO_CREATE starts the service if needed, but the binding completes later, so
     * musicService and the media controller are still null when the constructor returns.
     */
    public MusicPlayingController(BaseActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());

        Intent service = new Intent(activity, MusicService.class);
        activity.bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        Log.v("MusicPlayingController", "onMetadataChanged");
        // Null metadata leaves the shown track info and duration as they were.
        if (metadata == null) {
            return;
        }
        Log.v("MusicPlayingController", "onMetadataChanged metadata != null");

        String trackName = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String trackArtist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
        String dj = metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);

        // Track info is shown only when both title and artist exist; otherwise all three fields,
        // DJ included, are blanked.
        if (trackName != null && trackArtist != null) {
            callback.displayTrackInfo(trackName, trackArtist, dj);
        } else {
            callback.displayTrackInfo("", "", "");
        }

        // A missing duration key reads as 0 and is passed on unchanged.
        long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        Log.v("MusicPlayingController", "onMetadataChanged duration " + duration);
        callback.displayDuration(duration);

    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        Log.v("MusicPlayingController", "Sate:- changed");
        callback.onPlaybackStateChanged(state);
        // Reduces the full state to a flag, so buffering, paused and stopped all report false.
        callback.onPlayStateChange(state.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onConnected(MediaControllerCompat controller) {
        // Sets the first play indicator once the controller connects; a null playback state counts
        // as not playing.
        callback.onPlayStateChange(
                controller.getPlaybackState() != null &&
                        controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
        );
    }

    /**
     * Used only to report to crash reporting, never thrown, when an info event carries an empty id
     * that differs from the previous one.
     */
    private static class InvalidMixIdException extends Exception {
        public InvalidMixIdException(String msg) {
            super(msg);
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Timber.v("MusicService connected");
            MusicService.Binder binder = (MusicService.Binder) service;
            musicService = binder.getService();
            // Takes the mix already loaded in the service, so the resume favorite check works
            // before any info event arrives.
            mixId = musicService.getCurrentMix() == null ? null : musicService.getCurrentMix().getId();
            // Attaches to the application-wide media session token and reports back to this object
            // through the CallBack methods above.
            mediaCallbackController = new MediaCallbackController(activity,
                            ElriRelApplication.getMediaSession().getSessionToken(),
                            MusicPlayingController.this);
            mediaCallbackController.connect();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only logs; musicService keeps its last reference.
            Timber.v("MusicService disconnected");
        }
    };

    /**
     * False both before the service binds and while it is bound but not playing.
     */
    public boolean isPlayerActive() {
        return musicService != null && musicService.isPlaying();
    }

    public void showLoading() {
        Timber.v("showLoading");
        // Removing any pending show before reposting restarts the 500 ms delay, so repeated
        // buffering events push the overlay back instead of queueing several launches.
        handler.removeCallbacks(showLoadingRunnable);
        handler.postDelayed(showLoadingRunnable, START_BUFFERING_DIALOG_DELAY);
        //failsafe the progress dialog
        handler.postDelayed(hideLoadingRunnable, HIDE_BUFFERING_TIMEOUT);
    }


    /**
     * Cancels both pending runnables before finishing the overlay, so a show still waiting out its
     * delay never fires after buffering has ended.
     */
    private void dismissLoading() {
        handler.removeCallbacks(showLoadingRunnable);
        handler.removeCallbacks(hideLoadingRunnable);
        activity.finishActivity(REQ_START_BUFFERING_OVERLAY);
    }


    @SuppressWarnings("PMD.AccessorMethodGeneration")
    Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // A show that fires while the screen is paused is dropped, not retried later.
            if (!isPaused) {
                BufferingActivity.start(activity, REQ_START_BUFFERING_OVERLAY);
            }
        }
    };

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // The failsafe path reuses dismissLoading, which also cancels a show that is still
            // pending.
            dismissLoading();
        }
    };

    /**
     * Handled items return true and unknown ids return false so other handlers can take them; the
     * skip item posts type 6 straight away, so the skip limit in onSkip, which only checks type 7,
     * never applies to it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_or_remove_favorite:
                toggleMixFavoriteStatus();
                return true;

            case R.id.menu_tweet_dj:
                onTweetDj();
                return true;

            case R.id.menu_share_mix:
                onShareMix();
                return true;

            case R.id.menu_share_mix_twitter:
                onShareMixTwitter();
                return true;

            case R.id.menu_share_mix_facebook:
                onShareMixFacebook();
                return true;

            case android.R.id.home:
                activity.finish();
                return true;

            case R.id.menu_skip_to_next:
                onSkip(6);
                return true;

            default:
                return false;
        }
    }

    /**
     * Does not change isFavorite; that flag only moves when a FavoriteChangedEvent arrives.
     */
    public void toggleMixFavoriteStatus() {
        SetFavoriteJob.mix(mixId, !isFavorite);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        isPaused = false;
        // No check is queued until a mix id is known.
        if (mixId != null) {
            startFavoriteMixCheck(mixId);
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        isPaused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Registering here means the sticky subscribers below receive the last posted event of
        // their type at once.
        EventBus.getDefault().register(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Null when the service never bound, hence the check; it is cleared after disconnect so a
        // second call does nothing.
        if (mediaCallbackController != null) {
            mediaCallbackController.disconnect();
            mediaCallbackController = null;
        }
        EventBus.getDefault().unregister(this);
        activity.unbindService(connection);
        // Done last so queued overlay runnables cannot later run against the finished activity.
        dismissLoading();
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBufferUpdateEvent(BufferUpdateEvent event) {
        // Being sticky, this also replays the last buffer state at registration, so a screen
        // opened mid-buffer starts its overlay delay at once.
        if (event.isBuffering()) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNowPlayingPrepError(NowPlayingPrepError e) {
        // Preparation errors close the overlay and are only logged and reported; no dialog is
        // shown.
        dismissLoading();
        Timber.w(e.getException());
        FirebaseCrashlytics.getInstance().recordException(e.getException());
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundDataError(BackgroundDataError e) {
        dismissLoading();
        // The dialog cannot be cancelled, so the user must pick a button; both buttons post
        // MixesEndedEvent and finish the activity, and the second also opens a help page through a
        // view intent.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.background_data_disabled)
                .setCancelable(false);
        builder.setMessage(activity.getString(R.string.data_connections_refused));
        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new MixesEndedEvent());
                Analytics.instance().BgDataMessageOkay("BgDataMessageOkay");
                activity.finish();
            }
        });
        builder.setNegativeButton(R.string.more_info, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new MixesEndedEvent());
                activity.finish();
                Analytics.instance().BgDataMessageOkay("BgDataMessageMore");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.app.example/troubleshooting/background-data/"));
                activity.startActivity(i);
            }
        });
        builder.create().show();
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNowPlayingMixInfoError(NowPlayingMixInfoError e) {
        Timber.e("onNowPlayingMixInfoError");
        dismissLoading();
        // Stops playback through the service companion before the dialog; since this subscriber is
        // sticky, the error also replays to any screen that registers later.
        MusicService.Companion.mediaStop("onNowPlayingMixInfoError");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.mix_info_error)
                .setCancelable(false);
        builder.setMessage(R.string.mix_detail_error);
        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        builder.create().show();
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNowPlayingInfoEvent(NowPlayingInfoEvent event) {
        Timber.v("onNowPlayingInfoEvent %s", event.getMixTitle());
        // Reset before the check job is queued, so the screen treats the new mix as not a favorite
        // until a FavoriteChangedEvent arrives.
        isFavorite = false;
        // The old id is kept so mix data is fetched only when the mix changes; a replay of the
        // same sticky event queues no fetch.
        String previousMixId = mixId;
        mixId = event.getMixId();
        startFavoriteMixCheck(mixId);
        djName = event.getDjName();
        callback.onPlayingInfo(event);

        String eventMixId = event.getMixId();
        // Example: previous "a" with event "b" queues GetMixDataJob("b"); event "a" again queues
        // nothing; event "" after "a" is only reported, while the favorite check above has already
        // been queued with that empty id.
        if (null != eventMixId && !eventMixId.equals(previousMixId)) {
            if (Strings.isNullOrEmpty(eventMixId)) {
                FirebaseCrashlytics.getInstance().recordException(new InvalidMixIdException("Requested change from " + previousMixId + " to " + eventMixId));
            } else {
                JobManager jobManager = ElriRelApplication.getJobManager();
                mixId = eventMixId;
                jobManager.addJobInBackground(new GetMixDataJob(eventMixId));
            }
        }
        // The DJ name here comes from the event, not from the media metadata.
        callback.displayTrackInfo(event.getTrackName(), event.getTrackArtist(), djName);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotificationEvent(CloseApplicationEvent event) {
        activity.finish();
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMixesEndedEvent(MixesEndedEvent event) {
        callback.onMixesEnded(event);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIntervalPhaseChangeEvent(IntervalPhaseChangeEvent event) {
        // Any phase change switches the screen into interval mode before the event itself is
        // forwarded.
        callback.setIntervalMode();
        callback.onIntervalPhaseChange(event);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIntervalTickEvent(IntervalTickEvent event) {
        callback.onIntervalTick(event);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {
        callback.onIntervalServiceControlEvent(event);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoriteChanged(FavoriteChangedEvent event) {
        // Keeps the local flag in step with the event, so the next toggle asks for the right
        // state.
        isFavorite = event.isFavorite();
        callback.onFavoriteStatusChanged(event);
    }

    public void onSkip(int type) {
        // Only type 7 is limited, and only when the limit_skips resource flag is on; the stored
        // SkipTimes is loaded with 6 and 3,600,000, saved back only when trySkip accepts the
        // current time, and on refusal the type drops to 6 instead of being discarded.
        if (type == 7
                && activity.getResources().getBoolean(R.bool.limit_skips)) {
            SkipTimes skipTimes = LocalPreferences.getSkipTimes(6, 3600 * 1000);
            if (skipTimes.trySkip(System.currentTimeMillis())) {
                LocalPreferences.setSkipTimes(skipTimes);
            } else {
                type = 6;
            }
        }

        // Runs whether or not the type was downgraded, so each call posts exactly one control
        // event.
        EventBus.getDefault().post(new MusicServiceControlEvent(type));
    }

    public String getMixId() {
        return mixId;
    }

    public void onShareMix() {
        // The text sent to other apps is the random message plus a space and the mix URL formatted
        // from mixId.
        String shareMsg = ShareManager.getRandomMixMessage(activity.getResources(), 1, djName);
        shareMsg += " " + activity.getString(R.string.mix_url, mixId);
        ShareManager.shareOther(activity, shareMsg);
    }

    public void onShareMixTwitter() {
        // Unlike the other shares, this adds no mix URL, only the random message.
        String shareMsg = ShareManager.getRandomMixMessage(activity.getResources(), 3, djName);
        ShareManager.shareTwitter(activity, shareMsg);
    }

    public void onShareMixFacebook() {
        // Description and link are passed separately, with null as the first content argument.
        String description = ShareManager.getRandomMixMessage(activity.getResources(), 1, djName);
        String webLink = activity.getString(R.string.mix_url, mixId);
        ShareManager.shareFacebook(activity, null, description, webLink);
    }

    public void onTweetDj() {
        // Formats djName and mixId into the message resource.
        String message = activity.getString(R.string.tweet_dj_message, djName, mixId);
        ShareManager.shareTwitter(activity, message);
    }

    protected void startFavoriteMixCheck(String mixId) {
        // Only queued in the background; nothing here waits for the result.
        ElriRelApplication.getJobManager().addJobInBackground(new CheckFavoriteMixJob(mixId));
    }

    public void onPlayPause() {
        Log.v("MusicPlayingController", "onPlayPause");
        // Pausing goes through the service companion helper, while playing goes through the media
        // session's transport controls; both branches need musicService to be bound.
        if (musicService.isPlaying()) {
            Log.v("MusicPlayingController", "musicService.isPlaying()");
            MusicService.Companion.mediaPause("onPlayPause");
        } else {
            Log.v("MusicPlayingController", "getTransportControls().play()");
            musicService.getMediaSession().getController().getTransportControls().play();
        }
    }

    /**
     * Implemented by the screen; every call that comes from a bus subscriber arrives on the main
     * thread because each one uses ThreadMode.MAIN.
     */
    public interface Callback {
        void onPlayingInfo(NowPlayingInfoEvent event);

        void onMixesEnded(MixesEndedEvent event);

        void displayTrackInfo(String name, String artist, String djname);

        void onIntervalServiceControlEvent(IntervalServiceControlEvent event);

        void onFavoriteStatusChanged(FavoriteChangedEvent event);

        void onIntervalTick(IntervalTickEvent event);

        void onIntervalPhaseChange(IntervalPhaseChangeEvent event);

        void displayDuration(long currentDuration);

        void setFavoriteIcon(boolean fav);

        void setIntervalMode();

        void setListenMode();

        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onPlayStateChange(boolean isPlaying);
    }
}
