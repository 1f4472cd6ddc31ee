/*
 * Lets a popup take a child view from its caller.
 */
package com.elrirel.ui.widget.datepicker.view.popup;

import android.view.View;

public interface IPopupInterface {

    void addView(View view);

}
