/*
 * Receives media session callbacks for the music service and turns them into playback-state
 * updates, player calls, event-bus posts and a refreshed media notification. Play, pause, seek and
 * skip each write the state and allowed actions into one shared PlaybackStateCompat.Builder,
 * publish it on the session, then rebuild the notification, whose buttons are chosen from those
 * allowed actions. Custom string commands sent through onCommand go to the service's interval,
 * pace-detection and workout controllers, and query commands reply through the caller's
 * ResultReceiver with a Bundle. onStop deactivates and releases the session.
 */
package com.elrirel.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.elrirel.R;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Workout;
import com.elrirel.service.music.FeatureRestrictionPopupEvent;
import com.elrirel.service.music.MediaStyleHelper;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.MusicServiceControlEvent;
import com.elrirel.util.SkipTimes;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PlaybackCallback2 extends MediaSessionCompat.Callback
{
    private final MediaSessionCompat mediaSessionCompat;
    private final MusicService2 musicService;
    /**
     * The same id is passed to every notify call, so each rebuilt notification replaces the
     * previous one rather than adding another.
     */
    private final int notificationId;
    private final NotificationManager manager;
    /**
     * Channel id shared by buildNotification and setNotificationChannel; the channel is created on
     * demand before each notification is built.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "elrirel_notification_channel_2";
    public static final String CUSTOM_ACTION_NOTIFY = "notify";
    /**
     * Shared with the caller and reused across callbacks, so calls that only set actions keep the
     * state and position from the last setState.
     */
    private final PlaybackStateCompat.Builder playbackStateCompatBuilder;
    private BecomingNoisyReceiver myNoisyAudioStreamReceiver;
    /**
     * Matches the system broadcast sent when audio output is about to become noisy, such as
     * headphones being unplugged.
     */
    private final IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    public PlaybackCallback2(MusicService2 musicService, MediaSessionCompat mediaSessionCompat,
            int notificationId, PlaybackStateCompat.Builder playbackStateCompatBuilder)
    {
        this.musicService = musicService;
        this.mediaSessionCompat = mediaSessionCompat;
        this.notificationId = notificationId;
        this.playbackStateCompatBuilder = playbackStateCompatBuilder;
        // Fetched once from the service's context and reused for every notify.
        this.manager = ((NotificationManager) musicService.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Override
    public void onPlay()
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onPlay");
        super.onPlay();
        Timber.d("onPlay");
        Log.v("PlaybackCallback","onPlay()");

        // Keeps the session's current position and sets rate 1.0; the allowed actions STOP, PAUSE
        // and SKIP_TO_NEXT make buildNotification show pause and, for trial or premium users,
        // next, but no play button.
        mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setState(PlaybackStateCompat.STATE_PLAYING,
                mediaSessionCompat.getController().getPlaybackState().getPosition(), 1.0f).setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT).build());

        // Built after the state is published because buildNotification picks its buttons from the
        // actions read back through the session controller.
        Notification notification = buildNotification().build();
        manager.notify(notificationId, notification);
        // The player is started only after the session state and notification have been updated.
        musicService.playerPlay();
    }

    @Override
    public void onPause()
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onPause");
        super.onPause();
        Timber.d("onPause");
        // Position is kept; only STOP and PLAY are allowed, so the rebuilt notification shows a
        // play button and no pause or next button.
        mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setState(PlaybackStateCompat.STATE_PAUSED,
                mediaSessionCompat.getController().getPlaybackState().getPosition(), 1.0f).setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY).build());

        manager.notify(notificationId, buildNotification().build());
        musicService.playerPause();
    }

    @Override
    public void onStop()
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onStop");
        super.onStop();
        Timber.d("onStop");
        try
        {
            // The null check and the clearing below stop a repeated onStop from unregistering the
            // same receiver twice.
            if(myNoisyAudioStreamReceiver != null)
            {
                Timber.d("Receiver unregistered");
                musicService.unregisterReceiver(myNoisyAudioStreamReceiver);
                myNoisyAudioStreamReceiver = null;
            }
        }
        catch(IllegalArgumentException e)
        {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is logged and swallowed so the session is still deactivated and
            // released.
            Timber.i(e);
        }
        mediaSessionCompat.setActive(false);
        // The session is deactivated before it is released; after release it should not be used
        // again.
        mediaSessionCompat.release();
    }

    @Override
    public void onSeekTo(long position)
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onSeekTo " + position);
        super.onSeekTo(position);
        Timber.d("onSeekTo " + position);
        // Posts a MOVE_NEXT_TRACK control event carrying the seek position narrowed from long to
        // int; the player is not seeked directly here.
        EventBus.getDefault().post(new MusicServiceControlEvent(MusicServiceControlEvent.MOVE_NEXT_TRACK, Integer.valueOf((int) position)));

        // Only the actions change; state and position come from the builder's last setState, so
        // PLAYING keeps the pause button and any other state gets play, with next allowed in both.
        if (mediaSessionCompat.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING)
        {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat
                    .ACTION_SKIP_TO_NEXT).build());
        }
        else
        {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat
                    .ACTION_SKIP_TO_NEXT).build());
        }
        manager.notify(notificationId, buildNotification().build());
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent)
    {
        // The key event comes from the standard extra; every key code is logged before the check
        // below.
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        Timber.d("onMediaButtonEvent %d", event.getKeyCode());
        FirebaseCrashlytics.getInstance().log("onMediaButtonEvent " + event.getKeyCode());
        // Only an explicit pause or stop key clears the service's resume-on-focus-gain flag; play,
        // next and other keys leave it as it is.
        if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP)
        {
            musicService.setResumeOnFocusGain(false);
        }
        // The base class maps the key event to callbacks such as onPlay, onPause, onStop and
        // onSkipToNext, so those still run after this check.
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onSkipToNext()
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onSkipToNext");
        super.onSkipToNext();
        // Only users with the feature locked are limited; everyone else skips without a check.
        if(Util.isFeatureLocked())
        {
            // Locked users get a limited number of skips per hour
            SkipTimes skipTimes = LocalPreferences.getSkipTimes(6, 3600000L);
            // An allowed skip is saved back so the next call sees it; a refused one posts the
            // restriction popup and returns before any track change, state update or notification.
            if(skipTimes.trySkip(System.currentTimeMillis()))
            {
                LocalPreferences.setSkipTimes(skipTimes);
            }
            else
            {
                EventBus.getDefault().post(new FeatureRestrictionPopupEvent());
                return;
            }
        }
        Timber.d("onSkipToNext");
        // Advancing the track is left to whatever handles the MOVE_NEXT_TRACK event; this method
        // only updates the session and notification afterwards.
        EventBus.getDefault().post(new MusicServiceControlEvent(MusicServiceControlEvent.MOVE_NEXT_TRACK));
        Timber.d("Playback state: %s", mediaSessionCompat.getController().getPlaybackState().getState());
        // Same choice as in onSeekTo: PLAYING keeps pause and next, any other state gets play and
        // next, with the builder's last state unchanged.
        if (mediaSessionCompat.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING)
        {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat
                    .ACTION_SKIP_TO_NEXT).build());
        }
        else
        {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat
                    .ACTION_SKIP_TO_NEXT).build());
        }
        manager.notify(notificationId, buildNotification().build());
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver res)
    {
        // extras may be null, so it is only added to the log message when present.
        if(extras != null)
        {
            FirebaseCrashlytics.getInstance().log("PlaybackCallback.onCommand " + command + " " + extras.toString());
        }
        else
        {
            FirebaseCrashlytics.getInstance().log("PlaybackCallback.onCommand " + command);
        }
        super.onCommand(command, extras, res);
        Timber.d("onCommand: %s", command);
        // Runs after logging, so every command, known or not, is recorded.
        handleCommands(command, extras, res);
    }

    /**
     * Compares the command against fixed strings in turn; an unknown command matches nothing and
     * does nothing, and command must be non-null because equals is called on it. Control commands
     * send no reply; query commands send a Bundle with RESULT_OK, and only when res is non-null.
     */
    private void handleCommands(String command, Bundle extras, ResultReceiver res)
    {
        if(command.equals("start_timer"))
        {
            // The service itself is passed to the interval controller when the timer starts.
            musicService.getIntervalServiceController().startTimer(musicService);
        }
        else if(command.equals("get_interval_timer_status"))
        {
            boolean isTimerRunning = musicService.getIntervalServiceController().isTimerRunning();
            boolean isPaused = musicService.getIntervalServiceController().isPaused();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTimerRunning", isTimerRunning);
            bundle.putBoolean("isPaused", isPaused);
            if(res != null)
            {
                // Every reply uses RESULT_OK. Callers rely on the bundle keys, so keys must
                // match exactly what the receiving side reads.
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("stop_interval"))
        {
            musicService.getIntervalServiceController().stopTimer();
        }
        else if(command.equals("resume_interval"))
        {
            musicService.getIntervalServiceController().resumeTimer();
        }
        else if(command.equals("pause_interval"))
        {
            musicService.getIntervalServiceController().pauseTimer();
        }
        else if(command.equals("stop_running"))
        {
            musicService.getPaceDetectionServiceController().stopRunning();
        }
        else if(command.equals("set_pause"))
        {
            musicService.getPaceDetectionServiceController().setPaused(true);
        }
        else if(command.equals("get_all_attributes_value"))
        {
            // The four pace values are read even when res is null, and their attr_ keys are the
            // same ones get_workout_pacedetection_data sends.
            int steps = musicService.getPaceDetectionServiceController().getSteps();
            float distanceKm = musicService.getPaceDetectionServiceController().getDistanceKm();
            int runDurationSeconds = musicService.getPaceDetectionServiceController().getRunDurationSeconds();
            int averageStepPerMinute = musicService.getPaceDetectionServiceController().getAverageStepPerMinute();
            Bundle bundle = new Bundle();
            bundle.putInt("attr_steps", steps);
            bundle.putFloat("attr_distance_km", distanceKm);
            bundle.putInt("attr_run_duration_seconds", runDurationSeconds);
            bundle.putInt("attr_avg_stpes_per_minute", averageStepPerMinute);
            if(res != null)
            {
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("get_average_step_minute"))
        {
            // Sends only the step-rate value, under the same key as get_all_attributes_value.
            int averageStepPerMinute = musicService.getPaceDetectionServiceController().getAverageStepPerMinute();
            Bundle bundle = new Bundle();
            bundle.putInt("attr_avg_stpes_per_minute", averageStepPerMinute);
            if(res != null)
            {
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("start_running"))
        {
            // The service is registered as the pace controller's listener before startRunning is
            // called.
            musicService.getPaceDetectionServiceController().setListener(musicService);
            musicService.getPaceDetectionServiceController().startRunning();
        }
        else if(command.equals("get_workout"))
        {
            // The workout is sent as a Parcelable under workout_data, the same key
            // get_workout_pacedetection_data uses.
            Workout workout = musicService.getWorkoutServiceController().getWorkout();
            if(res != null)
            {
                Bundle bundle = new Bundle();
                bundle.putParcelable("workout_data", workout);
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("stop_workout"))
        {
            musicService.getWorkoutServiceController().stopWorkout();
        }
        else if(command.equals("get_percent_completed"))
        {
            int completedPercentage = musicService.getWorkoutServiceController().getPercentCompleted();
            if(res != null)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("percent_completed", completedPercentage);
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("get_workout_pacedetection_data"))
        {
            // Gathers every pace value, distance in both kilometres and miles, the workout and the
            // current mix into one reply; nothing is read when res is null.
            if(res != null)
            {
                Workout workout = musicService.getWorkoutServiceController().getWorkout();
                int steps = musicService.getPaceDetectionServiceController().getSteps();
                float distanceKm = musicService.getPaceDetectionServiceController().getDistanceKm();
                int runDurationSeconds = musicService.getPaceDetectionServiceController().getRunDurationSeconds();
                int averageStepPerMinute = musicService.getPaceDetectionServiceController().getAverageStepPerMinute();
                float distanceMiles = musicService.getPaceDetectionServiceController().getDistanceMiles();
                Mix currentMix = musicService.getCurrentMix();
                Bundle bundle = new Bundle();
                bundle.putInt("attr_steps", steps);
                bundle.putFloat("attr_distance_km", distanceKm);
                bundle.putInt("attr_run_duration_seconds", runDurationSeconds);
                bundle.putInt("attr_avg_stpes_per_minute", averageStepPerMinute);
                bundle.putFloat("attr_distance_miles", distanceMiles);
                bundle.putParcelable("workout_data", workout);
                bundle.putParcelable("mix_data", currentMix);
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("get_current_mix"))
        {
            if(res != null)
            {
                Mix currentMix = musicService.getCurrentMix();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mix_data", currentMix);
                res.send(Activity.RESULT_OK, bundle);
            }
        }
        else if(command.equals("get_current_track_index"))
        {
            if(res != null)
            {
                // Replies with the service's current track index under current_track_index.
                int currentTrackIndx = musicService.getCurrentTrackIndex();
                Bundle bundle = new Bundle();
                bundle.putInt("current_track_index", currentTrackIndx);
                res.send(Activity.RESULT_OK, bundle);
            }
        }
    }

    @Override
    public void onCustomAction(String action, Bundle extras)
    {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onCustomAction " + action + " " + extras);
        super.onCustomAction(action, extras);
        // Only the notify action has an effect: it reposts the notification from the session's
        // current state and metadata.
        if (CUSTOM_ACTION_NOTIFY.equals(action))
        {
            manager.notify(notificationId, buildNotification().build());
            if (extras != null)
            {
                MediaMetadataCompat metadata = extras.getParcelable("metadata");
            }
        }
        Log.v("PlaybackCallBack","Custome Action");
    }

    /**
     * Makes sure the channel exists, then starts from the media-style builder when the session has
     * metadata, or a bare builder on the channel otherwise, recording the missing metadata as a
     * non-fatal exception. Buttons come from the allowed-action bits, e.g. STOP|PAUSE|SKIP_TO_NEXT
     * gives pause plus next for trial or premium users.
     */
    private NotificationCompat.Builder buildNotification()
    {
        setNotificationChannel(musicService);
        NotificationCompat.Builder builder;
        if (mediaSessionCompat.getController() == null || mediaSessionCompat.getController().getMetadata() == null)
        {
            FirebaseCrashlytics.getInstance()
                    .recordException(new NullPointerException("mediaSessionCompat.getController() or mediaSessionCompat.getController().getMetadata() is null"));
            builder = new NotificationCompat.Builder(musicService, NOTIFICATION_CHANNEL_ID);
        }
        else
        {
            builder = MediaStyleHelper.from(musicService, mediaSessionCompat);
        }

        // Each button tests one bit on its own, so a state allowing both play and pause would show
        // both buttons.
        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_PLAY) != 0)
        {
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_play_arrow_black_24dp, musicService.getString(R.string.media_play),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(musicService, PlaybackStateCompat.ACTION_PLAY)));
        }

        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_PAUSE) != 0)
        {
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_pause_black_24dp, musicService.getString(R.string.media_pause),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(musicService, PlaybackStateCompat.ACTION_PAUSE)));
        }

        // The next button also needs a trial or premium account, so it is hidden from other users
        // even when skipping is allowed.
        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0 && LocalPreferences.isTrialOrPremium())
        {
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_skip_next_black_24dp, musicService.getString(R.string.media_next),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(musicService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
        }

        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        // The media style is bound to the session token so the system can link the notification to
        // this session.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSessionCompat.getSessionToken()));
        builder.setColor(musicService.getResources().getColor(R.color.fit_orange));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Alerting only once keeps the frequent reposts from the callbacks quiet; ongoing stops
        // the user from swiping it away.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        return builder;
    }

    /**
     * Creates the channel only when none with this id exists, so repeated calls leave an existing
     * channel and any user changes to it alone. NotificationChannel needs API level 26 or higher.
     */
    public static void setNotificationChannel(Context context)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null)
        {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager
                    .IMPORTANCE_DEFAULT);
            mChannel.enableVibration(false);
            mChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);

            // No sound for notifications on this channel
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Handles the becoming-noisy broadcast by logging only; playback is left as it is.
     */
    private class BecomingNoisyReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            FirebaseCrashlytics.getInstance().log("BecomingNoisyReceiver.onReceive");
            Timber.d("Becoming noisy IGNORED");
        }
    }
}
