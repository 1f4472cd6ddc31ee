/*
 * Binds the list_footer_next_track layout, a RelativeLayout root containing an IconTextView with
 * id next_mix_icon. The root is exposed twice, as getRoot() and as nextMixFooter, and only the
 * icon is looked up by id. Both inflate overloads pass the freshly inflated root to bind, which
 * throws if the icon is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class ListFooterNextTrackBinding implements ViewBinding {


    private final RelativeLayout rootView;


    /**
     * Same object as rootView. bind sets it from the cast root, not from an id lookup.
     */
    public final RelativeLayout nextMixFooter;


    public final IconTextView nextMixIcon;

    private ListFooterNextTrackBinding(RelativeLayout rootView, RelativeLayout nextMixFooter, IconTextView nextMixIcon) {

        this.rootView = rootView;

        this.nextMixFooter = nextMixFooter;
        this.nextMixIcon = nextMixIcon;
    }

    @Override
    public RelativeLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListFooterNextTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFooterNextTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.list_footer_next_track, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListFooterNextTrackBinding bind(@NonNull View rootView) {

        // This is taken from the root directly, with no lookup, so this field cannot be missing. A
        // root that is not a RelativeLayout throws ClassCastException.
        RelativeLayout nextMixFooter = (RelativeLayout) rootView;
        int id;
        missingId:
        {

            id = R.id.next_mix_icon;

            IconTextView next_mix_icon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (next_mix_icon == null) {
                break missingId;
            }

            return new ListFooterNextTrackBinding(((RelativeLayout) rootView), nextMixFooter, next_mix_icon);
        }

        // Only the icon lookup can break here, so the message always names next_mix_icon.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
