/*
 * Tests the standby page after a sign-in through Session.signIn. The page must start its standby
 * service and show the web view instead of the network layout. It must leave for the main screen
 * when its page script's bridge or a StandbyOverEvent asks, and it must keep its content when one
 * of two networks drops. Each page is built from a bare intent. The test drives callbacks by hand:
 * the JavaScript bridge by reflection, and network changes through the ConnectivityManager shadow.
 * The main looper is idled after each push so posted work runs before the checks.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.elrirel.R;
import com.elrirel.service.music.StandbyService;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.standby.StandbyActivity;
import com.elrirel.ui.main.standby.event.StandbyOverEvent;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class StandbyPageTest {

    /**
     * Runs Flow.stopJobs after every test, whether it passed or failed, so the next test in this
     * JVM begins after that shared cleanup.
     */
    @After
    public void stopJobs() throws Exception {
        com.elrirel.login.Flow.stopJobs();
    }

    @Test
    public void standbyPageRunsItsServiceClosesToMainAndEndsWhenStandbyIsOver() throws Exception {
        Session.signIn();
        // Nothing in the program writes the page's extra or starts it: it opens with its bare intent.
        ActivityController<StandbyActivity> page = Robolectric.buildActivity(StandbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class)).setup();
        StandbyActivity standby = page.get();
        // Session.startedService drains the application's whole started-service queue and keeps
        // the last StandbyService intent, so calling it a second time would return null.
        assertNotNull("the page keeps its standby service running", Session.startedService(StandbyService.class));
        assertEquals(View.VISIBLE, standby.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, standby.findViewById(R.id.network_layout).getVisibility());

        // the page's "close maintenance" button, through the bridge the page's script calls
        Object bridge = shadowOf((WebView) standby.findViewById(R.id.webView)).getJavascriptInterface("AndroidBridge");
        // The bridge is looked up under the name the page's script uses. Its class is not
        // referenced here, so its button method is found and invoked by reflection, the way the
        // script would call it.
        bridge.getClass().getMethod("onBannerActionClick").invoke(bridge);
        // Idling runs anything the handler posted before the dismissed flag, the started
        // MainActivity and the finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LocalPreferences.getBoolean("standby_banner_dismissed"));
        assertEquals(MainActivity.class.getName(), shadowOf(standby).getNextStartedActivity().getComponent().getClassName());
        assertTrue(standby.isFinishing());
        // The first page is taken to destroyed before a second page is built from the same bare
        // intent to test the event path on its own.
        page.pause().stop().destroy();

        StandbyActivity second = Robolectric.buildActivity(StandbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class)).setup().get();
        // The event is posted from the test thread, and idling lets any main-thread delivery run
        // before the finish and the MainActivity start are checked.
        EventBus.getDefault().post(new StandbyOverEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("standby over closes the page", second.isFinishing());
        Intent main = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void thePageStaysWhileAnotherNetworkIsLeft() throws Exception {
        Session.signIn();
        StandbyActivity standby = Robolectric.buildActivity(StandbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class)).setup().get();
        // Wi-Fi drops while mobile data stays
        Network wifi = ShadowNetwork.newInstance(1);
        // Two Network objects with different ids, so the callbacks can tell the network that is
        // lost from the one that stays.
        Network mobile = ShadowNetwork.newInstance(2);
        // Robolectric's shadow of this manager records the callbacks that were registered on it.
        ConnectivityManager connectivity = (ConnectivityManager) standby.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // The prefix test matches the activity's own class and its nested or anonymous
            // classes, such as StandbyActivity$1. Callbacks registered by other code on the same
            // manager get no events.
            if (callback.getClass().getName().startsWith(StandbyActivity.class.getName())) {
                // Both networks come up, and then only Wi-Fi is lost. Because mobile is still
                // available, the page must keep its web view shown and its network layout gone.
                callback.onAvailable(wifi);
                callback.onAvailable(mobile);
                callback.onLost(wifi);
            }
        }
        // Idling runs any view change the callbacks posted, so a switch to the network layout
        // would already show when the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, standby.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, standby.findViewById(R.id.network_layout).getVisibility());
    }
}
