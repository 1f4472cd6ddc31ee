package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The carousel and marketing rows of the music tab's first tab ("Spotlight" and the header-less "Go Pro" row after it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class TilesTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
        if (ElriRelApplication.getJobManager() != null) {
            Flow.stopJobs();
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Throwable {
        Host.login();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws InterruptedException {
        controller.pause().stop().destroy();
        Flow.stopJobs();
    }

    @Test
    public void carouselTileOfTypeDjsOpensTheDjsProfile() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.findText(root, "Trending Mixes") != null));
        Host.tap(MusicTabTest.firstTile(root, "Spotlight"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DJInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("303", next.getStringExtra("DJ_ID"));
    }

    @Test
    public void marketingTileOpensItsUrl() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.findText(root, "Trending Mixes") != null));
        Host.tap(rowAfter(root, "Spotlight").getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://elrirel.example/pro", next.getDataString());
    }

    /** The tiles of the first row below the row with the given title (a row without a header, such as marketing). */
    private static RecyclerView rowAfter(View root, String rowTitle) {
        RecyclerView grid = root.findViewById(R.id.mixContainer).findViewById(R.id.grid);
        MusicTabTest.scrollToRow(root, rowTitle);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = Host.findText(grid, rowTitle);
        while (row.getParent() != grid) {
            row = (View) row.getParent();
        }
        RecyclerView own = row.findViewById(R.id.mr_horizontal_list);
        for (int i = grid.indexOfChild(row) + 1; i < grid.getChildCount(); i++) {
            RecyclerView tiles = grid.getChildAt(i).findViewById(R.id.mr_horizontal_list);
            if (tiles != null && tiles != own && tiles.getChildCount() > 0) {
                return tiles;
            }
        }
        throw new AssertionError("no row below " + rowTitle);
    }
}
