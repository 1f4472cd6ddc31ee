/*
 * Checks that the main screen sends a signed-in user to the downloaded favorites when the server
 * can't be reached: once launched with no active network, once after a sign-in that a local HTTP
 * server answers with 503. Each test logs in, opens MainActivity and reads the next activity it
 * started from Robolectric's shadow.
 */
package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.StandIns;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.util.Constants;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class OfflineTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    private ActivityController<MainActivity> main;

    /** Closes the main screen (its music tab leaves EventBus); a server error left unanswered would reach the next test. */
    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void launchedOfflineTheAppOpensTheDownloadedFavorites() throws Throwable {
        Host.login();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, ConnectivityManager reports the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // The splash still forwards to MainActivity while offline; that intent is popped and the
        // main screen is built from it.
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The main screen itself, on setup, starts FavoriteMixesActivity.
        Intent favorites = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("offline, the music tab hands over to the downloaded favorites",
                FavoriteMixesActivity.class.getName(), favorites.getComponent().getClassName());
    }
    @Test
    public void serverErrorOnSignInOpensTheDownloadedFavorites() throws Throwable {
        Host.login();
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Port 0 lets the system pick a free port, read back through getAddress().
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            Constants.API_URL = "http://127.0.0.1:" + down.getAddress().getPort() + "/";
            // getUserLoginEvent returns the event, so the login job is run to completion here
            // against the failing server while the main screen built above is already open.
            UserLoginEvent event = new EmailLoginJob(RuntimeEnvironment.getApplication()).getUserLoginEvent();
            assertFalse("the sign-in fails on the server error", event.isSuccess());
        } finally {
            // The server is stopped and StandIns.start() is called again even when the assertion
            // fails.
            down.stop(0);
            StandIns.start();
        }
        // Idling runs the work the failure posted to the main thread, so the main screen reacts
        // before its started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent favorites = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("after a server error the music tab hands over to the downloaded favorites",
                FavoriteMixesActivity.class.getName(), favorites.getComponent().getClassName());
    }
}
