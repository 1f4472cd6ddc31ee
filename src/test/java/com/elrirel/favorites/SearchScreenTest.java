/*
 * Tests the search screen: a term searches only once it is longer than two characters, and a DJ
 * result opens the DJ page inside the search screen. Each test logs in with Host.login, builds
 * SearchActivity and sets the term field. It then lets one second of fake time pass so a delayed
 * search can fire, and looks for result text in the ViewPager's pages.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.ui.main.music.djs.DJInfoSearchFragment;
import com.elrirel.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The 6000dp height gives result lists room to lay out many rows, so Flow.findText can reach rows
 * far down a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchScreenTest extends Flow.Case {

    @Test
    public void typedTermShowsMatchingMixes() throws Throwable {
        Host.login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.search_term)).setText("Ho");
        // One second of fake time passes any typing delay, so an empty result for "Ho" means no
        // search ran, not that one is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = search.findViewById(R.id.search_pager);
        assertTrue("two characters search nothing", Flow.findText(root, "House Ignite Vol. 1") == null);
        ((TextView) search.findViewById(R.id.search_term)).setText("House");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The search answers asynchronously, so the test polls for the row.
        assertTrue("a matching mix listed", Host.waitFor(() -> Flow.findText(root, "House Ignite Vol. 1") != null));
    }

    @Test
    public void djResultOpensTheDjPage() throws Throwable {
        Host.login();
        EditListsTest.createList("Nova picks " + System.nanoTime(), "101"); // a favorite among the results: no tab is empty
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.search_term)).setText("Nova");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager holds one tab per result type, and page 4 is the DJ tab.
        ViewPager pager = search.findViewById(R.id.search_pager);
        pager.setCurrentItem(4); // the DJ tab
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the adapter has already made page 4, so instantiateItem hands back that
        // fragment and its view is the one searched.
        View root = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).requireView();
        assertTrue("the DJ listed", Host.waitFor(() -> Flow.findText(root, "DJ Nova") != null));
        Host.tap(Flow.findText(root, "DJ Nova"));
        shadowOf(Looper.getMainLooper()).idle();
        // The DJ page replaces the content of searchContainer instead of starting a new activity.
        assertTrue("the DJ page shown in the search screen",
                search.getSupportFragmentManager().findFragmentById(R.id.searchContainer) instanceof DJInfoSearchFragment);
    }
}
