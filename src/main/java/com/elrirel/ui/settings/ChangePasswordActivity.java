/*
 * Lets a signed-in user change their password using three text fields: current, new and
 * confirmation. Every edit to any field reruns checkData, which enables the save text only when
 * all three fields are non-blank after trimming and the confirmation exactly matches the new
 * password. On save, the current password's AeSimpleMD5.MD5 value is checked against the stored
 * "password" preference. A mismatch shows an error dialog; otherwise a loading dialog starts and
 * the view model sends the change. A successful response stores the new value and may queue an
 * EmailLoginJob, and a sticky UserLoginEvent received on the main thread ends loading and shows a
 * dialog that closes the screen.
 */
package com.elrirel.ui.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.elrirel.ui.settings.repository.ChangePasswordViewModel;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Opens this screen with a plain explicit intent and no extras; onCreate reads nothing from
     * the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same exit transition as finish, so leaving by system back and by imgBack look
     * alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // portrait_only is a boolean resource, so whether the portrait lock applies can differ by
        // resource qualifier.
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_change_password);
        // Must run after setContentView, because binding looks the annotated views up in the
        // inflated layout; every field used below is null until this call.
        ButterKnife.bind(this);

        // Pairs with the exit animation applied in finish and onBackPressed.
        overridePendingTransition(R.anim.enter, R.anim.no_animation);

        //===========================for Edge to Edge UI===============================
        setEdgeToEdgeUI();
        //===========================for Edge to Edge UI===============================

        txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
        // All fields start empty, so save starts dimmed and disabled; checkData is the only place
        // that enables it again.
        txtSave.setEnabled(false);

        // The focused field gets the orange stroke and color_pro_tag text, and losing focus
        // restores the default stroke and white text; the next two listeners do the same for the
        // new and confirmation fields.
        inputCurrentPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    layoutCurrentPassword.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputCurrentPassword.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutCurrentPassword.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputCurrentPassword.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    layoutNewPassword.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputNewPassword.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutNewPassword.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputNewPassword.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    layoutConfirmPassword.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputConfirmPassword.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutConfirmPassword.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputConfirmPassword.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        // Each of the three watchers reruns checkData on every change, so the save state always
        // reflects all three fields together rather than only the one being edited.
        inputCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Checks run in order, and the first empty field after trimming disables save. For example,
     * with current "abc", new "pass1" and confirmation "pass1 ", every field is non-blank, but the
     * untrimmed comparison fails, so save stays disabled.
     */
    public void checkData() {
        if (TextUtils.isEmpty(inputCurrentPassword.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
        } else if (TextUtils.isEmpty(inputNewPassword.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
        } else if (TextUtils.isEmpty(inputConfirmPassword.getText().toString().trim())) {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
        } else if (inputConfirmPassword.getText().toString().equals(inputNewPassword.getText().toString())) {
            txtSave.setTextColor(getResources().getColor(R.color.color_pro_tag));
            txtSave.setEnabled(true);
        } else {
            txtSave.setTextColor(getResources().getColor(R.color.genre_item_divider));
            txtSave.setEnabled(false);
        }
    }


    /**
     * These fields are assigned by ChangePasswordActivity_ViewBinding during ButterKnife.bind,
     * which is why they are package-private rather than private.
     */
    @BindView(R.id.layoutCurrentPassword)
    RelativeLayout layoutCurrentPassword;

    @BindView(R.id.layoutNewPassword)
    RelativeLayout layoutNewPassword;

    @BindView(R.id.layoutConfirmPassword)
    RelativeLayout layoutConfirmPassword;

    @BindView(R.id.inputCurrentPassword)
    TextInputEditText inputCurrentPassword;

    @BindView(R.id.inputNewPassword)
    TextInputEditText inputNewPassword;

    @BindView(R.id.inputConfirmPassword)
    TextInputEditText inputConfirmPassword;

    @BindView(R.id.inputLayoutCurrentPassword)
    TextInputLayout inputLayoutCurrentPassword;

    @BindView(R.id.inputLayoutNewPassword)
    TextInputLayout inputLayoutNewPassword;

    @BindView(R.id.inputLayoutConfirmPassword)
    TextInputLayout inputLayoutConfirmPassword;

    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * Created and initialised in onStart; the click listener and the response observer below both
     * use it.
     */
    ChangePasswordViewModel changePasswordViewModel;

    @Override
    protected void onStart() {
        super.onStart();

        // The key includes System.nanoTime(), so each onStart gets a fresh ViewModel from the
        // store instead of the one kept earlier, and init runs on it every time.
        changePasswordViewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class.getName() + ":" + System.nanoTime(), ChangePasswordViewModel.class);
        changePasswordViewModel.init();

        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // it is at least started.
        changePasswordViewModel.getChangePasswordResponseLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse response) {
                if (response.isSuccess()) {
                    // The new password is read from the field when the response arrives, not when
                    // save was tapped. It is stored as a digest so that the current-password check
                    // in the save listener compares values of the same kind.
                    LocalPreferences.set("password", AeSimpleMD5.MD5(inputNewPassword.getText().toString()));
                    LocalPreferences.set("savedPassword", AeSimpleMD5.MD5(inputNewPassword.getText().toString()));
                    // Without credentials no login job is queued, so this branch only ends
                    // loading; the success dialog is shown only from onUserLoginEvent.
                    if (EmailLoginJob.hasCredentials()) {
                        ElriRelApplication.getJobManager().addJobInBackground(new EmailLoginJob(ChangePasswordActivity.this));
                    } else {
                        LoadingDialog.endLoading();
                    }
                } else {
                    LoadingDialog.endLoading();
                }
            }
        });

        // Set in onStart, so each start replaces the previous listener; the isEnabled check keeps
        // the request tied to the rules in checkData.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtSave.isEnabled()) {
                    // The trimmed current password is digested and compared with the stored
                    // "password" value. If nothing is stored, getString returns the null default
                    // and equals is false, so the error dialog is shown. The new password is sent
                    // untrimmed.
                    if (!AeSimpleMD5.MD5(inputCurrentPassword.getText().toString().trim()).equals(LocalPreferences.getString("password", null))) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChangePasswordActivity.this, R.style.MyAlertDialogTheme);
                        alertDialogBuilder.setTitle("Error")
                                .setMessage("Current password is wrong!")
                                .setIcon(R.mipmap.ic_launcher)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        LoadingDialog.startLoading(view.getContext());
                        // Sends the stored "userID" and the raw new password; the result comes
                        // back through the LiveData observer registered above, which ends or hands
                        // off the loading dialog.
                        changePasswordViewModel.changePassword(LocalPreferences.getString("userID"), inputNewPassword.getText().toString());
                    }
                }
            }
        });
    }

    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run many times, and registering an already-registered subscriber would
        // fail, hence the guard. Unregistering happens only in onDestroy, so events are still
        // received while paused or stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered on
     * register. Removing it straight away stops it from showing the dialog again the next time
     * this screen opens. The dialog is not cancelable; OK dismisses it and closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        LoadingDialog.endLoading();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.app_name)
                .setMessage("Password changed successfully!")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Sets the status bar and navigation bar colors and icon appearance for an edge to edge UI.
     */
    private void setEdgeToEdgeUI() {
        // Called from onCreate after setContentView, so the window and decor view already exist.
        Window window = getWindow();
        // enforce contrast behind the navigation buttons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }

        // On R and above, the insets controller sets light icons on dark bars (false means not a
        // light appearance) and tints the status bar. Older versions use window flags instead,
        // with a transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);        // such as mobile screen icon color etc.
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);   // such as bottom navigation buttons color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background_color));
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

}
