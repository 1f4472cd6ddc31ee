/*
 * A layout that makes its content area square by shrinking whichever side is longer, with padding
 * added outside the square.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    /**
     * Width-to-height factor used in both branches. At 1, content width equals content height.
     */
    private static final int RATIO = 1;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures normally to learn the size the parent allows. The second pass
        // below measures again with EXACTLY specs at the trimmed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        int contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        // Example: measured 320x220 with 10px padding on every side gives content 300x200, so the
        // width becomes 200 + 20 = 220. Children are measured again at the trimmed size.
        if (contentWidth * RATIO > contentHeight){
            width = contentHeight / RATIO + this.getPaddingLeft() + this.getPaddingRight();
        }
        else {
            // Ties and taller boxes take this branch. For example, content 200x300 with 10px
            // padding gives height 200 + 20 = 220.
            height = contentWidth * RATIO + this.getPaddingTop() + this.getPaddingBottom();
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
