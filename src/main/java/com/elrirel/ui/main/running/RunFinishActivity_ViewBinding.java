/*
 * Connects RunFinishActivity to its layout by finding its views, filling the activity's favorite
 * button and text view fields, and attaching click listeners that call the activity's handlers.
 * The clickable views are kept in fields of this class, and unbind uses those fields to detach the
 * listeners. After unbind the binding cannot be used again, and the BaseActivity_ViewBinding
 * superclass is released last.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class RunFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RunFinishActivity target;

  private View view7f0b0736;

  private View view7f0b0734;

  private View view7f0b0738;

  private View view7f0b0737;

  private View view7f0b073a;

  private View view7f0b073b;

  public RunFinishActivity_ViewBinding(RunFinishActivity target) {
    // The decor view of the activity's window serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RunFinishActivity_ViewBinding(final RunFinishActivity target, View source) {
    // Superclass bindings come first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no favorite button, because both a field and a click handler depend
    // on it.
    view = Utils.findRequiredView(source, R.id.pause_run_favorite, "method 'onFavoriteToggleClick'");
    target.btnFavorite = Utils.castView(view, R.id.pause_run_favorite, "field 'btnFavorite'", Button.class);
    view7f0b0736 = view;
    // Debouncing keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteToggleClick();
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.pause_run_distance, "field 'tvDistance'", TextView.class);
    target.tvSpm = Utils.findRequiredViewAsType(source, R.id.pause_run_spm, "field 'tvSpm'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.pause_run_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pause_run_continue_run, "method 'onContinueRun'");
    view7f0b0734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueRun();
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_run_finish_run, "method 'onFinishRun'");
    view7f0b0738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishRun();
      }
    });
    // The feedback button is optional: when it is absent, its field stays null and no listener is
    // set.
    view = source.findViewById(R.id.pause_run_feedback);
    if (view != null) {
      view7f0b0737 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFeedback();
        }
      });
    }
    // The next-mix button follows the same optional rule.
    view = source.findViewById(R.id.pause_run_next_mix);
    if (view != null) {
      view7f0b073a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextTrack();
        }
      });
    }
    // The share button is required and calls onShare, which goes through the permission
    // dispatcher.
    view = Utils.findRequiredView(source, R.id.pause_run_share, "method 'onShare'");
    view7f0b073b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    RunFinishActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.btnFavorite = null;
    target.tvDistance = null;
    target.tvSpm = null;
    target.tvTotalTime = null;

    view7f0b0736.setOnClickListener(null);
    view7f0b0736 = null;
    view7f0b0734.setOnClickListener(null);
    view7f0b0734 = null;
    view7f0b0738.setOnClickListener(null);
    view7f0b0738 = null;
    // Only optional views that were actually found have a listener to remove.
    if (view7f0b0737 != null) {
      view7f0b0737.setOnClickListener(null);
      view7f0b0737 = null;
    }
    if (view7f0b073a != null) {
      view7f0b073a.setOnClickListener(null);
      view7f0b073a = null;
    }
    view7f0b073b.setOnClickListener(null);
    view7f0b073b = null;

    // The superclass is released after this class, the reverse of binding.
    super.unbind();
  }
}
