/*
 * Gives typed access to the fifteen child views of the grid_workout_item layout under a
 * LinearLayout root. These include a ConstraintLayout Guideline, a SquareImageView, a
 * CircleImageView, text fields, image views and a RelativeLayout. Callers obtain a binding from
 * inflate, which builds the view tree and passes its root on, or by calling bind on a root they
 * already hold. bind resolves the ids one after another and returns a binding only when every one
 * is found; the first missing id ends the search with a NullPointerException naming that resource.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.image.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridWorkoutItemBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot. bind casts the passed root to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the bottom_divider id satisfies the lookup.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout fitinfoWrapper;

    /**
     * Bound like every other child, so removing the guideline3 view from the layout makes bind
     * throw rather than leave this field unset.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final CircleImageView trainerImage;

    @NonNull
    public final TextView withTrainer;

    @NonNull
    public final TextView workoutCalories;

    @NonNull
    public final ImageView workoutCompleted;

    @NonNull
    public final TextView workoutDuration;

    @NonNull
    public final ImageView workoutFavorite;

    @NonNull
    public final TextView workoutGoal;

    @NonNull
    public final ImageView workoutIntensityImage;

    @NonNull
    public final ImageView workoutNew;

    @NonNull
    public final RelativeLayout workoutTrain;

    /**
     * Private, so bindings come only from bind, which passes views already checked to be non-null.
     * The call in bind must pass arguments in exactly this order: several share a type, so a swap
     * would still compile and silently wire the wrong view to a field.
     */
    private GridWorkoutItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
                                   @NonNull LinearLayout fitinfoWrapper, @NonNull Guideline guideline3,
                                   @NonNull SquareImageView image, @NonNull TextView name,
                                   @NonNull CircleImageView trainerImage, @NonNull TextView withTrainer,
                                   @NonNull TextView workoutCalories, @NonNull ImageView workoutCompleted,
                                   @NonNull TextView workoutDuration, @NonNull ImageView workoutFavorite,
                                   @NonNull TextView workoutGoal, @NonNull ImageView workoutIntensityImage,
                                   @NonNull ImageView workoutNew, @NonNull RelativeLayout workoutTrain) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.fitinfoWrapper = fitinfoWrapper;
        this.guideline3 = guideline3;
        this.image = image;
        this.name = name;
        this.trainerImage = trainerImage;
        this.withTrainer = withTrainer;
        this.workoutCalories = workoutCalories;
        this.workoutCompleted = workoutCompleted;
        this.workoutDuration = workoutDuration;
        this.workoutFavorite = workoutFavorite;
        this.workoutGoal = workoutGoal;
        this.workoutIntensityImage = workoutIntensityImage;
        this.workoutNew = workoutNew;
        this.workoutTrain = workoutTrain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout attributes are not turned into layout params until
     * the view is added to a container.
     */
    @NonNull
    public static GridWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root for bind. Attaching comes
        // after, and if attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.grid_workout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridWorkoutItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: if all views up to workout_calories exist but workout_completed does not, the
        // break fires with id equal to R.id.workout_completed, and the six later lookups never
        // run.
        missingId: {
            id = R.id.bottom_divider;
            // findChildViewById searches only below rootView, so the root itself never counts as a
            // match for any of these ids.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.fitinfo_wrapper;
            LinearLayout fitinfoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (fitinfoWrapper == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.image;
            SquareImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.trainerImage;
            CircleImageView trainerImage = ViewBindings.findChildViewById(rootView, id);
            if (trainerImage == null) {
                break missingId;
            }

            id = R.id.withTrainer;
            TextView withTrainer = ViewBindings.findChildViewById(rootView, id);
            if (withTrainer == null) {
                break missingId;
            }

            id = R.id.workout_calories;
            TextView workoutCalories = ViewBindings.findChildViewById(rootView, id);
            if (workoutCalories == null) {
                break missingId;
            }

            id = R.id.workout_completed;
            ImageView workoutCompleted = ViewBindings.findChildViewById(rootView, id);
            if (workoutCompleted == null) {
                break missingId;
            }

            id = R.id.workout_duration;
            TextView workoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (workoutDuration == null) {
                break missingId;
            }

            id = R.id.workout_favorite;
            ImageView workoutFavorite = ViewBindings.findChildViewById(rootView, id);
            if (workoutFavorite == null) {
                break missingId;
            }

            id = R.id.workout_goal;
            TextView workoutGoal = ViewBindings.findChildViewById(rootView, id);
            if (workoutGoal == null) {
                break missingId;
            }

            id = R.id.workout_intensity_image;
            ImageView workoutIntensityImage = ViewBindings.findChildViewById(rootView, id);
            if (workoutIntensityImage == null) {
                break missingId;
            }

            id = R.id.workout_new;
            ImageView workoutNew = ViewBindings.findChildViewById(rootView, id);
            if (workoutNew == null) {
                break missingId;
            }

            id = R.id.workout_train;
            RelativeLayout workoutTrain = ViewBindings.findChildViewById(rootView, id);
            if (workoutTrain == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The cast requires the top element to
            // be a LinearLayout.
            return new GridWorkoutItemBinding((LinearLayout) rootView, bottomDivider, fitinfoWrapper,
                    guideline3, image, name, trainerImage, withTrainer, workoutCalories,
                    workoutCompleted, workoutDuration, workoutFavorite, workoutGoal,
                    workoutIntensityImage, workoutNew, workoutTrain);
        }
        // getResourceName expands the int id left by the break into its full package, type and
        // entry name, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
