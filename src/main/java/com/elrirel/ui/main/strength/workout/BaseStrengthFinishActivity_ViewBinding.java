/*
 * Binds BaseStrengthFinishActivity's views to its layout. The parent binding runs first, then six
 * required views are looked up and stored in the activity's fields. The action button wrapper and
 * the close button each get a debounced click listener that calls onButtonClick or onClose. unbind
 * clears those fields and listeners, then lets the parent binding clear its own, and may run only
 * once.
 */
package com.elrirel.ui.main.strength.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BaseStrengthFinishActivity_ViewBinding extends BaseActivity2_ViewBinding {
    /**
     * Cleared by unbind; a second unbind throws.
     */
    private BaseStrengthFinishActivity target;

    /**
     * Clicked views kept so unbind can remove their listeners; the first is the action button
     * wrapper and the second is the close button.
     */
    private View view2131429561;
    private View view2131429562;

    public BaseStrengthFinishActivity_ViewBinding(BaseStrengthFinishActivity target) {
        // For an activity, views are searched under its window's decor view, which holds the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public BaseStrengthFinishActivity_ViewBinding(final BaseStrengthFinishActivity target, View source) {
        // The parent binds first, so BaseActivity2's own bound views are set before this class's.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if its id is missing or of the wrong type, so a layout lacking one of
        // these views fails at bind time instead of leaving a null field.
        target.tvEndingMessage = Utils.findRequiredViewAsType(source, R.id.strength_finish_message, "field 'tvEndingMessage'", TextView.class);
        target.tvCoachInstagram = Utils.findRequiredViewAsType(source, R.id.strength_finish_coach_instagram, "field 'tvCoachInstagram'", TextView.class);
        target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.strength_finish_coach_name, "field 'tvCoachName'", TextView.class);
        target.tvActionButtonText = Utils.findRequiredViewAsType(source, R.id.strength_finish_actionbutton_text, "field 'tvActionButtonText'", TextView.class);
        target.ivCoachImage = Utils.findRequiredViewAsType(source, R.id.strength_finish_coach_image, "field 'ivCoachImage'", ImageView.class);
        target.rbRateMix = Utils.findRequiredViewAsType(source, R.id.strength_finish_rating_bar, "field 'rbRateMix'", AppCompatRatingBar.class);
        view = Utils.findRequiredView(source, R.id.strength_finish_actionbutton_wrapper, "method 'onButtonClick'");
        view2131429561 = view;
        // Debounced: repeat taps that arrive before the first click is handled are ignored, so the
        // subclass action runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.strength_finish_close_button, "method 'onClose'");
        view2131429562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        BaseStrengthFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEndingMessage = null;
        target.tvCoachInstagram = null;
        target.tvCoachName = null;
        target.tvActionButtonText = null;
        target.ivCoachImage = null;
        target.rbRateMix = null;

        view2131429561.setOnClickListener(null);
        view2131429561 = null;
        view2131429562.setOnClickListener(null);
        view2131429562 = null;

        // The parent is cleared last, reversing the constructor's order.
        super.unbind();
    }
}
