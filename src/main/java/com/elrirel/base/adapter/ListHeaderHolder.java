/*
 * Header holder for a row whose root view is itself a TextView; the cast fails for any other root.
 */
package com.elrirel.base.adapter;

import android.view.View;
import android.widget.TextView;

import com.twotoasters.sectioncursoradapter.adapter.viewholder.ViewHolder;

public class ListHeaderHolder extends ViewHolder {

    final TextView textView;

    public ListHeaderHolder(View rootView) {
        super(rootView);

        textView = (TextView) rootView;
    }

    public TextView getTextView() {
        return textView;
    }

}
