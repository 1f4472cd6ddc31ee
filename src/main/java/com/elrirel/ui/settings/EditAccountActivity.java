/*
 * Shows and edits the signed-in user's profile: name, birth date, gender, zip code and country,
 * plus a read-only email, a profile picture and account deletion. During onCreate, setUserDetails
 * fills the fields from the user JSON kept in LocalPreferences. This happens before onStart
 * attaches the text watchers, so only later edits enable the save label. Gender and country are
 * picked in separate activities that report back through onActivityResult, and the birth date
 * comes from a DatePickerDialog; onSave converts all this display text back into day, month and
 * year strings, a lowercase gender and an ISO country code. Saving posts the update and then runs
 * a background login job, whose UserLoginEvent arrives over EventBus while the screen is resumed
 * and closes the loading dialog; deletion goes through AccountInfoViewModel and its observed
 * LiveData.
 */
package com.elrirel.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.elrirel.model.User;
import com.elrirel.model.response.BaseResponse;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.settings.repository.AccountInfoViewModel;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the bound views, the birth-date picker and the view model. All view fields are filled by
 * ButterKnife.bind in onCreate, so none may be touched before that call.
 */
public class EditAccountActivity extends AppCompatActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * country result from the gender result.
     */
    public static final int REQUEST_COUNTRY = 0x1621;
    public static final int REQUEST_GENDER = 0x1622;

    /**
     * Placed before and after the stored social id to form the profile picture address loaded in
     * onCreate.
     */
    private static final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    private static final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";

    @BindView(R.id.inputEmailAddress)
    TextInputEditText inputEmailAddress;
    @BindView(R.id.inputFullName)
    TextInputEditText inputFullName;
    @BindView(R.id.inputLayoutFullName)
    TextInputLayout inputLayoutFullName;
    @BindView(R.id.inputBirthDate)
    TextInputEditText inputBirthDate;
    @BindView(R.id.imgProUser)
    ImageView imgProUser;
    @BindView(R.id.inputLayoutBirthDate)
    TextInputLayout inputLayoutBirthDate;
    @BindView(R.id.inputGender)
    TextInputEditText inputGender;
    @BindView(R.id.inputLayoutGender)
    TextInputLayout inputLayoutGender;
    @BindView(R.id.inputZipCode)
    TextInputEditText inputZipCode;
    @BindView(R.id.inputLayoutZipCode)
    TextInputLayout inputLayoutZipCode;
    @BindView(R.id.inputCountry)
    TextInputEditText inputCountry;
    @BindView(R.id.layoutCountry)
    RelativeLayout layoutCountry;
    @BindView(R.id.inputLayoutCountry)
    TextInputLayout inputLayoutCountry;
    @BindView(R.id.txtSave)
    TextView txtSave;
    @BindView(R.id.layoutEmailAddress)
    RelativeLayout layoutEmailAddress;
    @BindView(R.id.layoutFullName)
    RelativeLayout layoutFullName;
    @BindView(R.id.layoutBirthDate)
    RelativeLayout layoutBirthDate;
    @BindView(R.id.layoutGender)
    RelativeLayout layoutGender;
    @BindView(R.id.layoutZipCode)
    RelativeLayout layoutZipCode;
    @BindView(R.id.layoutDeleteAccount)
    RelativeLayout layoutDeleteAccount;

    /**
     * Created in setUserDetails only when a stored user exists, so it stays null otherwise, which
     * is why openDatePicker checks for null.
     */
    private DatePickerDialog materialDatePicker;
    /**
     * Obtained in onCreate; it carries the account-deletion request and publishes its response.
     */
    private AccountInfoViewModel accountInfoViewModel;

    /**
     * Static launcher so callers need only a Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, EditAccountActivity.class);
        context.startActivity(i);
    }
    ArrayList<String> country = new ArrayList<String>();

    /**
     * Plays the exit slide that pairs with the enter animation set in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    /**
     * Overridden as well, so closing through the back arrow or a dialog gets the same exit
     * animation as the back key.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    /**
     * Colors the system bars to match the screen. On API 30 and up it uses the insets controller,
     * where passing false asks for light bar icons. Older versions clear the translucent flag and
     * draw the bar backgrounds themselves so the status bar color takes effect.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This setter exists only from API 29, hence the guard.
            window.setNavigationBarContrastEnforced(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(false);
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
        // A resource boolean decides whether to lock the screen to portrait, so the choice can
        // differ per device configuration.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_account);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(EditAccountActivity.this);
        overridePendingTransition(R.anim.enter, R.anim.no_animation);

        setEdgeToEdgeUI();
        // Save starts disabled and gray; the text watchers added in onStart turn it on after the
        // first change.
        txtSave.setEnabled(false);
        txtSave.setTextColor(getColor(R.color.fit_gray_medium));

        String googlePlusUserId = LocalPreferences.getString("google_plus_user_id");
        String googlePlusPhoto = LocalPreferences.getString("google_plus_photo");

        // The provider returns the same view model across configuration changes; init runs before
        // its LiveData is observed.
        accountInfoViewModel = new ViewModelProvider(this).get(AccountInfoViewModel.class);
        accountInfoViewModel.init();
        // Receives the account-deletion result. It ends the loading started by the delete dialog,
        // shows the server's message and finishes the activity when that dialog is cancelled.
        accountInfoViewModel.getBaseResponseLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                LoadingDialog.endLoading();
                new AlertDialog.Builder(EditAccountActivity.this, R.style.MyAlertDialogTheme)
                    .setMessage(baseResponse.getMessage())
                    .setPositiveButton(R.string.ok, null)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            EditAccountActivity.this.finish();
                        }
                    })
                    .create()
                    .show();
            }
        });

        String facebookId = LocalPreferences.getString("facebookId");

        // A stored social id takes precedence for the picture. Otherwise the stored photo address
        // is loaded if either photo key is set, and with neither, the layout's own image stays.
        if (!Strings.isNullOrEmpty(facebookId)) {
            String facebookImageUrl = URL_FACEBOOK_IMAGE + facebookId + URL_FACEBOOK_IMAGE_END;
            Picasso.get().load(facebookImageUrl).placeholder(R.drawable.placeholder_square).noFade().into(imgProUser);
        } else if (!Strings.isNullOrEmpty(googlePlusUserId) || !Strings.isNullOrEmpty(googlePlusPhoto)) {
            Picasso.get()
                .load(googlePlusPhoto)
                .placeholder(R.drawable.placeholder_square)
                .noFade()
                .into(imgProUser);
        }

        // Email is display only and is changed through ChangeEmailActivity; its row is hidden when
        // no email is stored.
        inputEmailAddress.setEnabled(false);

        if (TextUtils.isEmpty(LocalPreferences.getString("email"))) {
            layoutEmailAddress.setVisibility(View.GONE);
        } else {
            layoutEmailAddress.setVisibility(View.VISIBLE);
            inputEmailAddress.setText(LocalPreferences.getString("email"));
        }

        // Each of the five editable fields gets the same focus handling: a focused row switches to
        // the orange border and accent text, and an unfocused one returns to the default border
        // and white text.
        inputFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutFullName.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputFullName.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutFullName.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputFullName.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputBirthDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutBirthDate.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputBirthDate.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutBirthDate.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputBirthDate.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputGender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutGender.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputGender.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutGender.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputGender.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputZipCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutZipCode.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputZipCode.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutZipCode.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputZipCode.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        inputCountry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutCountry.setBackgroundResource(R.drawable.rounded_stroke_orange_background);
                    inputCountry.setTextColor(getResources().getColor(R.color.color_pro_tag));
                } else {
                    layoutCountry.setBackgroundResource(R.drawable.rounded_stroke_redesign_background);
                    inputCountry.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });

        // Deletion needs a confirmation. On OK the dialog closes, loading starts and the view
        // model sends the request; its answer arrives in the observer registered above.
        layoutDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(EditAccountActivity.this, R.style.MyAlertDialogTheme)
                    .setMessage("Are you sure you want to delete your account? This process is irreversible. Please be sure to cancel your active subscription before you request deletion.")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            LoadingDialog.startLoading(EditAccountActivity.this);
                            accountInfoViewModel.deleteAccountRequest();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
            }
        });

        // Runs last so all views are bound, and before onStart adds the text watchers, so the
        // initial setText calls leave save disabled.
        setUserDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COUNTRY) {
            if (data != null && data.hasExtra("country")) {
                String selectedCountry = data.getStringExtra("country");
                inputCountry.setText(selectedCountry);
                txtSave.setEnabled(true);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GENDER) {
            if (data != null && data.hasExtra("gender")) {
                String selectedGender = data.getStringExtra("gender");
                inputGender.setText(selectedGender);
                txtSave.setEnabled(true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        inputFullName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtSave.setEnabled(true);
                txtSave.setTextColor(EditAccountActivity.this.getColor(R.color.color_pro_tag));
            }
        });

        inputBirthDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtSave.setEnabled(true);
                txtSave.setTextColor(EditAccountActivity.this.getColor(R.color.color_pro_tag));
            }
        });

        inputGender.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtSave.setEnabled(true);
                txtSave.setTextColor(EditAccountActivity.this.getColor(R.color.color_pro_tag));
            }
        });

        inputZipCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtSave.setEnabled(true);
                txtSave.setTextColor(EditAccountActivity.this.getColor(R.color.color_pro_tag));
            }
        });

        inputCountry.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtSave.setEnabled(true);
                txtSave.setTextColor(EditAccountActivity.this.getColor(R.color.color_pro_tag));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the saved user JSON and fills the form. When the JSON is absent, nothing is filled and
     * no date picker is created.
     */
    private void setUserDetails() {
        if (LocalPreferences.getUserJson() != null) {
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);

            // Drops the "(Premium)" marker from the stored name, so "Sam (Premium)" shows as
            // "Sam".
            inputFullName.setText(user.getName().replace("(Premium)", "").trim());

            Calendar calendar = Calendar.getInstance();

            // The value 0000-00-00 marks an unset birth date. In that case the field stays empty
            // and the calendar keeps today's date, which becomes the picker's starting date.
            if (!user.getDayOfBirth().equals("0000-00-00")) {
                inputBirthDate.setText(convertDateToInitialDisplay(user.getDayOfBirth()));

                // Parses the stored date only to seed the picker; a parse failure also leaves the
                // calendar at today.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date oDate = sdf.parse(user.getDayOfBirth());
                    calendar.setTime(oDate);
                } catch (ParseException e) {

                }
            }

            // Gender is shown capitalized, and onSave lowercases it again before sending.
            inputGender.setText(capitalize(user.getGender()));
            inputZipCode.setText(user.getAddress_zipcode());
            // The stored value is a country code, shown by its US English name, so "DE" appears as
            // "Germany".
            inputCountry.setText(findCountryNameByCountryCode(user.getCountry()));

            final int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            final int mMonth = calendar.get(Calendar.MONTH);
            final int mYear = calendar.get(Calendar.YEAR);

            // The picker reports zero-based months, so 1 is added. Day 5, month 2, year 1990
            // becomes "5/3/1990", which convertDate shows as "March 05,1990" in an English default
            // locale.
            materialDatePicker = new DatePickerDialog(EditAccountActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    inputBirthDate.setText(convertDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
                }
            }, mYear, mMonth, mDay);
        }
    }

    /**
     * Uppercases only the first character, so "male" becomes "Male". Null, empty and one-character
     * strings come back unchanged, so "m" stays "m".
     */
    public static String capitalize(String str) {
        if (str == null || str.length() <= 1) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Bound to the field, its row and its layout, so a tap anywhere on the birth-date control
     * opens the picker.
     */
    @OnClick({R.id.inputBirthDate, R.id.layoutBirthDate, R.id.inputLayoutBirthDate})
    public void openDatePicker(View view) {
        if (materialDatePicker != null)
            materialDatePicker.show();
    }

    @OnClick({R.id.inputLayoutCountry, R.id.layoutCountry, R.id.inputCountry})
    public void openCountry(View view) {
        startActivityForResult(new Intent(this, CountrySelectionActivity.class).putExtra("country", inputCountry.getText().toString()), REQUEST_COUNTRY);
    }

    @OnClick({R.id.inputLayoutGender, R.id.layoutGender, R.id.inputGender})
    public void openGender(View view) {
        startActivityForResult(new Intent(this, GenderSelectionActivity.class), REQUEST_GENDER);
    }

    @OnClick(R.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txtSave)
    public void onSave(View view) {
        String dayOfBirth;
        String monthOfBirth;
        String yearOfBirth;

        if (!TextUtils.isEmpty(inputBirthDate.getText().toString())) {
            try {
                // Month names are parsed in the default locale, which matches how convertDate
                // formatted them.
                SimpleDateFormat format = new SimpleDateFormat("MMMM dd,yyyy");
                Date date = format.parse(inputBirthDate.getText().toString());

                // Date counts years from 1900 and months from zero, so "March 05,1990" gives 90 +
                // 1900 = "1990", month 2 + 1 = "03" and day "05". The int sum is computed before
                // the string concatenation.
                yearOfBirth = date.getYear() + 1900 + "";
                monthOfBirth = String.format("%02d", (date.getMonth() + 1));
                dayOfBirth = String.format("%02d", date.getDate());
            } catch (ParseException e1) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = format.parse(inputBirthDate.getText().toString());

                    yearOfBirth = date.getYear() + 1900 + "";
                    monthOfBirth = String.format("%02d", (date.getMonth() + 1));
                    dayOfBirth = String.format("%02d", date.getDate());
                } catch (ParseException e12) {
                    yearOfBirth = "0000";
                    monthOfBirth = "00";
                    dayOfBirth = "00";
                }
            }
        } else {
            yearOfBirth = "0000";
            monthOfBirth = "00";
            dayOfBirth = "00";
        }

        // The loading dialog started here is ended in onFailure or on a non-2xx response, or in
        // onUserLoginEvent once the follow-up login job reports back.
        LoadingDialog.startLoading(view.getContext());

        String gender = inputGender.getText().toString();
        // Lowercased to undo capitalize from setUserDetails, so "Male" is sent as "male".
        if (!TextUtils.isEmpty(gender)) {
            gender = gender.toLowerCase();
        }

        // The country name goes back to its ISO code through findCountryCodeByName; a name with no
        // match is sent as an empty string.
        ElriRelApplication
            .Instance()
            .getDataHelper()
            .updateUserData(gender,
                LocalPreferences.getString("userID"),
                dayOfBirth,
                monthOfBirth,
                yearOfBirth,
                findCountryCodeByName(inputCountry.getText().toString()),
                inputZipCode.getText().toString(),
                inputFullName.getText().toString())
            .enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // On success the loading dialog stays up while a background EmailLoginJob
                    // runs, and it ends only when that job's UserLoginEvent arrives.
                    if (response.isSuccessful()) {
                        ElriRelApplication.getJobManager().addJobInBackground(new EmailLoginJob(EditAccountActivity.this));
                    } else {
                        LoadingDialog.endLoading();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    LoadingDialog.endLoading();
                }
            });
    }

    @OnClick(R.id.layoutChangeEmail)
    public void onChangeEmail(View view) {
        ChangeEmailActivity.start(EditAccountActivity.this);
    }

    @OnClick(R.id.layoutChangePassword)
    public void onChangePassword(View view) {
        ChangePasswordActivity.start(EditAccountActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLoginEvent(UserLoginEvent userLoginEvent) {
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        LoadingDialog.endLoading();
        if (userLoginEvent.isSuccess()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            AlertDialog alert11 = builder.setTitle(R.string.app_name)
                .setMessage("User updated successfully!")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                        EditAccountActivity.this.finish();
                    }
                })
                .create();

            alert11.show();
        }
    }

    /**
     * Builds a locale from the code and names its country in US English, so "FR" gives "France".
     */
    private String findCountryNameByCountryCode(String countryCode) {
        return new Locale("en", countryCode).getDisplayCountry(Locale.US);
    }

    /**
     * The reverse of findCountryNameByCountryCode. It scans every ISO country code and returns the
     * first whose US English name equals the text exactly, so "Germany" gives "DE". When nothing
     * matches, get throws and the empty string is returned.
     */
    private String findCountryCodeByName(String countryName) {
        String[] isoCountryCodes = Locale.getISOCountries();
        try {
            return Arrays.stream(isoCountryCodes)
                .filter(i -> new Locale("en", i).getDisplayCountry(Locale.US).equals(countryName))
                .findFirst()
                .get();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * Converts the picker's day/month/year string to the display format, so "5/3/1990" becomes
     * "March 05,1990". Its input is always built from the picker's numbers in onDateSet.
     */
    private String convertDate(String date) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "MMMM dd,yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date parsedDate;
        String displayDate = null;

        try {
            parsedDate = inputFormat.parse(date);
            displayDate = outputFormat.format(parsedDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return displayDate;
    }

    /**
     * Formats the stored yyyy-MM-dd value for the birth-date field, so "1990-03-05" becomes "March
     * 05,1990". Text that does not parse is shown as stored.
     */
    private String convertDateToInitialDisplay(String date) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "MMMM dd,yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date parsedDate;
        String displayDate = null;

        try {
            parsedDate = inputFormat.parse(date);
            displayDate = outputFormat.format(parsedDate);
        } catch (ParseException e) {
            displayDate = date;
        }

        return displayDate;
    }

}
