package com.elrirel.music;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.R;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    @Test
    public void classicSearchShowsHitsFromAlgolia() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        BaseMainActivity.viewPager.setCurrentItem(3);
        Host.waitFor(() -> main.findViewById(R.id.classicSearchLayout) != null);
        main.findViewById(R.id.classicSearchLayout).performClick();
        assertTrue("classic search shown", Host.waitFor(() -> main.findViewById(R.id.search_term) != null));
        ((TextView) main.findViewById(R.id.search_term)).setText("Hip Hop");
        View root = main.getWindow().getDecorView();
        assertTrue("a hit from the search stand-in",
                Host.waitFor(() -> Host.findText(root, "Hip Hop Surge Vol. 1") != null));
    }
}
