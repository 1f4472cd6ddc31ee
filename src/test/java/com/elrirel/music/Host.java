package com.elrirel.music;

import android.view.View;

import com.elrirel.ElriRelApplication;
import com.elrirel.StandIns;
import com.elrirel.login.Flow;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.preferences.LocalPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the stand-ins, the app's own e-mail login with the demo account; waits and view lookups are Flow's. */
public final class Host {

    private Host() {
    }

    /** Logs in as LoginActivity does: credentials stored under "email"/"password" (its MD5 hex), then the app's EmailLoginJob. */
    public static void login() throws Throwable {
        StandIns.start();
        LocalPreferences.set("email", Flow.DEMO_EMAIL);
        LocalPreferences.set("password", AeSimpleMD5.MD5(Flow.DEMO_PASSWORD));
        UserLoginEvent event = new EmailLoginJob(ElriRelApplication.Instance()).getUserLoginEvent();
        if (event == null || !event.isSuccess()) {
            throw new AssertionError("demo login failed");
        }
    }

    /** Idles the main looper with short sleeps until the condition holds, at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return Flow.poll(condition::getAsBoolean, Duration.ZERO, 100);
    }

    /**
     * Waits, with the clock running, for a snackbar's text under root, then lets that snackbar time out and slide
     * away. One snackbar shows at a time, and a later one queued behind it is held only weakly until it shows, so a
     * garbage collection in that gap can drop it; none is left showing for the next one to queue behind.
     */
    public static boolean waitForSnackbar(View root, String text) throws InterruptedException {
        boolean shown = Flow.poll(() -> Flow.findText(root, text) != null, Duration.ofMillis(100), 100);
        Flow.poll(() -> Flow.findText(root, text) == null, Duration.ofMillis(100), 100);
        return shown;
    }

    /** Taps the view's nearest ancestor (or itself) that has a click listener, as a finger on it would. */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Flow.click(target);
    }
}
