/*
 * Grid screen that lists workout modalities grouped under headers, after coach sections that the
 * subclass adds. loadData shows a shimmer placeholder and, when online, queues a LoadModalitiesJob
 * in the background. The job's ModalitiesAndCoachesLoadedEvent reaches the inner Subscriber on the
 * main thread, which rebuilds the adapter and swaps the shimmer for the content. Clicking a
 * modality opens its workout list. The subscriber is registered only between onResume and onPause,
 * so it handles events only while the fragment is resumed.
 */
package com.elrirel.ui.main.coaching;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.tables.Coach;
import com.elrirel.model.tables.Modality;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.event.ModalitiesAndCoachesLoadedEvent;
import com.elrirel.ui.main.coaching.jobs.LoadModalitiesJob;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseModalitiesFragment extends BaseLoadGridFragment {

    private SectionedRecyclerViewAdapter adapter;
    /**
     * The span count is static and shared by every instance in the process. Once setLayoutManager
     * sets it to 4, it stays 4 for later instances.
     */
    private static int SPAN_SIZE = 2;
    /**
     * Upper bound on the coaches handed to addSections.
     */
    private static final int MAX_COACHES_COUNT = 8;

    private LinearLayout mainLayout;
    private ShimmerFrameLayout shimmerFrameLayout;


    protected abstract void addSections(SectionedRecyclerViewAdapter adapter, List<Coach> coachList);

    private Object subscriber;

    /**
     * Read from the fragment arguments in onCreateView and passed on to LoadModalitiesJob.
     */
    private boolean pullToRefresh = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One subscriber object is created per fragment, so the same instance is registered in
        // onResume and unregistered in onPause.
        subscriber = new Subscriber();
    }

    /** A public class: EventBus calls its handlers by reflection, which a VM may refuse for an anonymous class. */
    public class Subscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onModalitiesListLoadedEvent(ModalitiesAndCoachesLoadedEvent event) {
                // Keeps at most the first eight coaches. With 12 coaches, subList(0, 8) keeps
                // eight; with 3, it keeps all three.
                List<Coach> coachList = event.getCoachList().subList(0, Math.min(event.getCoachList().size(), MAX_COACHES_COUNT));
                // The first load sets the adapter. Later loads swap it, so the grid's existing
                // views are removed and recycled.
                if(adapter==null) {
                    setAdapter(false, event.getListDataHeaders(), event.getListChildData(), coachList);
                }
                else{
                    setAdapter(true, event.getListDataHeaders(), event.getListChildData(), coachList);
                }


                shimmerFrameLayout.setVisibility(View.GONE);

                mainLayout.setVisibility(View.VISIBLE);


            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onIdentifierClickedEvent(IdentifierClickedEvent event) {

                // Click events of every element type share this event class, so clicks that are
                // not on a modality are ignored here.
                if (event.getElementClass() != Modality.class) {
                    return;
                }

                // The event id must be a numeric string. It is parsed as a long for the database
                // lookup and as an int for starting the list activity.
                Analytics.instance().modalitySelected(ElriRelDB.modalities().getModalityById(Long.parseLong(event.getId())));

                Modality modality = ElriRelDB.modalities().getModalityById(Long.parseLong(event.getId()));
                // A modality missing from the database still opens the list, with an empty title.
                String title = modality != null ? modality.getTitle() : "";

                WorkoutByModalityListActivity.start(getActivity(), Integer.parseInt(event.getId()), title);


            }
    }

    /**
     * Builds a new adapter on every load: the subclass's coach sections first, then one
     * GridSection per header. Each section's items are looked up in listChildData by the header's
     * text.
     */
    private void setAdapter(boolean swap, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Modality>> listChildData, List<Coach> coachList) {

        adapter = new SectionedRecyclerViewAdapter();
        addSections(adapter, coachList);
        for (BaseSectionAdapter.Header header : listDataHeaders) {
            adapter.addSection(new GridSection(R.layout.grid_modality_redesign_header, R.layout.grid_modality_redesign_item, header, listChildData.get(header.getHeader())));
        }
        if (swap) {
            // The second argument makes the RecyclerView remove and recycle the views of the old
            // adapter.
            getGrid().swapAdapter(adapter, true);
        } else {
            getGrid().setAdapter(adapter);
        }
    }

    @Override
    protected void setLayoutManager() {
        // Both orientation branches set 4, so the span is 4 whenever portrait_only is false, and
        // otherwise keeps its current value (2 unless already changed).
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                SPAN_SIZE = 4;
            } else {
                SPAN_SIZE = 4;
            }
        }

        final GridLayoutManager layoutManager
                = new GridLayoutManager(getContext(), SPAN_SIZE);
        // The lookup reads the adapter field at layout time, so it follows each rebuilt adapter.
        // With a span of 4, a header fills a row and four items share the next row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and footers fill the whole row, all others take a single cell.
                switch (adapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return SPAN_SIZE;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER:
                        return SPAN_SIZE;
                    default:
                        return 1;
                }
            }
        });
        getGrid().setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(subscriber);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(subscriber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coaching_workouts, container, false);
        mainLayout = view.findViewById(R.id.mainLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        // The fragment must be created with arguments, because getArguments() is dereferenced
        // here.
        pullToRefresh = getArguments().getBoolean("pullToRefresh", false);


        return view;
    }

    @Override
    protected void loadData() {
        // The shimmer covers the content until the loaded event arrives.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        if (ConnectionDetector.isConnected(getActivity())) {
            ElriRelApplication.getJobManager().addJobInBackground(new LoadModalitiesJob(getString(R.string.workouts_workouts), pullToRefresh));

        } else {
            // With no connection, no job runs. The shimmer is hidden and the inherited error views
            // and reload button are shown instead of the grid.
            mainLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.VISIBLE);
            errorMessage.setText("There is no network connection. You still have access to downloaded content");
        }
    }

    @Override
    protected Class<? extends BaseLoadGridFragment> getClassForLoadingProgress() {
        return BaseModalitiesFragment.class;
    }
}
