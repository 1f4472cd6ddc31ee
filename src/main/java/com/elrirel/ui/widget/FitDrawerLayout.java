/*
 * Drawer layout that measures with both incoming sizes forced to EXACTLY, so a wrap_content or
 * unspecified parent still hands DrawerLayout the exact specs it requires.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class FitDrawerLayout extends DrawerLayout{
    public FitDrawerLayout(Context context) {
        super(context);
    }

    public FitDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only the size of each spec is kept and rewrapped as EXACTLY before the superclass measures.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }
}
