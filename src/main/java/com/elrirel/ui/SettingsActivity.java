/*
 * Settings screen that shows the stored email, or "TRIAL" for the trial account, and the app
 * version. Its buttons open web pages, a legal dialog or a sign-out dialog, and it repeats the
 * shared bottom menu. Both dialogs come from onCreateDialog through the ids passed to showDialog.
 * Confirming sign-out clears the stored credentials and asks the application to finish its
 * activities.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog, so they must stay distinct.
	 */
	private static final int SIGN_OUT = 0;
	private static final int LEGAL = 1;
	private SharedPreferences loginInfo;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);		

		// Same "sessionInfo" preferences file from which the list screens read the token and user
		// id.
		setLoginInfo(getSharedPreferences("sessionInfo", Context.MODE_PRIVATE));

		findViewById(R.id.menuSettings).setSelected(true);
		findViewById(R.id.about).setOnClickListener(this);
		findViewById(R.id.premium).setOnClickListener(this);
		findViewById(R.id.forgyms).setOnClickListener(this);
		findViewById(R.id.tutorial).setOnClickListener(this);
		findViewById(R.id.contact).setOnClickListener(this);
		findViewById(R.id.legal).setOnClickListener(this);
		findViewById(R.id.signout).setOnClickListener(this);

		String email = getLoginInfo().getString("email", "");
		// The trial account's email is replaced by the label "TRIAL" for display.
		if(email.equals("trial.user@tempomix.example")){email = "TRIAL";}
		((TextView)findViewById(R.id.username)).setText(email);
		((TextView)findViewById(R.id.version)).setText(getResources().getString(R.string.app_version));

		initializeMenu();
	}

	private void initializeMenu(){
		findViewById(R.id.menuGenre).setOnClickListener(this);
		findViewById(R.id.menuStations).setOnClickListener(this);
		findViewById(R.id.menuFavorites).setOnClickListener(this);
		findViewById(R.id.menuDJs).setOnClickListener(this);
		findViewById(R.id.menuSettings).setOnClickListener(this);
	}

	/**
	 * The platform calls this once per dialog id and then reuses the dialog. Any id other than the
	 * two constants gets an empty dialog from the bare builder.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (id == SIGN_OUT) {	
			// The dialog cannot be cancelled by back or outside taps, so the user must pick Cancel
			// or OK.
			builder.setMessage("Are you sure you want to sign out of TempoMix?")
			.setCancelable(false)
			.setNegativeButton("Cancel", null)
			.setPositiveButton("OK", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Email and password are overwritten with empty strings and commit writes them
					// at once, before finishActivities(1) closes screens.
					setLoginInfo(getSharedPreferences("sessionInfo", Context.MODE_PRIVATE));
					SharedPreferences.Editor loginEditor = getLoginInfo().edit();
					loginEditor.putString("email", "");
					loginEditor.putString("password", "");
					loginEditor.commit();
					((ElriRelApplication)getApplication()).finishActivities(1);				
				}
			});
		}else if(id == LEGAL){
			// Two buttons open the terms and privacy pages in whatever app handles ACTION_VIEW for
			// the link.
			builder.setTitle("Legal")
			.setPositiveButton("Terms of Service", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("http://www.tempomix.example/tos"));
					startActivity(i);			
				}
			})
			.setNegativeButton("Privacy Policy", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("http://www.tempomix.example/privacy"));
					startActivity(i);
				}
			});
		}
		return builder.create();
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()){
		// Menu buttons use FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance of the target
		// screen is brought forward instead of being created again.
		case R.id.menuGenre:
			startActivity(new Intent(this, GenresActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuStations:
			startActivity(new Intent(this, StationsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuFavorites:
			startActivity(new Intent(this, FavoritesActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuDJs:
			startActivity(new Intent(this, DJsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuSettings:
			startActivity(new Intent(this, SettingsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		// Each web-link button logs a "Settings" analytics event with its label before opening its
		// page through ACTION_VIEW.
		case R.id.premium:
			
			getTracker().trackEvent("Settings", "Clicked", "Premium", -1);
		
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.tempomix.example/upgrade/mobile"));
			startActivity(i);			
			break;
		case R.id.forgyms:
			
			getTracker().trackEvent("Settings", "Clicked", "Gyms", -1);
		
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.tempomix.example/gyms"));
			startActivity(i);
			break;
		case R.id.tutorial:
			
			getTracker().trackEvent("Settings", "Clicked", "Tutorial", -1);
			
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.tempomix.example/tutorial"));
			startActivity(i);
			break;
		case R.id.contact:
			
			getTracker().trackEvent("Settings", "Clicked", "Contact", -1);
			
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.tempomix.example/blog/contact-us"));
			startActivity(i);
			break;
		case R.id.legal:
			
			getTracker().trackEvent("Settings", "Clicked", "Legal", -1);
			
			// Legal and sign-out go through managed dialogs, so onCreateDialog builds each one on
			// first use.
			showDialog(LEGAL);			
			break;			
		case R.id.signout:
			
			getTracker().trackEvent("Settings", "Clicked", "Sign Out", -1);
			
			showDialog(SIGN_OUT);
			break;	
		}		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.elrirel_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ((ElriRelApplication) getApplication()).onOptionsItemSelected(this, item);
	}

	void setLoginInfo(SharedPreferences loginInfo) {
		this.loginInfo = loginInfo;
	}

	SharedPreferences getLoginInfo() {
		return loginInfo;
	}
}
