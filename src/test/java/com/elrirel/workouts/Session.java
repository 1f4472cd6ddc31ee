package com.elrirel.workouts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.login.event.UserLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/** Signs the stand-in's demo account in through the app's own sign-in screen, and waits in bounded loops. */
public final class Session {

    private Session() {
    }

    public static void signIn() throws Exception {
        StandIns.start();
        // A test class that ran earlier in this sandbox may have read the settings before the stand-ins ran:
        // point the app at them as its endpoint screen does (the REST client is rebuilt on a new endpoint).
        com.elrirel.util.Constants.API_URL = System.getProperty("elrirel.api.url");
        // ButterKnife lifts a click's debounce by a runnable on the main looper; a test that ended before that ran
        // leaves every later ButterKnife click ignored in this sandbox: lift it as the runnable would.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((EditText) signin.findViewById(R.id.email)).setText("demo@elrirel.example");
        ((EditText) signin.findViewById(R.id.password)).setText("demo1234");
        signin.findViewById(R.id.login).performClick();
        await(() -> {
            UserLoginEvent event = EventBus.getDefault().getStickyEvent(UserLoginEvent.class);
            return event != null && event.isSuccess();
        });
    }

    /** The visible view showing exactly this text, or null. */
    public static android.view.View findText(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest clickable parent, as a tap on it does. */
    public static void click(android.app.Activity activity, String text) {
        android.view.View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's latest start of this service (libraries start services of their own too), or null. */
    public static android.content.Intent startedService(Class<?> service) {
        android.content.Intent found = null;
        for (android.content.Intent intent; (intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    /** The texts shown under this view, for failure messages. */
    public static String texts(android.view.View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            b.append(view.isShown() ? "" : "(hidden)").append(((android.widget.TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Waits as {@link #await(Condition)} does; on time-out, the failure names the texts the screen shows. */
    public static void await(android.app.Activity screen, Condition condition) throws Exception {
        try {
            await(condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; " + screen.getClass().getSimpleName() + " shows: "
                    + texts(screen.getWindow().getDecorView()));
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Idles the main looper (and lets the fake clock run) until the condition holds, for at most 10 s. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
