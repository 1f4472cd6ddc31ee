/*
 * Checks that PlayActivity, launched with no extras as a mini player or notification tap launches
 * it, starts the screen that matches the player mode set through ElriRelApplication and then
 * finishes itself. With STRENGTH_WORKOUT_MODE set, the same tap starts nothing and the flag is
 * cleared.
 */
package com.elrirel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.main.strength.workout.StrengthWorkoutActivity;
import com.elrirel.ui.nowPlaying.NowPlayingCoachActivity2;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.elrirel.ui.nowPlaying.NowPlayingRunningActivity2;
import com.elrirel.ui.nowPlaying.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingRouterTest {

    @Test
    public void nowPlayingTapOpensTheScreenOfThePlayersMode() {
        ElriRelApplication.STRENGTH_WORKOUT_MODE = false; // as the app process starts (an earlier test may have set it)
        Class<?>[] screens = {NowPlayingMusicActivity2.class, NowPlayingRunningActivity2.class,
                NowPlayingCoachActivity2.class, StrengthWorkoutActivity.class};
        // Modes run from 1 to 4, so mode - 1 indexes the screens array: mode 3, for example,
        // expects NowPlayingCoachActivity2.
        for (int mode = 1; mode <= 4; mode++) {
            ElriRelApplication.setPlayerMode(mode);
            PlayActivity router = tap();
            assertEquals(screens[mode - 1].getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
            assertTrue(router.isFinishing());
        }
        // the strength workout screen starting its own music opens no player screen, once
        ElriRelApplication.STRENGTH_WORKOUT_MODE = true;
        // tap() builds a new PlayActivity, so getNextStartedActivity sees only what this launch
        // started.
        assertNull(shadowOf(tap()).getNextStartedActivity());
        // The tap clears the flag, so it holds back the routing for a single launch.
        assertFalse(ElriRelApplication.STRENGTH_WORKOUT_MODE);
    }

    /** The mini player's / notification's tap: PlayActivity with no extras. */
    private static PlayActivity tap() {
        // setup() takes the activity through create, start and resume before returning it, so the
        // start it makes on launch is already recorded.
        return Robolectric.buildActivity(PlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)).setup().get();
    }
}
