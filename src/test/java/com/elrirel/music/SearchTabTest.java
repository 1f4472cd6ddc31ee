package com.elrirel.music;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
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
        RecyclerView grid = main.findViewById(R.id.searchContainer).findViewById(R.id.grid);
        assertTrue("hits from the search stand-in",
                Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(grid, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertTrue("the first hit is a Hip Hop mix", Host.texts(first.itemView).contains("Hip Hop"));
    }
}
