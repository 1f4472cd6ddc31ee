/*
 * Shows each string of a list as one plain text row in a RecyclerView, with no click handling. A
 * row layout is inflated only when a new view holder is needed and is rebound by position
 * afterwards.
 */
package com.elrirel.ui.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;

import java.util.ArrayList;

public class ProductFeatureAdapter extends RecyclerView.Adapter<ProductFeatureAdapter.ViewHolder> {

    /**
     * Kept by reference. The item count follows this list's current size, so the owner must notify
     * the adapter after changing it.
     */
    private ArrayList<String> productFeatures;

    public ProductFeatureAdapter(ArrayList<String> productFeatures) {
        this.productFeatures = productFeatures;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_feature, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.featureText.setText(productFeatures.get(position));
    }

    @Override
    public int getItemCount() {
        return productFeatures.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter and can outlive it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView featureText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            featureText = itemView.findViewById(R.id.feature_text);
        }
    }

}
