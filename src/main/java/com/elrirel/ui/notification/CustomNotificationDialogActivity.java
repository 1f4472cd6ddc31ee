/*
 * Shows a notification, read from the "data" intent extra, as a non-cancelable AlertDialog with up
 * to three buttons. onStart rebuilds the dialog each time it runs and maps the buttons to the
 * positive, neutral and negative slots with placeholder listeners. The real actions are wired in
 * onShow through BaseCustomNotificationActivity.setButtonAction. onDestroy dismisses any dialog
 * still open.
 */
package com.elrirel.ui.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.NotificationButton;
import com.elrirel.ui.notification.event.OnButtonActionImpl;

public class CustomNotificationDialogActivity extends BaseActivity {
    /**
     * AlertDialog has three button slots, so any button past the third is never shown: with four
     * buttons, the fourth is dropped.
     */
    private static final int MAX_BUTTONS = 3;
    CustomNotification customNotification;
    private AlertDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_dialog);
        customNotification = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, so the previous
        // dialog is dismissed before a new one replaces mDialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Because the dialog is not cancelable, back presses and outside touches leave it open and
        // only its buttons act.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).
                setTitle(customNotification.getTitle())
                .setCancelable(false)
                .setMessage(customNotification.getMessage());
        NotificationButton[] buttons;
        // Both a null and an empty button array fall back to one "close" button, so the dialog
        // always has at least one button.
        if (customNotification.getButtons() == null || customNotification.getButtons().length == 0) {
            buttons = new NotificationButton[]{
                    new NotificationButton("close", getString(R.string.custom_dialog_default_button))
            };
        } else {
            buttons = customNotification.getButtons();
        }
        // A placeholder listener for every slot; the actual behaviour is attached in onShow.
        DialogInterface.OnClickListener mNoOpDialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //no-op
            }
        };
        for (int i = 0; i < Math.min(MAX_BUTTONS, buttons.length); i++) {
            switch (i) {
                case 0:
                    builder.setPositiveButton(buttons[i].getText(), mNoOpDialogClickListener);
                    break;
                case 1:
                    builder.setNeutralButton(buttons[i].getText(), mNoOpDialogClickListener);
                    break;
                case 2:
                    builder.setNegativeButton(buttons[i].getText(), mNoOpDialogClickListener);
                    break;
            }
        }
        AlertDialog dialog = builder.create();
        mDialog = dialog;
        final NotificationButton[] finalButtons = buttons;
        // getButton returns the Button views only once the dialog exists on screen, so the wiring
        // happens here. The slot order matches the loop above: index 0 is positive, 1 neutral and
        // 2 negative.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                for (int i = 0; i < Math.min(MAX_BUTTONS, finalButtons.length); i++) {
                    Button button = null;
                    switch (i) {
                        case 0:
                            button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                            break;
                        case 1:
                            button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL);
                            break;
                        case 2:
                            button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                            break;
                    }
                    BaseCustomNotificationActivity.setButtonAction(finalButtons[i], button, button,
                            new OnButtonActionImpl(CustomNotificationDialogActivity.this, customNotification.getID()), false);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its activity, which Android reports as a
        // leaked window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
