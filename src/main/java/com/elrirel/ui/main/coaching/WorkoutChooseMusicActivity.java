/*
 * Lets the user pick music for a workout from a one-column list of genre sections, or go to
 * favorites or more options, and reports the pick as a sticky MusicChoosenEvent before closing.
 * Genre loading and mix preparation run as background jobs whose results come back as EventBus
 * events, which are received here only between onResume and onPause. A genre tap enqueues a mix
 * preparation job, and a successful MixPreparedEvent from it is turned into the MusicChoosenEvent.
 * The inherited choosing-music flag is raised while a choice is under way and lowered in finish.
 */
package com.elrirel.ui.main.coaching;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.sections.GridSection;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.model.tables.Genre;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.genres.event.GenreListLoadedEvent;
import com.elrirel.ui.genres.task.PrepareGenreMixJob;
import com.elrirel.ui.main.coaching.event.MusicChoosenEvent;
import com.elrirel.ui.main.coaching.jobs.LoadChooseMusicGenresJob;
import com.elrirel.util.Constants;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkoutChooseMusicActivity extends BaseLoadGridActivity {

    /**
     * One span per row and one span per item, so every genre takes a full row.
     */
    private static final int SPAN_SIZE = 1;
    /**
     * Source value passed on when the starting intent carries a source id but no source.
     */
    private static final int INVALID_SOURCE = -1;
    public final static String KEY_TITLE = "title";
    public final static String KEY_SOURCE = "source";
    public final static String KEY_MIX_LIST = "mixlist";
    public final static String KEY_SOURCE_ID = "sourceId";

    /**
     * Title, source id, source and mix list are each put as an extra only when non-null. CLEAR_TOP
     * closes any activities above an existing instance of this screen in the task. A source id in
     * the intent makes onCreate report the choice and close at once.
     */
    public static void start(BaseActivity activity, Integer source, String sourceId, String title, ArrayList<String> mixIdList){
        Intent intent = new Intent(activity, WorkoutChooseMusicActivity.class);
        if(title != null) intent.putExtra(KEY_TITLE, title);
        if(sourceId != null) intent.putExtra(KEY_SOURCE_ID, sourceId);
        if(source != null) intent.putExtra(KEY_SOURCE, source);
        if(mixIdList != null) intent.putExtra(KEY_MIX_LIST, mixIdList);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
    
    /**
     * Builds the same intent as the BaseActivity overload, for callers built on BaseActivity2.
     */
    public static void start(BaseActivity2 activity, Integer source, String sourceId, String title, ArrayList<String> mixIdList){
        Intent intent = new Intent(activity, WorkoutChooseMusicActivity.class);
        if(title != null) intent.putExtra(KEY_TITLE, title);
        if(sourceId != null) intent.putExtra(KEY_SOURCE_ID, sourceId);
        if(source != null) intent.putExtra(KEY_SOURCE, source);
        if(mixIdList != null) intent.putExtra(KEY_MIX_LIST, mixIdList);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_chose_music);
        // The more-options button is hidden when the client constant equals "elrirel", ignoring
        // case.
        if(Constants.CLIENT_ELRIREL.equalsIgnoreCase("elrirel")){
            findViewById(R.id.choose_music_more_options).setVisibility(View.GONE);
        }
        setHeaderTitle(getString(R.string.title_change_your_music));
        // clears existing music event.
        EventBus.getDefault().removeStickyEvent(MusicChoosenEvent.class);
        // Only on first creation, so a recreated screen does not report the intent's choice a
        // second time.
        if(savedInstanceState==null) {
            // A source id means the choice is already made, so it is posted and the screen
            // finishes without showing the list. A missing source becomes INVALID_SOURCE (-1).
            if(getIntent().hasExtra(KEY_SOURCE_ID)){
                onMusicChoosen(getIntent().getIntExtra(KEY_SOURCE, INVALID_SOURCE), getIntent().getStringExtra(KEY_SOURCE_ID), getIntent().getStringExtra(KEY_TITLE),
                        getIntent().getStringArrayListExtra(KEY_MIX_LIST));
            }
        }
    }
    

    /**
     * Use this to register event listener. For example
     * EventBus.getDefault().register(this);
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here also delivers any pending sticky MixPreparedEvent to
        // onMixPreparedEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Use this to unregister event listener. For example
     * EventBus.getDefault().unregister(this);
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the data into grid view.
     */
    @Override
    protected void loadData() {
        // The job's result arrives as a GenreListLoadedEvent and is handled in
        // onGenreListLoadedEvent.
        jobManager.addJobInBackground(new LoadChooseMusicGenresJob());
    }

    /**
     * Loads grid data - {@link #loadData()}
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the genre list is reloaded each time the screen comes back into
        // view.
        loadData();
    }

    @Override
    protected void setLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_SIZE);
        // Every position returns SPAN_SIZE, so headers and items alike fill the single column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(gridLayoutManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenreListLoadedEvent(GenreListLoadedEvent event) {
        // Rebuilds the whole list on each load event rather than updating the current adapter.
        setAdapter(event.getListDataHeaders(), event.getListChildData());
    }

    /**
     * Builds a fresh sectioned adapter with one GenreSection per header, in header order. Each
     * section's items are looked up in listChildData by the header's text, and a header with no
     * entry gets null as its items. The divider decoration then replaces the grid's current one.
     */
    private void setAdapter(List<BaseSectionAdapter.Header> headers, HashMap<String, List<Genre>> listChildData){

        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

        for(BaseSectionAdapter.Header header: headers){
            GenreSection section = new GenreSection(header, listChildData.get(header.getHeader()));
            sectionAdapter.addSection(section);
        }

        getGrid().setAdapter(sectionAdapter);
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable lineDrawable = ContextCompat.getDrawable(this, R.drawable.list_divider);
        itemDecor.setDrawable(lineDrawable);
        replaceGridDivider(itemDecor);

    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event){
        // Clicks on elements other than genres are ignored here.
        if(event.getElementClass() != Genre.class){
            return;
        }
        // The flag is raised before the job starts; onMusicChoosen or finish lowers it again.
        setChoosingMusicForWorkout(true);
        // The job's outcome comes back as the sticky MixPreparedEvent handled in
        // onMixPreparedEvent.
        jobManager.addJobInBackground(new PrepareGenreMixJob(event.getId()));
    }

    /**
     * Section built from the mix header and mix item layouts, with one row per genre showing its
     * title and image.
     */
    public static class GenreSection extends GridSection<Genre>{

        @BindView(R.id.workout_mix_name)
        TextView tvMixName;

        @BindView(R.id.workout_mix_image)
        ImageView ivMixImage;

        /**
         * exclude is passed on to GridSection unchanged.
         */
        public GenreSection(BaseSectionAdapter.Header<Genre> header, List<Genre> items, int... exclude) {
            super(R.layout.grid_workout_mix_header, R.layout.grid_workout_mix, header, items, exclude);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            super.onBindItemViewHolder(holder, position);
            // Binding on each call points tvMixName and ivMixImage at the row being bound. They
            // are used only within this call.
            ButterKnife.bind(this, gridHolder.rootView);

            Genre genre = getItems().get(position);
            tvMixName.setText(genre.getTitle());
            // The image is loaded asynchronously and scaled to 300 by 300 pixels.
            Picasso.get().load(Util.getImageUrl(genre.getImage())).resize(300,300).into(ivMixImage);
        }


    }

    @OnClick(R.id.choose_music_more_options)
    public void onMoreOptionsclick() {
        // Unlike the favorites path, this screen stays open while more options is shown.
        setChoosingMusicForWorkout(true);
        ChooseMusicMoreOptionsActivity.start(this);
    }

    @OnClick(R.id.favorites)
    public void onFavoritesClick() {
        // This screen finishes at once, so finish has already lowered the flag while favorites
        // runs.
        FavoriteMixesActivity.start(this, FavoriteMixesActivity.REQ_CHOOSE_MUSIC);
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMixPreparedEvent(MixPreparedEvent event) {
        // Removed first so the same result is not handled again at the next registration in
        // onResume. A failed preparation posts nothing and leaves the screen open.
        EventBus.getDefault().removeStickyEvent(MixPreparedEvent.class);
        if(event.isSuccess()) {
            onMusicChoosen(event.getSource(), event.getSourceId(), event.getTitle(), event.getMixIdList());
        }
    }

    private void onMusicChoosen(int source, String id, String title, List<String> mixIdList){
        // Sticky, so a screen that registers later still receives the choice; onCreate drops any
        // older one.
        EventBus.getDefault().postSticky(new MusicChoosenEvent(source, id, title, mixIdList));

        setChoosingMusicForWorkout(false);
        finish();
    }

    /**
     * Lowers the choosing-music flag on every way out, including the favorites and activity-result
     * paths.
     */
    @Override
    public void finish() {
        setChoosingMusicForWorkout(false);
        super.finish();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick returned from favorites ends this screen too.
        if(resultCode == RESULT_OK && requestCode == FavoriteMixesActivity.REQ_CHOOSE_MUSIC){
            finish();
        }
    }
}
