/*
 * Placeholder view that inflates widget_loading_list into itself; each constructor chains to the
 * three-argument one, so the layout is added once whichever constructor is used.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elrirel.R;

public class LoadingList extends RelativeLayout {
    public LoadingList(Context context) {
        this(context, null);
    }

    public LoadingList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_loading_list, this);

    }
}
