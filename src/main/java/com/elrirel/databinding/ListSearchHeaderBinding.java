/*
 * Binds the list_search_header layout, a RelativeLayout root holding three LinearLayout rows and
 * nine DjGridLayout cells, to typed public fields. Both inflate overloads create the tree and pass
 * its root to bind, which resolves twelve children by id and reuses the root itself as
 * searchHeader. The lookups run in the order the fields are declared, alphabetically by name
 * rather than by row or number. The first missing child stops the process with a
 * NullPointerException naming it, so a returned binding never has a null field.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.DjGridLayout;

public final class ListSearchHeaderBinding implements ViewBinding {


    private final RelativeLayout rootView;


    public final DjGridLayout djEight;


    public final DjGridLayout djFive;


    public final DjGridLayout djFour;


    public final DjGridLayout djNine;


    public final DjGridLayout djOne;


    /**
     * The three row containers are looked up separately from the cells. bind does not check which
     * cell sits in which row.
     */
    public final LinearLayout djSearchRowOne;


    public final LinearLayout djSearchRowThree;


    public final LinearLayout djSearchRowTwo;


    public final DjGridLayout djSeven;


    public final DjGridLayout djSix;


    public final DjGridLayout djThree;


    public final DjGridLayout djTwo;


    /**
     * Same object as rootView. bind assigns it from the cast root after all children are found.
     */
    public final RelativeLayout searchHeader;

    /**
     * Arguments follow the same alphabetical order as the fields, and the constructor stores them
     * unchanged. Swapping two arguments of the same type at the call site would therefore bind the
     * wrong view to a field without any error.
     */
    private ListSearchHeaderBinding(RelativeLayout rootView, DjGridLayout djEight, DjGridLayout djFive, DjGridLayout djFour, DjGridLayout djNine, DjGridLayout djOne, LinearLayout djSearchRowOne, LinearLayout djSearchRowThree, LinearLayout djSearchRowTwo, DjGridLayout djSeven, DjGridLayout djSix, DjGridLayout djThree, DjGridLayout djTwo, RelativeLayout searchHeader) {

        this.rootView = rootView;

        this.djEight = djEight;
        this.djFive = djFive;
        this.djFour = djFour;
        this.djNine = djNine;
        this.djOne = djOne;
        this.djSearchRowOne = djSearchRowOne;
        this.djSearchRowThree = djSearchRowThree;
        this.djSearchRowTwo = djSearchRowTwo;
        this.djSeven = djSeven;
        this.djSix = djSix;
        this.djThree = djThree;
        this.djTwo = djTwo;
        this.searchHeader = searchHeader;
    }

    @Override
    public RelativeLayout getRoot() {

        return rootView;

    }

    @NonNull
    public static ListSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflated view is kept as the root even when parent is given, so bind can cast it to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.list_search_header, parent, false);

        if (attachToRoot) {

            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static ListSearchHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            // id tracks the current lookup. If dj_four is missing, the break happens after
            // dj_eight and dj_five succeed, and id still holds dj_four, which the message reports.
            id = R.id.dj_eight;

            DjGridLayout dj_eight = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_eight == null) {
                break missingId;
            }

            id = R.id.dj_five;

            DjGridLayout dj_five = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_five == null) {
                break missingId;
            }

            id = R.id.dj_four;

            DjGridLayout dj_four = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_four == null) {
                break missingId;
            }

            id = R.id.dj_nine;

            DjGridLayout dj_nine = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_nine == null) {
                break missingId;
            }

            id = R.id.dj_one;

            DjGridLayout dj_one = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_one == null) {
                break missingId;
            }

            id = R.id.dj_search_row_one;

            // Rows must be LinearLayouts and cells DjGridLayouts. A mismatched class throws
            // ClassCastException instead of taking the missing-id path.
            LinearLayout dj_search_row_one = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_search_row_one == null) {
                break missingId;
            }

            id = R.id.dj_search_row_three;

            LinearLayout dj_search_row_three = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_search_row_three == null) {
                break missingId;
            }

            id = R.id.dj_search_row_two;

            LinearLayout dj_search_row_two = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_search_row_two == null) {
                break missingId;
            }

            id = R.id.dj_seven;

            DjGridLayout dj_seven = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_seven == null) {
                break missingId;
            }

            id = R.id.dj_six;

            DjGridLayout dj_six = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_six == null) {
                break missingId;
            }

            id = R.id.dj_three;

            DjGridLayout dj_three = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_three == null) {
                break missingId;
            }

            id = R.id.dj_two;

            DjGridLayout dj_two = (DjGridLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj_two == null) {
                break missingId;
            }

            // Not looked up: the header field is the root cast again, so it cannot be missing and
            // is the same object getRoot() returns.
            RelativeLayout search_header = (RelativeLayout) rootView;

            return new ListSearchHeaderBinding(((RelativeLayout) rootView), dj_eight, dj_five, dj_four, dj_nine, dj_one, dj_search_row_one, dj_search_row_three, dj_search_row_two, dj_seven, dj_six, dj_three, dj_two, search_header);
        }

        // This is reached only by a break, when id holds the first absent id. Later ids are never
        // checked.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
