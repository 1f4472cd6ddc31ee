package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.mixes.MixListActivity;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class MusicTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    private MainActivity main;

    @Before
    public void setUp() throws Throwable {
        Host.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void musicRowsLoadAndTappingAMixPlaysIt() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue("music rows of the first tab", Host.waitFor(() -> Host.findText(root, "Trending Mixes") != null));
        Host.tap(firstTile(root, "Trending Mixes"));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("playback of the mix started", Host.waitFor(() -> startedService(app, MusicService2.class)));
    }

    @Test
    public void genreTileOpensOrderedPlaybackThatPlaysTheGenre() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.findText(root, "Browse All Genres") != null));
        Host.tap(firstTile(root, "Browse All Genres"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GenreOrderedPlaybackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("genreId"));

        GenreOrderedPlaybackActivity genre = Robolectric.buildActivity(GenreOrderedPlaybackActivity.class, next).setup().get();
        TextView topMix = genre.findViewById(R.id.gop_mix_title);
        assertTrue("the genre's top mix shown", Host.waitFor(() -> topMix.getText().toString().startsWith("House")));
        genre.findViewById(R.id.gop_play).performClick();
        assertTrue("the genre's mixes play", Host.waitFor(() -> startedService(RuntimeEnvironment.getApplication(), MusicService2.class)));
        assertTrue(genre.isFinishing());
    }

    @Test
    public void viewAllOfAMixRowListsItsMixes() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.findText(root, "Trending Mixes") != null));
        ((View) Host.findText(root, "Trending Mixes").getParent()).findViewById(R.id.btnViewAll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MixListActivity.class.getName(), next.getComponent().getClassName());
        MixListActivity all = Robolectric.buildActivity(MixListActivity.class, next).setup().get();
        assertTrue("the row's mixes listed", Host.waitFor(() -> Host.findText(all.getWindow().getDecorView(), "Electro Rise Vol. 1") != null));
    }

    /** The first tile of the music row with the given title. */
    static View firstTile(View root, String rowTitle) {
        View row = (View) Host.findText(root, rowTitle).getParent();
        RecyclerView list = row.findViewById(R.id.mr_horizontal_list);
        assertNotNull("the row's tiles", list.getChildAt(0));
        return list.getChildAt(0);
    }

    /** Whether the app has started the given service since the last look (other services are passed over). */
    static boolean startedService(Application app, Class<?> service) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
