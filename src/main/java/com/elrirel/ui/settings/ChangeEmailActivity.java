/*
 * Lets the user change the account email through three fields: the current address (prefilled from
 * LocalPreferences), the new address and a confirmation. Every edit in any field reruns checkData,
 * which enables and recolours the Save text only when all three are well-formed addresses and the
 * confirmation equals the new address. Tapping Save shows a loading dialog and asks
 * ChangeEmailViewModel to change the email. Its LiveData reply stores the new address locally and,
 * when EmailLoginJob reports credentials, queues that job. A sticky UserLoginEvent, received once
 * onResume has registered the activity with EventBus, closes the loading dialog and shows a
 * success dialog whose OK finishes the activity.
 */
package com.elrirel.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.settings.repository.ChangeEmailViewModel;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeEmailActivity extends AppCompatActivity {

    /**
     * Containers whose background drawable is swapped by the focus listeners in onCreate to mark
     * the active field.
     */
    @BindView(R.id.layoutCurrentEmail)
    RelativeLayout layoutCurrentEmail;
    @BindView(R.id.layoutNewEmail)
    RelativeLayout layoutNewEmail;
    @BindView(R.id.layoutConfirmEmail)
    RelativeLayout layoutConfirmEmail;

    @BindView(R.id.inputCurrentEmail)
    TextInputEditText inputCurrentEmail;
    @BindView(R.id.inputNewEmail)
    TextInputEditText inputNewEmail;
    @BindView(R.id.inputConfirmEmail)
    TextInputEditText inputConfirmEmail;

    @BindView(R.id.inputLayoutCurrentEmail)
    TextInputLayout inputLayoutCurrentEmail;
    @BindView(R.id.inputLayoutNewEmail)
    TextInputLayout inputLayoutNewEmail;
    @BindView(R.id.inputLayoutConfirmEmail)
    TextInputLayout inputLayoutConfirmEmail;

    /**
     * Acts as the Save button; only onCreate and checkData change its enabled state and colour.
     */
    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * Replaced on every onStart, so the Save click always goes to the instance the latest start
     * created.
     */
    ChangeEmailViewModel changeEmailViewModel;

    /**
     * Launches with no extras; the screen takes everything it shows from LocalPreferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as finish, so leaving by the system back action and by the
        // back arrow or success dialog looks the same.
        this.overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    /**
     * Colours the system bars to match the screen. On API 30+ light bar appearance is turned off,
     * so bar icons stay light on the dark background. Older releases clear the translucent status
     * flag and let the window draw bar backgrounds, which setStatusBarColor needs before it takes
     * effect.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();

        // Android 10+ (API 29)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked only where this resource flag is true; configurations that set it
        // false keep rotation.
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_change_email);
        ButterKnife.bind(this);
        // The entry animation pairs with the exit animation set in finish and onBackPressed.
        this.overridePendingTransition(R.anim.enter, R.anim.no_animation);
        setEdgeToEdgeUI();
        // Save starts greyed and disabled until checkData finds all three fields valid.
        txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
        txtSave.setEnabled(false);

        // A focused field gets the orange outline and accent text; an unfocused one gets the
        // default outline and white text.
        inputCurrentEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutCurrentEmail.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputCurrentEmail.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutCurrentEmail.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputCurrentEmail.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputNewEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutNewEmail.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputNewEmail.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutNewEmail.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputNewEmail.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputConfirmEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutConfirmEmail.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputConfirmEmail.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    // Unlike the other two fields, the confirmation field uses a separate drawable
                    // when it loses focus.
                    layoutConfirmEmail.setBackgroundResource(R.drawable.background_settings_edittext_not_selected);
                    inputConfirmEmail.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        // Each of the three watchers reruns checkData on every change, so Save tracks all fields
        // live.
        inputCurrentEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputNewEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputConfirmEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The prefill comes after the watchers are attached, so it runs checkData once with the
        // stored current address.
        inputCurrentEmail.setText(LocalPreferences.getString("email"));
    }

    public void checkData() {
        if (TextUtils.isEmpty(inputCurrentEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        } else if (!isValidEmail(inputCurrentEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(inputNewEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        } else if (!isValidEmail(inputNewEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(inputConfirmEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        } else if (!isValidEmail(inputConfirmEmail.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        } else if (!inputConfirmEmail.getText().toString().equals(inputNewEmail.getText().toString())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
            return;
        }

        txtSave.setTextColor(getResources().getColor(R.color.color_pro_tag));
        txtSave.setEnabled(true);
    }

    /**
     * The empty test short-circuits before Android's Patterns.EMAIL_ADDRESS matcher, which must
     * match the whole input.
     */
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each start gets its own view model, so a response from an earlier start is not
        // delivered again.
        changeEmailViewModel = new ViewModelProvider(this).get(ChangeEmailViewModel.class.getName() + ":" + System.nanoTime(), ChangeEmailViewModel.class);
        changeEmailViewModel.init();

        // On success the trimmed new address overwrites both stored keys, "email" and
        // "savedEmail". With credentials present, an EmailLoginJob is queued and the loading
        // dialog is left open for onUserLoginEvent to end. Without credentials, or on failure, the
        // dialog is closed here and no message appears.
        changeEmailViewModel.getChangeEmailResponseLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                if (loginResponse.isSuccess()) {
                    // The address is read from the field when the reply arrives, not when Save was
                    // tapped, so an edit made in between changes what is stored.
                    LocalPreferences.set("email", inputNewEmail.getText().toString().trim());
                    LocalPreferences.set("savedEmail", inputNewEmail.getText().toString().trim());
                    if(EmailLoginJob.hasCredentials()) {
                        ElriRelApplication.getJobManager().addJobInBackground(new EmailLoginJob(ChangeEmailActivity.this));
                    }else{
                        LoadingDialog.endLoading();
                    }
                }else{
                    LoadingDialog.endLoading();
                }
            }
        });

        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtSave.isEnabled()) {
                    LoadingDialog.startLoading(v.getContext());
                    // The account is identified by the stored "userID"; the new address goes out
                    // trimmed.
                    changeEmailViewModel.changeEmail(LocalPreferences.getString("userID"),
                            inputNewEmail.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guarded because onResume runs again after every pause, and EventBus throws when an
        // already-registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering happens only on destroy, so events still reach the activity while it is
        // paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back arrow closes the screen through finish, which plays the exit animation.
     */
    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    /**
     * Because the event is sticky, one posted before registration is delivered as soon as onResume
     * registers. Removing it right away stops a later registration or subscriber from receiving it
     * again. It runs on the main thread because it closes and opens dialogs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(final UserLoginEvent userLoginEvent) {
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        LoadingDialog.endLoading();

        // The dialog cannot be cancelled, so the only way out is OK, which dismisses it and
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.app_name)
                .setMessage("Email changed successfully!")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                        finish();
                    }
                });
        builder.create().show();
    }
}
