/*
 * Relative layout that inflates widget_dj_info into itself on construction. The one-argument
 * constructor passes null attributes.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elrirel.R;

public class DjInfoWidget extends RelativeLayout {

    public DjInfoWidget(Context context) {
        this(context, null);
    }

    public DjInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.widget_dj_info, this);
    }

}
