/*
 * A RelativeLayout subclass that adds nothing to its parent's layout behaviour, offering the three
 * standard view constructors for creation in code or inflation from XML.
 */
package com.elrirel.ui.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TwitterAuthLayout extends RelativeLayout {
    public TwitterAuthLayout(Context context) {
        super(context);
    }

    public TwitterAuthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterAuthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void test() {

    }
}
