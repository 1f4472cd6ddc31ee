/*
 * Shows a profile-completion form pre-filled from LocalPreferences, with the phone, gym, city,
 * state, zip and address rows shown unless the stored login response marks the user with an
 * is_coach of null or "0". When the button is pressed, updateUser validates the fields in a fixed
 * order and sends them through UserProfileUpdateViewModel. The LiveData observer then writes the
 * entered values back to LocalPreferences, calls takeLoginResponse and runs LoginTask, which tries
 * an email login off the main thread and finishes the activity. A sticky UserLoginEvent received
 * while the screen is resumed also finishes it on success, or shows a failure dialog otherwise.
 * The field progressDialog is shared by updateUser, the observer and LoginTask.
 */
package com.elrirel.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.login.viewmodel.UserProfileUpdateViewModel;
import com.elrirel.ui.user.management.FacebookManager;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lets the user complete their profile details.
 */
public class UserSignUpActivity extends BaseActivity2 {

    /**
     * Request code that onActivityResult matches to send Google sign-in results to googleManager.
     */
    private static final int RC_GOOGLE_SIGN_IN = 1250;
    // Facebook SDK login request code
    private static final int RC_FACEBOOK_LOGIN = 64206;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task, so a second copy is not stacked on them.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserSignUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private FacebookManager facebookManager;
    private GoogleManager googleManager;
    private UserProfileUpdateViewModel userProfileUpdateViewModel;
    /**
     * Each ProgressDialog.show call replaces this reference, so cancelling through it only reaches
     * the most recently shown dialog.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phonNo)
    EditText phonNo;
    @BindView(R.id.gymInfo)
    EditText gymInfo;

    @BindView(R.id.cityInfo)
    EditText cityInfo;
    @BindView(R.id.address)
    EditText addressInfo;
    @BindView(R.id.zipInfo)
    EditText zipInfo;
    @BindView(R.id.stateInfo)
    EditText stateInfo;

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirm;

    @BindView(R.id.gymInfoLayout)
    RelativeLayout gymInfoLayout;
    @BindView(R.id.phoneNoLayout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.cityInfoLayout)
    RelativeLayout cityInfoLayout;
    @BindView(R.id.stateInfoLayout)
    RelativeLayout stateInfoLayout;
    @BindView(R.id.zipInfoLayout)
    RelativeLayout zipInfoLayput;

    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;

    @BindView(R.id.btnCompleteProfile)
    Button btnSignUp;

    @BindView(R.id.screen_background)
    ImageView screenBackground;

    String loginEmail;
    /**
     * Read once in onCreate from the "login_response" key and may be null; its user's is_coach
     * value picks which rows are visible and which fields updateUser requires.
     */
    private LoginResponse loginResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_your_profile);
        // Must run before any bound view field is used below; it fills those fields through
        // UserSignUpActivity_ViewBinding.
        ButterKnife.bind(this);
        userProfileUpdateViewModel = new ViewModelProvider(this).get(UserProfileUpdateViewModel.class);
        loginResponse = LocalPreferences.get(LoginResponse.class, "login_response");

        loginEmail = LocalPreferences.getString("email");
        userProfileUpdateViewModel.init();
// An is_coach of null or "0" gets the personal image and hides all six extra rows. Any other value
// gets the pro image with all rows visible, and so does a missing response or user. With no stored
// user the rows show, but updateUser does not require them, because its coach checks need a
// non-null is_coach equal to "1".
if(null!=loginResponse&&null!=loginResponse.getUser()){

    if (loginResponse.getUser().getIs_coach()==null){
        Picasso.get().load(getResources().getString(R.string.complete_personal_image)).into(screenBackground);
        gymInfoLayout.setVisibility(View.GONE);
        phoneNoLayout.setVisibility(View.GONE);
        cityInfoLayout.setVisibility(View.GONE);
        stateInfoLayout.setVisibility(View.GONE);
        zipInfoLayput.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
    }else if (loginResponse.getUser().getIs_coach().equals("0")) {
        Picasso.get().load(getResources().getString(R.string.complete_personal_image)).into(screenBackground);
        gymInfoLayout.setVisibility(View.GONE);
        phoneNoLayout.setVisibility(View.GONE);
        cityInfoLayout.setVisibility(View.GONE);
        stateInfoLayout.setVisibility(View.GONE);
        zipInfoLayput.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
    } else {
        Picasso.get().load(getResources().getString(R.string.complete_pro_image)).into(screenBackground);

        gymInfoLayout.setVisibility(View.VISIBLE);
        phoneNoLayout.setVisibility(View.VISIBLE);
        cityInfoLayout.setVisibility(View.VISIBLE);
        stateInfoLayout.setVisibility(View.VISIBLE);
        zipInfoLayput.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.VISIBLE);

    }
}else {

    Picasso.get().load(getResources().getString(R.string.complete_pro_image)).into(screenBackground);
    gymInfoLayout.setVisibility(View.VISIBLE);
    phoneNoLayout.setVisibility(View.VISIBLE);
    cityInfoLayout.setVisibility(View.VISIBLE);
    stateInfoLayout.setVisibility(View.VISIBLE);
    zipInfoLayput.setVisibility(View.VISIBLE);
    addressLayout.setVisibility(View.VISIBLE);
}


        facebookManager = new FacebookManager(this, savedInstanceState);
        googleManager = new GoogleManager(this);

        // Runs after binding, so every EditText it fills already exists.
        filluserData();

        userProfileUpdateViewModel.getLoginResponseLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // Cancels the dialog that updateUser opened before the request was sent.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                // A failed update posts null.
                if (loginResponse == null) {
                    showNotification(getString(R.string.msgUnknownError), name);
                    return;
                }
             // Reached only on success. The typed password is stored only as its MD5 hash, under
             // both "password" and "savedPassword", and the email is stored under both "email" and
             // "savedEmail". The other keys are the ones filluserData reads back to pre-fill the
             // form.
             LocalPreferences.set("user_info_update",true);

                LocalPreferences.set("password", AeSimpleMD5.MD5(password.getText().toString()));
                LocalPreferences.set("savedPassword", AeSimpleMD5.MD5(password.getText().toString()));
                LocalPreferences.set("email", email.getText().toString());
                LocalPreferences.set("savedEmail", email.getText().toString());
                LocalPreferences.set("userName", name.getText().toString());
                LocalPreferences.set("city_name", cityInfo.getText().toString());
                LocalPreferences.set("gym_name", gymInfo.getText().toString());
                LocalPreferences.set("user_phone", phonNo.getText().toString());
                LocalPreferences.set("state_name", stateInfo.getText().toString());
                LocalPreferences.set("street_name", addressInfo.getText().toString());
                LocalPreferences.set("zip_name", zipInfo.getText().toString());

                // All preference writes above finish before LoginTask starts, and LoginTask later
                // closes the screen.
                takeLoginResponse();
                new LoginTask().execute();

            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUser();
            }
        });
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered as soon
     * as onResume registers. Delivery happens on the main thread, and only between onResume and
     * onPause.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        Log.v("UserSignUp", "onUserLoginEvent");
        if (event.isSuccess()) {
            LocalPreferences.set("user_info_update",true);
            finish();
        } else {
            // A connection error puts the offline text into the failure message; any other failure
            // uses the event's own message.
            String message = event.isConnectionError() ? getString(R.string.msg_reg_faiure, getString(R.string.internet_offline)) : getString(R.string.msg_reg_faiure, event.getMessage());

            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setMessage(message).setPositiveButton(R.string.ok, null).create().show();
        }
    }

    /**
     * Splits the trimmed name at its first space, so "Ann Lee Smith" gives first "Ann" and last
     * "Lee Smith", while "Ann" gives an empty last name. After the trim, the first name is empty
     * only when the whole field is blank.
     */
    private void updateUser() {
        String firstName;
        String lastName;
        String fullName = name.getText().toString().trim();
        if (fullName.contains(" ")) {
            firstName=   fullName.substring(0, fullName.indexOf(" "));
            lastName=   fullName.substring(fullName.indexOf(" ") + 1).trim();


        } else {
            firstName=   fullName;
            lastName=   "";
        }
        // The checks form one else-if chain, so only the first failure is reported, in this order:
        // name, email, coach-only fields, then passwords.
        String errorMsg = null;
        EditText errorField = null;

        String userEmail = email.getText().toString();
        String userPassword = password.getText().toString();
        String confirmPassword = confirm.getText().toString();
        String  phone = phonNo.getText().toString();
        String  city = cityInfo.getText().toString();
        String  gym = gymInfo.getText().toString();
        String  state = stateInfo.getText().toString();
        String  zip = zipInfo.getText().toString();
        String  address = addressInfo.getText().toString();

        // The extra fields are only required for coach ("1") accounts
        if (Strings.isNullOrEmpty(firstName)) {
            errorMsg = getString(R.string.msg_name);
            errorField = name;
        }else if (Strings.isNullOrEmpty(userEmail)) {
            errorMsg = getString(R.string.msg_email_empty);
            errorField = email;
        } else if (!userEmail.contains("@") || !userEmail.contains(".")) {
            errorMsg = getString(R.string.msg_email_invalid);
            errorField = email;
        }else  if (Strings.isNullOrEmpty(phone)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your phone number.";
            errorField = phonNo;
        } else if (Strings.isNullOrEmpty(city)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your city name.";
            errorField = cityInfo;
        } else if (Strings.isNullOrEmpty(address)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your address.";
            errorField = addressInfo;
        }else  if (Strings.isNullOrEmpty(state)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your state name.";
            errorField = stateInfo;
        } else if (Strings.isNullOrEmpty(zip)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your zipcode.";
            errorField = zipInfo;
        } else if (Strings.isNullOrEmpty(gym)&&null!=loginResponse&&null!=loginResponse.getUser() &&loginResponse.getUser().getIs_coach()!=null&& loginResponse.getUser().getIs_coach().equals("1")) {
            errorMsg = "Please enter your Gym/Studio name.";
            errorField = gymInfo;
        } else if (Strings.isNullOrEmpty(userPassword)) {
            errorMsg = getString(R.string.msg_password);
            errorField = password;
        } else if (Strings.isNullOrEmpty(confirmPassword)) {
            errorMsg = getString(R.string.msg_password_confirm);
            errorField = confirm;
        } else if (!confirmPassword.equals(userPassword)) {
            errorMsg = getString(R.string.msg_password_match);
            errorField = password;
        }

        // The arguments follow updateUserProfile's parameter order, and the user id comes from the
        // "userID" preference key; the observer set up in onCreate receives the result.
        if (errorMsg == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.msg_creating_account));
            userProfileUpdateViewModel.updateUserProfile(
                    LocalPreferences.getString("userID"),
                    firstName,lastName,address,city,state,userEmail,userPassword, gym,phone,zip);
        } else {
            showNotification(errorMsg, errorField);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which dismisses it and moves
     * focus to the given field; editText must therefore be non-null.
     */
    private void showNotification(String message, final EditText editText) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        dialog.setTitle(R.string.title_failure).setMessage(message).setIcon(R.mipmap.ic_launcher).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Util.dismiss(dialog);
                editText.requestFocus();
            }
        });
        dialog.show();
    }

    /**
     * Does not call super, so the back button does nothing here; the screen closes only through
     * the finish calls.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The regex removes everything from the first "(" to the last ")", so "Ann Lee (coach)"
     * becomes "Ann Lee". Password fields always start blank, so both must be retyped.
     */
    private void filluserData() {
        String fullname = LocalPreferences.getString("userName", "").replaceAll("\\(.*\\)", "").trim();

        if (!TextUtils.isEmpty(fullname))
            name.setText(fullname);
        else name.setText("");

        email.setText(LocalPreferences.getString("email"));
        password.setText("");
        confirm.setText("");
        phonNo.setText(LocalPreferences.getString("user_phone"));
        cityInfo.setText(LocalPreferences.getString("city_name"));
        gymInfo.setText(LocalPreferences.getString("gym_name"));
        addressInfo.setText(LocalPreferences.getString("street_name"));
        stateInfo.setText(LocalPreferences.getString("state_name"));
        zipInfo.setText(LocalPreferences.getString("zip_name"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so events arrive only while the
        // screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook results are forwarded only with RESULT_OK; Google results are forwarded for any
        // result code.
        if (requestCode == RC_FACEBOOK_LOGIN && resultCode == RESULT_OK) {
            facebookManager.handleActivityResult(requestCode, resultCode, data);
            return;
        }

        if (requestCode == RC_GOOGLE_SIGN_IN) {
            googleManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    private class LoginTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Opens a new dialog after the observer cancelled the previous one, and replaces the
            // shared reference.
            progressDialog = ProgressDialog.show(UserSignUpActivity.this, "", getString(R.string.msg_creating_account));

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Any Throwable is printed and swallowed, so onPostExecute runs and finishes the
            // screen whether or not the login worked.
            if (EmailLoginJob.hasCredentials()) {
                try {
                    new EmailLoginJob().getUserLoginEvent();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void empty) {
            super.onPostExecute(empty);
            // Stores the name again, then cancels the dialog and closes the screen.
            LocalPreferences.set("userName", name.getText().toString());
            setPremiumWithUpgrade();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            finish();
        }
    }

}
