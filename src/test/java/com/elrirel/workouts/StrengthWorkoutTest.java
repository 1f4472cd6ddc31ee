/*
 * Tests a strength workout from its details screen to its end: the countdown, the music service
 * the workout starts, the end dialog, and the finish screens for a single session and for a
 * program. setUp signs in, installs HostCodecs, opens the strength tab and waits for the Beginner
 * category. startWorkout then builds the details screen and answers the countdown with RESULT_OK.
 * It builds MusicService2 from the intent the app started, registers its binder, and waits until
 * the service plays and the mini player shows a title. The service controller is kept in a field
 * so the @After step can destroy it, stop the jobs and clear the StubServer's listening history by
 * reflection. confirmEnd is the shared last step of a workout.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.player.HostCodecs;
import com.elrirel.player.HostSessionCommands;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.strength.main_screen.see_all.SeeAllStrengthWorkoutActivity;
import com.elrirel.ui.main.strength.program.ProgramDetailsActivity;
import com.elrirel.ui.main.strength.workout.StrengthFinishProgramActivity;
import com.elrirel.ui.main.strength.workout.StrengthFinishSingleSessionActivity;
import com.elrirel.ui.main.strength.workout.StrengthWorkoutActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.WorkoutStrengthDetailsActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview.PreviewExercisesActivity;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StrengthWorkoutTest {

    /**
     * Robolectric's application for this test, used to register the music service's binder for
     * bindService.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Session.signIn();
        // Installed before any activity or the music service is built in this test.
        HostCodecs.install();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        Session.await(() -> main.findViewById(R.id.mTabStrength) != null);
        main.findViewById(R.id.mTabStrength).performClick();
        // After this wait, main shows the Beginner heading that openCoreBlast reads.
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Beginner") != null);
    }

    private ServiceController<MusicService2> player;

    @After
    public void stopPlayerAndJobs() throws Exception {
        if (player != null) {
            player.destroy();
        }
        com.elrirel.login.Flow.stopJobs();
        // Runs even after tests that played nothing, and clears the history of every user in the
        // StubServer.
        forgetPlays();
    }

    /**
     * The stand-in keeps the demo account's listening history for the whole test JVM: the mixes a player test
     * played are forgotten again, so later tests find the account's music rows as they were.
     */
    @SuppressWarnings("unchecked")
    public static void forgetPlays() throws Exception {
        // Loads a top-level class named StubServer by name and reads its static users map.
        // Class.forName throws ClassNotFoundException if the class is not on the test classpath.
        java.lang.reflect.Field users = Class.forName("StubServer").getDeclaredField("users");
        users.setAccessible(true);
        // Each user's declared history list is cleared in place, so the map and the list objects
        // stay the same. The unchecked casts assume the map and history hold those types.
        for (Object user : ((Map<String, Object>) users.get(null)).values()) {
            java.lang.reflect.Field history = user.getClass().getDeclaredField("history");
            history.setAccessible(true);
            ((java.util.List<String>) history.get(user)).clear();
        }
    }

    @Test
    public void singleSessionRunsToItsEndAndOffersTheFullProgram() throws Exception {
        // Core Blast opened from the Beginner list runs as a single session, with the indicator at
        // "1 of 1" and its Squat and Plank exercises on screen.
        StrengthWorkoutActivity workout = startWorkout(openCoreBlast());
        assertEquals("1 of 1", ((TextView) workout.findViewById(R.id.strength_workout_indicator)).getText().toString());
        assertNotNull(Flow.findText(workout.getWindow().getDecorView(), "Squat"));
        assertNotNull(Flow.findText(workout.getWindow().getDecorView(), "Plank"));

        // the last section's list ends on the "finish" row
        RecyclerView exercises = workout.findViewById(R.id.strength_workout_exercise_list);
        // The finish row is the adapter's last item, at itemCount - 1.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // whole list must fit on this tall screen.
        exercises.findViewHolderForAdapterPosition(exercises.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult finish = confirmEnd(workout);
        assertEquals(StrengthFinishSingleSessionActivity.class.getName(), finish.intent.getComponent().getClassName());
        String mixId = finish.intent.getStringExtra("mixId");
        // Ties the finish screen to the mix MusicService2's companion reports as current, so the
        // rating goes to the mix that actually played.
        assertEquals("the finish screen rates the mix that played", MusicService2.Companion.getCurrentMixId(), mixId);

        StrengthFinishSingleSessionActivity done = Robolectric.buildActivity(StrengthFinishSingleSessionActivity.class,
                finish.intent).setup().get();
        assertNotNull(Flow.findText(done.getWindow().getDecorView(), "See the full program"));
        ((RatingBar) done.findViewById(R.id.strength_finish_rating_bar)).setRating(4);
        // The rating is sent when the bar changes. await polls the StubServer ratings under "mix:"
        // plus the id until 4 is stored; for example, mix id abc is looked up as "mix:abc".
        Session.await(() -> Integer.valueOf(4).equals(rating("mix:" + mixId)));
        // The action button must start ProgramDetailsActivity for program 902. The default of -1
        // makes a missing extra fail.
        done.findViewById(R.id.strength_finish_actionbutton_wrapper).performClick();
        Intent program = shadowOf(done).getNextStartedActivity();
        assertEquals(ProgramDetailsActivity.class.getName(), program.getComponent().getClassName());
        assertEquals(902L, program.getLongExtra("programId", -1));

        // Returning RESULT_CANCELED for the finish screen's intent must make the workout finish
        // and start the now-playing screen.
        shadowOf(workout).receiveResult(finish.intent, Activity.RESULT_CANCELED, null);
        assertTrue(workout.isFinishing());
        assertEquals(NowPlayingMusicActivity2.class.getName(), shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProgramsWorkoutEndsOnFollowingItsTrainer() throws Exception {
        // Queues a details intent for workout 606 with the flag set to true. Unlike Core Blast
        // opened from its list, this run must end on StrengthFinishProgramActivity.
        WorkoutStrengthDetailsActivity.start(main, 606L, true);
        StrengthWorkoutActivity workout = startWorkout(shadowOf(main).getNextStartedActivity());
        // flag_finish, instead of the list's last row, brings up the same end dialog that
        // confirmEnd answers.
        workout.findViewById(R.id.flag_finish).performClick();
        ShadowActivity.IntentForResult finish = confirmEnd(workout);
        assertEquals(StrengthFinishProgramActivity.class.getName(), finish.intent.getComponent().getClassName());
        StrengthFinishProgramActivity done = Robolectric.buildActivity(StrengthFinishProgramActivity.class, finish.intent).setup().get();
        // Empties the shared queue of started intents so the next read returns only what the
        // action button starts.
        while (shadowOf(done).getNextStartedActivity() != null) {
            // the screens this test started before
        }
        Flow.click(done.findViewById(R.id.strength_finish_actionbutton_wrapper));
        // The button must start a view intent whose data string is the trainer's profile link.
        assertEquals("https://instagram.com/_u/leo.brandt.fit", shadowOf(done).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(shadows = {HostSessionCommands.class, HostSessionCommands.Transport.class})
    public void endingTheWorkoutPausesItsMusic() throws Exception {
        StrengthWorkoutActivity workout = startWorkout(openCoreBlast());
        // The two shadows are active for this test only. deliverTo is given the platform
        // MediaSession taken out of the service's compat session.
        HostSessionCommands.deliverTo((MediaSession) MusicService2.Companion.getMediaSession().getMediaSession());
        workout.findViewById(R.id.flag_finish).performClick();
        confirmEnd(workout);
        // Confirming the end does not wait. await then polls the service built in startWorkout
        // until it stops playing, and on a time-out it lists the workout screen's texts.
        Session.await(workout, () -> !player.get().isPlaying());
    }

    @Test
    public void previewListsTheWorkoutsExercises() throws Exception {
        WorkoutStrengthDetailsActivity details = Robolectric.buildActivity(WorkoutStrengthDetailsActivity.class, openCoreBlast()).setup().get();
        com.elrirel.login.Flow.click(details.findViewById(R.id.workout_details_preview));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(PreviewExercisesActivity.class.getName(), intent.getComponent().getClassName());
        PreviewExercisesActivity preview = Robolectric.buildActivity(PreviewExercisesActivity.class, intent).setup().get();
        // The expected string shows Flow.texts ending each text with " | ", so two rows read
        // "Squat | Plank | ".
        assertEquals("Squat | Plank | ", Flow.texts(preview.findViewById(R.id.preview_workout_exercises)));
    }

    /** Opens "Core Blast" from the "see all" of the Beginner category; the details screen's intent. */
    private Intent openCoreBlast() throws Exception {
        ((View) Flow.findText(main.getWindow().getDecorView(), "Beginner").getParent()).findViewById(R.id.see_all).performClick();
        // Builds the category list from the see_all intent main just queued, then waits until Core
        // Blast shows in it.
        SeeAllStrengthWorkoutActivity category = Robolectric.buildActivity(SeeAllStrengthWorkoutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Session.await(category, () -> Flow.findText(category.getWindow().getDecorView(), "Core Blast") != null);
        // Climbs from the title to the card that holds workout_image. The click queues the details
        // intent, which is returned unbuilt so that callers can check it or build it.
        View card = Flow.findText(category.getWindow().getDecorView(), "Core Blast");
        while (card.findViewById(R.id.workout_image) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.workout_image).performClick();
        return shadowOf(category).getNextStartedActivity();
    }

    /** Starts the workout from its details screen after the countdown, with the player the app starts for it. */
    private StrengthWorkoutActivity startWorkout(Intent detailsIntent) throws Exception {
        assertEquals(WorkoutStrengthDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        WorkoutStrengthDetailsActivity details = Robolectric.buildActivity(WorkoutStrengthDetailsActivity.class, detailsIntent).setup().get();
        // The click may only post its work. Idling lets the details screen start the countdown for
        // a result before the queue is read.
        details.findViewById(R.id.workout_details_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult countdown = shadowOf(details).getNextStartedActivityForResult();
        // The countdown screen is never built. Its result is faked as RESULT_OK, which must make
        // the details screen start StrengthWorkoutActivity.
        shadowOf(details).receiveResult(countdown.intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(StrengthWorkoutActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not create started services. The app's MusicService2 start is taken
        // from the queue, and the service is built with onCreate and onStartCommand, using flags 0
        // and start id 1.
        Intent player = Session.startedService(MusicService2.class);
        assertNotNull("the workout starts its music", player);
        this.player = Robolectric.buildService(MusicService2.class, player).create().startCommand(0, 1);
        MusicService2 service = this.player.get();
        // Maps the service's component to its media-browser binder so a bindService call gets this
        // instance. This is done before the workout screen, which may bind during setup, is built.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        StrengthWorkoutActivity workout = Robolectric.buildActivity(StrengthWorkoutActivity.class, next).setup().get();
        TextView title = workout.findViewById(R.id.mini_player_title);
        // Waits up to 10 s until the service plays and the mini player's title is not empty.
        Session.await(workout, () -> service.isPlaying() && title.getText().length() > 0);
        return workout;
    }

    /**
     * Idles so the end dialog is showing, then presses its androidx positive button. It idles
     * again so the press's work runs, and returns the finish screen that was queued for a result,
     * or null if none was.
     */
    private static ShadowActivity.IntentForResult confirmEnd(StrengthWorkoutActivity workout) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(workout).getNextStartedActivityForResult();
    }

    /** The stand-in's stored rating of the demo account for this key. */
    @SuppressWarnings("unchecked")
    public static Integer rating(String key) throws Exception {
        java.lang.reflect.Field field = Class.forName("StubServer").getDeclaredField("ratings");
        field.setAccessible(true);
        Map<String, Integer> byUser = ((Map<String, Map<String, Integer>>) field.get(null)).get(key);
        // ratings maps each key to a map per user. The first value is taken as the demo account's
        // rating, and null means the key has no entry or an empty map.
        return byUser == null || byUser.isEmpty() ? null : byUser.values().iterator().next();
    }
}
