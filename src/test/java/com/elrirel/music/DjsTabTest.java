package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.djs.DJInfoFragment;
import com.elrirel.ui.subscription.ProPremiumActivity;

import org.junit.After;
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

    /** The host never closes a test's screens: a fresh EventBus keeps them from taking the next test's events. */
    @After
    public void stopJobs() throws InterruptedException {
        Flow.stopJobs();
    }

    @Test
    public void djListLoadsAndADjProfileSortsItsMixesAndLocksPlayForTheFreeAccount() throws Throwable {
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
        RecyclerView mixes = profile.findViewById(R.id.grid);
        assertEquals("newest first", "House Burn Vol. 3", MusicTabTest.firstMixTitle(mixes));
        profile.findViewById(R.id.filterText).performClick();
        Fragment dj = main.getSupportFragmentManager().findFragmentById(R.id.djContainer);
        assertTrue(Host.waitFor(() -> dj.getChildFragmentManager().findFragmentByTag("sorting_selection") != null));
        dj.getChildFragmentManager().findFragmentByTag("sorting_selection").getView().findViewById(R.id.mostPlayedSelectionLayout).performClick();
        assertTrue("most played first", Host.waitFor(() -> "House Ignite Vol. 1".equals(MusicTabTest.firstMixTitle(mixes))));
        Host.tap(mixes.getChildAt(0));
        assertEquals("the free account is offered premium instead of the mix",
                ProPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
