/*
 * Shows a server-defined notification as a sized, dimmed dialog. onCreate sizes the window, binds
 * the views and calls buildUi, which fills in the title, the message and an optional background
 * image, then inflates one input per form field and one button per notification button. Each input
 * writes its text back into its NotificationTextField, and those same objects go to the handler of
 * a "Submit" button, so typed text reaches that handler without a separate read. A button tap goes
 * through setButtonAction, which stores the action, id and url as view tags, then through
 * performAction, which calls the matching DialogOnButtonActionImpl method and closes the dialog.
 * Cancelling and some of the close paths post a sticky ChangeToPreviousTabEvent.
 */
package com.elrirel.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.R;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.NotificationButton;
import com.elrirel.model.NotificationTextField;
import com.elrirel.ui.main.music.event.ChangeToPreviousTabEvent;
import com.elrirel.ui.notification.event.DialogOnButtonActionImpl;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BaseCustomNotificationDialog extends Dialog {
    /**
     * vgButtonsWrapper receives the inflated form inputs and vgButtonsWrapper1 receives the
     * buttons, whatever the names suggest.
     */
    private ViewGroup vgButtonsWrapper, vgButtonsWrapper1;
    /**
     * performAction reuses imgClose through performClick, so upgrade actions close exactly as a
     * tap on that icon would.
     */
    private ImageView ivBackground, closeBtn, imgClose;
    private TextView tvTitle, tvMessage;
    private ViewGroup normalNotificationLayout;

    private final CustomNotification customNotification;
    private final Context context;
    /**
     * Set in buildUi from the notification. Its elements are changed in place by the input
     * watchers and are handed to the Submit handler.
     */
    private NotificationTextField textFields[];
    private final String supportPhoneNo = "+15555550100";

    public BaseCustomNotificationDialog(Context context, CustomNotification customNotification) {
        super(context, R.style.TransparentDialogTheme);
        this.context = context;
        this.customNotification = customNotification;
        // Both settings send back presses and outside touches through cancel(), which fires the
        // listener below. dismiss() alone does not fire it, so the dismiss paths below post the
        // event themselves where they need it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Set up the OnCancelListener
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Handle the dialog cancellation here
                Log.v("OnCancel", "OnCancel");
                // postSticky keeps the last event on the bus, so a subscriber that registers after
                // the dialog closes still receives it.
                EventBus.getDefault().postSticky(new ChangeToPreviousTabEvent(true));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For a cancelable dialog the default back handling cancels it, which reaches the
        // OnCancelListener set in the constructor.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_notification); // Use a custom layout

        // Calculate dialog dimensions proportionally
        Window window = getWindow();
        int dialogWidth;
        int dialogHeight;

        // Which branch runs depends on the variant of R.bool.is_tablet that the device's resources
        // resolve to. Phones size from width: a screen 1080 px wide gives width 972 and height
        // (int)(972 × 16/9) = 1728.
        if (!context.getResources().getBoolean(R.bool.is_tablet)) {
            // Set width to 90% of the screen width and calculate height accordingly
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            dialogWidth = (int) (screenWidth * 0.9);
            // Calculate an appropriate height to maintain the aspect ratio (e.g., 16:9)
            dialogHeight = (int) (dialogWidth * (16.0f / 9.0f)); // 16:9 aspect ratio
        } else {
            // It's a tablet
            int orientation = context.getResources().getConfiguration().orientation;

            // Tablets in landscape size from height instead: a screen 1600 px tall gives height
            // 1440 and width 1440 × 16/9 = 2560.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Non-portrait orientation: Set height to 90% of the screen height and calculate width accordingly
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                dialogHeight = (int) (screenHeight * 0.9);
                // Calculate an appropriate width to maintain the aspect ratio (e.g., 16:9)
                dialogWidth = (int) (dialogHeight * (16.0f / 9.0f)); // 16:9 aspect ratio
            } else {
                // Portrait orientation: Set width to 90% of the screen width and calculate height accordingly
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Tablets in portrait use the same width-based sizing as phones.
                dialogWidth = (int) (screenWidth * 0.9);
                // Calculate an appropriate height to maintain the aspect ratio (e.g., 16:9)
                dialogHeight = (int) (dialogWidth * (16.0f / 9.0f)); // 16:9 aspect ratio
            }
        }

        // getWindow can return null, and then the window sizing and flags are skipped.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog_background);

                window.setBackgroundDrawableResource(android.R.color.transparent);
            if (!context.getResources().getBoolean(R.bool.is_tablet)) {
                // Set the dialog's width and height
                window.setLayout(dialogWidth, dialogHeight);
            } else {
                window.setLayout(dialogWidth, dialogHeight);
            }
            // Only horizontal gravity is set, so vertical placement is left to the window
            // defaults.
            window.setGravity(Gravity.CENTER_HORIZONTAL); // Center the dialog horizontally
            // Dims the activity content behind the dialog.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }


        // These lookups must come after setContentView and before buildUi, which reads these
        // fields.
        ivBackground = findViewById(R.id.custom_notification_background);
        tvTitle = findViewById(R.id.custom_notification_title);
        tvMessage = findViewById(R.id.custom_notification_message);
        vgButtonsWrapper = findViewById(R.id.custom_notification_buttons_wrapper);
        vgButtonsWrapper1 = findViewById(R.id.custom_notification_buttons_wrapper1);
        normalNotificationLayout = findViewById(R.id.normalNotificationLayout);
        closeBtn = findViewById(R.id.closeBtn);
        imgClose = findViewById(R.id.imgClose);
        buildUi();
        // closeBtn only dismisses, so it posts no ChangeToPreviousTabEvent, unlike imgClose below.
        closeBtn.setOnClickListener(v->{
            dismiss();
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The upgrade branches of performAction land here as well, so they share this
                // dismiss-and-post path.
                EventBus.getDefault().postSticky(new ChangeToPreviousTabEvent(true));

            }
        });
    }

    /**
     * Only appends views to the wrappers and never clears them, so it is meant to run once per
     * onCreate.
     */
    private void buildUi() {
        normalNotificationLayout.setVisibility(View.VISIBLE);
        tvTitle.setText(customNotification.getTitle());
        tvMessage.setText(customNotification.getMessage());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the message view.
        tvMessage.setVisibility(TextUtils.isEmpty(customNotification.getMessage()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(customNotification.getBackgroundImage())) {
            // Corner radius 60 and margin 0. With no image URL the view keeps whatever the layout
            // gives it.
            Picasso.get().load(customNotification.getBackgroundImage()).transform(new RoundedCornersTransformation(60, 0)).into(ivBackground);
        }
        textFields = customNotification.getForm_fields();
        // A null form_fields array simply yields no inputs.
        if(textFields!=null) {
            for (NotificationTextField textField : textFields) {
                // Passing the wrapper as parent with attachToRoot false gives the view the
                // wrapper's layout params; addView below attaches it.
                View textfieldView = LayoutInflater.from(context).inflate(R.layout.widget_custom_notification_textfield, vgButtonsWrapper, false);
                EditText text = textfieldView.findViewById(R.id.notificationTextField);
                text.setHint(textField.getPlaceholderText());
                // Matching is a substring test that is case-sensitive except for the first letter:
                // "Work Email" gets an email keyboard and "Phone number" a phone pad, while
                // "EMAIL" falls through to plain text.
                if(textField.getFieldText().contains("Email")||textField.getFieldText().contains("email")){
                    text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }else if(textField.getFieldText().contains("Phone")||textField.getFieldText().contains("phone")){
                    text.setInputType(InputType.TYPE_CLASS_PHONE);
                } else{
                    text.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change overwrites userAddedText with the whole current text. The
                        // lambda-like listener captures this iteration's textField, so every input
                        // updates its own object.
                        textField.setUserAddedText(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                vgButtonsWrapper.addView(textfieldView);
            }
        }
        NotificationButton[] buttons = customNotification.getButtons();
        // Only null is replaced; an empty array renders no buttons at all.
        if (buttons == null) {
            // Dummy button for notifications without buttons
            buttons = new NotificationButton[]{
                    new NotificationButton("close", context.getString(R.string.custom_dialog_default_button))
            };
        }
        for (NotificationButton button : buttons) {
            View buttonView = LayoutInflater.from(context).inflate(R.layout.widget_custom_notification_button, vgButtonsWrapper1, false);
            View buttonBackground = buttonView.findViewById(R.id.custom_button_background);
            TextView textButton = buttonView.findViewById(R.id.custom_button_text);
            textButton.setText(button.getText());
            // Only an action that is exactly "Submit" gets a handler carrying textFields. Both
            // casts require the dialog to have been created with an AppCompatActivity context.
            if ("Submit".equals(button.getAction())) {
                setButtonAction(button, buttonBackground, textButton, new DialogOnButtonActionImpl((AppCompatActivity) context, customNotification.getID(),textFields), true);
            } else {
                setButtonAction(button, buttonBackground, textButton, new DialogOnButtonActionImpl((AppCompatActivity) context, customNotification.getID()), true);
            }
            vgButtonsWrapper1.addView(buttonView);
        }

    }

    /**
     * The click listener reads the id, action and url back from the tapped view's tags rather than
     * from button. With customStyle set, mutate() gives this button its own copy of the drawable,
     * so tinting it leaves other users of the same resource unchanged.
     */
    private void setButtonAction(final NotificationButton button, View buttonBackground, TextView textButton, DialogOnButtonActionImpl onButtonActionImpl, boolean customStyle) {
        buttonBackground.setTag(R.id.tag_action_id, button.getID());
        buttonBackground.setTag(R.id.tag_action, button.getAction());
        buttonBackground.setTag(R.id.tag_url, button.getUrl());
        if (customStyle) {
            Drawable background = context.getResources().getDrawable(R.drawable.bg_button_notification).mutate();
            // Set background color
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(button.getBackgroundColor());
                buttonBackground.setBackground(gradientDrawable);
            } else {
                // The button keeps its layout background and only a warning is logged; the text
                // color below is still applied.
                Timber.w("Expected GradientDrawable, got " + background.getClass().getName());
            }

            // Set text color
            textButton.setTextColor(button.getTextColor());

        }
        buttonBackground.setOnClickListener(view -> {
            String action = (String) view.getTag(R.id.tag_action);
            String actionID = (String) view.getTag(R.id.tag_action_id);
            String url = (String) view.getTag(R.id.tag_url);
            performAction(action, actionID, url, onButtonActionImpl);
        });
    }

    /**
     * Matching is exact and case-sensitive. Both upgrade actions close through imgClose, which
     * posts ChangeToPreviousTabEvent. "close" posts the event directly. "url" and unmatched
     * actions, including "Submit", dismiss without posting it, and unmatched actions still call
     * onClose.
     */
    private void performAction(String action, String actionID, String value, DialogOnButtonActionImpl onButtonActionImpl) {
        if ("upgrade".equals(action)) {
            onButtonActionImpl.onUpgrade(actionID);
            imgClose.performClick();
        } else if ("upgradetopro".equals(action)) {
            onButtonActionImpl.onUpgradeToPro(actionID);
            imgClose.performClick();
        } else if ("url".equals(action)) {
            // value here is the button's url tag.
            onButtonActionImpl.onOpenBrowser(actionID, value);
            dismiss();
        } else if ("close".equals(action)) {
            onButtonActionImpl.onClose(actionID);
            dismiss();
            EventBus.getDefault().postSticky(new ChangeToPreviousTabEvent(true));
        } else {
            Timber.w("Unknown action '%s', closing dialog", action);
            onButtonActionImpl.onClose(actionID);
            dismiss();
        }
    }
}
