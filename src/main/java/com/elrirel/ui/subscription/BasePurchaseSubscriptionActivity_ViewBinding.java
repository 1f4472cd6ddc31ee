/*
 * Binds the purchase overlay views of BasePurchaseSubscriptionActivity after the base activity's
 * bindings, and clears them in unbind.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BasePurchaseSubscriptionActivity_ViewBinding extends BaseActivity2_ViewBinding {

    private BasePurchaseSubscriptionActivity target;


    public BasePurchaseSubscriptionActivity_ViewBinding(BasePurchaseSubscriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public BasePurchaseSubscriptionActivity_ViewBinding(BasePurchaseSubscriptionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Looked up with plain findViewById, so a missing processing_view leaves the field null
        // rather than failing.
        target.processingView = source.findViewById(R.id.processing_view);
        // Optional lookups return null when the layout lacks the id, which is why the activity
        // null-checks these views.
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        BasePurchaseSubscriptionActivity target = this.target;
        // Unbinding twice throws; this class's fields are cleared before the parent unbinds.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.processingView = null;
        target.title = null;
        target.message = null;
        target.progressBar = null;


        super.unbind();
    }

}
