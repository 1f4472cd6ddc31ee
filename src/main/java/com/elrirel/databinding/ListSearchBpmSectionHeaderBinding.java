/*
 * Binds the list_search_bpm_section_header layout, a FrameLayout root with a single TextView,
 * section_name. Either inflate overload inflates the layout and calls bind. bind checks that the
 * text view is present and otherwise throws a NullPointerException carrying the id's resource
 * name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListSearchBpmSectionHeaderBinding implements ViewBinding {


    private final FrameLayout rootView;


    public final TextView sectionName;

    private ListSearchBpmSectionHeaderBinding(FrameLayout rootView, TextView sectionName) {

        this.rootView = rootView;

        this.sectionName = sectionName;
    }

    @Override
    public FrameLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListSearchBpmSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated with no container to derive layout params from, and
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSearchBpmSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.list_search_bpm_section_header, parent, false);

        if (attachToRoot) {

            // Adding after inflation keeps bind working on the layout's root. A null parent here
            // throws.
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListSearchBpmSectionHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.section_name;

            TextView section_name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (section_name == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ListSearchBpmSectionHeaderBinding(((FrameLayout) rootView), section_name);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
