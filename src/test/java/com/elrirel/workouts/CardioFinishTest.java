/*
 * Robolectric tests for the end of a cardio workout. The first runs a workout from its details
 * screen through the countdown, the music service and the coach player screen to the finish
 * screen, then rates the coach, mails feedback and shares the results image. The second opens the
 * finish screen with a whole mix and rates that mix. The first test also reads and changes static
 * state of the StubServer class by reflection and sets JVM-wide TLS and URL content-handler
 * defaults. Play histories found on StubServer are copied before the run and written back after
 * each test.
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
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.core.content.FileProvider;
import androidx.media.MediaBrowserServiceCompat;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Workout;
import com.elrirel.service.PaceDetectionServiceController;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.main.running.Results;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.CardioFinishActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutCountdownActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.running.ShareResultsActivity;
import com.elrirel.ui.nowPlaying.NowPlayingCoachActivity2;
import com.elrirel.ui.nowPlaying.PlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardioFinishTest {

    /**
     * Robolectric's application, used here for service binding, file paths and the FileProvider
     * authority.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keyed by identity: each key is one StubServer user's live history list and its value is the
     * copy taken before the test, so two users with equal histories still get separate entries.
     */
    private final Map<List<String>, List<String>> playedBefore = new java.util.IdentityHashMap<>();

    /** The stand-in's play histories (shared by the test classes of this JVM), as this test found them. */
    @SuppressWarnings("unchecked")
    private void keepPlayHistories() throws Exception {
        // StubServer is loaded by name and its static users map is read by reflection, so the test
        // needs no compile-time link to it; a missing class or field makes this throw.
        java.lang.reflect.Field users = Class.forName("StubServer").getDeclaredField("users");
        users.setAccessible(true);
        for (Object user : ((Map<?, ?>) users.get(null)).values()) {
            java.lang.reflect.Field history = user.getClass().getDeclaredField("history");
            history.setAccessible(true);
            List<String> played = (List<String>) history.get(user);
            // The live list is kept as the key so that restorePlayHistories can write the copy
            // back into that same object.
            playedBefore.put(played, new java.util.ArrayList<>(played));
        }
    }

    /** The workout's music played on the stand-in: later test classes expect the histories they found. */
    @After
    public void restorePlayHistories() {
        // Each list is cleared and refilled in place, so references StubServer holds stay valid;
        // an empty map, as in the second test, restores nothing.
        playedBefore.forEach((played, before) -> {
            played.clear();
            played.addAll(before);
        });
    }

    @Test
    public void finishedWorkoutIsRatedMailedToTheCoachAndShared() throws Exception {
        Session.signIn();
        // This must run before the workout plays music, because histories captured later would
        // restore already-changed state.
        keepPlayHistories();
        // The host plays each coaching cue for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutDetailsActivity details = Session.openDetails(Session.openWorkoutList(main, 1, "Running", "Easy 5K"), "Easy 5K");
        details.findViewById(R.id.workout_details_start).performClick();
        // Idling the main looper runs the tasks the start click queued, so the countdown request
        // is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult start = shadowOf(details).getNextStartedActivityForResult();

        // The countdown runs out once the coach's cue files are downloaded from the stand-in.
        WorkoutCountdownActivity countdown = Robolectric.buildActivity(WorkoutCountdownActivity.class, start.intent).setup().get();
        // If an alert dialog is showing, its positive button is pressed; with no dialog, or one no
        // longer showing, nothing is clicked.
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Finishing marks the countdown as run out, and its result is then handed back to the
        // details screen by hand, because Robolectric delivers no activity results itself.
        Session.await(countdown, countdown::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        shadowOf(details).receiveResult(start.intent, Activity.RESULT_OK, null);

        Intent play = Session.startedService(MusicService2.class);
        MusicService2 service = Robolectric.buildService(MusicService2.class, play).create().startCommand(0, 1).get();
        // Registers this service's binder for bindService calls to MusicService2, so the player
        // screens connect to the instance built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // PlayActivity is built only to see which screen it starts, and the assertion expects it
        // to forward to the coach player.
        Robolectric.buildActivity(PlayActivity.class).setup();
        Intent nowPlayingIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("the player opens the coach screen", NowPlayingCoachActivity2.class.getName(),
                nowPlayingIntent.getComponent().getClassName());
        NowPlayingCoachActivity2 nowPlaying = Robolectric.buildActivity(NowPlayingCoachActivity2.class, nowPlayingIntent).setup().get();
        // Advances the main looper by 20 seconds of virtual time, well past the one-second cue
        // length set above.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        Workout running = service.getWorkoutServiceController().getWorkout();
        assertEquals("the service runs the workout", 601L, running.getId());

        // The coach screen asks the service for the run's data by a media-session command, which the host's
        // media session does not deliver: the same data is read from the service as its command answer does.
        PaceDetectionServiceController pace = service.getPaceDetectionServiceController();
        // Math.toIntExact throws, rather than wrapping, if the workout id does not fit an int;
        // steps, distance, duration and cadence all come from the pace controller.
        CardioFinishActivity.start(nowPlaying, new PauseRunData(Math.toIntExact(running.getId()), running,
                service.getCurrentMix().getDjId(), pace.getSteps(), pace.getDistanceKm(), pace.getRunDurationSeconds(),
                pace.getAverageStepPerMinute()), service.getCurrentMix().getId());
        Intent finish = shadowOf(nowPlaying).getNextStartedActivity();
        assertNotNull("the finished workout opens the finish screen", finish);
        assertEquals(CardioFinishActivity.class.getName(), finish.getComponent().getClassName());
        CardioFinishActivity done = Robolectric.buildActivity(CardioFinishActivity.class, finish).setup().get();

        done.findViewById(R.id.cardio_finish_thumb_up).performClick();
        // The ratings map is read from StubServer statics by reflection, and the wait below lasts
        // until a rating for coach 501 is stored there.
        java.lang.reflect.Field stored = Class.forName("StubServer").getDeclaredField("ratings");
        stored.setAccessible(true);
        Map<?, ?> ratings = (Map<?, ?>) stored.get(null);
        Session.await(done, () -> ratings.containsKey("coach:501"));
        // Each coach key maps to an inner map whose first value must be 5, the score expected
        // after a thumb-up.
        assertEquals(5, ((Map<?, ?>) ratings.get("coach:501")).values().iterator().next());

        Flow.click(done.findViewById(R.id.cardio_finish_contact));
        Intent mail = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient is compared with the app's own coaching_feedback_mail string resource, not
        // with a fixed address.
        assertEquals(done.getString(R.string.coaching_feedback_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Flow.click(done.findViewById(R.id.cardio_finish_share));
        Intent shareIntent = shadowOf(done).getNextStartedActivity();
        assertEquals(ShareResultsActivity.class.getName(), shareIntent.getComponent().getClassName());
        Results results = shareIntent.getParcelableExtra("results");
        assertEquals("Easy 5K", results.getTitle());
        // Results fields hold text, so the first result is compared as a string.
        assertEquals("270", results.getResult1());
        assertEquals("Maya Torres", results.getThumb2Title());

        // A job draws the share image with the DJ's and the coach's pictures, fetched over https from the stand-in;
        // Download shares it once it is written. The app made its default TLS context before the stand-ins started:
        // made again, it trusts their certificate.
        javax.net.ssl.SSLContext.setDefault(javax.net.ssl.SSLContext.getInstance("Default"));
        // Replaces the process-wide default HTTPS socket factory with one from the new default
        // context; both settings last for the rest of the JVM.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(javax.net.ssl.SSLContext.getDefault().getSocketFactory());
        // a device's URLConnection.getContent answers a picture with its stream (the JDK's decodes it for AWT)
        java.net.URLConnection.setContentHandlerFactory(type -> !type.startsWith("image/") ? null : new java.net.ContentHandler() {
            // The factory returns null for non-image types, which leaves them to the JDK's own
            // handlers; a factory can be set only once per JVM, and a second call throws an Error.
            @Override
            public Object getContent(java.net.URLConnection connection) throws java.io.IOException {
                // The stream is returned unread, so the caller decodes the picture bytes itself.
                return connection.getInputStream();
            }
        });
        ShareResultsActivity share = Robolectric.buildActivity(ShareResultsActivity.class, shareIntent).setup().get();
        // A one-element array lets the lambda below store the Intent, because captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        // Download is clicked on every check until a chooser appears, because the image may not be
        // written yet; any other Intents started in the meantime are consumed and dropped.
        Session.await(share, () -> {
            Flow.click(share.findViewById(R.id.share_results_download));
            started[0] = shadowOf(share).getNextStartedActivity();
            return started[0] != null && Intent.ACTION_CHOOSER.equals(started[0].getAction());
        });
        Intent chooser = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be the FileProvider Uri of results.jpg in the files directory,
        // and that file must hold content.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", new File(app.getFilesDir(), "results.jpg")),
                chooser.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(app.getFilesDir(), "results.jpg").length() > 0);

        // Facebook gets the picture written into the cache, shared through the app's FileProvider
        Flow.click(share.findViewById(R.id.share_results_facebook));
        Intent facebook = shadowOf(share).getNextStartedActivity();
        assertNotNull("shared to Facebook, no error toast", facebook);
        // The share Intent must be limited to the package checked here rather than left open to
        // any app.
        assertEquals("com.facebook.katana", facebook.getPackage());
        Uri picture = facebook.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", picture.getAuthority());
        // Reading one byte through the content resolver shows that the FileProvider serves a
        // non-empty file.
        assertTrue(app.getContentResolver().openInputStream(picture).read() != -1);
    }

    @Test
    public void finishScreenStartedWithTheWholeMixRatesThatMix() throws Exception {
        Session.signIn();
        Mix mix = new Mix();
        mix.setId("102");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The workout is empty and every run counter is zero; the overload taking a Mix is used
        // here, where the first test passed only the mix id.
        CardioFinishActivity.start(host, new PauseRunData(601, new Workout(), "301", 0, 0f, 0, 0), mix);
        CardioFinishActivity done = Robolectric.buildActivity(CardioFinishActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((RatingBar) done.findViewById(R.id.cardio_finish_rating_bar)).setRating(2);
        // Integer.valueOf(2).equals stays false while the lookup returns null, so the wait lasts
        // until a 2 is stored under mix:102.
        Session.await(done, () -> Integer.valueOf(2).equals(StrengthWorkoutTest.rating("mix:102")));
    }
}
