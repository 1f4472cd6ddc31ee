/*
 * Supplies rows for a track list, colouring each track as past, current or future relative to the
 * track index in the sticky NowPlayingInfoEvent. Rows are inflated once and reused through a view
 * holder stored in the view's tag. Only future tracks get a click handler, which seeks via the
 * application's media session when R.bool.select_tracklist is true. changeList swaps the list and
 * notifies registered observers so the widget redraws; colours are recomputed only when rows are
 * bound again.
 */
package com.elrirel.ui.nowPlaying.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Track list {@link ListAdapter}
 */
public class TrackListAdapter implements ListAdapter {
    /**
     * Resolved once in the constructor, so a theme or resource change afterwards is not picked up.
     */
    private final int COLOR_CURRENT;
    private final int COLOR_FUTURE;
    private final int COLOR_PAST;

    private final Context context;
    private List<Tracklist> items;
    /**
     * Holds the observers the list widget registers; notifyDataSetChanged tells them all to
     * refresh.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public TrackListAdapter(final Context context, final List<Tracklist> items) {
        COLOR_CURRENT = context.getResources().getColor(R.color.track_current);
        COLOR_FUTURE = context.getResources().getColor(R.color.track_future);
        COLOR_PAST = context.getResources().getColor(R.color.track_past);
        this.context = context;
        this.items = items;
    }

    /**
     * The holder is stored as the tag so bindView can recover it from a recycled view without
     * looking views up again.
     */
    public View newView(final ViewGroup parent) {
        final View convertView = LayoutInflater.from(context).inflate(R.layout.list_track, parent, false);
        final TrackListViewHolder vh = new TrackListViewHolder(convertView);
        convertView.setTag(vh);
        return convertView;
    }

    public void bindView(final int position, final View convertView, final Tracklist model) {
        // Assumes the view came from newView; any other tag makes this cast fail.
        final TrackListViewHolder vh = (TrackListViewHolder) convertView.getTag();
        vh.title.setText(model.getTrack());
        vh.artist.setText(context.getString(R.string.byArtist, model.getArtist()));

        // Read at bind time, so a row shows the current track as of its last bind. Without an
        // event no colour is set and clicks are disabled.
        NowPlayingInfoEvent nowPlayingInfoEvent = EventBus.getDefault().getStickyEvent(NowPlayingInfoEvent.class);

        if (nowPlayingInfoEvent != null) {
            int curPos = nowPlayingInfoEvent.getTrackIndex();
            // Example: with trackIndex 3, rows 0 to 2 are past, row 3 is current, and rows 4 and
            // up are future and clickable.
            if (position == curPos) {
                vh.setColor(COLOR_CURRENT);
                vh.rootView.setOnClickListener(null);
            } else if (position < curPos) {
                vh.setColor(COLOR_PAST);
                vh.rootView.setOnClickListener(null);
            } else {
                vh.setColor(COLOR_FUTURE);
                // A fresh listener is attached on every bind. The select_tracklist flag is checked
                // at click time, and the row index is passed as the seek argument.
                vh.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context.getResources().getBoolean(R.bool.select_tracklist))
                            ElriRelApplication.getMediaSession().getController().getTransportControls().seekTo(position);
                    }
                });
            }
        } else
            vh.rootView.setOnClickListener(null);

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Tracklist getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which is what hasStableIds reports to the widget.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(parent);
        }
        bindView(position, convertView, getItem(position));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public void changeList(List<Tracklist> list) {
        // The given list is kept as is, not copied, so later changes to it show up on the next
        // bind.
        items = list;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
