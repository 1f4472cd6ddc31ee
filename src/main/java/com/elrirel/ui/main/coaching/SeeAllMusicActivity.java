/*
 * Hosts the music list for choosing a workout's music. onCreate shows MixesFragment and sets the
 * choosing-music flag. While resumed, the activity listens on EventBus. A successful
 * MixPreparedEvent becomes a sticky MusicChoosenEvent, the flag is cleared and the activity
 * finishes. The favorites and search buttons open their own screens.
 */
package com.elrirel.ui.main.coaching;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.main.coaching.event.MusicChoosenEvent;
import com.elrirel.ui.main.music.mixes.MixesFragment;
import com.elrirel.ui.search.SearchActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeAllMusicActivity extends BaseActivity2 {

    /**
     * Opens WorkoutChooseMusicActivity and passes null for its four remaining arguments.
     */
    public static void start(BaseActivity activity) {
        WorkoutChooseMusicActivity.start(activity, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks orientation to portrait only when this boolean resource is true, and its value can
        // vary by device configuration.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_see_all_music);
        ButterKnife.bind(this);

        setHeaderTitle(getString(R.string.title_change_your_music));
        setChoosingMusicForWorkout(true);

        // After a configuration change the fragment manager restores MixesFragment itself, so the
        // fragment is added only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.see_all_music_fragment_holder, MixesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with unregister in onPause, so events are handled only while the activity is in
        // the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.favorites)
    @Optional
    public void onFavoritesClick() {
        FavoriteMixesActivity.start(this, FavoriteMixesActivity.REQ_CHOOSE_MUSIC);
    }

    @OnClick(R.id.search)
    @Optional
    public void onSearchClick() {
        SearchActivity.start(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMixPreparedEvent(MixPreparedEvent event) {
        // Removing the sticky copy first stops the same event from being delivered again at the
        // next register after a resume. A failed event is consumed and ignored.
        EventBus.getDefault().removeStickyEvent(MixPreparedEvent.class);
        if (event.isSuccess()) {
            onMusicChoosen(event.getSource(), event.getSourceId(), event.getTitle(), event.getMixIdList());
        }
    }

    private void onMusicChoosen(int source, String sourceId, String title, List<String> mixIdList) {
        // Posted sticky so a subscriber that registers after this activity has finished still
        // receives the choice.
        EventBus.getDefault().postSticky(new MusicChoosenEvent(source, sourceId, title, mixIdList));

        setChoosingMusicForWorkout(false);
        finish();
    }
}
