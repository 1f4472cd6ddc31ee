/*
 * Drives a music service's media session: each transport callback writes a new playback state and
 * allowed actions into one shared builder, publishes it on the session, reposts the media
 * notification, and then hands the command to MusicService directly or posts a
 * MusicServiceControlEvent on the EventBus. buildNotification reads the actions last published on
 * the session to pick its buttons, so every callback publishes state before rebuilding the
 * notification. The notification channel is created again on each build. onStop unregisters the
 * noisy-audio receiver if one is held, then deactivates and releases the session.
 */
package com.elrirel.service;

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
import com.elrirel.service.music.MediaStyleHelper;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicServiceControlEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PlaybackCallback extends MediaSessionCompat.Callback {

    private final MusicService musicService;
    private final NotificationManager manager;
    private final MediaSessionCompat mediaSessionCompat;
    public static final String NOTIFICATION_CHANNEL_ID = "elrirel_music_channel";
    public static final String CUSTOM_ACTION_NOTIFY = "notify";

    /**
     * Shared across all callbacks, so a state and position set by onPlay or onPause stay in place
     * when onSeekTo and onSkipToNext change only the actions.
     */
    private final PlaybackStateCompat.Builder playbackStateCompatBuilder;

    private final int notificationId;

    /**
     * Matches the system broadcast sent when audio output is about to become noisy, such as when
     * headphones are unplugged.
     */
    private final IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private BecomingNoisyReceiver myNoisyAudioStreamReceiver;


    public PlaybackCallback(MusicService musicService, MediaSessionCompat mediaSessionCompat, int notificationId, PlaybackStateCompat.Builder playbackStateCompatBuilder) {
        this.musicService = musicService;
        this.mediaSessionCompat = mediaSessionCompat;
        this.notificationId = notificationId;
        this.playbackStateCompatBuilder = playbackStateCompatBuilder;
        manager = (NotificationManager) musicService.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onPlay() {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onPlay");
        super.onPlay();
        Timber.d("onPlay");
        Log.v("PlaybackCallback", "onPlay()");
        // The position is copied from the controller's current state, so playing resumes at the
        // last reported position at speed 1. Playing allows next, pause and stop, which
        // buildNotification turns into pause and next buttons.
        mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                .setState(PlaybackStateCompat.STATE_PLAYING,
                        mediaSessionCompat.getController().getPlaybackState().getPosition(), 1)
                .setActions(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP)
                .build());

        // Built after the new state is published so the buttons reflect the actions just set.
        Notification notification = buildNotification().build();

        manager.notify(notificationId, notification);

        // The player starts only after the session and notification have been updated.
        musicService.playerPlay();
    }

    @Override
    public void onPause() {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onPause");
        super.onPause();
        Timber.d("onPause");
        // Paused allows only play and stop, so the rebuilt notification shows a single play button
        // and no next button.
        mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                .setState(PlaybackStateCompat.STATE_PAUSED,
                        mediaSessionCompat.getController().getPlaybackState().getPosition(), 1)
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP)
                .build());
        manager.notify(notificationId, buildNotification().build());
        musicService.playerPause();
    }

    @Override
    public void onStop() {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onStop");
        super.onStop();
        Timber.d("onStop");
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets onStop still go on to deactivate and release the
            // session.
            if (myNoisyAudioStreamReceiver != null) {
                Timber.d("Receiver unregistered");
                musicService.unregisterReceiver(myNoisyAudioStreamReceiver);
                this.myNoisyAudioStreamReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            Timber.i(e);
        }
        // Deactivated before release; once released, this session and its controller are not used
        // again by this callback.
        mediaSessionCompat.setActive(false);
        mediaSessionCompat.release();
    }

    @Override
    public void onSeekTo(long position) {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onSeekTo " + position);

        super.onSeekTo(position);
        Timber.d("onSeekTo " + position);
        // The seek position is narrowed to int and sent as a MOVE_NEXT_TRACK event; a long above
        // Integer.MAX_VALUE wraps, for example 2147483648 becomes -2147483648.
        EventBus.getDefault().post(new MusicServiceControlEvent(MusicServiceControlEvent.MOVE_NEXT_TRACK, (int) position));
        // Only the actions are rewritten here, keeping the state and position the shared builder
        // already holds. Next is always allowed, and pause is offered when playing, otherwise
        // play.
        if (mediaSessionCompat.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                    .setActions(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP)
                    .build());
        } else {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                    .setActions(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP)
                    .build());
        }
        manager.notify(notificationId, buildNotification().build());
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        // A pause or stop key clears the service's resume-on-focus-gain flag. super then
        // dispatches the key to the matching callback, such as onPause or onStop.
        KeyEvent ke = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        Timber.d("onMediaButtonEvent %d", ke.getKeyCode());
        FirebaseCrashlytics.getInstance().log("onMediaButtonEvent " + ke.getKeyCode());
        if (ke.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE
                || ke.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
            musicService.setResumeOnFocusGain(false);
        }
        return super.onMediaButtonEvent(intent);
    }

    @Override
    public void onSkipToNext() {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onSkipToNext");
        super.onSkipToNext();
        Timber.d("onSkipToNext");
        // Same action choice as onSeekTo, but the event carries no position value.
        EventBus.getDefault().post(new MusicServiceControlEvent(MusicServiceControlEvent.MOVE_NEXT_TRACK));
        Timber.d("Playback state: %s", mediaSessionCompat.getController().getPlaybackState().getState());
        if (mediaSessionCompat.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                    .setActions(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP)
                    .build());
        } else {
            mediaSessionCompat.setPlaybackState(playbackStateCompatBuilder
                    .setActions(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP)
                    .build());
        }
        manager.notify(notificationId, buildNotification().build());
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver cb) {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onCommand " + command + " " + extras);
        // Besides logging, commands get only the base class handling.
        super.onCommand(command, extras, cb);
        Timber.d("onCommand: %s", command);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        FirebaseCrashlytics.getInstance().log("PlaybackCallback.onCustomAction " + action + " " + extras);

        super.onCustomAction(action, extras);

        // For the notify action the notification is reposted from the session's current metadata
        // before any metadata in the extras is passed to the service. A null extras bundle or a
        // missing "metadata" entry only skips that second step.
        if (CUSTOM_ACTION_NOTIFY.equals(action)) {
            manager.notify(notificationId, buildNotification().build());
            if (extras != null) {
                MediaMetadataCompat metadata = extras.getParcelable("metadata");
                if (metadata != null) {
                    musicService.onMetadataChanged(metadata);
                }
            }
        }
        Log.v("PlaybackCallBack", "Custome Action");
    }

    private NotificationCompat.Builder buildNotification() {
        setNotificationChannel(musicService);
        NotificationCompat.Builder builder;
        // MediaStyleHelper is used only when both the controller and its metadata exist. Otherwise
        // a non-fatal exception is recorded and a plain builder on the same channel is used.
        if (mediaSessionCompat.getController() != null && mediaSessionCompat.getController().getMetadata() != null) {
            builder = MediaStyleHelper.from(musicService, mediaSessionCompat);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NullPointerException("mediaSessionCompat.getController() or mediaSessionCompat.getController().getMetadata() is null"));
            builder = new NotificationCompat.Builder(musicService, NOTIFICATION_CHANNEL_ID);
        }

        // Buttons are added in the order play, pause, next, each only when its bit is set in the
        // published actions. For example, after onPlay the actions are NEXT|PAUSE|STOP, giving
        // pause plus next. After onPause they are PLAY|STOP, giving play only.
        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_PLAY) != 0) {
            builder.addAction(
                    new NotificationCompat.Action(
                            R.drawable.ic_play_arrow_black_24dp,
                            musicService.getString(R.string.media_play),
                            MediaButtonReceiver.buildMediaButtonPendingIntent(musicService,
                                    PlaybackStateCompat.ACTION_PLAY))
            );
        }
        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_PAUSE) != 0) {
            builder.addAction(
                    new NotificationCompat.Action(
                            R.drawable.ic_pause_black_24dp,
                            musicService.getString(R.string.media_pause),
                            MediaButtonReceiver.buildMediaButtonPendingIntent(musicService,
                                    PlaybackStateCompat.ACTION_PAUSE))
            );
        }
        // The next button also requires LocalPreferences.isTrialOrPremium().
        if ((mediaSessionCompat.getController().getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0
                && LocalPreferences.isTrialOrPremium()) {
            builder.addAction(
                    new NotificationCompat.Action(
                            R.drawable.ic_skip_next_black_24dp,
                            musicService.getString(R.string.media_next),
                            MediaButtonReceiver.buildMediaButtonPendingIntent(musicService,
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
            );
        }
        // Set on both builder paths, so the fallback notification also lands on the music channel.
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        // MediaStyle bound to the session token links the notification's media controls to this
        // session.
        builder.setStyle(
                new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSessionCompat.getSessionToken())
        );
        builder.setColor(musicService.getResources().getColor(R.color.fit_orange));
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Notifications are reposted on nearly every callback; only-alert-once keeps those updates
        // silent after the first. Ongoing keeps the user from swiping the notification away.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);

        return builder;

    }

    /**
     * Creates or re-registers the music channel with high importance but with vibration and sound
     * off. Creating a channel whose id already exists does not change that channel's importance,
     * so repeating this call on every build is harmless.
     */
    public static void setNotificationChannel(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Create a new NotificationChannel with Importance High
        NotificationChannel mChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
        //Configure the notification channel.
        mChannel.enableVibration(false);
        mChannel.setSound(null, null);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Receives the becoming-noisy broadcast but only logs it, so playback is not paused or
     * changed.
     */
    private class BecomingNoisyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            FirebaseCrashlytics.getInstance().log("BecomingNoisyReceiver.onReceive");
            Timber.d("Becoming noisy IGNORED");
        }
    }


}
