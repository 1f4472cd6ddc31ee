/*
 * Holds one exercise row: ButterKnife binds the name, description, tip text and tip wrapper views
 * in the constructor, and the root view is kept for the adapter's click listener.
 */
package com.elrirel.ui.main.strength.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class ExerciseViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.exercise_name)
	TextView name;

	@BindView(R.id.exercise_description)
	TextView description;

	@BindView(R.id.exercise_tip_text)
	TextView tipText;

	@BindView(R.id.exercise_tip_wrapper)
	View tipTextWrapper;

	View rootView;

	public ExerciseViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		rootView = itemView;
	}
}
