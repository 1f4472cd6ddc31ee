/*
 * Binds the list_favorite_mix_header layout, whose root is itself the only TextView, so no child
 * lookup is needed.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class ListFavoriteMixHeaderBinding implements ViewBinding {


    private final TextView rootView;


    /**
     * This refers to the same TextView that getRoot returns.
     */
    public final TextView header;

    private ListFavoriteMixHeaderBinding(TextView rootView, TextView header) {

        this.rootView = rootView;

        this.header = header;
    }

    @Override
    public TextView getRoot() {

        return rootView;

    }

    @NonNull
    public static ListFavoriteMixHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFavoriteMixHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent only supplies layout params; bind receives the inflated TextView either way.
        View root = inflater.inflate(R.layout.list_favorite_mix_header, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListFavoriteMixHeaderBinding bind(@NonNull View rootView) {
        // The check is made explicitly despite @NonNull, since the annotation is not enforced at
        // run time. The message names only the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting the root covers both fields. A root that is not a TextView throws
        // ClassCastException here.
        TextView header = ((TextView) rootView);

        return new ListFavoriteMixHeaderBinding(((TextView) rootView), header);
    }

}
