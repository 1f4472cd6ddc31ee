/*
 * Robolectric tests of MusicService2, the screens bound to it, and the interval and pace
 * controllers it owns. setUp signs in, clears sticky EventBus events, installs the host MP3
 * decoder, asks MusicService2.Companion.start to play mix 101, builds the service from the intent
 * the app started, and binds MediaBrowserServiceCompat connections to that same instance. Tests
 * drive the player through its private playbackCallback (read by reflection), through media button
 * intents, or by passing the next started intent to onStartCommand, then wait with Session.await.
 * After each test, jobs are stopped and recorded plays forgotten.
 */
package com.elrirel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.media.session.MediaSession;
import android.view.KeyEvent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.service.event.BufferUpdateEvent;
import com.elrirel.service.PaceDetectionServiceController;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.nowPlaying.BufferingActivity;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.elrirel.ui.nowPlaying.TrackListActivity;
import com.elrirel.workouts.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /**
     * The Robolectric application, used both to start the service and screens and to read what
     * they started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built afresh in setUp for each test.
     */
    private MusicService2 service;

    @Before
    public void setUp() throws Exception {
        Session.signIn();
        // an earlier test's interval timer leaves its sticky phase, which turns now playing to interval mode
        EventBus.getDefault().removeAllStickyEvents();
        // The host has no MP3 decoder, and the player needs one to reach the playing state.
        HostCodecs.install();
        // Plays a list holding only mix "101"; the remaining provider arguments are null.
        MusicService2.Companion.start(app, new NextMixFromListProvider(Collections.singletonList("101"), null, null, null),
                null, "Music", "Row", "");
        // The app's start request is read back from the recorded started services.
        Intent intent = Session.startedService(MusicService2.class);
        assertNotNull("the app starts the player service", intent);
        // The first start uses startId 1; later onStartCommand calls in these tests pass 2.
        service = Robolectric.buildService(MusicService2.class, intent).create().startCommand(0, 1).get();
        // The screens connect to the player as a media browser: the host binds them to this service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void stopJobs() throws Exception {
        // Stops background jobs so they do not run into the next test.
        com.elrirel.login.Flow.stopJobs();
        // Recorded plays are cleared so later tests do not see this test's plays.
        com.elrirel.workouts.StrengthWorkoutTest.forgetPlays();
    }

    @Test
    public void startedMixPlaysTheStandInStream() throws Exception {
        // Both the service's own flag and the media session's state must report playing, so the
        // session state is shown to follow the player.
        Session.await(() -> service.isPlaying() && MusicService2.Companion.getMediaSession().getController()
                .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        // The current mix is the only one in setUp's list.
        assertEquals("101", MusicService2.Companion.getCurrentMixId());
    }

    @Test
    public void nowPlayingShowsTheMixAndKeepsTheTracklistLockedForAFreeAccount() throws Exception {
        Session.await(service::isPlaying);
        // Only records the start intent; the next line builds the screen from it.
        NowPlayingMusicActivity2.start(app, null, "");
        NowPlayingMusicActivity2 nowPlaying = Robolectric.buildActivity(NowPlayingMusicActivity2.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The mix title appears once the screen has connected to the player.
        Session.await(() -> Flow.findText(nowPlaying.getWindow().getDecorView(), "House Ignite Vol. 1") != null);

        nowPlaying.findViewById(R.id.tracklist_button).performClick();
        // Idles the main looper so the click's handling finishes before the started activities are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity means the track list stayed closed for the free account.
        assertNull("an unpaid account gets no track list", shadowOf(nowPlaying).getNextStartedActivity());
    }

    @Test
    public void trackListShowsThePlayingMixsTracks() throws Exception {
        Session.await(service::isPlaying);
        Intent intent = new Intent(app, TrackListActivity.class).putExtra("mix_id", "101");
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class, intent).setup().get();
        // Waits with the activity passed in, for the first track of mix 101 to appear.
        Session.await(tracks, () -> Flow.findText(tracks.getWindow().getDecorView(), "Burn Ignite by Fable") != null);
    }

    @Test
    public void trackListFollowsPlaybackToAnotherMix() throws Exception {
        Session.await(service::isPlaying);
        Intent intent = new Intent(app, TrackListActivity.class).putExtra("mix_id", "101");
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class, intent).setup().get();
        Session.await(tracks, () -> Flow.findText(tracks.getWindow().getDecorView(), "Burn Ignite by Fable") != null);
        // Starts the player again with mix "102" as the only mix in the list.
        MusicService2.Companion.start(app, new NextMixFromListProvider(Collections.singletonList("102"), null, null, null),
                null, "Music", "Row", "");
        // The new start intent is passed to the running service by hand; startId 2 follows setUp's
        // 1.
        service.onStartCommand(Session.startedService(MusicService2.class), 0, 2);
        // The open track list switches to mix 102's track without being reopened.
        Session.await(tracks, () -> Flow.findText(tracks.getWindow().getDecorView(), "Motion Pulse by Gala") != null);
    }

    @Test
    @Config(shadows = HostSessionCommands.class)
    public void notificationAndMediaSessionControlsDriveThePlayer() throws Exception {
        Session.await(service::isPlaying);
        // getMediaSession() on the compat session gives the framework MediaSession, so
        // HostSessionCommands can match controllers by its token.
        HostSessionCommands.deliverTo((MediaSession) MusicService2.Companion.getMediaSession().getMediaSession());
        MediaControllerCompat controller = MusicService2.Companion.getMediaSession().getController();
        MediaSessionCompat.Callback session = sessionCallback(service);
        // Pauses through the callback directly, as a transport control would.
        session.onPause();
        Session.await(() -> !service.isPlaying() && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        // the paused notification's play button and a headset's next key reach the player through the media
        // button receiver, the player service and its session
        mediaButton(notificationButton(app.getString(R.string.media_play)));
        // The play button's intent, passed through mediaButton, brings playback back.
        Session.await(() -> service.isPlaying() && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);

        // A KEYCODE_MEDIA_NEXT key-down, addressed to MediaButtonReceiver the way a headset key
        // arrives.
        mediaButton(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        // Next moves from track 0 to track 1.
        Session.await(() -> service.getCurrentTrackIndex() == 1);
        // a track list row seeks to that track, the first one too (back)
        session.onSeekTo(3);
        Session.await(() -> service.getCurrentTrackIndex() == 3);
        // Seeking to 0 goes back to the first track; the check also requires playback to continue.
        session.onSeekTo(0);
        Session.await(() -> service.getCurrentTrackIndex() == 0 && service.isPlaying());
    }

    @Test
    public void coolDownPlaysACoolDownMixInsteadOfTheOldMusic() throws Exception {
        Session.await(service::isPlaying);
        NowPlayingMusicActivity2 nowPlaying = openNowPlaying();
        // The cool-down control is visible while a mix is playing.
        assertTrue("the music player shows cool down", nowPlaying.findViewById(R.id.layout_now_playing_cooldown).isShown());
        Session.click(nowPlaying, "Cooldown");
        // the screen asks for the mixes of genre 5060, hands them to the player and closes
        Session.await(nowPlaying, nowPlaying::isFinishing);
        // Closing the screen must have left a new player start with the cool-down mixes.
        Intent start = Session.startedService(MusicService2.class);
        assertNotNull("cool down starts the player with the cool-down mixes", start);
        // Delivered by hand with startId 2, as the system would deliver the new start.
        service.onStartCommand(start, 0, 2);
        // Either cool-down mix may come first, so both ids are accepted.
        Session.await(() -> service.isPlaying()
                && Arrays.asList("125", "126").contains(MusicService2.Companion.getCurrentMixId()));
    }

    @Test
    public void bufferingShowsTheOverlayUntilTheStreamPlays() throws Exception {
        Session.await(service::isPlaying);
        NowPlayingMusicActivity2 nowPlaying = openNowPlaying();
        // the player service's buffering report
        EventBus.getDefault().post(new BufferUpdateEvent(true));
        // Runs 600 ms of fake main-looper time before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The overlay is started for a result, so it is read from the for-result queue.
        ShadowActivity.IntentForResult overlay = shadowOf(nowPlaying).getNextStartedActivityForResult();
        assertEquals(BufferingActivity.class.getName(), overlay.intent.getComponent().getClassName());
        BufferingActivity buffering = Robolectric.buildActivity(BufferingActivity.class, overlay.intent).setup().get();
        // The overlay stays open while buffering is still reported.
        assertFalse(buffering.isFinishing());
        EventBus.getDefault().post(new BufferUpdateEvent(false));
        // Idles so the event's handling runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the overlay closes when the stream plays", buffering.isFinishing());
    }

    @Test
    public void intervalTimerRunsWhileMusicPlays() throws Exception {
        Session.await(service::isPlaying);
        // the interval screen (it seeds the first round), then its commands as the session hands them to the player
        Robolectric.buildActivity(IntervalActivityNew.class, new Intent(app, IntervalActivityNew.class)).setup();
        sessionCallback(service).onCommand("start_timer", new Bundle(), null);
        // The timer posts its phase as a sticky event, so the wait checks EventBus's sticky store.
        Session.await(() -> EventBus.getDefault().getStickyEvent(IntervalPhaseChangeEvent.class) != null);
        assertTrue("the first phase is work", EventBus.getDefault().getStickyEvent(IntervalPhaseChangeEvent.class).isWorking());
        // A one-element array lets the anonymous receiver store the result for the wait below.
        Bundle[] status = new Bundle[1];
        // The receiver's Handler is on the main looper, so onReceiveResult runs when Session.await
        // lets that looper run.
        sessionCallback(service).onCommand("get_interval_timer_status", new Bundle(), new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                status[0] = resultData;
            }
        });
        Session.await(() -> status[0] != null);
        // The status bundle reports the timer as running.
        assertTrue(status[0].getBoolean("isTimerRunning"));
        // Starting the timer must not stop playback.
        assertTrue("music keeps playing", service.isPlaying());
    }

    @Test
    public void anIntervalTimerStoppedAndStartedAgainCountsOneSecondASecond() throws Exception {
        Session.await(service::isPlaying);
        Robolectric.buildActivity(IntervalActivityNew.class, new Intent(app, IntervalActivityNew.class)).setup();
        MediaSessionCompat.Callback session = sessionCallback(service);
        // Start, stop and start again, then idle so the last start takes effect before the
        // baseline is read.
        session.onCommand("start_timer", new Bundle(), null);
        session.onCommand("stop_interval", new Bundle(), null);
        session.onCommand("start_timer", new Bundle(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Elapsed seconds at the moment the second start has settled.
        int started = service.getIntervalServiceController().getTotalTimeElapsed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three fake seconds must add exactly 3: for example 5 becomes 8, while two running timers
        // would give 11.
        assertEquals(started + 3, service.getIntervalServiceController().getTotalTimeElapsed());
    }

    @Test
    public void pausingTheMusicPausesTheRun() throws Exception {
        Session.await(service::isPlaying);
        MediaSessionCompat.Callback session = sessionCallback(service);
        // A run must be started for a pace controller to pause.
        session.onCommand("start_running", new Bundle(), null);
        PaceDetectionServiceController pace = service.getPaceDetectionServiceController();
        session.onPause();
        // Pausing the music pauses the run.
        Session.await(pace::isPaused);
        session.onPlay();
        // Playing again resumes it.
        Session.await(() -> !pace.isPaused());
    }

    /** The intent of the player notification's button with this title. */
    private Intent notificationButton(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // A notification with no actions is treated as having none, not as null.
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                // contentEquals compares text, since an action title is a CharSequence that may
                // not be a String.
                if (title.contentEquals(action.title)) {
                    // The intent saved inside the button's PendingIntent, the one a press would
                    // send.
                    return shadowOf(action.actionIntent).getSavedIntent();
                }
            }
        }
        // Fails when no shown notification has a button with that title.
        throw new AssertionError("the notification shows no " + title + " button");
    }

    /** A media button press as the system hands it to the app's receiver, which starts the player service with it. */
    private void mediaButton(Intent press) {
        // The receiver turns the press into a start of the player service.
        new MediaButtonReceiver().onReceive(app, press);
        // The host does not deliver that start itself, so the recorded intent is handed to the
        // running service.
        service.onStartCommand(Session.startedService(MusicService2.class), 0, 2);
    }

    /**
     * The player's media-session callback. The host's MediaController (a Robolectric shadow) hands no transport
     * control on to the session (nor commands, without HostSessionCommands), so the test gives them to the callback
     * as the session would.
     */
    static MediaSessionCompat.Callback sessionCallback(MusicService2 service) throws Exception {
        // playbackCallback is a private field, so it is read by reflection; a renamed field throws
        // NoSuchFieldException.
        java.lang.reflect.Field field = MusicService2.class.getDeclaredField("playbackCallback");
        field.setAccessible(true);
        return (MediaSessionCompat.Callback) field.get(service);
    }

    private NowPlayingMusicActivity2 openNowPlaying() throws Exception {
        // Only records the start intent; the next line builds the screen from it.
        NowPlayingMusicActivity2.start(app, null, "");
        NowPlayingMusicActivity2 nowPlaying = Robolectric.buildActivity(NowPlayingMusicActivity2.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The screen is returned once it shows the title of mix 101, the mix setUp started.
        Session.await(nowPlaying, () -> Flow.findText(nowPlaying.getWindow().getDecorView(), "House Ignite Vol. 1") != null);
        return nowPlaying;
    }
}
