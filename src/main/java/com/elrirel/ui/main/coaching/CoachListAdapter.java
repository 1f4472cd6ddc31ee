/*
 * Feeds the coach grid. Each cell shows a coach's name and an image loaded with Picasso, and
 * tapping the image passes that coach to the listener given to the constructor. The item count is
 * the list size.
 */
package com.elrirel.ui.main.coaching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Coach;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CoachListAdapter extends RecyclerView.Adapter<CoachViewHolder> {

    public interface OnClickListener {
        void onClick(Coach coach);
    }

    /**
     * The caller's list is stored as given, not copied; getItemCount calls size on it without a
     * null check, so it must be non-null.
     */
    private List<Coach> list;
    private OnClickListener clickListener;

    public CoachListAdapter(List<Coach> list, OnClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public CoachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_coach_redesign_item, parent, false);
        return new CoachViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoachViewHolder holder, int position) {
        // Positions outside the list, and null entries, leave the holder's views untouched.
        if (list != null && position >= 0 && position < list.size()) {
            final Coach coach = list.get(position);
            if (coach != null) {
                holder.name.setText(coach.getName());

                // Only the image responds to taps, not the name. Each bind sets a new listener, so
                // a recycled holder always reports the coach it currently shows.
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //notify click
                        if (clickListener != null) {
                            // With a null listener, taps are ignored.
                            clickListener.onClick(coach);
                        }
                    }
                });
                // The image gets the FeaturedImageOverlay transform, shows a placeholder while
                // loading, and is resized to a square whose side is the take_photo_shoot
                // dimension.
                Picasso.get()
                        .load(Util.getImageUrl(coach.getImage()))
                        .transform(new FeaturedImageOverlay())
                        .placeholder(R.drawable.user_avatar_background)
                        .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.take_photo_shoot), holder.rootView.getResources().getDimensionPixelSize(R.dimen.take_photo_shoot))
                        .into(holder.image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
