/*
 * A RelativeLayout subclass with no behaviour of its own, offering the three standard view
 * constructors so it can be created in code or inflated from XML.
 */
package com.elrirel.ui.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FacebookAuthLayout extends RelativeLayout {
    public FacebookAuthLayout(Context context) {
        super(context);
    }

    public FacebookAuthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookAuthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
