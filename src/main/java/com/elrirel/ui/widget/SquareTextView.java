/*
 * A text view that measures itself from the larger of its first-pass width and height. It uses
 * that value as its width and derives the height from an aspect ratio read from the SquareView
 * attributes.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.elrirel.R;
import com.elrirel.ui.widget.font.RalewayView;

public class SquareTextView extends RalewayView {
    private static final float DEFAULT_ASPECT_RATION = 1.f;
    /**
     * Width divided by height. It stays 1 when the view is built without attributes or the ratio
     * attribute is not set.
     */
    private float aspectRatio = DEFAULT_ASPECT_RATION;

    public SquareTextView(Context context) {
        super(context);
        init(null);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet,
                    R.styleable.SquareView, 0, 0);
            try {
                aspectRatio = typedArray.getFloat(0, DEFAULT_ASPECT_RATION);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // For example, a measured size of 120x80 with ratio 1.5 gives width 120 and height
        // (int)(80 + 0.5) = 80. With ratio 1, the same input gives 120x120.
        int largestDimension = Math.max(width, height);

        // Both specs are EXACTLY, so the final size can exceed what the parent's first specs
        // allowed. Adding 0.5 before the int cast rounds the height to the nearest pixel.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(largestDimension, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (largestDimension / aspectRatio + 0.5),
                        View.MeasureSpec.EXACTLY));
    }
}
