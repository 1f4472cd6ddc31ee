/*
 * A RelativeLayout subclass with no behaviour of its own, offering the three standard view
 * constructors for use in code or in XML layouts.
 */
package com.elrirel.ui.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GoogleAuthLayout extends RelativeLayout {
    public GoogleAuthLayout(Context context) {
        super(context);
    }

    public GoogleAuthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleAuthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
