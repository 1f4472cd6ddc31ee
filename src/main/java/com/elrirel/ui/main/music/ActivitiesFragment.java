/*
 * Grid screen of stations grouped into headed sections, built on the shared loading fragment.
 * loadData queues a station list job, and the loaded event rebuilds the sectioned adapter. Tapping
 * a station logs analytics, queues a tracking job and starts the music service on that station. A
 * prepared-mix event drives a progress dialog and, on success, hands the mix list to the static
 * play helper, which rotates the last played mix to the end and remembers the new first mix per
 * station.
 */
package com.elrirel.ui.main.music;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.sections.GridSection;
import com.elrirel.mixes.event.StationMixPreparedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Station;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForStationProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.stations.event.StationListLoadedEvent;
import com.elrirel.ui.stations.task.LoadStationListJob;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment to display all activities.
 */
public class ActivitiesFragment extends BaseLoadGridFragment {

    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }

    /**
     * Start playing mix.
     *
     * @param context   context
     * @param stationId station id to play
     * @param mixIds    mix ids list to play
     */
    public static void play(Context context, final String stationId, List<String> mixIds) {
        if (mixIds == null || mixIds.isEmpty()) return;
        final String lastMixKey = "last_station_mix_" + stationId;
        final String lastMixID = LocalPreferences.getString(lastMixKey, "");
        // Moves the mix played last for this station to the end so it is not started first again:
        // with [a, b, c] and a last played, the list becomes [b, c, a] and b plays. The list must
        // be mutable.
        if (!Strings.isNullOrEmpty(lastMixID)) {
            if (mixIds.remove(lastMixID))
                mixIds.add(lastMixID);
        }
        String firstMixId = mixIds.get(0);
        ElriRelDB.station().getStationById(stationId);
        // The provider gets the whole list plus the starting id; tab, row and station name come
        // from MixPanelManager's static fields.
        MusicService2.Companion.start(context, new NextMixFromListProvider(mixIds, firstMixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
        // Stored only after the service is asked to start, and read back by the next call for the
        // same station.
        LocalPreferences.set(lastMixKey, firstMixId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_activities, container, false);
    }

    /**
     * Called when activity list was loaded.
     *
     * @param event StationListLoadedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStationListLoadedEvent(StationListLoadedEvent event) {
        // Swaps when an adapter already exists, and sets it on the first load.
        setAdapter(adapter != null, event.getListDataHeaders(), event.getListChildData());
    }

    private void setAdapter(boolean swap, List<BaseSectionAdapter.Header> dataHeaders, HashMap<String, List<Station>> listChildData) {
        // A fresh adapter is built for every loaded event; a header with no entry in the map gets
        // a null item list.
        adapter = new SectionedRecyclerViewAdapter();
        for (BaseSectionAdapter.Header header : dataHeaders) {
            adapter.addSection(new GridSection(R.layout.grid_activity_header, R.layout.grid_activity_item, header, listChildData.get(header.getHeader())));
        }
        if (swap) {
            // swapAdapter with true removes and recycles the old adapter's views.
            getGrid().swapAdapter(adapter, true);
        } else {
            getGrid().setAdapter(adapter);
        }
    }

    /**
     * Called when mix was prepared for activity mixes.
     *
     * @param event StationMixPreparedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStationMixPreparedEvent(StationMixPreparedEvent event) {
        if (event.isShowDialog()) {
            // Created on first use and reused for later events; the base fragment dismisses it on
            // pause.
            if (dialog == null) dialog = new ProgressDialog(getContext());
            dialog.setTitle(event.getMsgBuildingStatMixTitle());
            // The message arrives as a string resource id, while the title is passed straight
            // through.
            dialog.setMessage(getString(event.getMsgBuildingStatMixMessage()));
            dialog.show();
        } else {
            Util.dismiss(dialog);
            if (event.isSuccess())
                play(getContext(), event.getStatonId(), event.getMixIdList());
        }
    }

    /**
     * Called when user selected activity.
     *
     * @param event IdentifierClickedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        // The click event is posted for several item types; only station clicks are handled here.
        if (event.getElementClass() != Station.class) return;
        final String id = event.getId();
        final Station station = ElriRelDB.station().getStationById(id);
        Analytics.instance().activitySelected(station);
        ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.STATION, id));
        MusicService2.Companion.start(getActivity(), new NextMixForStationProvider(id), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
    }

    @Override
    protected void loadData() {
        // Called by the base fragment on resume, from the reload button and after an upgrade
        // event.
        ElriRelApplication.getJobManager().addJobInBackground(new LoadStationListJob());
    }
}
