/*
 * Finds the exercise row's four views by id and stores them in the holder's fields; unbind clears
 * those fields and drops the holder reference.
 */
package com.elrirel.ui.main.strength.exercise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ExerciseViewHolder_ViewBinding implements Unbinder {
	private ExerciseViewHolder target;

	public ExerciseViewHolder_ViewBinding(ExerciseViewHolder target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'name'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.exercise_description, "field 'description'", TextView.class);
		target.tipText = Utils.findRequiredViewAsType(source, R.id.exercise_tip_text, "field 'tipText'", TextView.class);
		// The tip wrapper is looked up as a plain View with no type check, matching the holder's
		// View field.
		target.tipTextWrapper = Utils.findRequiredView(source, R.id.exercise_tip_wrapper, "field 'tipTextWrapper'");
	}

	@Override
	public void unbind() {
		ExerciseViewHolder target = this.target;
		// Unbinding twice throws, since the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name = null;
		target.description = null;
		target.tipText = null;
		target.tipTextWrapper = null;
	}
}
