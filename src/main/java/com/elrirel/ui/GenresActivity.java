/*
 * Shows the genre list: it fills the MyListActivity hooks with the "genres" table, the genre
 * column mappings, the "name" column, sorting by "sorter", a featured list and no headers. On
 * create it records the launch with ApplicationRater and marks the genre menu item selected. It
 * reads the "sessionInfo" preferences, and when the trial account is signed in and TrialService
 * has not started, it shows the remaining trial minutes in a dialog whose OK button starts the
 * trial.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.elrirel.R;
import com.elrirel.service.ApplicationRater;
import com.elrirel.service.TrialService;

public class GenresActivity extends MyListActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		ApplicationRater.onApplicationLaunch(this);
		
		findViewById(R.id.menuGenre).setSelected(true);
		
		SharedPreferences sp = getSharedPreferences("sessionInfo",0);
		String email = sp.getString("email", "");
		// The trial account gets told how much listening time is left before the trial timer starts
		if(email.equals("trial@demo.example") && TrialService.isStarted()==false   )
		{
			// With no stored value the trial is taken as 15 minutes (900000 ms).
			long trialTimeMillis = sp.getLong("trialTimeMillis", 15 * 60 * 1000);
			
			// Partial minutes round up, so 90000 ms gives 1.5 and shows 2, and 900000 ms shows 15.
			int minutes = (int) Math.ceil((double) trialTimeMillis / (60 * 1000));
			String msg = getResources().getString(R.string.trial_message_pre) + " " + minutes + " ";
			// The singular form is used for 1 and also for 0 or less.
			msg += minutes <= 1 ? "minute" : "minutes";
			msg += " " + getResources().getString(R.string.trial_message_post);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The trial timer starts only from this button, so closing the dialog any
					// other way leaves it unstarted and the message appears again on the next
					// create.
					TrialService.start(GenresActivity.this);
					
				}
			});
			builder.show();
		}
	}
	
	@Override
	protected String getAdType()
	{
		return "";
	}

	@Override
	protected String getFavoriteType()
	{
		return null;
	}

	@Override
	protected String[] getFrom()
	{
		return GENRE_FROM;
	}
	@Override
	protected String getTable()
	{
		return "genres";
	}
	
	@Override
	protected int[] getTo()
	{
		return GENRE_TO;
	}
	
	@Override
	protected String getNameColumn()
	{
		return "name";
	}
	
	@Override
	public int getIcon()
	{
		return R.drawable.genre_icon;
	}
	
	@Override
	public String getDisplayName()
	{
		return "Genres";
	}
	
	@Override
	public boolean needHeaders()
	{
		return false;
	}
	
	@Override
	protected String getSortByColumn()
	{
		// The list sorts on "sorter" rather than on the "name" column used for display.
		return "sorter";
	}
	
	@Override
	protected boolean showFeaturedList()
	{
		return true;
	}
	
	@Override
	protected boolean showHeadersForSortByColumn()
	{
		return false;
	}
	
}
