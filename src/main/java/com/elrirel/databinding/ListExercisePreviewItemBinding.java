/*
 * Binds the list_exercise_preview_item layout, a LinearLayout root with a RoundedImageView and a
 * TextView, to typed fields. Views come either from inflate, which creates the layout and then
 * calls bind, or from bind on an existing root. In both paths bind fails fast when a child id is
 * absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListExercisePreviewItemBinding implements ViewBinding {


    private final LinearLayout rootView;


    public final RoundedImageView exerciseImage;


    public final TextView exerciseName;

    private ListExercisePreviewItemBinding(LinearLayout rootView, RoundedImageView exerciseImage, TextView exerciseName) {

        this.rootView = rootView;

        this.exerciseImage = exerciseImage;
        this.exerciseName = exerciseName;
    }

    @Override
    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListExercisePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot derive layout params from a container, and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListExercisePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.list_exercise_preview_item, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListExercisePreviewItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.exercise_image;

            // findChildViewById searches only below rootView, so these ids must sit on
            // descendants. A view of the wrong class makes the cast throw ClassCastException.
            RoundedImageView exercise_image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (exercise_image == null) {
                break missingId;
            }

            id = R.id.exercise_name;

            TextView exercise_name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exercise_name == null) {
                break missingId;
            }

            return new ListExercisePreviewItemBinding(((LinearLayout) rootView), exercise_image, exercise_name);
        }

        // This is reached only through a break. The message carries the full resource name of the
        // missing id, such as an entry ending in id/exercise_name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
