/*
 * Binds the list_section_header layout, a FrameLayout root with one TextView under the id
 * section_name, to a typed field. inflate creates the view and delegates to bind. bind either
 * returns a binding holding that text view or throws a NullPointerException naming the missing id.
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

public final class ListSectionHeaderBinding implements ViewBinding {


    private final FrameLayout rootView;


    public final TextView sectionName;

    private ListSectionHeaderBinding(FrameLayout rootView, TextView sectionName) {

        this.rootView = rootView;

        this.sectionName = sectionName;
    }

    @Override
    public FrameLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The view is inflated against parent for layout params but attached only below, so the
        // value passed to bind is the FrameLayout root.
        View root = inflater.inflate(R.layout.list_section_header, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListSectionHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.section_name;

            // Only descendants of rootView are searched; the root's own id would not match here.
            TextView section_name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (section_name == null) {
                break missingId;
            }

            return new ListSectionHeaderBinding(((FrameLayout) rootView), section_name);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
