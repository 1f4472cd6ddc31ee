/*
 * Grid screen of music genres. loadData queues a genre list job for the app's current player mode,
 * and each loaded event rebuilds a sectioned adapter with a featured section on top, followed by
 * one grid section per genre header. Tapping a genre logs analytics, queues a tracking job and
 * starts the music service with a provider for that genre.
 */
package com.elrirel.ui.main.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.sections.FeaturedSection;
import com.elrirel.base.sections.GridSection;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Featured;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.genres.event.GenreListLoadedEvent;
import com.elrirel.ui.genres.task.LoadGenreListJob;
import com.elrirel.util.Analytics;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Music genres fragment.
 */
public class GenresFragment extends BaseLoadGridFragment {

    public static GenresFragment newInstance() {
        return new GenresFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_genres, container, false);
    }

    @Override
    protected void loadData() {
        ElriRelApplication.getJobManager().addJobInBackground(new LoadGenreListJob(ElriRelApplication.getPlayerMode()));
    }

    /**
     * Called when genre list was loaded.
     *
     * @param event GenreListLoadedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenreListLoadedEvent(GenreListLoadedEvent event) {
        // The first load sets the adapter; later loads swap it in, so the grid replaces its
        // existing views.
        if (adapter == null) {
            setAdapter(false, event.getListDataHeaders(), event.getListChildData(), event.getFeaturedList());
        } else {
            setAdapter(true, event.getListDataHeaders(), event.getListChildData(), event.getFeaturedList());
        }
    }

    private void setAdapter(boolean swap, List<BaseSectionAdapter.Header> dataHeaders, HashMap<String, List<Genre>> listChildData, final List<Featured> featured) {
        // A new adapter replaces the old one on each event rather than updating it.
        adapter = new SectionedRecyclerViewAdapter();
        // Sized from a third of the fragment view's width using integer division, so 1080 px gives
        // 360; getView() is expected non-null because events are delivered only between onResume
        // and onPause.
        adapter.addSection(new FeaturedSection(getView().getWidth() / 3, featured));
        for (BaseSectionAdapter.Header header : dataHeaders) {
            // Each header's items are found by its header text; a header missing from the map gets
            // a null list.
            adapter.addSection(new GridSection(R.layout.grid_genre_header, R.layout.grid_genre_item, header, listChildData.get(header.getHeader())));
        }
        if (swap) {
            // Passing true removes and recycles the old adapter's views.
            getGrid().swapAdapter(adapter, true);
        } else {
            getGrid().setAdapter(adapter);
        }
    }

    /**
     * Called when user clicked on genre.
     *
     * @param event IdentifierClickedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        // IdentifierClickedEvent is shared with other item types; only genre clicks are handled
        // here.
        if (event.getElementClass() != Genre.class) return;
        final String id = event.getId();
        // The genre is looked up only to pass to analytics; tracking and playback use the id.
        final Genre genre = ElriRelDB.genre().getGenreById(id);
        Analytics.instance().genreSelected(genre);
        ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, id));
        MusicService2.Companion.start(getActivity(), new NextMixForGenreProvider(id), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
    }
}
