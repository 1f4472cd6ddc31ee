/*
 * Maps the views of the grid_search_result_redesign layout onto typed, final fields, so callers
 * can reach each child without their own lookups. Callers get a binding in one of two ways:
 * inflate builds the view tree and passes its root to bind, or they call bind on a root they
 * already hold. bind looks up eleven child ids in order and builds the object only when all of
 * them are found. The first missing id becomes a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridSearchResultRedesignBinding implements ViewBinding {

    /**
     * Top view of the layout, returned by getRoot. bind casts the passed root to RelativeLayout,
     * so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The private constructor sets this field and every other public view field once. bind calls
     * that constructor only after each lookup returned a view, so none of these fields is null.
     */
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView imgNewTag;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final RelativeLayout layoutMixImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout ogMixTitleLayout;

    @NonNull
    public final CircleImageView opmiDjImage;

    @NonNull
    public final TextView opmiDjname;

    @NonNull
    public final RoundedImageView opmiImage;

    @NonNull
    public final ImageView trendingIcon;

    private GridSearchResultRedesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
                                            @NonNull TextView description, @NonNull TextView imgNewTag,
                                            @NonNull LinearLayout layout1, @NonNull RelativeLayout layoutMixImage,
                                            @NonNull TextView name, @NonNull LinearLayout ogMixTitleLayout,
                                            @NonNull CircleImageView opmiDjImage, @NonNull TextView opmiDjname,
                                            @NonNull RoundedImageView opmiImage, @NonNull ImageView trendingIcon) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.description = description;
        this.imgNewTag = imgNewTag;
        this.layout1 = layout1;
        this.layoutMixImage = layoutMixImage;
        this.name = name;
        this.ogMixTitleLayout = ogMixTitleLayout;
        this.opmiDjImage = opmiDjImage;
        this.opmiDjname = opmiDjname;
        this.opmiImage = opmiImage;
        this.trendingIcon = trendingIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root, so the
     * root's layout attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static GridSearchResultRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, parent.addView throws NullPointerException.
     */
    @NonNull
    public static GridSearchResultRedesignBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to create matching layout params.
        // Attaching is done separately so that root stays the layout's own top view, which bind
        // needs; with true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.grid_search_result_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridSearchResultRedesignBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: if arrow and description are found but imgNewTag is not, id still holds
        // R.id.imgNewTag at the break, so the message names that id and the later lookups are
        // skipped.
        missingId: {
            id = R.id.arrow;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when no descendant has the id.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.imgNewTag;
            TextView imgNewTag = ViewBindings.findChildViewById(rootView, id);
            if (imgNewTag == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layoutMixImage;
            RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMixImage == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.og_mix_title_layout;
            LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (ogMixTitleLayout == null) {
                break missingId;
            }

            id = R.id.opmi_dj_image;
            CircleImageView opmiDjImage = ViewBindings.findChildViewById(rootView, id);
            if (opmiDjImage == null) {
                break missingId;
            }

            id = R.id.opmi_djname;
            TextView opmiDjname = ViewBindings.findChildViewById(rootView, id);
            if (opmiDjname == null) {
                break missingId;
            }

            id = R.id.opmi_image;
            RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
            if (opmiImage == null) {
                break missingId;
            }

            id = R.id.trendingIcon;
            ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trendingIcon == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast relies on the layout's top
            // element being a RelativeLayout.
            return new GridSearchResultRedesignBinding((RelativeLayout) rootView, arrow, description,
                    imgNewTag, layout1, layoutMixImage, name, ogMixTitleLayout, opmiDjImage,
                    opmiDjname, opmiImage, trendingIcon);
        }
        // getResourceName turns the int id into its full package, type and entry name, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
