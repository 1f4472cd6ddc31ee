/*
 * Wraps the list_exercise_item_header layout, a LinearLayout root holding two text views, and
 * exposes those views as typed fields. Both inflate overloads end in bind, which is also the entry
 * point for a root inflated elsewhere. bind looks up each required child by id and throws rather
 * than return a binding with a null field.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListExerciseItemHeaderBinding implements ViewBinding {


    private final LinearLayout rootView;


    public final TextView exerciseHeaderHeader;


    public final TextView exerciseHeaderHeaderDescription;

    private ListExerciseItemHeaderBinding(LinearLayout rootView, TextView exerciseHeaderHeader, TextView exerciseHeaderHeaderDescription) {

        this.rootView = rootView;

        this.exerciseHeaderHeader = exerciseHeaderHeader;
        this.exerciseHeaderHeaderDescription = exerciseHeaderHeaderDescription;
    }

    @Override
    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListExerciseItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListExerciseItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is passed only so the inflater can build fitting layout params. Attaching is done
        // by hand so that bind gets this layout's root and not the parent.
        View root = inflater.inflate(R.layout.list_exercise_item_header, parent, false);

        if (attachToRoot) {

            // This throws if attachToRoot is true while parent is null.
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListExerciseItemHeaderBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before each lookup, so a break leaves it holding the id that was not
        // found, which the message below reports.
        missingId:
        {

            id = R.id.exercise_header_header;

            TextView exercise_header_header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exercise_header_header == null) {
                break missingId;
            }

            id = R.id.exercise_header_header_description;

            TextView exercise_header_header_description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exercise_header_header_description == null) {
                break missingId;
            }

            return new ListExerciseItemHeaderBinding(((LinearLayout) rootView), exercise_header_header, exercise_header_header_description);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
