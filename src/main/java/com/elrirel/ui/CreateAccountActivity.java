/*
 * Collects sign-up details from a form, checks them on the UI thread, registers the account on a
 * worker thread and then logs the new user in. A tap on the register button runs
 * isUserInformationValid, which first copies the form into the fields through updateUserValues.
 * Only if every check passes does sendRequestToServer read those fields back through the getters.
 * The gender and genre buttons act as pickers, and their chosen text is later read from the button
 * label. On success the email and password go to loginAsync, which calls the inherited login off
 * the UI thread.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.model.response.RegisterResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.util.AeSimpleMD5;

public class CreateAccountActivity extends BaseLoginActivity implements View.OnClickListener {

	/**
	 * Form values filled by updateUserValues and read on sendRequestToServer's worker thread; they
	 * stay null until the first register tap.
	 */
	private String name;
	private String email;
	private String password;
	private String sex;
	private String dob;
	private String zip;
	private String musicPrefernce;
	private String musicPreferenceOther;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before the layout is set and placed inside an HTML anchor, so the terms sentence
		// shows a link.
		String tosWebAddress = getString(R.string.terms_service_web_address);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_account_activity);

		Button musicPreferenceButton = (Button) findViewById(R.id.music_preference_button);
		musicPreferenceButton.setOnClickListener(this);

		Button genderButton = (Button) findViewById(R.id.gender_button);
		genderButton.setOnClickListener(this);

		TextView termsText = (TextView) findViewById(R.id.view_terms_service_text);

		termsText.setText(Html.fromHtml("I agree to the '<a href=\""
				+ tosWebAddress + "\">Terms of Service</a>'."));
		// Without LinkMovementMethod the anchor would render, but tapping it would not open the
		// address.
		termsText.setMovementMethod(LinkMovementMethod.getInstance());

		ImageButton createButton = (ImageButton) findViewById(R.id.create_account_register_page_imageButton);
		createButton.setOnClickListener(this);

		// A caller that sets the trialRegistration extra to true gets the trial_ended notice over
		// the form; its OK button only closes the dialog.
		if (getIntent().getBooleanExtra("trialRegistration", false)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.trial_ended);
			builder.setPositiveButton("OK", null);
			builder.show();
		}
	}

	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.music_preference_button:
			// The same string array fills the dialog and maps the chosen index back to text. For
			// example, index 2 puts the third entry on the button, where pullFromSpinner later
			// reads it.
			final String[] musicArray = getResources().getStringArray(
					R.array.music_preferences);
			AlertDialog.Builder musicPreferenceBuilder = new AlertDialog.Builder(
					CreateAccountActivity.this);
			musicPreferenceBuilder.setTitle("Pick a Genre");
			musicPreferenceBuilder.setItems(R.array.music_preferences,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							Button musicPreferenceButton = (Button) findViewById(R.id.music_preference_button);
							musicPreferenceButton.setText(musicArray[item]);
						}
					});
			AlertDialog musicPreferenceAlert = musicPreferenceBuilder.create();
			musicPreferenceAlert.show();
			break;
		case R.id.gender_button:
			final String[] genderArray = getResources().getStringArray(
					R.array.genders);
			AlertDialog.Builder genderBuilder = new AlertDialog.Builder(
					CreateAccountActivity.this);
			genderBuilder.setTitle("Pick a Gender");
			genderBuilder.setItems(R.array.genders,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							Button genderButton = (Button) findViewById(R.id.gender_button);
							genderButton.setText(genderArray[item]);
						}
					});
			AlertDialog genderAlert = genderBuilder.create();
			genderAlert.show();
			break;

		case R.id.create_account_register_page_imageButton:

			// Invalid input already shows its own dialog inside isUserInformationValid, so nothing
			// more happens here.
			if (isUserInformationValid()) {
				this.sendRequestToServer();
			}
			break;
		}
	}

	private void sendRequestToServer() {
		// The progress dialog stays up until the runnable posted to the UI thread dismisses it,
		// whatever the outcome.
		final ProgressDialog dialog = ProgressDialog.show(this, "",
				"Creating account...");
		new Thread(new Runnable() {
			public void run() {
				// The data helper is created on this worker thread and closed once the result has
				// been posted to the UI thread.
				final ElriRelData dataHelper = new ElriRelData(
						CreateAccountActivity.this);
				final String email = getEmail();

				final String password = getPassword();
				// A blocking call kept off the UI thread; a null response is handled below as a
				// network error.
				final RegisterResponse registerResponse = dataHelper.register(
						getName(), email, password, getSex(), getDob(),
						getZip(), getMusicPrefernce(),
						getMusicPreferenceOther());
				// Dialogs and views must be touched on the UI thread, so the outcome is handled
				// there.
				runOnUiThread(new Runnable() {
					public void run() {
						dialog.dismiss();
						AlertDialog.Builder builder = new AlertDialog.Builder(
								CreateAccountActivity.this);
						builder.setTitle("Registration Failure");

						// The failure dialog can only be closed with OK; it is built up front but
						// shown only on the two failure paths.
						builder.setCancelable(false);
						builder.setPositiveButton("OK", null);

						AlertDialog alert = builder.create();

						if (registerResponse != null) {
							if (registerResponse.isSuccess()) {
								// No dialog is shown on success; the same email and typed password
								// are handed to loginAsync.
								loginAsync(email, password);
							} else {

								alert.setMessage("Failure: "
										+ registerResponse.getReason());

								alert.show();
							}
						} else {
							alert.setMessage("Network Error");
							alert.show();
						}
					}
				});
				dataHelper.close();
			}
		}).start();
	}

	private void loginAsync(final String email, final String password) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard, using the scroll view's window token, before the login starts.
		imm.hideSoftInputFromWindow(findViewById(R.id.parent_ScrollView)
				.getWindowToken(), 0);
		new Thread(new Runnable() {
			public void run() {
				// login is inherited and runs on this new thread; it receives the output of
				// AeSimpleMD5.MD5, not the typed password.
				CreateAccountActivity.this.login(email, AeSimpleMD5
						.MD5(password));

			}
		}).start();

	}

	private boolean isUserInformationValid() {
		// Every check runs instead of stopping at the first failure. Each failing check overwrites
		// the message, so the dialog shows only the last one; a bad email plus an unticked terms
		// box shows just the terms message.
		boolean isValid = true;

		// This must run first, because the checks below read the getters it fills.
		updateUserValues();

		AlertDialog.Builder builder = new AlertDialog.Builder(
				CreateAccountActivity.this);
		builder.setTitle("Invalid Information");

		builder.setCancelable(false);
		builder.setPositiveButton("OK", null);

		AlertDialog alert = builder.create();

		if (getName().length() < 1) {
			isValid = false;

			alert.setMessage("Please enter your Full Name");
		}

		// Only the presence of '@' and '.' is checked: "a.b@c" passes and "a@b" fails.
		if (getEmail().length() < 1 || !getEmail().contains("@")
				|| !getEmail().contains(".")) {
			isValid = false;

			alert.setMessage("Please enter a valid Email.");
		}

		// Accepts 6 to 26 characters inclusive, so lengths 5 and 27 fail.
		if ((getPassword().length() < 6) || (26 < getPassword().length())) {
			isValid = false;

			alert.setMessage("Please enter a Secure Password. 6-26 Characters");
		}

		// The ZIP and birthday parts are read straight from the views and checked by length only.
		String text = pullFromEditText(R.id.zipcode_editText);

		if (text.length() != 5) {
			isValid = false;

			alert.setMessage("Please enter a Valid ZIP Code");
		}

		text = pullFromEditText(R.id.birthday_month_editText);
		if (text.length() != 2) {
			isValid = false;

			alert.setMessage("Enter your Birth Month in 00 Format");
		}
		text = pullFromEditText(R.id.birthday_day_editText);
		if (text.length() != 2) {
			isValid = false;

			alert.setMessage("Enter your Birth Day in 00 Format");
		}
		text = pullFromEditText(R.id.birthday_year_editText);
		if (text.length() != 4) {
			isValid = false;

			alert.setMessage("Enter your Birth Year in 0000 Format");
		}

		CheckBox termsCheck = (CheckBox) findViewById(R.id.terms_service_checkBox);

		if (termsCheck.isChecked() == false) {
			isValid = false;

			alert.setMessage("You must agree to Terms of Service");
		}

		// The dialog is shown at most once, after all the checks.
		if (isValid == false) {

			alert.show();

		}
		return isValid;
	}

	/**
	 * Copies the form into the fields. The name is first and last joined by one space. The date of
	 * birth is month, day and year joined by hyphens, so 04, 15 and 1990 give 04-15-1990. Gender
	 * and genre come from the button labels, so a button never picked sends its initial label. The
	 * other-genre value is always empty.
	 */
	private void updateUserValues() {
		String text = pullFromEditText(R.id.firstName_editText);
		String text2 = pullFromEditText(R.id.lastName_editText);
		setName(text + " " + text2);

		text = pullFromEditText(R.id.email_editText);
		setEmail(text);

		text = pullFromEditText(R.id.password_create_account_editText);
		setPassword(text);

		text = pullFromSpinner(R.id.gender_button);
		setSex(text);

		text = pullFromEditText(R.id.birthday_month_editText);
		text += "-";
		text += pullFromEditText(R.id.birthday_day_editText);
		text += "-";
		text += pullFromEditText(R.id.birthday_year_editText);
		setDob(text);

		text = pullFromEditText(R.id.zipcode_editText);
		setZip(text);

		text = pullFromSpinner(R.id.music_preference_button);
		setMusicPrefernce(text);

		text = "";
		setMusicPreferenceOther(text);
	}

	/**
	 * Returns the current text of the EditText with this id; the cast throws if the id names
	 * another kind of view.
	 */
	private String pullFromEditText(int id) {
		EditText editText = (EditText) findViewById(id);
		String text = editText.getText().toString();
		return text;
	}

	/**
	 * Reads the label of a Button, which the picker dialogs in onClick set.
	 */
	private String pullFromSpinner(int id) {
		Button button = (Button) findViewById(id);
		String text = button.getText().toString();
		return text;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getDob() {
		return dob;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZip() {
		return zip;
	}

	public void setMusicPrefernce(String musicPrefernce) {
		this.musicPrefernce = musicPrefernce;
	}

	public String getMusicPrefernce() {
		return musicPrefernce;
	}

	public void setMusicPreferenceOther(String musicPreferenceOther) {
		this.musicPreferenceOther = musicPreferenceOther;
	}

	public String getMusicPreferenceOther() {
		return musicPreferenceOther;
	}

}
