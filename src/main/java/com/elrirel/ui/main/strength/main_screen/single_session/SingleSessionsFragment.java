/*
 * Shows workout categories as sections of the grid that BaseLoadGridFragment provides. loadData
 * shows a shimmer placeholder and, when online, queues a GetWorkoutCategoriesJob in the
 * background. The job's result arrives as an EventBus event on the main thread, which builds one
 * SingleSessionWorkoutsSection per header and swaps them into the grid. When offline, the error
 * views are shown instead.
 */
package com.elrirel.ui.main.strength.main_screen.single_session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.strength.GetWorkoutCategoriesJob;
import com.elrirel.util.ConnectionDetector;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleSessionsFragment extends BaseLoadGridFragment {

    private ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayout mainLayout;
    private boolean pullToRefresh = false;

    public SingleSessionsFragment() {
        super();
    }

    public static SingleSessionsFragment newInstance() {
        SingleSessionsFragment fragment = new SingleSessionsFragment();
        // An empty Bundle is set so getArguments in onCreateView returns a bundle; with no
        // "pullToRefresh" key, the flag reads false.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_strength_single_sessions, container, false);
        mainLayout = v.findViewById(R.id.mainLayout);
        shimmerFrameLayout = v.findViewById(R.id.shimmerFrameLayout);
        // Read once here and passed to the job on each loadData.
        pullToRefresh  = getArguments().getBoolean("pullToRefresh", false);
        return v;
    }

    @Override
    protected void loadData() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        // When offline, no job is queued; grid, errorLayout, reload and errorMessage are inherited
        // fields.
        if(ConnectionDetector.isConnected(this.getActivity())) {
            ElriRelApplication.getJobManager().addJobInBackground(new GetWorkoutCategoriesJob(pullToRefresh));
        }
        else {
            mainLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.VISIBLE);
            errorMessage.setText("There is no network connection. You still have access to downloaded content");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWorkoutCategoriesJob(GetWorkoutCategoriesJob.Event event) {

        // Only a successful event changes the views; otherwise they stay as loadData left them.
        if(event.isSuccess()) {
            List<BaseSectionAdapter.Header> listDataHeaders = event.getListDataHeaders();
            HashMap<String, List<Workout>> listChildData = event.getListChildData();
            setAdapter(listDataHeaders, listChildData);

            shimmerFrameLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
        // A fresh adapter is built for each event, so earlier sections are replaced, not appended.
        adapter = new SectionedRecyclerViewAdapter();

        for(BaseSectionAdapter.Header header : listDataHeaders) {

            // Child lists are looked up by header text, so a header without a matching key gets a
            // null list and an empty row.
            SingleSessionWorkoutsSection section = new SingleSessionWorkoutsSection(header.getHeader(), listChildData.get(header.getHeader()));
            adapter.addSection(section);
        }

        // Passing true removes and recycles the old adapter's views instead of reusing them for
        // the new adapter.
        getGrid().swapAdapter(adapter, true);
    }

}
