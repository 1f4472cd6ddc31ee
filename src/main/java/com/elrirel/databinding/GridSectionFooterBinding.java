/*
 * Wraps the grid_section_footer layout, whose top view is a GridFooter, in a binding that exposes
 * only that root. There are no child fields, so bind does no lookups; it only checks for null and
 * casts. inflate creates the view and hands it to bind.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;
import com.elrirel.ui.widget.GridFooter;

public final class GridSectionFooterBinding implements ViewBinding {

    @NonNull
    private final GridFooter rootView;

    private GridSectionFooterBinding(@NonNull GridFooter rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridFooter getRoot() {
        return rootView;
    }

    @NonNull
    public static GridSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_section_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridSectionFooterBinding bind(@NonNull View rootView) {
        // This explicit check produces a NullPointerException naming rootView even though the
        // parameter is annotated non-null, because the annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GridSectionFooterBinding((GridFooter) rootView);
    }
}
