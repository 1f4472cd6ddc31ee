/*
 * Checks the second tab (index 1) of MainActivity. The first test waits for the "Running" modality
 * and the coach "Maya Torres" to show, then expects a tap on Running to start
 * WorkoutByModalityListActivity with modalityId 1. The second test finishes the pager's page turn
 * by hand, then sends a real down/up touch through the window at the laid-out centre of the
 * programs switch. A FullProgramsFragment must then fill the container, so the test fails if the
 * switch is hidden, has no size or lies under another view.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.strength.main_screen.full_programs.FullProgramsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutsTabTest {

    @Before
    public void setUp() throws Exception {
        Session.signIn();
    }

    @Test
    public void cardioTabShowsModalitiesAndCoachesAndOpensAModality() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Running") != null
                && Flow.findText(main.getWindow().getDecorView(), "Maya Torres") != null);

        Session.click(main, "Running");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a modality opens its workouts", next);
        assertEquals(WorkoutByModalityListActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing modalityId fail the check.
        assertEquals(1L, next.getLongExtra("modalityId", -1));
    }

    @Test
    public void programsSwitchIsTappedWhereItShows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Maya Torres") != null);
        // the host draws no frames: the pager's page turn ends as on a device's next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll makes the pager apply its scroller's position, which on a device happens
        // while drawing; without it, the tab's page could stay off-screen and the touch would land
        // elsewhere.
        main.findViewById(R.id.main_pager).computeScroll();

        // a finger on the middle of the switch as laid out: the window hands the touch to whatever view is there
        View programs = main.findViewById(R.id.mTabPrograms), window = main.getWindow().getDecorView();
        int[] at = new int[2];
        programs.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner in window coordinates, and half the size
        // is added to reach the centre; for example, a switch at (0, 300) sized 200×48 is touched
        // at (100, 324).
        float x = at[0] + programs.getWidth() / 2f, y = at[1] + programs.getHeight() / 2f;
        // y must also fall inside the window's height, otherwise the touch would be dispatched
        // outside the window.
        assertTrue("the switch shows", programs.getWidth() > 0 && programs.getHeight() > 0 && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, with the UP 50 ms later at the same point; a view
        // needs this DOWN then UP pair to count a click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        ViewGroup page = main.findViewById(R.id.container);
        // The fragment change may be committed later, so the test waits until the container's
        // first child belongs to a FullProgramsFragment.
        Session.await(main, () -> page.getChildCount() > 0
                && FragmentManager.findFragment(page.getChildAt(0)) instanceof FullProgramsFragment);
    }
}
