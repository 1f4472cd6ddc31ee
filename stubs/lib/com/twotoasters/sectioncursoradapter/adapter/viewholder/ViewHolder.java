/*
 * Stand-in for twotoasters SectionCursorAdapter's ViewHolder: the artifacts Maven Central serves
 * (com.twotoasters.SectionCursorAdapter:library 1.0.x) do not contain this class. Only the members the
 * app uses.
 */
package com.twotoasters.sectioncursoradapter.adapter.viewholder;

import android.view.View;

/**
 * Holds the root view of a list row; subclasses keep references to the row's child views.
 */
public abstract class ViewHolder {

    public final View rootView;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
    }
}
