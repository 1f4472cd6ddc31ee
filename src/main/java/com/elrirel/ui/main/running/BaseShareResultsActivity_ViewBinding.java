/*
 * Binds the preview image of BaseShareResultsActivity and attaches a click listener to each of its
 * download, Facebook, Instagram and Twitter buttons, all forwarding the clicked view to onsShare.
 * Each button is kept in its own field only so unbind can remove its listener; the activity never
 * gets the buttons themselves.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BaseShareResultsActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private BaseShareResultsActivity target;

    private View view7f0b0832;
    private View view7f0b0833;
    private View view7f0b0835;
    private View view7f0b0838;

    public BaseShareResultsActivity_ViewBinding(BaseShareResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseShareResultsActivity_ViewBinding(final BaseShareResultsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.share_results_photo_preview, "field 'ivBackground'", ImageView.class);
        // None of the four buttons has a field on the activity, but the lookup still throws if the
        // id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.share_results_download, "method 'onsShare'");
        view7f0b0832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view p0 is what lets onsShare tell the four buttons apart by
                // id.
                target.onsShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_results_facebook, "method 'onsShare'");
        view7f0b0833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_results_instagram, "method 'onsShare'");
        view7f0b0835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_results_twitter, "method 'onsShare'");
        view7f0b0838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsShare(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseShareResultsActivity target = this.target;
        // Guards against a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;

        // Each of the four listeners is detached in turn so the buttons no longer refer to the
        // activity through them.
        view7f0b0832.setOnClickListener(null);
        view7f0b0832 = null;
        view7f0b0833.setOnClickListener(null);
        view7f0b0833 = null;
        view7f0b0835.setOnClickListener(null);
        view7f0b0835 = null;
        view7f0b0838.setOnClickListener(null);
        view7f0b0838 = null;

        // The parent binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
