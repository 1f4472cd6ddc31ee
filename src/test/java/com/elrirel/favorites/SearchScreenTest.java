package com.elrirel.favorites;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.music.Host;
import com.elrirel.ui.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    @Test
    public void typedTermShowsMatchingMixes() throws Throwable {
        Host.login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.search_term)).setText("Ho");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = search.findViewById(R.id.search_pager);
        assertTrue("two characters search nothing", Host.findText(root, "House Ignite Vol. 1") == null);
        ((TextView) search.findViewById(R.id.search_term)).setText("House");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a matching mix listed", Host.waitFor(() -> Host.findText(root, "House Ignite Vol. 1") != null));
    }
}
