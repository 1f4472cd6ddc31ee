/*
 * Empty RelativeLayout that always reports zero width and SectionFooter.HEIGHT height, whatever
 * specs it receives and whatever children it has.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GridFooter extends RelativeLayout {
    private static final int width = 0;
    private static final int height = 0;

    public GridFooter(Context context) {
        super(context);
    }

    public GridFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.onMeasure is never called, so child views are not measured here and the parent's specs
     * are ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, SectionFooter.HEIGHT);
    }
}
