/*
 * Holds the name text and image views of one equipment row, which ButterKnife.bind fills from the
 * item view, and keeps that item view so the adapter can reach its resources.
 */
package com.elrirel.ui.main.strength.workout_strenght_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class EquipmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.equipment_name)
    TextView name;

    @BindView(R.id.equipment_image)
    ImageView image;

    View rootView;

    public EquipmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }
}
