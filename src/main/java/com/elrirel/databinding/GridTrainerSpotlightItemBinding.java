/*
 * Gives typed access to the mriDesc, mriImage and mriTitle views of the
 * grid_trainer_spotlight_item layout under a RelativeLayout root. Callers get a binding from
 * inflate, which builds the view tree and passes its root on, or from bind on a root they already
 * have. bind resolves the three ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding always holds all three.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridTrainerSpotlightItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mriDesc;

    @NonNull
    public final RoundedImageView mriImage;

    @NonNull
    public final TextView mriTitle;

    private GridTrainerSpotlightItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView mriDesc,
                                            @NonNull RoundedImageView mriImage, @NonNull TextView mriTitle) {
        this.rootView = rootView;
        this.mriDesc = mriDesc;
        this.mriImage = mriImage;
        this.mriTitle = mriTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not turned into layout params until the
     * view is added to a container.
     */
    @NonNull
    public static GridTrainerSpotlightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridTrainerSpotlightItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root the layout's own top view for bind. If attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.grid_trainer_spotlight_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridTrainerSpotlightItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: with mri_desc present but mri_image missing, id is R.id.mri_image at the break,
        // and mri_title is never looked up.
        missingId: {
            id = R.id.mri_desc;
            TextView mriDesc = ViewBindings.findChildViewById(rootView, id);
            if (mriDesc == null) {
                break missingId;
            }

            id = R.id.mri_image;
            RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
            if (mriImage == null) {
                break missingId;
            }

            id = R.id.mri_title;
            TextView mriTitle = ViewBindings.findChildViewById(rootView, id);
            if (mriTitle == null) {
                break missingId;
            }

            return new GridTrainerSpotlightItemBinding((RelativeLayout) rootView, mriDesc, mriImage,
                    mriTitle);
        }
        // id here is the first missing id. getResourceName maps it to a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
