package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.login.Flow;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.favorites.FavoriteWorkoutsActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Signs the stand-in's demo account in through the app's own sign-in screen, and waits in bounded loops. */
public final class Session {

    private Session() {
    }

    public static void signIn() throws Exception {
        StandIns.start();
        // A test class that ran earlier in this sandbox may have read the settings before the stand-ins ran:
        // point the app at them as its endpoint screen does (the REST client is rebuilt on a new endpoint).
        com.elrirel.util.Constants.API_URL = System.getProperty("elrirel.api.url");
        // Flow.click lifts ButterKnife's click debounce first: a test that ended before its re-arm ran leaves it down.
        Flow.signIn(Robolectric.buildActivity(SigninActivity.class).setup().get(), Flow.DEMO_EMAIL, Flow.DEMO_PASSWORD);
        await(() -> {
            UserLoginEvent event = EventBus.getDefault().getStickyEvent(UserLoginEvent.class);
            return event != null && event.isSuccess();
        });
    }

    /** The workout list of a modality, started as the workouts tab starts it, once {@code workout} shows in it. */
    public static WorkoutByModalityListActivity openWorkoutList(Activity main, long modality, String title,
            String workout) throws Exception {
        WorkoutByModalityListActivity.start(main, modality, title);
        WorkoutByModalityListActivity list = Robolectric.buildActivity(WorkoutByModalityListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await(list, () -> Flow.findText(list.getWindow().getDecorView(), workout) != null);
        return list;
    }

    /** The details of {@code workout} tapped in its list, once its music genres have loaded. */
    public static WorkoutDetailsActivity openDetails(WorkoutByModalityListActivity list, String workout) throws Exception {
        click(list, workout);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView genres = details.findViewById(R.id.workout_details_mygenres);
        await(() -> genres.getAdapter() != null && genres.getAdapter().getItemCount() > 0);
        return details;
    }

    /** Favorite workouts, opened by the favorites button of the workouts tab's Programs page. */
    public static FavoriteWorkoutsActivity openFavoriteWorkouts(MainActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Programs") != null);
        click(main, "Programs");
        View tab = Flow.findText(main.getWindow().getDecorView(), "Programs");
        while (tab.findViewById(R.id.favorites) == null) {
            tab = (View) tab.getParent();
        }
        tab.findViewById(R.id.favorites).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteWorkoutsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FavoriteWorkoutsActivity.class, next).setup().get();
    }

    /** Clicks the view showing this text, or its nearest clickable parent, as a tap on it does. */
    public static void click(Activity activity, String text) {
        View view = Flow.findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Flow.click(view);
    }

    /** The app's latest start of this service (libraries start services of their own too), or null. */
    public static Intent startedService(Class<?> service) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    /** Waits as {@link #await(Condition)} does; on time-out, the failure names the texts the screen shows. */
    public static void await(Activity screen, Condition condition) throws Exception {
        try {
            await(condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; " + screen.getClass().getSimpleName() + " shows: "
                    + Flow.texts(screen.getWindow().getDecorView()));
        }
    }

    public interface Condition extends Flow.Check<Exception> {
    }

    /** Idles the main looper (and lets the fake clock run) until the condition holds, for at most 10 s. */
    public static void await(Condition condition) throws Exception {
        if (!condition.holds() && !Flow.poll(condition, Duration.ofMillis(100), 10)) {
            throw new AssertionError("condition not reached within 10 s");
        }
    }
}
