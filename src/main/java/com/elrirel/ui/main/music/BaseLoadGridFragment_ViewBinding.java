/*
 * Binds the shared grid fragment's grid, progress, error and reload views by id under a source
 * view, and routes reload button clicks to tryAgain; unbind clears those fields and detaches the
 * click listener.
 */
package com.elrirel.ui.main.music;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class BaseLoadGridFragment_ViewBinding implements Unbinder {
    private BaseLoadGridFragment target;

    private View reloadView;

    public BaseLoadGridFragment_ViewBinding(final BaseLoadGridFragment target, View source) {
        this.target = target;

        target.errorLayout = Utils.findRequiredView(source, R.id.error, "field 'errorLayout'");
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
        target.progressIndicator = Utils.findRequiredView(source, R.id.progress, "field 'progressIndicator'");
        // One lookup serves both the reload field and the click handler, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.reload_button, "field 'reload' and method 'tryAgain'");
        // Fails if the reload view is not a Button.
        target.reload = Utils.castView(view, R.id.reload_button, "field 'reload'", Button.class);
        // Kept so unbind can remove the click listener.
        reloadView = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one too quickly, so rapid
        // taps do not queue several reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tryAgain(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseLoadGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorLayout = null;
        target.errorMessage = null;
        target.grid = null;
        target.progressIndicator = null;
        target.reload = null;

        // Detaching the listener stops the button from keeping a reference to the fragment after
        // unbind.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
