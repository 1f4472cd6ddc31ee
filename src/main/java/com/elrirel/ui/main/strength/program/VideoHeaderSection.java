/*
 * Supplies a header-only section for a sectioned RecyclerView adapter, showing a program's
 * completion text, a completion circle and a video player. The section reports zero content items,
 * so only the header layout is shown. getHeaderViewHolder remembers the last holder it creates,
 * and onBindHeaderViewHolder fills that holder from the current Program. setProgram swaps the
 * program and asks the adapter to rebind the header. releaseVideoPlayer and pauseVideoPlayer reach
 * the video view through the remembered holder, and the holder's details click opens the details
 * screen for the current program's id.
 */
package com.elrirel.ui.main.strength.program;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.model.tables.Program;
import com.elrirel.ui.widget.ProgramCompleteProgressView;
import com.elrirel.ui.widget.VideoWorkoutView;
import com.elrirel.util.Util;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class VideoHeaderSection extends Section implements VideoWorkoutView.Callback {

    /**
     * Zero content items: the section renders only its header, so no rows ever use the empty item
     * layout.
     */
    private static final int ITEMS_COUNT = 0;

    private final SectionedRecyclerViewAdapter adapter;
    private Program program;

    /**
     * Last header holder created; it stays null until the adapter first asks for one, which is why
     * the player methods check it.
     */
    private HeaderViewHolder headerViewHolder;

    public VideoHeaderSection(SectionedRecyclerViewAdapter adapter, Program program) {
        super(SectionParameters.builder() //
                .itemResourceId(R.layout.widget_empty) //
                .headerResourceId(R.layout.widget_program_video_header) //
                .build());

        this.adapter = adapter;
        this.program = program;
    }

    /**
     * Change section program
     *
     * @param program new program
     */
    public void setProgram(Program program) {
        this.program = program;

        // Makes the adapter run onBindHeaderViewHolder again, so the header shows the new
        // program's values.
        adapter.notifyHeaderChangedInSection(this);
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // No item holder is built, since the section declares zero items.
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Stores the holder so the video player can later be paused or released from outside the
        // adapter.
        return (headerViewHolder = new HeaderViewHolder(view));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        super.onBindHeaderViewHolder(viewHolder);

        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

        Context context = holder.videoWorkoutView.getContext();

        // The same completion value feeds both the formatted string and the progress circle; for
        // example, a complete of 40 fills the string's placeholder and sets the circle to 40
        // percent.
        holder.completed.setText(context.getString(R.string.program_complete, program.getComplete()));

        holder.completeProgressView.setPercent(program.getComplete());

        holder.videoWorkoutView.setVideoUrl(program.getVideo());
        holder.videoWorkoutView.setImageUrl(Util.getImageUrl(program.getImage()));
        // Registers this section for the video view's callbacks; its onVideoSizeSet ignores the
        // reported size.
        holder.videoWorkoutView.setCallback(this);
    }

    /**
     * Releases video player
     */
    public void releaseVideoPlayer() {
        // Both checks are needed: no header may have been created yet, and unbinding the holder
        // clears its videoWorkoutView field.
        if (headerViewHolder != null && headerViewHolder.videoWorkoutView != null) {
            headerViewHolder.videoWorkoutView.releaseMediaPlayer();
        }
    }

    /**
     * Pause video
     */
    public void pauseVideoPlayer() {
        if (headerViewHolder != null && headerViewHolder.videoWorkoutView != null) {
            headerViewHolder.videoWorkoutView.pauseVideo();
        }
    }

    @Override
    public void onVideoSizeSet(int width, int height) {
    }

    /**
     * A non-static inner class, so the click handler can read the enclosing section's current
     * program.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.program_schedule_completed)
        TextView completed;

        @BindView(R.id.program_schedule_completed_circle)
        ProgramCompleteProgressView completeProgressView;

        @BindView(R.id.program_schedule_video_wrapper)
        VideoWorkoutView videoWorkoutView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.program_schedule_details)
        public void onProgramDetailsClick() {
            // program is read at click time, so the screen opens the program most recently passed
            // to setProgram.
            ProgramDetailsActivity.start(itemView.getContext(), program.getId());
        }
    }
}
