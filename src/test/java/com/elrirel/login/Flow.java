package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.preferences.LocalPreferences;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the login tests: the app's own start path and its own e-mail sign-in. */
public final class Flow {

    public static final String DEMO_EMAIL = "demo@elrirel.example";
    public static final String DEMO_PASSWORD = "demo1234";

    private Flow() {
    }

    /** The set-up most test classes share: the stand-ins before the class, {@link #stopJobs()} after each test. */
    public abstract static class Case {
        @BeforeClass
        public static void standIns() throws Exception {
            StandIns.start();
        }

        @After
        public void stopJobs() throws Exception {
            Flow.stopJobs();
        }
    }

    /**
     * Ends the test's background jobs so none of them runs on into the next test's preferences, and gives the
     * next test a fresh default EventBus: the host never pauses a test's screens, so they stay subscribed.
     */
    public static void stopJobs() throws InterruptedException {
        Thread stop = new Thread(ElriRelApplication.getJobManager()::stopAndWaitUntilConsumersAreFinished);
        stop.start();
        for (int i = 0; i < 200 && stop.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // jobs that wait for the main thread
            stop.join(50);
        }
        freshEventBus();
    }

    /**
     * Drops the default EventBus: one left by an earlier test can hold a main-thread poster whose message the
     * host's looper reset dropped, and such a bus never delivers to the main thread again.
     */
    private static void freshEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        if (!poll(condition::getAsBoolean, Duration.ZERO, 50)) {
            fail("timed out waiting for " + what);
        }
    }

    /** A condition a wait checks; it may throw what the test's own code throws. */
    public interface Check<E extends Exception> {
        boolean holds() throws E;
    }

    /**
     * The one bounded wait of the helpers: idles the main looper (letting the fake clock run by {@code clock} when
     * that is not zero), checks, sleeps {@code pauseMs}; about 10 s in all. True once the condition holds.
     */
    public static <E extends Exception> boolean poll(Check<E> condition, Duration clock, long pauseMs)
            throws E, InterruptedException {
        for (long i = 0; i < 10_000 / pauseMs; i++) {
            if (clock.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(clock);
            }
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(pauseMs);
        }
        return false;
    }

    /** Clicks like a user: ButterKnife's click debounce is re-armed first (the host's looper drops its re-arm). */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the newest shown dialog that has one, or "" when none. */
    public static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View message = shown.get(i).findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return String.valueOf(((TextView) message).getText());
            }
        }
        return "";
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The non-empty texts shown under this view, each followed by " | ", hidden ones marked "(hidden)". */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            b.append(view.isShown() ? "" : "(hidden)").append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Opens the started screen. The app's job queue holds while it comes up, as a device's network is slower than a
     * screen's start: a job that onCreate adds answers after the screen registered for the answer in onStart.
     */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        JobManager jobs = ElriRelApplication.getJobManager();
        jobs.stop();
        try {
            return Robolectric.buildActivity(type, intent).setup().get();
        } finally {
            jobs.start();
        }
    }

    /** Launches the app and returns the login landing screen that the splash opens. */
    public static LoginActivity startApp() {
        freshEventBus();
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        return open(shadowOf(splash).getNextStartedActivity(), LoginActivity.class);
    }

    /** From the landing screen, signs in through SigninActivity; returns the sign-in screen. */
    public static SigninActivity signIn(LoginActivity login, String email, String password) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.btnObLogin));
        return signIn(open(shadowOf(login).getNextStartedActivity(), SigninActivity.class), email, password);
    }

    /** On the sign-in screen: types the credentials and clicks its login button. */
    public static SigninActivity signIn(SigninActivity signin, String email, String password) {
        ((EditText) signin.findViewById(R.id.email)).setText(email);
        ((EditText) signin.findViewById(R.id.password)).setText(password);
        click(signin.findViewById(R.id.login));
        return signin;
    }

    /** Creates a fresh account through the app's create-account form and waits for its login. */
    public static String signInNewAccount(String password) throws InterruptedException {
        String email = "user-" + System.nanoTime() + "@elrirel.example";
        LoginActivity login = startApp();
        AccountTest.createAccount(login, email, password, password);
        waitUntil("the login of the new account", login::isFinishing); // the landing screen takes the login's event
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
        return email;
    }

    /** Signs in with the demo account and waits until the app's login job stored the session. */
    public static LoginActivity signInDemo() throws InterruptedException {
        LoginActivity login = startApp();
        SigninActivity signin = signIn(login, DEMO_EMAIL, DEMO_PASSWORD);
        waitUntil("the sign-in screen to close", signin::isFinishing);
        assertEquals(true, LocalPreferences.isLoggedIn());
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Signs the (free) demo account in, opens the main screen that the login opens and slides its side menu open, as
     * a swipe from the edge does. The main screen needs {@code instrumentedPackages = "com.elrirel.ui.main.coaching"}.
     */
    public static SideMenu openSideMenu() throws InterruptedException {
        MainActivity main = open(shadowOf(signInDemo()).getNextStartedActivity(), MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false); // the host draws no frames to animate the slide
        assertEquals(true, drawer.isDrawerOpen(GravityCompat.START));
        return main.findViewById(R.id.drawer);
    }
}
