/*
 * Shows a server-defined notification either as a dialog activity or a full-screen activity,
 * chosen in start from the notification's full-screen flag and passed along as the parcelable
 * "data" extra. onCreate reads that extra, inflates the subclass's layout and calls buildUi, which
 * adds form fields, buttons and an optional support entry to the wrapper groups. onStart reapplies
 * the title, message and background image on each start. Each button stores its id, action and url
 * in view tags, and its click handler dispatches on the action string to an OnButtonAction
 * listener. While resumed, an EventBus subscriber waits for the interrupt event, resumes media
 * playback and closes the screen.
 */
package com.elrirel.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.NotificationButton;
import com.elrirel.model.NotificationTextField;
import com.elrirel.ui.notification.base.InterruptAndListenHereJob;
import com.elrirel.ui.notification.event.OnButtonActionImpl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class BaseCustomNotificationActivity extends BaseActivity {
    /**
     * Title and background are optional in a subclass layout, so the binding leaves them null when
     * absent and fillData checks them before use.
     */
    @BindView(R.id.custom_notification_title)
    @Nullable
    TextView tvTitle;
    @BindView(R.id.custom_notification_message)
    TextView tvMessage;
    @BindView(R.id.custom_notification_background)
    @Nullable
    ImageView ivBackground;
    /**
     * Buttons go into this group or into vgButtonsWrapper1, depending on the notification id
     * checked in buildUi; form fields and the support entry always go here.
     */
    @BindView(R.id.custom_notification_buttons_wrapper)
    ViewGroup vgButtonsWrapper;

    @BindView(R.id.custom_notification_buttons_wrapper1)
    ViewGroup vgButtonsWrapper1;

    /**
     * buildUi always shows this layout and hides newMixAlertMainLayout, so the mix views stay
     * bound but invisible.
     */
    @BindView(R.id.normalNotificationLayout)
    ViewGroup normalNotificationLayout;

    @BindView(R.id.newMixAlertMainLayout)
    ViewGroup newMixAlertMainLayout;

    @BindView(R.id.mix_notification_title)
    TextView mix_notification_title;

    @BindView(R.id.buttonParentLayout)
    ViewGroup buttonParentLayout;

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.new_mix_title)
    TextView new_mix_title;

    @BindView(R.id.mixName)
    TextView mixName;

    @BindView(R.id.mixDuration)
    TextView mixDuration;

    @BindView(R.id.mixDetail)
    TextView mixDetail;

    @BindView(R.id.opmi_djname)
    TextView opmi_djname;

    @BindView(R.id.opmi_dj_image)
    CircleImageView opmi_dj_image;

    @BindView(R.id.opmi_image)
    RoundedImageView opmi_image;

    /**
     * Read from the intent in onCreate; the screen finishes if it is null, so later methods can
     * rely on it being set.
     */
    CustomNotification customNotification;
    private String locale;
    /**
     * Created in onCreate and registered with EventBus only between onResume and onPause.
     */
    private Object eventSubscriber;
    private final String supportPhoneNo = "+15555550100";
    /**
     * The same array is handed to the Submit listener, and each field's text watcher writes the
     * entered text back into its element, so the listener sees what the user typed.
     */
    public NotificationTextField[] textFields;

    /**
     * Wraps title and message in a CustomNotification built with false as its third argument, then
     * routes it through the overload below.
     */
    public static void start(Context context, String title, String message) {
        start(context, new CustomNotification(title, message, false));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as a service or the
     * application context. Notifications that are not full-screen open in the dialog activity.
     */
    public static void start(Context context, CustomNotification data) {
        if (!data.isFullScreen()) {
            Intent intent = new Intent(context, CustomNotificationDialogActivity.class);
            intent.putExtra("data", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent1 =
                    new Intent(context, CustomNotificationFullscreenActivity.class);
            intent1.putExtra("data", data);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * In the dialog branch no task flag is set, so the dialog joins the caller's task and the
     * context must be able to start activities without one. The full-screen branch still sets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startInSameTask(Context context, CustomNotification data) {
        if (!data.isFullScreen()) {
            Intent intent = new Intent(context, CustomNotificationDialogActivity.class);
            intent.putExtra("data", data);
            context.startActivity(intent);
        } else {
            Intent intent1 =
                    new Intent(context, CustomNotificationFullscreenActivity.class);
            intent1.putExtra("data", data);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    abstract int getContentView();

    /**
     * Wires one button view to the listener. With isNeedStyle set, it also colours the background
     * and text from the button's colours.
     */
    public static void setButtonAction(
            final NotificationButton button,
            View bg,
            TextView tv,
            final OnButtonAction listener,
            boolean isNeedStyle
    ) {

        // The click handler reads these tags back from the clicked view, so the id, action and url
        // in effect are whatever the tags hold at click time.
        bg.setTag(R.id.tag_action_id, button.getID());
        bg.setTag(R.id.tag_action, button.getAction());
        bg.setTag(R.id.tag_url, button.getUrl());

        if (isNeedStyle) {
            // mutate gives this view its own drawable state, so setting the colour does not
            // recolour other views that use the same drawable resource.
            Drawable drawable =
                    bg.getContext().getResources().getDrawable(R.drawable.bg_button_notification).mutate();
            // When the resource is not a GradientDrawable, the view keeps its existing background,
            // but the text colour below is still applied.
            if (!(drawable instanceof GradientDrawable)) {
                Timber.w("expected GradientDrawable, got " + drawable.getClass().getName());


            } else {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(button.getBackgroundColor());
                bg.setBackground(drawable);
            }

            tv.setTextColor(button.getTextColor());
        }

        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction(
                        (String) v.getTag(R.id.tag_action_id),
                        (String) v.getTag(R.id.tag_action),
                        (String) v.getTag(R.id.tag_url)
                );

            }

            // Matches the action case-sensitively. For example, "close" calls onClose, while
            // "Close" matches nothing and falls through to the default close. The "interrupt"
            // action passes the url rather than the id, "logout" passes neither, and any unmatched
            // or null action closes the dialog.
            private void doAction(String id, String action, String url) {
                if ("upgrade".equals(action)) {
                    listener.onUpgrade(id);
                    return;
                }
                if ("url".equals(action)) {
                    listener.onOpenBrowser(id, url);
                    return;
                }
                if ("close".equals(action)) {
                    listener.onClose(id);
                    return;
                }
                if ("logout".equals(action)) {
                    listener.onLogout();
                    return;
                }
                if ("interrupt".equals(action)) {
                    listener.onInterrupt(url);
                    return;
                }
                if ("Submit".equals(action)) {
                    listener.onSubmit(id, url);
                    return;
                }
                Timber.w("Unknown action '%s', closing dialog", action);
                listener.onClose(id);
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The key matches the extra written by start and startInSameTask.
        customNotification = getIntent().getParcelableExtra("data");

        if (customNotification == null) {
            finish(); // can't continue without useful data
            return;
        }

        setContentView(getContentView());
        // Country code of the first configured locale, for example "US"; it can be empty when that
        // locale has no country.
        locale =
                getResources().getConfiguration().getLocales().get(0).getCountry();


        // The buttons and fields are added on every creation, as a recreated layout starts empty.
        // Text and background are reapplied in onStart on every start.
        if (savedInstanceState == null) {
            Log.v("BaseCustomNotification", "savedInstanceState :- buildUi");
        }
        buildUi();

        // Created after the UI is built and registered in onResume, so interrupt events reach this
        // screen only while it is in the foreground.
        eventSubscriber = new InterruptSubscriber(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register and unregister are paired through onResume and onPause, so the subscriber is
        // never registered twice.
        EventBus.getDefault().register(eventSubscriber);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the text and background are reapplied when the user returns to
        // the screen.
        if (customNotification != null) fillData();
    }

    protected void fillData() {
        if (customNotification != null) {
            // A null or empty message hides the view entirely instead of leaving an empty gap.
            tvMessage.setVisibility(
                    TextUtils.isEmpty(customNotification.getMessage())
                            ? View.GONE
                            : View.VISIBLE
            );
            tvMessage.setText(customNotification.getMessage());
            if (tvTitle != null) tvTitle.setText(customNotification.getTitle());
            // An image is loaded only when the layout has a background view and the URL is
            // non-empty; otherwise the layout's own background stays.
            if (ivBackground != null && !TextUtils.isEmpty(customNotification.getBackgroundImage())) {
                // For id "391" the image is scaled with fit() to the view's bounds. Every other id
                // uses CENTER_CROP, which fills the view and crops the overflow.
                if (customNotification.getId().equals("391")) {
                    Picasso.get().load(customNotification.getBackgroundImage()).fit().into(ivBackground);
                } else {
                    if (ivBackground != null) ivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Picasso.get().load(customNotification.getBackgroundImage()).into(ivBackground);
                }
            }
        }
    }

    /**
     * Builds the UI in a fixed order: form fields first, then buttons, then, for forms only, the
     * call-support entry. Views appear in the wrappers in that order.
     */
    private void buildUi() {
        if (customNotification == null) {
            finish();
            return;
        }
        normalNotificationLayout.setVisibility(View.VISIBLE);
        newMixAlertMainLayout.setVisibility(View.GONE);
        NotificationButton[] buttons = customNotification.getButtons();
        textFields = customNotification.getForm_fields();

        // Only a null array gets the default single close button; an empty array produces no
        // buttons at all.
        if (buttons == null) {
            buttons =
                    new NotificationButton[]{
                            new NotificationButton(
                                    "close",
                                    getString(R.string.custom_dialog_default_button)
                            )
                    };
        }

        if (textFields != null) {
            for (NotificationTextField textField : textFields) {
                Log.v("BaseCustomNotification", "textField:- " + textField.getID());
                // Inflating with a null parent means the layout parameters on the widget's root
                // are not applied.
                View button =
                        LayoutInflater
                                .from(this)
                                .inflate(R.layout.widget_custom_notification_textfield, null);
                final EditText editText =
                        button.findViewById(R.id.notificationTextField);
                editText.setHint(textField.getPlaceholderText());
                // The fields share one id, so a recreated screen would restore the last field's
                // text into all of them. Each field shows its own entered text instead.
                editText.setSaveEnabled(false);
                editText.setText(textField.getUserAddedText());

                // Chooses the keyboard from the field label. Only the casings "Email"/"email" and
                // "Phone"/"phone" match, so "EMAIL" gets plain text. Email is tested first, so a
                // label like "Email or phone" gets the email keyboard.
                if (
                        textField.getFieldText().contains("Email") ||
                                textField.getFieldText().contains("email")
                ) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (
                        textField.getFieldText().contains("Phone") ||
                                textField.getFieldText().contains("phone")
                ) {
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }


                // Copies every change into the field model, which is what the Submit listener
                // later reads.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        textField.setUserAddedText(sequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                vgButtonsWrapper.addView(button);
            }
        }

        for (NotificationButton button : buttons) {


            View widget =
                    LayoutInflater
                            .from(this)
                            .inflate(R.layout.widget_custom_notification_button, null);
            View bg = widget.findViewById(R.id.custom_button_background);
            final TextView tv = widget.findViewById(R.id.custom_button_text);
            tv.setText(button.getText());

            // Only Submit buttons receive the form fields; all other actions get a listener built
            // without them.
            if ("Submit".equals(button.getAction())) {
                setButtonAction(
                        button,
                        bg,
                        tv,
                        new OnButtonActionImpl(this, customNotification.getID(), textFields),
                        true
                );
            } else {
                setButtonAction(
                        button,
                        bg,
                        tv,
                        new OnButtonActionImpl(this, customNotification.getID()),
                        true
                );
            }
            // Buttons of the notifications with ids "222", "207" and "391" go into the second
            // wrapper; all others share the wrapper that holds the form fields.
            if (customNotification.getId().equals("222") ||
                    customNotification.getId().equals("207") ||
                    customNotification.getId().equals("391")) {
                vgButtonsWrapper1.addView(widget);
            } else {
                vgButtonsWrapper.addView(widget);
            }

        }

        // forms get a "call support" entry below the buttons
        if (textFields != null) {
            View questionLayout =
                    LayoutInflater
                            .from(this)
                            .inflate(R.layout.widget_custom_notification_text_question, null);
            LinearLayoutCompat linearLayoutCompat =
                    questionLayout.findViewById(R.id.questionCallLayout);
            linearLayoutCompat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the support number filled in; the
                    // user still places the call.
                    Intent intent =
                            new Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.fromParts("tel", supportPhoneNo, null)
                            );
                    startActivity(intent);
                }
            });

            vgButtonsWrapper.addView(questionLayout);
        }
    }

    @OnClick(R.id.custom_notification_close)
    @Optional
    public void onCloseClick() {
        finish();
    }

    // A public named class: EventBus calls the subscriber method by reflection, which an anonymous class refuses.
    public static class InterruptSubscriber {
        /**
         * Holds the activity so the event handler can finish it.
         */
        private final BaseCustomNotificationActivity activity;

        InterruptSubscriber(BaseCustomNotificationActivity activity) {
            this.activity = activity;
        }

        /**
         * Delivered on the main thread. It first resumes playback through the application's media
         * session controller and then closes this screen.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onInterrupted(InterruptAndListenHereJob.Event event) {
            ElriRelApplication.getMediaSession().getController().getTransportControls().play();
            activity.finish();
        }
    }
}
