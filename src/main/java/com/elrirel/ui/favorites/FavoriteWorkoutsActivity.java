/*
 * Screen that shows the favorite-workouts layout under its title and logs a favorites-viewed
 * analytics event on every onCreate, recreations included.
 */
package com.elrirel.ui.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.util.Analytics;

public class FavoriteWorkoutsActivity extends BaseActivity {

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FavoriteWorkoutsActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_workouts);
        setHeaderTitle(R.string.title_favorite_workouts);

        Analytics.instance().favoritesViewed();
    }

}
