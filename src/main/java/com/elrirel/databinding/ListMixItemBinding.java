/*
 * Binds the list_mix_item layout, a LinearLayout root with two ImageViews and a RalewayView,
 * exposing them as final fields. inflate creates the tree and hands the root to bind. bind
 * resolves the three children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. A binding is returned only when every child was found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.font.RalewayView;

public final class ListMixItemBinding implements ViewBinding {


    private final LinearLayout rootView;


    public final ImageView playButton;


    public final ImageView shareButton;


    public final RalewayView title;

    private ListMixItemBinding(LinearLayout rootView, ImageView playButton, ImageView shareButton, RalewayView title) {

        this.rootView = rootView;

        // The constructor only stores references. All checking happens in bind, the sole caller of
        // this private constructor.
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListMixItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListMixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.list_mix_item, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListMixItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            // Lookup order is play_button, share_button, title. If several are missing, only the
            // first in this order is reported.
            id = R.id.play_button;

            ImageView play_button = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (play_button == null) {
                break missingId;
            }

            id = R.id.share_button;

            ImageView share_button = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (share_button == null) {
                break missingId;
            }

            id = R.id.title;

            // The title child must be a RalewayView; a plain TextView under this id would throw
            // ClassCastException.
            RalewayView title = (RalewayView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ListMixItemBinding(((LinearLayout) rootView), play_button, share_button, title);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
