/*
 * Shows a bottom-sheet dialog whose body callers fill through addView, under cancel and confirm
 * text buttons from its layout. Both constructors run init, which inflates the layout and looks up
 * the three views. Cancel dismisses the dialog, while confirm gets no listener here and is public
 * so callers can attach one.
 */
package com.elrirel.ui.widget.datepicker.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrirel.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PickerPopup extends BottomSheetDialog implements IPopupInterface {

    private LinearLayout container;
    public TextView confirm;
    public TextView cancel;

    public PickerPopup(@NonNull Context context) {
        super(context);
        init();
    }

    public PickerPopup(@NonNull Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.picker_popup_layout);
        confirm = findViewById(R.id.text_confirm);
        cancel = findViewById(R.id.text_cancel);
        container = findViewById(R.id.popup_container);
        cancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void addView(View view) {
        // Appends to the container that init found, so each call lands after views added earlier.
        container.addView(view);
    }
}
