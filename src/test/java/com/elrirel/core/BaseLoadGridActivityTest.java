/*
 * Exercises WorkoutChooseMusicActivity against the REST server that StandIns starts: a failed load
 * followed by a reload, its EventBus registration across pause and resume, and the spacing between
 * grid rows. The class hook starts the servers once per JVM, and the per-test hooks record the
 * endpoint before each test and put it back after, so a test that points Constants.API_URL
 * elsewhere cannot leak into the next one. await idles the main looper and sleeps in turns until a
 * condition holds, giving network answers time to reach the views.
 */
package com.elrirel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.ui.main.coaching.WorkoutChooseMusicActivity;
import com.elrirel.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The shared rules of the loading grid screens (load, error, retry) and the EventBus registration of a
 * screen that registers itself, through the workout music picker, a BaseLoadGridActivity the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadGridActivityTest {

    /**
     * The server's base URL, ending in "/" as StandIns sets it, so appending "gone/" yields a
     * sub-path on the same server.
     */
    private String apiUrl;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void endpoint() {
        // Constants may have been read by an earlier test of this sandbox, before the stand-ins started
        apiUrl = Constants.API_URL = System.getProperty("elrirel.api.url");
    }

    @After
    public void restoreEndpoint() {
        // Also covers a failed assertion that leaves API_URL on the broken path.
        Constants.API_URL = apiUrl;
    }

    private static Intent chooseMusic() {
        // Every screen in these tests is built from this intent, with its KEY_TITLE extra set.
        return new Intent(RuntimeEnvironment.getApplication(), WorkoutChooseMusicActivity.class)
                .putExtra(WorkoutChooseMusicActivity.KEY_TITLE, "Workout");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms, about ten seconds; each round first runs the main-thread
        // work already posted, so results handed to the looper reach the views.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A timeout fails here instead of letting the test go on with views that are not yet
        // updated.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsTheGrid() throws Exception {
        // the server answers 404 on every path of this endpoint (as after a wrong endpoint choice)
        Constants.API_URL = apiUrl + "gone/";
        // setup() resumes the screen, which starts its load at once against the broken path.
        WorkoutChooseMusicActivity screen = Robolectric.buildActivity(WorkoutChooseMusicActivity.class, chooseMusic())
                .setup().get();
        View error = screen.findViewById(R.id.error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.getGrid().getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        // The genre-list error text is the message shown for a failed load.
        assertEquals(screen.getString(R.string.msgLoadGenreListJobError),
                ((TextView) screen.findViewById(R.id.error_message)).getText().toString());

        // The URL has to be restored before the click, otherwise the retry would hit the broken
        // path again.
        Constants.API_URL = apiUrl;
        screen.findViewById(R.id.reload_button).performClick();
        // Visibility alone is not enough, because the adapter is only present once the genres have
        // arrived.
        await(() -> screen.getGrid().getVisibility() == View.VISIBLE && screen.getGrid().getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue("the genres of the stand-in fill the grid", screen.getGrid().getAdapter().getItemCount() > 0);
    }

    @Test
    public void selfRegisteringScreenIsRegisteredOnceWhileResumed() throws Exception {
        ActivityController<WorkoutChooseMusicActivity> controller =
                Robolectric.buildActivity(WorkoutChooseMusicActivity.class, chooseMusic()).setup();
        WorkoutChooseMusicActivity screen = controller.get();
        await(() -> screen.getGrid().getAdapter() != null);
        assertTrue(EventBus.getDefault().isRegistered(screen));

        // paused: the screen unregistered itself and the base left nothing registered
        controller.pause();
        assertFalse(EventBus.getDefault().isRegistered(screen));
        // Were the paused screen still registered, this error event would show the error view.
        EventBus.getDefault().post(new LoadingProgressEvent(R.string.msgLoadGenreListJobError));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.error).getVisibility());

        // resumed again (no double registration), it receives the screen events again
        controller.resume().postResume();
        // Registered again after resume; a second registration of the same subscriber would have
        // thrown, so passing here also shows there is none.
        assertTrue(EventBus.getDefault().isRegistered(screen));
        EventBus.getDefault().post(new LoadingProgressEvent(R.string.msgLoadGenreListJobError));
        shadowOf(Looper.getMainLooper()).idle();
        // The same event now reaches the screen, which proves that delivery resumed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error).getVisibility());
        controller.pause().stop().destroy();
        // After destroy nothing is left on the default bus, so posts from later tests cannot reach
        // this screen.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void genresAreSeparatedByADividerLine() throws Exception {
        WorkoutChooseMusicActivity screen = Robolectric.buildActivity(WorkoutChooseMusicActivity.class, chooseMusic())
                .setup().get();
        // Waits until the first row has been laid out, so its bounds can be measured.
        await(() -> screen.getGrid().getChildCount() > 0);
        View row = screen.getGrid().getChildAt(0);
        // getDecoratedBottom adds the insets of the item decorations, so a value greater than
        // getBottom means a decoration reserves space below the row.
        assertTrue("the divider takes room under the row", screen.getGrid().getLayoutManager().getDecoratedBottom(row) > row.getBottom());
    }
}
