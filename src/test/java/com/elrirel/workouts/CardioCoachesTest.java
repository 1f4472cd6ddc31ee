/*
 * Robolectric tests that follow the coaching flow from the main screen's second tab to the coach
 * list, a coach's profile, its Instagram link and its meet-me video. A second test checks that a
 * profile opened while its loading job is held back still fills in once the job runs. Robolectric
 * records started screens instead of launching them, so each step reads the Intent the previous
 * screen recorded and builds the next screen from it by hand. Both tests begin with
 * Session.signIn, and the second stops and restarts the application-wide JobManager that other
 * code shares.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.CoachDetailsActivity;
import com.elrirel.ui.main.coaching.CoachListActivity;
import com.elrirel.ui.main.coaching.MeetMeVideoActivity;
import com.elrirel.ui.main.coaching.jobs.LoadCoachDetailsJob;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

/**
 * The tall 1600dp qualifier gives RecyclerViews room to lay out more rows, so the names looked up
 * by text can exist as views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardioCoachesTest {

    @Test
    public void allCoachesOpenAProfileWithInstagramAndMeetMeVideo() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        // Waits until the coach strip has bound Maya Torres, since findText returns null before
        // that.
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Maya Torres") != null);
        // "see all" heads the coach strip, the first row of the modality grid.
        View grid = Flow.findText(main.getWindow().getDecorView(), "Maya Torres");
        // Climbs from the name's view to the first enclosing RecyclerView that is not the coach
        // strip (workout_coaches), which is the outer grid whose child 0 holds the see-all button.
        while (!(grid instanceof RecyclerView) || grid.getId() == R.id.workout_coaches) {
            grid = (View) grid.getParent();
        }
        ((RecyclerView) grid).getChildAt(0).findViewById(R.id.see_all).performClick();
        // getNextStartedActivity consumes the recorded Intent, and nothing is launched from it, so
        // the list screen is built from it below.
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(CoachListActivity.class.getName(), all.getComponent().getClassName());

        CoachListActivity coaches = Robolectric.buildActivity(CoachListActivity.class, all).setup().get();
        // The image is found through the parent of the name's view, so the name and coach_image
        // must be siblings in one row layout.
        Session.await(coaches, () -> Flow.findText(coaches.getWindow().getDecorView(), "Leo Brandt") != null);
        ((View) Flow.findText(coaches.getWindow().getDecorView(), "Leo Brandt").getParent())
                .findViewById(R.id.coach_image).performClick();
        Intent profile = shadowOf(coaches).getNextStartedActivity();
        assertEquals(CoachDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // With -1 as the default, a missing coachid extra fails the check instead of matching by
        // accident.
        assertEquals(502L, profile.getLongExtra("coachid", -1));

        CoachDetailsActivity details = Flow.open(profile, CoachDetailsActivity.class);
        // The view is captured before the coach loads, and its visibility is checked only once the
        // Instagram handle shows the coach is bound.
        View meetMe = details.findViewById(R.id.coach_details_meetme);
        Session.await(details, () -> Flow.findText(details.getWindow().getDecorView(), "@leo.brandt.fit") != null);
        assertEquals(View.VISIBLE, meetMe.getVisibility());
        Flow.click(details.findViewById(R.id.coach_details_instagram));
        // String.valueOf turns a null data Uri into the text null, so a missing link fails the
        // comparison instead of throwing.
        assertEquals("https://instagram.com/_u/leo.brandt.fit", String.valueOf(shadowOf(details).getNextStartedActivity().getData()));

        Flow.click(meetMe);
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(MeetMeVideoActivity.class.getName(), video.getComponent().getClassName());
        MeetMeVideoActivity player = Robolectric.buildActivity(MeetMeVideoActivity.class, video).setup().get();
        assertEquals("https://video.elrirel.example/meet/leo_brandt.mp4",
                String.valueOf(shadowOf((android.widget.VideoView) player.findViewById(R.id.meetme_video)).getVideoURIString()));
        // ShadowVideoView.START is the state Robolectric records once VideoView.start() has been
        // called, so this checks that playback was started during setup.
        assertEquals("the video plays", org.robolectric.shadows.ShadowVideoView.START, shadowOf(
                (android.widget.VideoView) player.findViewById(R.id.meetme_video)).getCurrentVideoState());
    }

    @Test
    public void aProfileTappedAndLeftWhileItLoadsShowsItsCoachOnReturn() throws Exception {
        Session.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an Intent on the plain host Activity, and the profile screen is built
        // from that Intent further down.
        CoachDetailsActivity.start(host, 502L);
        Intent profile = shadowOf(host).getNextStartedActivity();
        JobManager jobs = ElriRelApplication.getJobManager();
        // Counted down when a LoadCoachDetailsJob finishes, so the test can wait for the load
        // without looking at the UI.
        CountDownLatch loaded = new CountDownLatch(1);
        JobManagerCallbackAdapter done = new JobManagerCallbackAdapter() {
            @Override
            public void onDone(Job job) {
                if (job instanceof LoadCoachDetailsJob) loaded.countDown();
            }
        };
        // the coach is still on its way while the profile is tapped and left
        jobs.stop();
        ActivityController<CoachDetailsActivity> screen = Robolectric.buildActivity(CoachDetailsActivity.class, profile).setup();
        CoachDetailsActivity details = screen.get();
        Flow.click(details.findViewById(R.id.coach_details_instagram));
        Flow.click(details.findViewById(R.id.coach_details_meetme));
        // Both taps must do nothing while the coach is unknown, and a null next Intent shows that
        // neither the link nor the video was started.
        assertNull("nothing opens before the coach is in", shadowOf(details).getNextStartedActivity());
        // The screen is paused and stopped before the job runs, so the loaded coach arrives while
        // the screen is in the background.
        screen.pause().stop();
        // The callback is registered before the manager restarts, so the job's completion cannot
        // be missed.
        jobs.addCallback(done);
        jobs.start();
        Session.await(() -> loaded.getCount() == 0);
        // Removed again so the callback does not outlive this test on the shared manager.
        jobs.removeCallback(done);

        // The same instance is brought back to the foreground, and the handle must then appear,
        // showing that data delivered while the screen was stopped was kept.
        screen.start().resume();
        Session.await(details, () -> Flow.findText(details.getWindow().getDecorView(), "@leo.brandt.fit") != null);
    }
}
