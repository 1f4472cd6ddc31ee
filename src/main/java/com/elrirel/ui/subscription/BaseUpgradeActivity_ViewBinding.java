/*
 * Binds BaseUpgradeActivity's two view fields after the parent binding has run, and clears them
 * again in unbind. A second unbind throws IllegalStateException.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elrirel.R;

public class BaseUpgradeActivity_ViewBinding extends BasePurchaseSubscriptionActivity_ViewBinding {
    private BaseUpgradeActivity target;

    public BaseUpgradeActivity_ViewBinding(BaseUpgradeActivity target) {
        // With only an activity, the lookup searches its whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BaseUpgradeActivity_ViewBinding(BaseUpgradeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'ivBackground'", ImageView.class);
        // upgradeOptions uses a plain findViewById instead of the required check, so it stays null
        // when the layout has no upgrade_options view.
        target.upgradeOptions = source.findViewById(R.id.upgrade_options);
    }

    @Override
    public void unbind() {
        BaseUpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
	target.upgradeOptions = null;

        super.unbind();
    }
}
