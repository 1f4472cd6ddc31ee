/*
 * Wires BuyProgramActivity's views and clicks after the base bindings. It assigns the background
 * image and buy button fields and routes clicks on the buy and close views to their handler
 * methods. unbind undoes this, clearing fields and listeners before the base class clears its own.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BuyProgramActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private BuyProgramActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View view7f0b0150;
    private View view7f0b0151;

    @UiThread
    public BuyProgramActivity_ViewBinding(BuyProgramActivity target) {
        // Without an explicit source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyProgramActivity_ViewBinding(final BuyProgramActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        View view;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.buy_program_background, "field 'ivBackground'", ImageView.class);
        // One lookup serves both the btnBuy field and its click listener; castView then checks the
        // type.
        view = Utils.findRequiredView(source, R.id.buy_program_buy, "field 'btnBuy' and method 'onBuyButtonClick'");
        target.btnBuy = Utils.castView(view, R.id.buy_program_buy, "field 'btnBuy'", Button.class);
        view7f0b0150 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_program_close, "method 'onCloseButtonClick'");
        view7f0b0151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        BuyProgramActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.btnBuy = null;

        view7f0b0150.setOnClickListener(null);
        view7f0b0150 = null;
        view7f0b0151.setOnClickListener(null);
        view7f0b0151 = null;

        // The base unbind runs last, after this class's listeners are removed.
        super.unbind();
    }
}
