/*
 * Coordinates a now-playing screen for its host activity. It connects to the media session through
 * MediaCallbackController2, turns session callbacks and EventBus events into calls on the Callback
 * interface, and sends user actions back as transport controls, EventBus commands or background
 * jobs. Lifecycle events set the order: ON_CREATE registers for events, ON_RESUME and ON_PAUSE
 * toggle the flag that gates the buffering overlay, and ON_DESTROY disconnects, unregisters and
 * cancels pending overlay work. The current mix id, DJ name and favorite flag come from
 * now-playing and favorite events, and the share and favorite actions read them.
 */
package com.elrirel.ui.nowPlaying;

import android.app.AlertDialog;
import android.content.ComponentName;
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
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixes.task.GetMixDataJob;
import com.elrirel.service.MediaCallbackController2;
import com.elrirel.service.event.BufferUpdateEvent;
import com.elrirel.service.event.CloseApplicationEvent;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.service.event.PremiumReminderEvent;
import com.elrirel.service.music.MusicServiceControlEvent;
import com.elrirel.model.FavoriteType;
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
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MusicPlayingController2 implements LifecycleObserver, MediaCallbackController2.CallBack {

    /**
     * Request code used both to launch the buffering overlay and to close it again with
     * finishActivity, so the two must stay equal.
     */
    private static final int REQ_START_BUFFERING_OVERLAY = 1001;

    /**
     * Grace period of 500 ms before the overlay appears, so a buffering state that clears quickly
     * never shows it.
     */
    private static final long START_BUFFERING_DIALOG_DELAY = 500L;

    /**
     * 10 * 1000 = 10,000 ms, after which the overlay is closed even if no non-buffering update has
     * arrived.
     */
    private static final long HIDE_BUFFERING_TIMEOUT = 10L*1000L;
    /**
     * Set while the host is paused; checked when the delayed show runs, not when it is posted.
     */
    private boolean isPaused;
    
    public boolean isFavorite() {
        return isFavorite;
    }

    private String mixId;
    private boolean isFavorite;
    private final BaseActivity2 activity;

    Callback callback;
    private final Handler handler;

    /**
     * Both runnables run on the main thread through this handler. The media controller is
     * connected at once, so session results can reach the callback as soon as construction ends.
     */
    public MusicPlayingController2(BaseActivity2 activity, Callback callback) {
        this.activity = activity;
        this.callback=callback;
        handler = new Handler(Looper.getMainLooper());

        mediaCallbackController = new MediaCallbackController2(activity,null,this);
        mediaCallbackController.connect();

    }

    /**
     * Set in the constructor and nulled in onDestroy, so callers of the getter must expect null
     * after destroy; onPlayPause checks for it.
     */
    private MediaCallbackController2 mediaCallbackController;

    public MediaCallbackController2 getMediaCallbackController() {
        return mediaCallbackController;
    }

    public void setMediaCallbackController(MediaCallbackController2 mediaCallbackController) {
        this.mediaCallbackController = mediaCallbackController;
    }

    /**
     * Constructed only to report an empty mix id to Crashlytics; it is never thrown.
     */
    private static class InvalidMixIdException extends Exception {
        public InvalidMixIdException(String msg) {
            super(msg);
        }
    }

    Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Because the check happens when the runnable fires, a pause during the 500 ms delay
            // still suppresses the overlay.
            if(!isPaused) { // don't show the overlay while paused
                BufferingActivity.start(MusicPlayingController2.this.activity, REQ_START_BUFFERING_OVERLAY);
            }
        }
    };

    /**
     * Filled from each now-playing info event and used in the share texts; stays empty until the
     * first event.
     */
    private String djName = "";
    Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            dismissLoading();
        }
    };

    /**
     * Only logs connect and disconnect.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Timber.v("MusicService connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.v("MusicService disconnected");
        }
    };

    public interface Callback {

        void displayTrackInfo(String mixTitle, String mixDJname, String trackName);
        void displayDuration(long duration);
        void onPlaybackStateChanged(PlaybackStateCompat state);
        void onPlayStateChange(boolean isPlaying);
        void onPlayingInfo(NowPlayingInfoEvent event);
        void onMixesEnded(MixesEndedEvent event);
        void onIntervalPhaseChange(IntervalPhaseChangeEvent event);
        void onIntervalTick(IntervalTickEvent event);
        void onIntervalServiceControlEvent(IntervalServiceControlEvent event);
        void setIntervalMode();
        void setListenMode();
        void onFavoriteStatusChanged(FavoriteChangedEvent event);
        void setFavoriteIcon(boolean isFavorite);
    }

    /**
     * True only when the activity has a media controller, that controller reports a state, and the
     * state is STATE_PLAYING; paused or buffering gives false.
     */
    public boolean isPlayerActive()
    {
        return MediaControllerCompat.getMediaController(activity)!= null &&
                MediaControllerCompat.getMediaController(activity).getPlaybackState()!=null &&
                MediaControllerCompat.getMediaController(activity).getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    public String getMixId() {
        return mixId;
    }

    public void showLoading() {
        Timber.v("showLoading");
        // show after a timeout has expired, Sometimes we get a quick STATE_BUFFERING immediately followed
        // by STATE_PLAYING, rather than show an annoying flash of the dialog for a few hundred ms
        // we just post a delayed runnable, if we dont terminate it, the dialog will be shown
        handler.removeCallbacks(showLoadingRunnable);
        // Trace: buffering at t=0 posts a show at 500 ms and a hide at 10,000 ms; a playing update
        // at 200 ms calls dismissLoading, which cancels both, so the overlay never appears.
        handler.postDelayed(showLoadingRunnable, START_BUFFERING_DIALOG_DELAY);
        // Only the pending show is removed before reposting; the hide is added again on every
        // call.
        handler.postDelayed(hideLoadingRunnable, HIDE_BUFFERING_TIMEOUT);
    }

    /**
     * Called even when the overlay was never started, as on destroy or errors, so it must tolerate
     * nothing being open.
     */
    private void dismissLoading() {
        // Got a state change, just remove any pending shows
        handler.removeCallbacks(showLoadingRunnable);
        handler.removeCallbacks(hideLoadingRunnable);
        activity.finishActivity(REQ_START_BUFFERING_OVERLAY);
    }

    /**
     * Returns false for unknown ids so the caller can handle them; every matched case returns
     * true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return false;

            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                activity.finish();
                break;
            case R.id.menu_add_or_remove_favorite:
                toggleMixFavoriteStatus();
                break;

            case R.id.menu_share_mix:
                onShareMix();
                break;

            case R.id.menu_share_mix_twitter:
                onShareMixTwitter();
                break;

            case R.id.menu_share_mix_facebook:
                onShareMixFacebook();
                break;

            case R.id.menu_tweet_dj:
                onTweetDj();
                break;

            case R.id.menu_skip_to_next:
                // Passes 6 to onSkip, which forwards any value other than 7 unchanged, so this
                // menu skip is never rate limited.
                onSkip(6);
                break;
        }
        return true;
    }

    /**
     * Same dispatch as onOptionsItemSelected, for callers that have only the raw item id.
     */
    public boolean onMenuItemSelected(int itemId) {
        switch (itemId) {
            default:
                return false;

            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                activity.finish();
                break;
            case R.id.menu_add_or_remove_favorite:
                toggleMixFavoriteStatus();
                break;

            case R.id.menu_share_mix:
                onShareMix();
                break;

            case R.id.menu_share_mix_twitter:
                onShareMixTwitter();
                break;

            case R.id.menu_share_mix_facebook:
                onShareMixFacebook();
                break;

            case R.id.menu_tweet_dj:
                onTweetDj();
                break;

            case R.id.menu_skip_to_next:
                onSkip(6);
                break;
        }
        return true;
    }


    public void toggleMixFavoriteStatus() {
        // Asks for the opposite of the cached flag without changing it; isFavorite changes only
        // when a MIX FavoriteChangedEvent arrives.
        SetFavoriteJob.mix(mixId, !isFavorite);
    }

// ---------------------------------------------------------------------------
// Lifecycle stuff
                               
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Cleared before anything else so a buffering overlay requested from now on can be shown.
        isPaused=false;
        // No mix id is known before the first now-playing info event, so the check is skipped
        // then.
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
        // Sticky subscribers get the last posted event of each sticky type at once on
        // registration, so the callback must be usable by the time ON_CREATE fires.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disconnects and drops the controller; later onPlayPause calls fall back to the
        // activity's own controller.
        if(mediaCallbackController!=null) {
            mediaCallbackController.disconnect();
            mediaCallbackController = null;

        }
        EventBus.getDefault().unregister(this);
        // Runs last so no delayed show or hide can run against a destroyed activity.
        dismissLoading();
    }

// ---------------------------------------------------------------------------
// Event stuff

    /**
     * Sticky so events can survive activity recreation
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBufferUpdateEvent(BufferUpdateEvent event) {
        // Each buffering update restarts the delay; any non-buffering update cancels pending work
        // and closes the overlay.
        if (event.isBuffering()) {
            showLoading();
        }
        else {
            dismissLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNowPlayingPrepError(NowPlayingPrepError e) {
        // The error is logged and reported, with no dialog; only the overlay is closed.
        dismissLoading();
        Timber.w(e.getException());
        FirebaseCrashlytics.getInstance().recordException(e.getException());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundDataError(BackgroundDataError e) {
        dismissLoading();
        // Not cancelable, so the user must pick one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.background_data_disabled)
                .setCancelable(false);
        builder.setMessage(activity.getString(R.string.data_connections_refused));
        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Both buttons post MixesEndedEvent and finish the activity; the negative one also
                // opens a help page in a browser.
                EventBus.getDefault().post(new MixesEndedEvent());
                Analytics.instance().BgDataMessageOkay("BgDataMessageOkay");
                activity.finish();
            }
        });
        builder.setNegativeButton(R.string.more_info, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                EventBus.getDefault().post(new MixesEndedEvent());
                activity.finish();

                Analytics.instance().BgDataMessageOkay("BgDataMessageMore");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.musicapp.example/troubleshooting/background-data/"));
                activity.startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Sticky, so a controller registered after the error was posted still shows this dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNowPlayingMixInfoError(NowPlayingMixInfoError e) {
        Timber.e("onNowPlayingMixInfoError");
        dismissLoading();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.mix_info_error).setCancelable(false);
        builder.setMessage(R.string.mix_detail_error);
        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                activity.finish();
            }
        });
        builder.create().show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNowPlayingInfoEvent(NowPlayingInfoEvent event) {
        Timber.v("onNowPlayingInfoEvent %s", event.getMixTitle());

        // Reset before the check is queued, so a flag from the previous mix is not reused while
        // the new result is pending.
        isFavorite = false;
        startFavoriteMixCheck(event.getMixId());
        djName = event.getDjName();
        callback.onPlayingInfo(event);
        String mixId = event.getMixId();
        // The mix data job is queued only when the id changes. Trace: with mixId "a", another
        // event for "a" queues nothing; an event for "b" stores "b" and queues GetMixDataJob("b").
        // A null id is ignored.
        if (mixId != null && !mixId.equals(this.mixId)) {

            // A non-null empty id is reported to Crashlytics and leaves the stored id as it was.
            if(Strings.isNullOrEmpty(mixId)) {
                FirebaseCrashlytics.getInstance().recordException(new InvalidMixIdException("Requested change from " + this.mixId +" to " + mixId));
            }
            else {
                JobManager jobManager = ElriRelApplication.getJobManager();
                this.mixId = mixId;
                jobManager.addJobInBackground(new GetMixDataJob(mixId));
            }
        }

        // Runs for every event, even when the mix id is unchanged or rejected.
        callback.displayTrackInfo(event.getTrackName(), event.getTrackArtist(), djName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotificationEvent(CloseApplicationEvent event) {
        activity.finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMixesEndedEvent(MixesEndedEvent event) {
        callback.onMixesEnded(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIntervalPhaseChangeEvent(IntervalPhaseChangeEvent event) {
        // Switches the view to interval mode before passing on the phase itself.
        callback.setIntervalMode();
        callback.onIntervalPhaseChange(event);
    }

    @Subscribe(sticky=true,threadMode = ThreadMode.MAIN)
    public void onIntervalTickEvent(IntervalTickEvent event) {
        callback.onIntervalTick(event);
    }

    @Subscribe(sticky=true, threadMode = ThreadMode.MAIN)
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {
        callback.onIntervalServiceControlEvent(event);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onFavoriteChanged(FavoriteChangedEvent event) {
        // Only MIX events update the cached flag; every event is still forwarded to the callback.
        if (event.getFavoriteType() == FavoriteType.MIX) {
            isFavorite = event.isFavorite();
        }
        callback.onFavoriteStatusChanged(event);
    }

    public void onSkip(int skipType) {
        // Only skip type 7 is rate limited, and only when the limit_skips boolean resource is
        // true; every other type is posted unchanged.
        if (skipType == 7) {
            if (!activity.getResources().getBoolean(R.bool.limit_skips)) {
                EventBus.getDefault().post(new MusicServiceControlEvent(skipType));
            } else {
                // The window is 60 * 60 * 1000 = 3,600,000 ms; the record is loaded fresh from
                // preferences on each call.
                SkipTimes skipTimes = LocalPreferences.getSkipTimes(6, 60 * 60 * 1000); // 60mins
                if (skipTimes.trySkip(System.currentTimeMillis())) {
                    // The updated record is saved only when trySkip accepts the skip; refused
                    // attempts are not stored.
                    LocalPreferences.setSkipTimes(skipTimes);
                    EventBus.getDefault().post(new MusicServiceControlEvent(skipType));
                } else if (Util.isFeatureLocked()) {
                    EventBus.getDefault().post(new PremiumReminderEvent());
                } else {
                    // we cant do anything, just fake a skip to next
                    EventBus.getDefault().post(new MusicServiceControlEvent(6));
                }
            }
        } else {
            EventBus.getDefault().post(new MusicServiceControlEvent(skipType));
        }
    }

    /**
     * The share text is a random mix message, then a space, then the mix URL built from the
     * current mix id.
     */
    public void onShareMix() {
        ShareManager.shareOther(activity, ShareManager.getRandomMixMessage(activity.getResources(), 1, djName) +
                " " + activity.getString(R.string.mix_url, mixId));

    }

    public void onShareMixTwitter() {
        ShareManager.shareTwitter(activity, ShareManager.getRandomMixMessage(activity.getResources(), 3, djName));
    }

    public void onShareMixFacebook() {

        // Here the mix URL is passed as its own argument instead of being added to the message
        // text.
        ShareManager.shareFacebook(activity, null, ShareManager.getRandomMixMessage(activity.getResources(), 1, djName),
                activity.getString(R.string.mix_url, mixId));
    }

    public void onTweetDj() {
        ShareManager.shareTwitter(activity, activity.getString(R.string.tweet_dj_message, djName, mixId));
    }

    /**
     * Queues a background CheckFavoriteMixJob for the given id and returns at once.
     */
    protected void startFavoriteMixCheck(String mixId) {
        ElriRelApplication.getJobManager().addJobInBackground(new CheckFavoriteMixJob(mixId));
    }


    public void onPlayPause() {
        Log.v("MusicPlayingController","onPlayPause");
        // Prefers the controller from MediaCallbackController2; if it, its media controller or its
        // state is missing, the activity's registered controller is used instead.
        if (mediaCallbackController != null && mediaCallbackController.getMediaController()!=null && mediaCallbackController.getMediaController().getPlaybackState() != null) {
            Log.v("MusicPlayingController","PlaybackState");
            // Any state other than STATE_PLAYING, such as paused, stopped or buffering, leads to
            // play().
            if(mediaCallbackController.getMediaController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                mediaCallbackController.getMediaController().getTransportControls().pause();
                Log.v("MusicPlayingController","pause()");
            }
            else {
                mediaCallbackController.getMediaController().getTransportControls().play();
                Log.v("MusicPlayingController","play()");
            }
        }
        else {
            if (MediaControllerCompat.getMediaController(activity)!= null && MediaControllerCompat.getMediaController(activity).getPlaybackState() != null) {
                Log.v("MusicPlayingController","PlaybackState1");
                if(MediaControllerCompat.getMediaController(activity).getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    MediaControllerCompat.getMediaController(activity).getTransportControls().pause();
                    Log.v("MusicPlayingController","pause(1)");
                }
                else {
                    MediaControllerCompat.getMediaController(activity).getTransportControls().play();
                    Log.v("MusicPlayingController","play(1)");
                }
            }
            else {
                // Neither controller has a state, so the tap has no effect beyond this log.
                Log.v("MusicPlayingController","PlaybackState2");
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {

        Log.v("MusicPlayingController2","onMetadataChanged");
        if (metadata == null) {
            return;
        }
        Log.v("MusicPlayingController2","onMetadataChanged metadata != null");
        String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
        // The composer value is passed as the third argument to displayTrackInfo.
        String album = metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);

        // Missing title or artist blanks all three fields rather than showing partial info.
        if (title != null && artist != null) {
            callback.displayTrackInfo(title, artist, album);
        } else {
            callback.displayTrackInfo("", "", "");
        }
        // Duration is read and passed on even when the track fields were blanked.
        long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);

        Log.v("MusicPlayingController2","onMetadataChanged duration " + duration);
        callback.displayDuration(duration);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {

        Log.v("MusicPlayingController2","Sate:- changed");
        // The raw state is forwarded first, then reduced to a boolean in which only STATE_PLAYING
        // counts as playing.
        callback.onPlaybackStateChanged(state);
        int pbState = state.getState();

        if (pbState == PlaybackStateCompat.STATE_PLAYING) {

            callback.onPlayStateChange(true);

        } else {

            callback.onPlayStateChange(false);

        }

    }

    @Override
    public void onConnected(MediaControllerCompat mediaControllerCompat) {
        if(mediaControllerCompat !=null) {
            Log.v("MusicPlayingController2","onConnected MediaControllerCompat");

            // Stored in a static field shared by all BaseActivity2 instances, so it outlives this
            // activity. Set before the activity's onConnected, which sends commands through it.
            BaseActivity2.mediaControllerCompat = mediaControllerCompat;

            activity.onConnected(mediaControllerCompat);
        }
        else {
            Log.v("MusicPlayingController2","onConnected MediaControllerCompat null");
        }

        // Runs even with a null controller, which reports not playing.
        callback.onPlayStateChange((mediaControllerCompat != null && mediaControllerCompat.getPlaybackState() != null && mediaControllerCompat.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING));

    }
}
