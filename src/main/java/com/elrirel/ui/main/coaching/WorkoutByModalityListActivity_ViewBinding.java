/*
 * Adds a click binding for the optional workout list filter view of WorkoutByModalityListActivity
 * on top of the base list binding, and removes it in unbind.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.elrirel.R;

public class WorkoutByModalityListActivity_ViewBinding extends BaseWorkoutListActivity_ViewBinding {
  private WorkoutByModalityListActivity target;

  private View view7f0b0a38;

  @UiThread
  public WorkoutByModalityListActivity_ViewBinding(WorkoutByModalityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutByModalityListActivity_ViewBinding(final WorkoutByModalityListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findViewById returns null when the layout lacks the filter, so no listener is set and
    // view7f0b0a38 stays null.
    view = source.findViewById(R.id.workoutlist_filter);
    if (view != null) {
      view7f0b0a38 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFilterClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Throws on a second call. This class clears its own listener before super.unbind releases the
    // base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view7f0b0a38 != null) {
      view7f0b0a38.setOnClickListener(null);
      view7f0b0a38 = null;
    }

    super.unbind();
  }
}
