/*
 * Hosts a MixesFragment for choosing workout music. On first creation it puts the fragment into
 * its holder, sets the header title and flags the base activity as choosing music for a workout.
 * Optional favorites and search buttons open other screens. It stays registered with the default
 * EventBus only from onResume to onPause.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.main.music.mixes.MixesFragment;
import com.elrirel.ui.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

public class ChooseMusicMoreOptionsActivity extends BaseActivity2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseMusicMoreOptionsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_music_more_options);
        ButterKnife.bind(this);

        setHeaderTitle(getString(R.string.title_change_your_music));
        setChoosingMusicForWorkout(true);

        // A recreated activity already has the fragment restored by the fragment manager, so
        // replacing it again would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.choose_music_fragment_holder, MixesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Optional @OnClick(R.id.favorites)
    public void onFavoritesClick() {
        // Passes the REQ_CHOOSE_MUSIC request code so the favorites screen is opened in its
        // choose-music mode.
        FavoriteMixesActivity.start(this, FavoriteMixesActivity.REQ_CHOOSE_MUSIC);
    }

    @Optional @OnClick(R.id.search)
    public void onSearchClick() {
        SearchActivity.start(this);
    }
}
