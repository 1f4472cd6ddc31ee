/*
 * Checks the main screen's mini player against a real music service. The test starts MusicService2
 * with a one-mix list and binds its browser interface so the main screen's media client can
 * connect, then waits for playback. It checks the bar's title and play/pause icon, pauses through
 * the session callback, and taps the bar to open now playing. The service controller is shared
 * with the teardown, which destroys it after each test and stops background jobs and recorded
 * plays.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.nowPlaying.PlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest {

    /**
     * Stays null until the test builds the service, which is why the teardown checks it: a test
     * that fails early would otherwise throw a second time there.
     */
    private ServiceController<MusicService2> player;

    @After
    public void stopPlayerAndJobs() throws Exception {
        if (player != null) {
            player.destroy();
        }
        // Runs after the player is destroyed, so no job or recorded play carries into the next
        // test.
        com.elrirel.login.Flow.stopJobs();
        StrengthWorkoutTest.forgetPlays();
    }

    @Test
    public void miniPlayerShowsThePlayingMixDrivesThePlayerAndOpensNowPlaying() throws Exception {
        Session.signIn();
        // The default EventBus is a static instance and keeps sticky events between tests, so they
        // are cleared before the service or the bar can read them.
        EventBus.getDefault().removeAllStickyEvents();
        com.elrirel.player.HostCodecs.install();
        Application app = RuntimeEnvironment.getApplication();
        // Asks to play the single mix "101"; the service below is built from the start intent this
        // call records.
        MusicService2.Companion.start(app, new NextMixFromListProvider(Collections.singletonList("101"), null, null, null),
                null, "Music", "Row", "");
        player = Robolectric.buildService(MusicService2.class, Session.startedService(MusicService2.class))
                .create().startCommand(0, 1);
        MusicService2 service = player.get();
        // From here on, any bindService for this component gets this service's browser binder, so
        // a media client in the main screen connects to this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Playback is awaited before the main screen is built, so the bar's first state is taken
        // from a playing mix.
        Session.await(service::isPlaying);
        ElriRelApplication.setPlayerMode(1); // the music player's mode, as its now playing screen sets it

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.mini_player);
        Session.await(main, () -> bar.getVisibility() == View.VISIBLE);
        assertEquals("Burn Ignite", ((TextView) main.findViewById(R.id.mini_player_title)).getText().toString());

        ImageView playPause = main.findViewById(R.id.mini_player_play_pause_button);
        assertEquals(R.drawable.ic_pause_big, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // The host's framework MediaController hands no transport command to the session (see MusicServiceTest):
        // the pause arrives as the session's own callback would get it; the bar follows the player's state.
        java.lang.reflect.Field callback = MusicService2.class.getDeclaredField("playbackCallback");
        // playbackCallback is private; reflection reads the session callback the service
        // registered.
        callback.setAccessible(true);
        ((MediaSessionCompat.Callback) callback.get(service)).onPause();
        // The icon changes only once the paused state reaches the bar, so the player state and the
        // icon are polled together.
        Session.await(() -> !service.isPlaying()
                && shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_play_big);
        assertEquals("a paused mix keeps the bar", View.VISIBLE, bar.getVisibility());

        com.elrirel.login.Flow.click(bar);
        // A tap on the bar uses startActivity, so the intent is read from the main activity's
        // shadow.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a tap on the bar opens now playing", next);
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
    }
}
