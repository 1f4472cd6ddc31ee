/*
 * A RelativeLayout with no behaviour of its own; the shorter constructors chain to the
 * three-argument one with null attrs and style 0.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SectionFooter extends RelativeLayout {

    /**
     * Static, so shared by every instance; nothing in this class reads or writes it.
     */
    public static int HEIGHT = 0;

    public SectionFooter(Context context) {
        this(context, null);
    }

    public SectionFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
}
