/*
 * Binds the list_favorite_section_header layout, a FrameLayout root with one section_name
 * TextView. inflate creates the view tree and forwards it to bind. bind finds the text view by id
 * and throws a NullPointerException naming the id if it is missing, so a returned binding never
 * has a null field.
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

public final class ListFavoriteSectionHeaderBinding implements ViewBinding {


    private final FrameLayout rootView;


    public final TextView sectionName;

    private ListFavoriteSectionHeaderBinding(FrameLayout rootView, TextView sectionName) {

        this.rootView = rootView;

        this.sectionName = sectionName;
    }

    @Override
    public FrameLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListFavoriteSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFavoriteSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is forced false here so the returned view is always the FrameLayout root,
        // which bind then casts.
        View root = inflater.inflate(R.layout.list_favorite_section_header, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListFavoriteSectionHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            // Other bindings use the same id name, but each bind searches only the tree under its
            // own rootView, so sharing the id does not mix them up.
            id = R.id.section_name;

            TextView section_name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (section_name == null) {
                break missingId;
            }

            return new ListFavoriteSectionHeaderBinding(((FrameLayout) rootView), section_name);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
