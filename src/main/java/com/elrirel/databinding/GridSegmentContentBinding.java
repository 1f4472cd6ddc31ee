/*
 * Gives typed access to the six child views of the grid_segment_content layout: three TextViews, a
 * RoundedImageView, an ImageView and a LineProgress, all under a LinearLayout root. inflate builds
 * the view tree and passes its root to bind. bind resolves the children in a fixed order and
 * either returns a binding holding all of them or throws on the first missing id. Nothing is held
 * beyond these final references.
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
import com.elrirel.ui.widget.LineProgress;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridSegmentContentBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView duration;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView imgSegmentFinish;

    @NonNull
    public final LineProgress mixProgress;

    @NonNull
    public final TextView name;

    private GridSegmentContentBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
                                      @NonNull TextView duration, @NonNull RoundedImageView image,
                                      @NonNull ImageView imgSegmentFinish, @NonNull LineProgress mixProgress,
                                      @NonNull TextView name) {
        this.rootView = rootView;
        this.desc = desc;
        this.duration = duration;
        this.image = image;
        this.imgSegmentFinish = imgSegmentFinish;
        this.mixProgress = mixProgress;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into layout params
     * until the view is added to a container.
     */
    @NonNull
    public static GridSegmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridSegmentContentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root even when attaching. If
        // attachToParent is true and parent is null, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.grid_segment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridSegmentContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in field order. If both desc and image were absent, the message would name
        // R.id.desc, the earlier one.
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgSegmentFinish;
            ImageView imgSegmentFinish = ViewBindings.findChildViewById(rootView, id);
            if (imgSegmentFinish == null) {
                break missingId;
            }

            id = R.id.mix_progress;
            // The view with this id must be a LineProgress or a subclass, because the generic
            // result is assigned to that type and any other type fails with ClassCastException.
            LineProgress mixProgress = ViewBindings.findChildViewById(rootView, id);
            if (mixProgress == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new GridSegmentContentBinding((LinearLayout) rootView, desc, duration, image,
                    imgSegmentFinish, mixProgress, name);
        }
        // Runs only after a break, when id holds the first missing id. getResourceName gives its
        // readable full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
