/*
 * Drives a demo login through the app's screens against the REST server that StandIns starts.
 * LoginActivity's login button starts SigninActivity, which is filled in and submitted; once it
 * finishes, the resumed LoginActivity starts MainActivity, whose tab layout must hold four tabs.
 * Each step reads the intent that the previous screen recorded on its shadow and builds the next
 * activity from it, so the screens run in the order a user would see them.
 */
package com.elrirel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.util.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A login through the app's own screens opens the home screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
// ART invokes the public @Subscribe methods of the coaching tab's anonymous subscriber; the JVM refuses it unless
// the class is instrumented (made public) like Android's own classes.
@Config(instrumentedPackages = "com.elrirel.ui.main.coaching")
public class LoginOpensMainTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
        // Constants may have been loaded by an earlier test class, so the API URL is set again
        // here.
        Constants.API_URL = System.getProperty("elrirel.api.url");
    }

    @Test
    public void signInWithDemoAccountOpensMainActivityWithTabs() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btnObLogin).performClick();
        Intent toSignin = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), toSignin.getComponent().getClassName());
        // Paused and stopped as it would be behind the sign-in screen, so that the restart below
        // replays the return to it.
        login.pause().stop();

        ActivityController<SigninActivity> signin = Robolectric.buildActivity(SigninActivity.class, toSignin).setup();
        ((EditText) signin.get().findViewById(R.id.email)).setText("demo@elrirel.example");
        ((EditText) signin.get().findViewById(R.id.password)).setText("demo1234");
        signin.get().findViewById(R.id.login).performClick();
        // Polls for up to about ten seconds while the login request runs, idling the main looper
        // so its result can close the screen.
        for (int i = 0; i < 100 && !signin.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the sign-in screen closes after a successful login", signin.get().isFinishing());
        // The finished sign-in screen is torn down before the login screen comes back to the
        // front.
        signin.pause().stop().destroy();

        // Coming back after a successful sign-in is the moment LoginActivity starts the home
        // screen, so the intent is read only after restart and resume.
        login.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = shadowOf(login.get()).getNextStartedActivity();
        assertNotNull("the login screen opens the home screen", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Lets work posted during setup run before the tab layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        // The home screen shows four tabs.
        assertEquals(4, tabs.getTabCount());
    }
}
