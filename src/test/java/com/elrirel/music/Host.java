package com.elrirel.music;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.StandIns;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.function.BooleanSupplier;

/** Test helpers: the stand-ins, the app's own e-mail login with the demo account, bounded waits and view lookups. */
public final class Host {

    private Host() {
    }

    /** Logs in as LoginActivity does: credentials stored under "email"/"password", then the app's EmailLoginJob. */
    public static void login() throws Throwable {
        StandIns.start();
        LocalPreferences.set("email", "demo@elrirel.example");
        LocalPreferences.set("password", "demo1234");
        UserLoginEvent event = new EmailLoginJob(ElriRelApplication.Instance()).getUserLoginEvent();
        if (event == null || !event.isSuccess()) {
            throw new AssertionError("demo login failed");
        }
    }

    /** Idles the main looper with short sleeps until the condition holds, at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Taps the view's nearest ancestor (or itself) that has a click listener, as a finger on it would. */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** All texts under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first visible view under root that shows the given text. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
