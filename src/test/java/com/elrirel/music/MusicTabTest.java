package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    private MainActivity main;

    @Before
    public void setUp() throws Throwable {
        Host.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void musicRowsLoadAndTappingAMixPlaysIt() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue("music rows of the first tab", Host.waitFor(() -> Host.findText(root, "Trending Mixes") != null));
        View mix = Host.findText(root, "House Ignite Vol. 1");
        assertNotNull("a mix tile", mix);
        Host.tap(mix);
        Application app = RuntimeEnvironment.getApplication();
        Host.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("playback started", service);
        assertEquals(MusicService2.class.getName(), service.getComponent().getClassName());
    }
}
