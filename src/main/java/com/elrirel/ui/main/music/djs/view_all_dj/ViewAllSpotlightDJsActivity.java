package com.elrirel.ui.main.music.djs.view_all_dj;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elrirel.model.tables.DJ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * "View all" of the DJs Spotlight strip on the DJs tab: the same grid as ViewAllDJsActivity, fed
 * with the spotlight's DJ table rows.
 */
public class ViewAllSpotlightDJsActivity extends ViewAllDJsActivity {

    /**
     * djList is a JSON array of tables.DJ.
     */
    public static void start(Context context, String title, String djList, CoordinatorLayout sharedView) {
        start(context, ViewAllSpotlightDJsActivity.class, title, djList, sharedView);
    }

    @Override
    protected List<Dj> readDjs(String json) {
        List<DJ> items = new Gson().fromJson(json, new TypeToken<List<DJ>>() {
        }.getType());
        List<Dj> djs = new ArrayList<>();
        for (DJ item : items) {
            djs.add(new Dj(item.getId(), item.getName(), item.getImage()));
        }
        return djs;
    }
}
