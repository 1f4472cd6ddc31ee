/*
 * Looks up the header holder's two text views by id and assigns them to its fields, then clears
 * those fields again on unbind.
 */
package com.elrirel.ui.main.strength.exercise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ExerciseHeaderViewHolder_ViewBinding implements Unbinder {
	private ExerciseHeaderViewHolder target;

	public ExerciseHeaderViewHolder_ViewBinding(ExerciseHeaderViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing from the row layout or the view found
		// is not a TextView.
		target.header = Utils.findRequiredViewAsType(source, R.id.exercise_header_header, "field 'header'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.exercise_header_header_description, "field 'description'", TextView.class);
	}

	@Override
	public void unbind() {
		ExerciseHeaderViewHolder target = this.target;
		// A second unbind throws, because the first call already set the target reference to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.header = null;
		target.description = null;
	}
}
