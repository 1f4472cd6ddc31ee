/*
 * Collects a birthday from three number pickers and saves it through a background job. Tapping the
 * set button builds a Joda LocalDate and queues SetBirthdayJob, and a bad day and month pair is
 * shown as an error toast instead. The job's SetBirthdayJob.Event comes back on the main thread,
 * which stores the age in whole years and finishes with RESULT_OK. The activity receives that
 * event only between onStart and onStop, while it is registered on the EventBus.
 */
package com.elrirel.ui.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.user.task.SetBirthdayJob;
import com.elrirel.util.preferences.LocalPreferences;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class BirthdayActivity2 extends BaseActivity2 {

    @BindView(R.id.birthday_picker_month)
    NumberPicker birthdayMonth;

    @BindView(R.id.birthday_picker_day)
    NumberPicker birthdayDay;

    @BindView(R.id.birthday_picker_year)
    NumberPicker birthdayYear;


    /**
     * Opens the picker for a result, so the caller's onActivityResult gets RESULT_OK with the
     * given requestCode once the birthday is saved.
     */
    public static void start(BaseActivity2 baseActivity2, int requestCode) {
        final Intent intent = new Intent(baseActivity2, BirthdayActivity2.class);
        baseActivity2.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        setHeaderTitle("");
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Runs on every start, so the year picker goes back to 30 years before the current year
        // each time the screen returns to the foreground.
        birthdayYear.setValue(LocalDate.now().year().get() - 30);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.birthday_set)
    public void onBirthdaySet() {

        try {
            // The picker values go straight into the constructor, so the month picker must hold
            // 1–12. A day that does not exist in the month, such as 30 in month 2, throws
            // IllegalFieldValueException.
            final LocalDate birthday = new LocalDate(
                    birthdayYear.getValue(),
                    birthdayMonth.getValue(),
                    birthdayDay.getValue()
            );

            jobManager.addJobInBackground(new SetBirthdayJob(birthday));
        } catch (IllegalFieldValueException e) {
            toastError(e);
        }

    }

    /**
     * Runs on the main thread because it writes preferences and finishes the activity. A birthday
     * one day short of 30 years ago stores an age of 29, since yearsBetween counts only whole
     * years.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBirthdaySet(SetBirthdayJob.Event eventBirthday){
        LocalPreferences.set("age",
                Years.yearsBetween(eventBirthday.getBirthday(), LocalDate.now()).getYears());

        setResult(RESULT_OK);
        finish();
    }

}
