/*
 * Holds the header row of the exercise list: ButterKnife binds the section header and description
 * text views in the constructor, and the root view is kept as well.
 */
package com.elrirel.ui.main.strength.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class ExerciseHeaderViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.exercise_header_header)
	TextView header;

	@BindView(R.id.exercise_header_header_description)
	TextView description;

	View rootView;

	public ExerciseHeaderViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		rootView = itemView;
	}
}
