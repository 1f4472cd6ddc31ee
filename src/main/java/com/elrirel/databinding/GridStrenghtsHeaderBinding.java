/*
 * Wraps the grid_strenghts_header layout in a binding that exposes only its RelativeLayout root,
 * since no child views are bound. inflate creates the view and passes it to bind, which checks for
 * null and casts.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class GridStrenghtsHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private GridStrenghtsHeaderBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridStrenghtsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridStrenghtsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_strenghts_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridStrenghtsHeaderBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView, because the @NonNull annotation alone
        // does not stop a null from arriving at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a RelativeLayout; any other type causes a
        // ClassCastException.
        return new GridStrenghtsHeaderBinding((RelativeLayout) rootView);
    }
}
