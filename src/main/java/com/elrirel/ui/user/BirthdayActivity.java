/*
 * Collects a birthday from three number pickers and saves it through a background SetBirthdayJob.
 * The job's completion event arrives while the activity is started. The handler then stores the
 * derived age in local preferences, returns RESULT_OK to the caller and closes. Event registration
 * is tied to onStart and onStop, so a completion event posted while stopped is not received here.
 */
package com.elrirel.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.ui.user.task.SetBirthdayJob;
import com.elrirel.util.preferences.LocalPreferences;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class BirthdayActivity extends BaseActivity
{
	public static void start( BaseActivity parent, int resultCode )
	{
		// The int is used as the request code of startActivityForResult, so the caller matches the
		// result on this value.
		parent.startActivityForResult( new Intent( parent, BirthdayActivity.class ), resultCode );
	}

	@BindView( R.id.birthday_picker_month )
	NumberPicker birthdayMonth;
	@BindView( R.id.birthday_picker_day )
	NumberPicker birthdayDay;
	@BindView( R.id.birthday_picker_year )
	NumberPicker birthdayYear;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_birthday );
		// An empty header title hides any default text in the base activity header.
		setHeaderTitle("");
		// Binding comes after setContentView so the pickers exist when the view binding looks them
		// up.
		ButterKnife.bind( this );
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		EventBus.getDefault().register( this );

		// Runs on every start, so the year resets to 30 years before the current one, for example
		// Y - 30 when the current year is Y.
		birthdayYear.setValue( LocalDate.now().year().get() - 30 );
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EventBus.getDefault().unregister( this );
	}

	@OnClick( R.id.birthday_set )
	public void onBirthdaySet()
	{
		try
		{
			// Joda checks the fields together, so 30 for day with 2 for month throws before any
			// job is queued.
			LocalDate localDate = new LocalDate( birthdayYear.getValue(), birthdayMonth.getValue(), birthdayDay.getValue() );
			jobManager.addJobInBackground( new SetBirthdayJob( localDate ) );
		}
		catch( IllegalFieldValueException ex )
		{
			// An invalid date only shows an error, and the activity stays open for another try.
			toastError( ex );
		}
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void onBirthdaySet( SetBirthdayJob.Event ev )
	{
		// Stores whole years only: a birthday one day short of its 30th anniversary gives 29.
		LocalPreferences.set( "age", Years.yearsBetween( ev.getBirthday(), LocalDate.now() ).getYears() );
		setResult( Activity.RESULT_OK );
		finish();
	}
}
