package com.elrirel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.elrirel.R;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.elrirel.ui.nowPlaying.TrackListActivity;
import com.elrirel.workouts.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MusicService2 service;

    @Before
    public void setUp() throws Exception {
        Session.signIn();
        HostCodecs.install();
        MusicService2.Companion.start(app, new NextMixFromListProvider(Collections.singletonList("101"), null, null, null),
                null, "Music", "Row", "");
        Intent intent = Session.startedService(MusicService2.class);
        assertNotNull("the app starts the player service", intent);
        service = Robolectric.buildService(MusicService2.class, intent).create().startCommand(0, 1).get();
        // The screens connect to the player as a media browser: the host binds them to this service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @Test
    public void startedMixPlaysTheStandInStream() throws Exception {
        Session.await(() -> service.isPlaying() && MusicService2.Companion.getMediaSession().getController()
                .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals("101", MusicService2.Companion.getCurrentMixId());
    }

    @Test
    public void nowPlayingShowsTheMixAndKeepsTheTracklistLockedForAFreeAccount() throws Exception {
        Session.await(service::isPlaying);
        NowPlayingMusicActivity2.start(app, null, "");
        NowPlayingMusicActivity2 nowPlaying = Robolectric.buildActivity(NowPlayingMusicActivity2.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Session.await(() -> Session.findText(nowPlaying.getWindow().getDecorView(), "House Ignite Vol. 1") != null);

        nowPlaying.findViewById(R.id.tracklist_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an unpaid account gets no track list", shadowOf(nowPlaying).getNextStartedActivity());
    }

    @Test
    public void trackListShowsThePlayingMixsTracks() throws Exception {
        Session.await(service::isPlaying);
        Intent intent = new Intent(app, TrackListActivity.class).putExtra("mix_id", "101");
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class, intent).setup().get();
        Session.await(tracks, () -> Session.findText(tracks.getWindow().getDecorView(), "Burn Ignite by Fable") != null);
    }
}
