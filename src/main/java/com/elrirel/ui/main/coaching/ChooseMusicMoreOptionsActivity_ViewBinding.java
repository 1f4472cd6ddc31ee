/*
 * Binds the favorites and search views of ChooseMusicMoreOptionsActivity by looking each one up in
 * the source view. Each view that is found gets a debouncing click listener that calls the
 * matching handler on the activity. unbind removes those listeners, clears the references and then
 * lets the base binding clear its own.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ChooseMusicMoreOptionsActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private ChooseMusicMoreOptionsActivity target;

    private View view7f0a0133;

    private View view7f0a02bf;

    public ChooseMusicMoreOptionsActivity_ViewBinding(ChooseMusicMoreOptionsActivity target) {
        // With no root given, the window's decor view is used, so the views are looked up in the
        // whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseMusicMoreOptionsActivity_ViewBinding(final ChooseMusicMoreOptionsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = source.findViewById(R.id.favorites);
        // Both handlers are @Optional, so a missing view is skipped and its field stays null;
        // unbind checks for that.
        if (view != null) {
            view7f0a0133 = view;
            // ButterKnife's debouncing listener ignores a click that comes too soon after another,
            // which guards against double taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onFavoritesClick();
                }
            });
        }
        view = source.findViewById(R.id.search);
        if (view != null) {
            view7f0a02bf = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onSearchClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (view7f0a0133 != null) {
            view7f0a0133.setOnClickListener(null);
            view7f0a0133 = null;
        }
        if (view7f0a02bf != null) {
            view7f0a02bf.setOnClickListener(null);
            view7f0a02bf = null;
        }

        super.unbind();
    }
}
