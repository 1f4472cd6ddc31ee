/*
 * Binds the list_favorite_workout_header layout, a FrameLayout root holding one MontserratView
 * under the id section_name. A binding is obtained either from inflate, which inflates and then
 * delegates to bind, or by calling bind on an existing root. bind requires the child to be present
 * and of that class.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.font.MontserratView;

public final class ListFavoriteWorkoutHeaderBinding implements ViewBinding {


    private final FrameLayout rootView;


    public final MontserratView sectionName;

    private ListFavoriteWorkoutHeaderBinding(FrameLayout rootView, MontserratView sectionName) {

        this.rootView = rootView;

        this.sectionName = sectionName;
    }

    @Override
    public FrameLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListFavoriteWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFavoriteWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.list_favorite_workout_header, parent, false);

        if (attachToRoot) {

            // parent must be non-null on this path; with attachToRoot false the parent may be
            // null.
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListFavoriteWorkoutHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.section_name;

            // The found view must be a MontserratView. Any other class throws ClassCastException
            // rather than taking the missing-id path.
            MontserratView section_name = (MontserratView) ViewBindings.findChildViewById(rootView, id);
            if (section_name == null) {
                break missingId;
            }

            return new ListFavoriteWorkoutHeaderBinding(((FrameLayout) rootView), section_name);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
