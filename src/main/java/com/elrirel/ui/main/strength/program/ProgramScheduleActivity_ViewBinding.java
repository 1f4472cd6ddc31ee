/*
 * Binds the list and progress bar fields of ProgramScheduleActivity and routes clicks on the
 * Instagram and share views to onConnect() and onShareProgram(). The clicked views are kept in
 * fields so unbind can detach their listeners along with clearing the activity fields, after which
 * the base class binding is released.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ProgramScheduleActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private ProgramScheduleActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View connectView;

  private View shareProgramView;

  @UiThread
  public ProgramScheduleActivity_ViewBinding(ProgramScheduleActivity target) {
    // Uses the activity's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramScheduleActivity_ViewBinding(final ProgramScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.program_schedule_list, "field 'rvList'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.program_schedule_progress, "field 'pbProgress'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.program_schedule_instagram, "method 'onConnect'");
    connectView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_program, "method 'onShareProgram'");
    shareProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareProgram();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramScheduleActivity target = this.target;
    // Unbinding twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.pbProgress = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    connectView.setOnClickListener(null);
    connectView = null;
    shareProgramView.setOnClickListener(null);
    shareProgramView = null;

    super.unbind();
  }
}
