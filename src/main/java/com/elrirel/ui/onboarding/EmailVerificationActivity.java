/*
 * Runs the screen where a user enters a six-digit code sent to the address passed in through
 * newInstance. Tapping verify sends the address and code through
 * ValidateEmailExistViewModel.registerEmailVerification, and tapping resend calls
 * validateEmailExist. The activity observes three LiveData streams from that view model: two for
 * the resend request (a response and an error message) and one for verification. Each observer
 * first ends the LoadingDialog that the triggering click started. A CountDownTimer keeps the
 * resend link disabled and shows the time left on it, with totalTimeInMillis setting its length.
 * Analytics events go through MixPanelApi.trackVerificationEmail on help, success, error and exit.
 */
package com.elrirel.ui.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.onboarding.RegistrationEmailRequest;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.model.response.EmailExistsResponse;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.mukeshsolanki.OtpView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class EmailVerificationActivity extends AppCompatActivity {

    String email;
    /**
     * Length of the resend countdown in milliseconds. It starts at 5000 and doubles each time a
     * resend response reports failure, so successive waits run 5, 10, then 20 seconds. The
     * error-message path restarts the timer without doubling.
     */
    long totalTimeInMillis = 5000;
    /**
     * Holds the most recently started timer so onDestroy can cancel it; startCountdownTimer
     * replaces the reference on each call.
     */
    private CountDownTimer countDownTimer;
    ValidateEmailExistViewModel validateEmailExistViewModel;
    @BindView(R.id.otp_view)
    OtpView otpView;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.resendAction)
    TextView resendAction;
    @BindView(R.id.needHelpEmail)
    TextView needHelpEmail;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.emailCodeDescription)
    TextView emailCodeDescription;

    /**
     * Puts the address under the "email" extra, which onCreate reads back and then sends with
     * every verify and resend request.
     */
    public static void newInstance(Context context, String email) {
        Intent intent = new Intent(context, EmailVerificationActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked only on configurations whose portrait_only resource is true.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        email = getIntent().getStringExtra("email");
        setContentView(R.layout.activity_email_verification_step);
        // Binding must follow setContentView so the annotated views exist, because the lines after
        // it dereference those fields.
        ButterKnife.bind(this);
        emailCodeDescription.setText("Verification Code was sent to " + email + ".");
        validateEmailExistViewModel = new ViewModelProvider(this).get(ValidateEmailExistViewModel.class);
        validateEmailExistViewModel.init();
        // Marks the code field as an autofill target and, when the system autofill service is
        // available, asks it to offer a value right away.
        otpView.setAutofillHints("emailOTPCode");
        otpView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        AutofillManager afm = getSystemService(AutofillManager.class);
        if (afm != null) {
            afm.requestAutofill(otpView);
        }

        // Opens an email composer to a fixed recipient only if some app can handle ACTION_SEND
        // with the message/rfc822 type. It then logs the help event with whatever code is
        // currently typed, whether or not a composer opened.
        needHelpEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]  { "team@app.example" });
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

                try {
                    MixPanelApi.trackVerificationEmail(
                            EmailVerificationActivity.this,
                            "Verify Email Help",
                            email, otpView.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Result of a resend request. Only a failed response acts here: the link is disabled, the
        // wait is doubled before the timer restarts, and a dialog says the email is being resent.
        // A successful response only ends the loading dialog.
        validateEmailExistViewModel.getValidateEmailExistResponse().observe(this,
                new Observer<EmailExistsResponse>() {
                    @Override
                    public void onChanged(EmailExistsResponse emailExistsResponse) {
                        LoadingDialog.endLoading();
                        if (!emailExistsResponse.isSuccess()) {
                            resendAction.setEnabled(false);
                            totalTimeInMillis *= 2;
                            showResendNotification("Email is being resent, please check your spam folder.");
                            startCountdownTimer();
                        }
                    }
                });


        // Resend error: shows the error text and restarts the countdown at its current length,
        // without doubling it.
        validateEmailExistViewModel.getErrorResendCode().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String error) {
                        LoadingDialog.endLoading();
                        resendAction.setEnabled(false);
                        showResendNotification(error);
                        startCountdownTimer();
                    }
                });

        // Result of verifying the code. On success the typed code is saved under
        // entered_verification_code, then OnBoardingProPerSelectionActivity starts and this screen
        // finishes. On failure the error branch below runs.
        validateEmailExistViewModel.getRegisterVerificationResponse().observe(this,
                new Observer<EmailExistsResponse>() {
                    @Override
                    public void onChanged(EmailExistsResponse emailExistsResponse) {
                        LoadingDialog.endLoading();
                        if(emailExistsResponse.isSuccess()){
                            try {
                                MixPanelApi.trackVerificationEmail(
                                        EmailVerificationActivity.this,
                                        "Verify Email Success",
                                        email,
                                        otpView.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LocalPreferences.set("entered_verification_code", otpView.getText().toString());
                            OnBoardingProPerSelectionActivity.newInstance(EmailVerificationActivity.this);
                            finish();
                        } else {
                            try {
                                MixPanelApi.trackVerificationEmail(
                                        EmailVerificationActivity.this,
                                        "Verify Email Error",
                                        email,
                                        otpView.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The field is cleared before the dialog, so if the user then leaves,
                            // onDestroy finds it empty and logs an exit event.
                            otpView.setText("");
                            showNotification(emailExistsResponse.getReason(), otpView);
                        }
                    }
                });

        otpView.requestFocus();

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only for exactly six characters; any other length makes the
                // tap do nothing and shows no message.
                if (otpView.getText().toString().length() == 6) {
                    LoadingDialog.startLoading(EmailVerificationActivity.this);
                    validateEmailExistViewModel.registerEmailVerification(new RegistrationEmailRequest(email, otpView.getText().toString()));
                }
            }
        });

        resendAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.startLoading(EmailVerificationActivity.this);
                // The loading dialog started here is ended by whichever resend observer fires.
                validateEmailExistViewModel.validateEmailExist(new ValidateEmailExistRequest(email, 1));
            }
        });
        // The resend link starts disabled, so the first resend is possible only after the initial
        // 5000 ms countdown ends.
        resendAction.setEnabled(false);
        startCountdownTimer();
    }

    @Override
    protected void onDestroy() {
        // Exit is logged only when no code is typed, for example when the user leaves through the
        // back button before entering anything.
        if (TextUtils.isEmpty(otpView.getText().toString())) {
            try {
                MixPanelApi.trackVerificationEmail(
                        EmailVerificationActivity.this,
                        "Verify Email Exit",
                        email, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cancelling stops onTick and onFinish from writing to resendAction after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    private void startCountdownTimer() {
        // Ticks once per second, and onTick shows the minutes and seconds left. For example, 9500
        // ms remaining gives 0 minutes and 9 seconds, shown as 00:09.
        countDownTimer = new CountDownTimer(totalTimeInMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                String time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                resendAction.setText(time);
            }

            // Only this callback re-enables the resend link and restores its label.
            public void onFinish() {
                resendAction.setText("Resend");
                resendAction.setEnabled(true);
            }
        }.start();
    }


    /**
     * Failure dialog for verification errors. It cannot be dismissed by back or by an outside
     * touch, so the OK handler is the only way out, and that handler returns focus to the given
     * field.
     */
    private void showNotification(String message, final EditText errorField){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.title_failure)
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                        errorField.requestFocus();
                    }
                });
        builder.show();
    }

    /**
     * The same non-cancelable dialog for resend messages, with a fixed title and no change of
     * focus.
     */
    private void showResendNotification(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle("ElriRel")
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                    }
                });
        builder.show();
    }
}
