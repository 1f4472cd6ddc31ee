/*
 * Shows a list of JumpBackItem entries in a RecyclerView, each row with a mix title, genre name
 * and an image loaded by Picasso, and reports row taps to the listener. The list is kept by
 * reference rather than copied, so the caller's later changes show only after the caller notifies
 * the adapter.
 */
package com.elrirel.ui.nowPlaying;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.JumpBackItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class JumpBackAdapter extends RecyclerView.Adapter<JumpBackAdapter.ViewHolder> {

    private final List<JumpBackItem> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(JumpBackItem item);
    }

    public JumpBackAdapter(List<JumpBackItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jump_back, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JumpBackItem item = items.get(position);
        holder.mixTitle.setText(item.mixTitle);
        holder.genreName.setText(item.genreName);

        // The placeholder shows until the image arrives; since rows are recycled, loading into the
        // same view replaces any pending request for its previous item.
        Picasso.get()
                .load(item.imageUrl)
                .placeholder(R.drawable.placeholder_square)
                .into(holder.itemImage);

        // The lambda captures the item for this position at bind time; the listener is not
        // null-checked, so a null one throws on tap.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView itemImage;
        TextView mixTitle, genreName;

        ViewHolder(View v) {
            super(v);
            itemImage = v.findViewById(R.id.mixImage);
            mixTitle = v.findViewById(R.id.mixName);
            genreName = v.findViewById(R.id.genreName);
        }
    }
}
