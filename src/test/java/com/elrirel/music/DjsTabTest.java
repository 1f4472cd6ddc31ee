package com.elrirel.music;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.R;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.djs.DJInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DjsTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    @Test
    public void djListLoadsAndTappingADjOpensItsProfile() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        BaseMainActivity.viewPager.setCurrentItem(2);
        View root = main.findViewById(R.id.djContainer);
        assertTrue("DJs of the stand-in listed", Host.waitFor(() -> Host.findText(root, "DJ Nova") != null));
        Host.tap(Host.findText(root, "DJ Nova"));
        assertTrue("the DJ profile opens", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.djContainer) instanceof DJInfoFragment));
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.djContainer).getView();
        assertNotNull(profile);
        assertTrue("the DJ's mixes listed", Host.waitFor(() -> Host.findText(profile, "House Ignite Vol. 1") != null));
    }
}
