/*
 * Holds the footer row of the exercise list, keeping its root view so the adapter can attach the
 * finish-workout click listener.
 */
package com.elrirel.ui.main.strength.exercise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

class ExerciseFooterViewHolder extends RecyclerView.ViewHolder {

	View rootView;

	public ExerciseFooterViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		rootView = itemView;
	}
}
