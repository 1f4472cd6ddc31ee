package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class OfflineTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    @Test
    public void launchedOfflineTheAppOpensTheDownloadedFavorites() throws Throwable {
        Host.login();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(null);
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent favorites = shadowOf(main).getNextStartedActivity();
        assertEquals("offline, the music tab hands over to the downloaded favorites",
                FavoriteMixesActivity.class.getName(), favorites.getComponent().getClassName());
    }
}
