/*
 * Placeholder view that inflates widget_loading_grid into itself; each constructor chains to the
 * three-argument one, so the layout is added once whichever constructor is used.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elrirel.R;

public class LoadingGrid extends RelativeLayout {
    public LoadingGrid(Context context) {
        this(context, null);
    }

    public LoadingGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_loading_grid, this);

    }
}
