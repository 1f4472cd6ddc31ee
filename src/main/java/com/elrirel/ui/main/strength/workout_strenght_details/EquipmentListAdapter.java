/*
 * Feeds a RecyclerView with one row per Equipment entry from the list given to the constructor.
 * onCreateViewHolder inflates list_equipment_item into an EquipmentViewHolder, and
 * onBindViewHolder then fills that holder's name text and loads its image through Picasso from the
 * URL built by Util.getImageUrl.
 */
package com.elrirel.ui.main.strength.workout_strenght_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Equipment;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EquipmentListAdapter extends RecyclerView.Adapter<EquipmentViewHolder>{

    private List<Equipment> list;

    public EquipmentListAdapter(List<Equipment> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public EquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_equipment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EquipmentViewHolder holder, int position) {
        // A null list or a position outside 0..size-1 returns at once, so the holder keeps
        // whatever text and image it showed before.
        if(list == null || position < 0 || position >= list.size()) {
            return;
        }
        Equipment equipment = list.get(position);
        if(equipment != null) {
            holder.name.setText(equipment.getName());
            // Width and height both come from equipment_size, so every image is scaled to a
            // square; a 48dp dimension on a 3x screen gives 144 by 144 pixels.
            Picasso.get()
                    .load(Util.getImageUrl(equipment.getImage()))
                    .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.equipment_size),
                            holder.rootView.getResources().getDimensionPixelSize(R.dimen.equipment_size))
                    .into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
