/*
 * Gives typed access to the image, name and playsCount views of the grid_trainer_item layout,
 * whose root is a SquareRelativeLayout. inflate creates the view tree and hands its root to bind.
 * bind looks up the three ids in order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.SquareRelativeLayout;
import com.elrirel.ui.widget.image.SquareImageView;

public final class GridTrainerItemBinding implements ViewBinding {

    /**
     * getRoot returns this root with its own type, SquareRelativeLayout, which is narrower than
     * the View that the ViewBinding interface declares.
     */
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView playsCount;

    private GridTrainerItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull SquareImageView image,
                                   @NonNull TextView name, @NonNull TextView playsCount) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.playsCount = playsCount;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own top view for bind.
        // Attaching happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.grid_trainer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridTrainerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            // The found view must be a SquareImageView or a subclass, since the result is assigned
            // to that type.
            SquareImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.playsCount;
            TextView playsCount = ViewBindings.findChildViewById(rootView, id);
            if (playsCount == null) {
                break missingId;
            }

            // The cast needs the top element to be a SquareRelativeLayout; any other root type
            // fails with ClassCastException.
            return new GridTrainerItemBinding((SquareRelativeLayout) rootView, image, name, playsCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
