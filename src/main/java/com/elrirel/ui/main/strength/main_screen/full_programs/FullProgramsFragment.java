/*
 * Shows the strength programs as a single grid section that a background job fills. loadData shows
 * a shimmer placeholder and, when online, queues a GetProgramsJob. The job's Event comes back on
 * the main thread through onGetProgramsJob, which builds a new adapter and hides the shimmer. When
 * offline, loadData instead uses the base fragment's grid, errorLayout, reload and errorMessage
 * views to show an error. An unsuccessful event changes nothing here.
 */
package com.elrirel.ui.main.strength.main_screen.full_programs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.tables.Program;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.strength.GetProgramsJob;
import com.elrirel.ui.main.strength.program.ProgramDetailsActivity;
import com.elrirel.ui.main.strength.program.ProgramScheduleActivity;
import com.elrirel.ui.widget.ProgramCompleteProgressView;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.FeaturedImageOverlay;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullProgramsFragment extends BaseLoadGridFragment  {

    private LinearLayout mainLayout;
    private ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Read from the "pullToRefresh" argument in onCreateView and passed to every GetProgramsJob
     * this fragment queues.
     */
    private boolean pullToRefresh = false;

    /**
     * Binds program tiles: a banner image plus, for available programs, a continue icon and a
     * completion percentage.
     */
    private class ProgramGridSection extends GridSection<Program> {

        public ProgramGridSection(int headerResourceId, int itemResourceId, BaseSectionAdapter.Header<Program> header, List<Program> items, int... gridViewIds) {
            super(headerResourceId, itemResourceId, header, items, gridViewIds);
        }

        @Override
        protected void loadImage(GridViewHolder holder, String url, Context context) {
            // The image loads without resizing, and the banner placeholder stays until it arrives.
            Picasso.get().load(url)
                    .transform(new FeaturedImageOverlay())
                    .placeholder(R.drawable.placeholder_banner)
                    .into(holder.image);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindItemViewHolder(holder, position);
            // The position is used directly as an index into this section's items.
            final Program program = getItems().get(position);
            // Every tile, available or not, logs the selection and then opens the schedule for
            // that program id.
            holder.itemView.setOnClickListener(v -> {
                Analytics.instance().programSelected(program);
                // A locked program opens its schedule too: its workouts lead to the purchase and its
                // header to the program's details.
                ProgramScheduleActivity.start(getActivity(), program.getId());
            });

            final View playIcon = holder.itemView.findViewById(R.id.program_continue);

            // Only available programs set the percentage; for the others only the icon is hidden.
            if (program.getAvailable()){
                playIcon.setVisibility(View.VISIBLE);

                ProgramCompleteProgressView percentage = holder.itemView.findViewById(R.id.program_completed);
                percentage.setPercent(program.getComplete());
            }else{
                playIcon.setVisibility(View.GONE);
            }
        }
    };


    private static final int SPAN_SIZE = 1;

    @Override
    protected int getSpanSize() {
        // Devices flagged portrait_only get one column; all others get two, in either orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            return SPAN_SIZE;
        }
        final int orientation = getResources().getConfiguration().orientation;
        return 2;
    }

    public static FullProgramsFragment newInstance() {
        return new FullProgramsFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_strength_full_programs, container, false);
        mainLayout = view.findViewById(R.id.mainLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        // newInstance sets no arguments, so getArguments() is null there and the flag stays false.
        this.pullToRefresh = getArguments() != null && getArguments().getBoolean("pullToRefresh", false);
        return view;
    }

    @Override
    protected void loadData() {
        // The shimmer stays up and the content stays hidden until a successful event arrives or
        // the offline branch runs.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        final boolean isConnected = ConnectionDetector.isConnected(getActivity());
        if (isConnected) {
            ElriRelApplication.getJobManager().addJobInBackground(new GetProgramsJob(pullToRefresh));
        } else {
            // Offline: the layout is shown again, but with the grid hidden and the error message
            // and reload control in its place.
            mainLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.VISIBLE);
            errorMessage.setText("There is no network connection. You still have access to downloaded content");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProgramsJob(GetProgramsJob.Event event) {
        if (event.isSuccess()) {
            setAdapter(event.getPrograms());
            shimmerFrameLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter(List<Program> programs) {
        // Each successful event replaces the whole adapter with one section, which has an empty
        // header over the program items.
        adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new ProgramGridSection(R.layout.grid_empty_header, R.layout.grid_program_redesign_item, new BaseSectionAdapter.Header<>(""), programs));

        // Passing true recycles the old adapter's views instead of reusing them for the new one.
        getGrid().swapAdapter(adapter, true);
    }
}
