/*
 * Binds BasePhotoActivity's three text views and its next button from the layout, routes
 * next-button clicks to the subclass's onNext, and clears both in unbind.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class BasePhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BasePhotoActivity target;

    private View view2131429197;

    public BasePhotoActivity_ViewBinding(BasePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BasePhotoActivity_ViewBinding(final BasePhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.take_photo_distance, "field 'tvDistance'", TextView.class);
        target.tvSpm = Utils.findRequiredViewAsType(source, R.id.take_photo_spm, "field 'tvSpm'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.take_photo_total_time, "field 'tvTotalTime'", TextView.class);
        // The next button is stored in vNext, which setNextbuttonEnabled toggles, and is also
        // given the click listener; view2131429197 keeps the same view so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.photo_next, "field 'vNext' and method 'onNext'");
        target.vNext = view;
        view2131429197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onNext is abstract, so this calls the concrete subclass's implementation.
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        BasePhotoActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDistance = null;
        target.tvSpm = null;
        target.tvTotalTime = null;
        target.vNext = null;

        view2131429197.setOnClickListener(null);
        view2131429197 = null;

        super.unbind();
    }
}
