/*
 * Shows a workout's segments as RecyclerView rows, each with an icon, a name and a description
 * taken from the title, a mm:ss time and a progress bar. Every bind depends on two pieces of
 * shared state: the active segment id, with its cached list index, and the seconds left in that
 * segment. Callers push new values through setTimeRemaining and setActiveSegmentId. Both rebind
 * every row. Rows before the active index show a finished icon instead of their time.
 */
package com.elrirel.ui.main.coaching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Segment;
import com.elrirel.ui.widget.LineProgress;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SegmentListAdapter extends RecyclerView.Adapter<SegmentListAdapter.ViewHolder> {

    private List<Segment> segmentList = new ArrayList<>();
    /**
     * Seconds left in the active segment. A value of 0 makes the active row fall back to its full
     * duration, as if it had not started.
     */
    private int timeRemaining;
    private long activeSegmentId;
    /**
     * Cached list position of activeSegmentId. It lets each bind compare positions instead of
     * searching, and it is recomputed whenever the id changes.
     */
    private int activeIndex = 0;

    public SegmentListAdapter(List<Segment> segmentList, long activeSegmentId) {
        this.activeSegmentId = activeSegmentId;
        this.segmentList = segmentList;
        activeIndex = getIndexOfSegment(activeSegmentId);
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
        this.notifyDataSetChanged();
    }

    public void setActiveSegmentId(long previousSegmentId, long activeSegmentId) {
        this.activeSegmentId = activeSegmentId;
        this.activeIndex = getIndexOfSegment(activeSegmentId);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_segment_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Selection and highlight both come from id equality, so every row whose id matches the
        // active id is marked, and none is marked when the id is absent from the list.
        holder.itemView.setSelected(segmentList.get(position).getId() == activeSegmentId);

        boolean isMixPlaying = segmentList.get(position).getId() == activeSegmentId;
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(
                isMixPlaying ? R.color.box_redesign_highlight_color : android.R.color.transparent));

        Picasso.get().load(Util.getImageUrl(segmentList.get(position).getIconImageSmall()))
                .resize(holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.segment_icon_size),
                        holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.segment_icon_size))
                .into(holder.image);

        // For example, on the active row with timeRemaining 125, displaySeconds is 125 and the
        // text becomes "02:05". Other rows, or the active row while timeRemaining is 0, show the
        // segment's own duration.
        int displaySeconds = isMixPlaying && timeRemaining != 0 ? timeRemaining : segmentList.get(position).getDuration();
        holder.tvDuration.setText(String.format("%02d:%02d", displaySeconds / 60, displaySeconds % 60));

        // For example, with duration 300 and 120 seconds remaining, timePlayed is 180 and the bar
        // shows 180*100/300 = 60 percent. Inactive rows have timePlayed 0, but their bar is forced
        // to 0 anyway.
        long timePlayed = segmentList.get(position).getDuration() - displaySeconds;
        holder.mixProgress.setProgressColor(holder.itemView.getContext().getResources().getColor(R.color.fit_orange));
        if (isMixPlaying) {
            // A zero or negative duration would divide by zero or give a meaningless ratio, so the
            // active row shows a full bar instead.
            if (segmentList.get(position).getDuration() <= 0) {
                holder.mixProgress.setPercent(100);
            } else {
                holder.mixProgress.setPercent((int) (timePlayed * 100L / segmentList.get(position).getDuration()));
            }
        } else {
            holder.mixProgress.setPercent(0);
        }

        // Splitting with limit 2 cuts only at the first hyphen. "Warm Up - Easy pace" gives name
        // "Warm Up" and desc "Easy pace", while "A-B-C" gives "A" and "B-C". A title with no
        // hyphen keeps the whole title as the name, untrimmed.
        String[] titleParts = segmentList.get(position).getTitle().split("-", 2);

        if (titleParts.length > 1) {
            holder.desc.setText(titleParts[1].trim());
            holder.name.setText(titleParts[0].trim());
        } else {
            holder.desc.setText("");
            holder.name.setText(segmentList.get(position).getTitle());
        }

        // Visibility is set in both branches because holders are recycled, so a reused row must
        // not keep a finished icon from its previous position.
        if (position < activeIndex) {
            holder.imgSegmentFinish.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
        } else {
            holder.imgSegmentFinish.setVisibility(View.GONE);
            holder.tvDuration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return segmentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDuration;
        TextView desc;
        TextView name;
        LineProgress mixProgress;
        ImageView imgSegmentFinish;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDuration = itemView.findViewById(R.id.duration);
            desc = itemView.findViewById(R.id.desc);
            name = itemView.findViewById(R.id.name);
            mixProgress = itemView.findViewById(R.id.mix_progress);
            imgSegmentFinish = itemView.findViewById(R.id.imgSegmentFinish);
            image = itemView.findViewById(R.id.image);
        }
    }

    private int getIndexOfSegment(long id) {
        for (int index = 0; index < segmentList.size(); index++)
            if (segmentList.get(index).getId() == id)
                return index;

        // An id that is not found falls back to index 0, so no row is drawn as finished.
        return 0;
    }
}
