/*
 * Binds the list_program_workout_item layout, a LinearLayout root with an ImageView, a
 * RoundedImageView and a TextView. Rows are created through inflate, which inflates and then runs
 * bind, or bound from an existing root. bind resolves each child by id in turn. It either returns
 * a binding whose fields are all non-null or throws, naming the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListProgramWorkoutItemBinding implements ViewBinding {


    private final LinearLayout rootView;


    /**
     * Plain ImageView, unlike programWorkoutImage, which needs the RoundedImageView class.
     */
    public final ImageView programWorkoutCompleted;


    public final RoundedImageView programWorkoutImage;


    public final TextView programWorkoutName;

    private ListProgramWorkoutItemBinding(LinearLayout rootView, ImageView programWorkoutCompleted, RoundedImageView programWorkoutImage, TextView programWorkoutName) {

        this.rootView = rootView;

        this.programWorkoutCompleted = programWorkoutCompleted;
        this.programWorkoutImage = programWorkoutImage;
        this.programWorkoutName = programWorkoutName;
    }

    @Override
    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListProgramWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProgramWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attach false gives the root layout params matching parent, while the
        // return value stays the root itself.
        View root = inflater.inflate(R.layout.list_program_workout_item, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListProgramWorkoutItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            // Each step sets id before its lookup. For a layout lacking program_workout_image, the
            // break leaves id at that value and the message below names it.
            id = R.id.program_workout_completed;

            ImageView program_workout_completed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (program_workout_completed == null) {
                break missingId;
            }

            id = R.id.program_workout_image;

            RoundedImageView program_workout_image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (program_workout_image == null) {
                break missingId;
            }

            id = R.id.program_workout_name;

            TextView program_workout_name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (program_workout_name == null) {
                break missingId;
            }

            return new ListProgramWorkoutItemBinding(((LinearLayout) rootView), program_workout_completed, program_workout_image, program_workout_name);
        }

        // getResourceName can itself throw Resources.NotFoundException if the id has no name in
        // these resources.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
