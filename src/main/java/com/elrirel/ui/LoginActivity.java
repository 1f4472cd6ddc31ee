/*
 * Runs the login screen, which signs the user in through the inherited login(email, password) on a
 * background thread. On create it loads the stored email and password from the "sessionInfo"
 * preferences and logs in at once when an email is stored and no trial registration was requested;
 * otherwise it builds the button layout. The sign-in, create-account and try-it-now handlers each
 * fill the email and password fields and then call login(). Those fields are shared by the dialog
 * handlers and the login thread, which reads them when it runs. The sign-in dialog reuses one
 * inflated view on every show.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.util.AeSimpleMD5;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener
{
	/**
	 * Set to true at the end of prepareUI once the layout and listeners exist.
	 */
	private boolean UIPrepared = false;
	/**
	 * Inflated on the first Sign In click and reused by each later dialog and its buttons.
	 */
	private View signInView;
	private String email;
	/**
	 * Holds the value handed to login; the dialog and trial paths put an MD5 hash here, never the
	 * typed text.
	 */
	private String password;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		
		boolean trialRegistration = getIntent().getBooleanExtra("trialRegistration", false);
		
		if(trialRegistration)
		{
			// Create-account opens on top, but this activity still continues and builds its own UI
			// below it.
			Intent createAccount = new Intent(this,CreateAccountActivity.class);
			createAccount.putExtra("trialRegistration", true);
			startActivity(createAccount);
		
		}
		// Portrait is requested here and again after each configuration change.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		SharedPreferences sp = getSharedPreferences("sessionInfo", MODE_PRIVATE);
		// An empty default means no stored session, which leads to the button UI.
		setEmail(sp.getString("email", ""));
		setPassword(sp.getString("password", ""));
		
		// A stored session logs in right away unless the trial has just ended
		if (!trialRegistration && !getEmail().equals(""))
		{
			login();
		}
		else
		{
			prepareUI();
			// The account-created notice is shown only on the UI path, over the prepared layout.
			boolean showAccountCreated = getIntent().getBooleanExtra("accountcreated", false);
			if (showAccountCreated)
			{
				AlertDialog.Builder b = new AlertDialog.Builder(this).setMessage("Account Created!").setPositiveButton("OK", null);
				b.show();
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	/**
	 * Builds the same network-error dialog for every id; it cannot be cancelled, and OK finishes
	 * the activity.
	 */
	protected Dialog onCreateDialog(int id)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("There seems to be a problem with accessing the network.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				finish();
			}
		});
		AlertDialog alert = builder.create();
		return alert;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.sign_in:
			getTracker().trackEvent("Login","Clicked","Sign In",-1);
			if (getSignInView() == null)
			{
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v2 = inflater.inflate(R.layout.signin, null);
				((CheckBox) v2.findViewById(R.id.remember_CheckBox)).setChecked(true);
				setSignInView(v2);
			}
			else
			{
				// The reused view is still attached to the previous dialog
				((ViewGroup) getSignInView().getParent()).removeView(getSignInView()); 
			}
			View signInView = getSignInView();
			final EditText emailEditText = (EditText) signInView.findViewById(R.id.email);
			final EditText passwordEditText = (EditText) signInView.findViewById(R.id.password);
			SharedPreferences sp = getSharedPreferences("sessionInfo", MODE_PRIVATE);
			// When remember me was set, the saved hash is prefilled and also stored as the current
			// password, so the OK handler can tell it was left unchanged.
			if (sp.getBoolean("login", false))
			{
				emailEditText.setText(sp.getString("savedEmail", ""));
				String pw = sp.getString("savedPassword", ""); 
				setPassword(pw);
				passwordEditText.setText(pw);
			}
			else
			{
				emailEditText.setText("");
				passwordEditText.setText("");
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Sign In").setView(signInView).setPositiveButton("OK", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					getTracker().trackEvent("Login","Clicked","OK",-1);
					View signInView = getSignInView();
					EditText emailEditText = (EditText) signInView.findViewById(R.id.email);
					setEmail(emailEditText.getText().toString());
					EditText passwordEditText = (EditText) signInView.findViewById(R.id.password);
					String pw = passwordEditText.getText().toString(); 
					// An unchanged saved password is already hashed
					if(!pw.equals(getPassword())){
						setPassword(AeSimpleMD5.MD5(pw));
					}
					// Clears the typed text so the reused view does not show it the next time the
					// dialog opens.
					passwordEditText.setText("");
					CheckBox checkBox = (CheckBox) signInView.findViewById(R.id.remember_CheckBox);
					boolean rememberMe = checkBox.isChecked();
					SharedPreferences sp = getSharedPreferences("sessionInfo", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					// The email and hash are saved whether or not the box is checked; the checkbox
					// only sets the "login" flag that decides prefilling next time.
					editor.putString("savedEmail", getEmail());
					editor.putString("savedPassword",getPassword() );
					editor.putBoolean("login", rememberMe);
					editor.commit();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// The keyboard is hidden before login starts on its thread.
					imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
					login();
				}

			}).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					getTracker().trackEvent("Login","Clicked","Cancel",-1);

					EditText passwordEditText = (EditText) getSignInView().findViewById(R.id.password);
					// Only the password is cleared; the email stays in the reused view.
					passwordEditText.setText("");
				}

			}).setNeutralButton("Forgot Password", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					getTracker().trackEvent("Login","Clicked","Forgot Password",-1);

					Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
					View signInView = getSignInView();
					EditText emailEditText = (EditText) signInView.findViewById(R.id.email);
					String email = emailEditText.getText().toString();
					forgotPasswordIntent.putExtra("intentEmail", email);
					// The field text is passed as the "intentEmail" extra, and the reply comes
					// back through onActivityResult with request code 0.
					startActivityForResult(forgotPasswordIntent, 0);
				}

			});
			builder.show();
			break;
		case R.id.create_account:
			getTracker().trackEvent("Login","Clicked","Create Account",-1);

			Intent createAccountIntent = new Intent(this, CreateAccountActivity.class);
			// The reply uses request code 3 and goes to the same onActivityResult.
			startActivityForResult(createAccountIntent, 3);
			break;
		case R.id.try_it_now:
			getTracker().trackEvent("Login","Clicked","Try It Now",-1);

			setEmail("trial@demo.example");
			// The trial password is hashed the same way as dialog input before login.
			setPassword(AeSimpleMD5.MD5("TRIAL_PASSWORD"));
			login();
			break;
		}
	}
	
	public void prepareUI()
	{
		setContentView(R.layout.login_activity);
		Button signInButton = (Button) findViewById(R.id.sign_in);
		Button createAccountButton = (Button) findViewById(R.id.create_account);
		Button tryItNow = (Button) findViewById(R.id.try_it_now);
		signInButton.setOnClickListener(this);
		createAccountButton.setOnClickListener(this);
		
		// The trial is offered only while trial time is left
		SharedPreferences sp = getSharedPreferences("sessionInfo", MODE_PRIVATE);
		// The default of 1 lets a user with no stored value try the app; a stored 0 or less hides
		// the button.
		long trialTimeMillis = sp.getLong("trialTimeMillis", 1);
		if(trialTimeMillis>0)
		{
			// Try It Now gets a listener only when the button stays visible.
			tryItNow.setOnClickListener(this);
		}
		else
		{
			tryItNow.setVisibility(View.GONE);
		}
		TextView welcomeTextView = (TextView) findViewById(R.id.welcome_textview);
		// The same font asset is loaded separately for each of the two text views.
		Typeface impact = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        welcomeTextView.setTypeface(impact);
        
        TextView ampTextView = (TextView) findViewById(R.id.amp_textview);
        Typeface impact2 = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        ampTextView.setTypeface(impact2);
       
		setUIPrepared(true);
	}
	
	/**
	 * Each call starts a new thread, which keeps the inherited login call off the UI thread and
	 * reads the email and password fields when it runs.
	 */
	private void login()
	{
		
		new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{
				login(getEmail(), getPassword());
			}
		}).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The message depends only on the result code, so a RESULT_OK from either request code
		// shows the password-sent text.
		if (resultCode == RESULT_OK)
		{
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setMessage("Your password has been sent to your Email address we have on file, please check your Email and login again.");
			b.setPositiveButton("OK", null);
			b.show();
		}
	}
	
	public boolean isUIPrepared()
	{
		return UIPrepared;
	}
	
	public void setUIPrepared(boolean uIPrepared)
	{
		UIPrepared = uIPrepared;
	}
	
	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}
	
	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public void setSignInView(View signInView)
	{
		this.signInView = signInView;
	}
	
	public View getSignInView()
	{
		return signInView;
	}
}
