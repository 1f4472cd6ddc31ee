/*
 * Screen where the user sets work and rest lengths for an interval timer, picks a beep volume, and
 * controls the timer held by the bound music service. Tapping the work or rest button shows the
 * shared minute and second pickers and sets mode, which decides which duration the pickers edit.
 * Start first opens a countdown screen; only an OK result starts the service timer with both
 * durations and closes this screen. Button visibility follows the service timer state and is
 * refreshed on service connection and on each control event from the bus. Durations and volume are
 * kept in local preferences.
 */
package com.elrirel.ui.interval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.coaching.IntervalCountdownActivity;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.SoundPlayer;
import com.elrirel.util.preferences.LocalPreferences;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntervalActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private static final int REQ_INTERVAL_START = 1;
    /**
     * Null until a period button is tapped; it selects which duration the pickers write to.
     */
    Mode mode = null;
    /**
     * Defaults in seconds; onCreate replaces them with the stored values.
     */
    int intervalDurationSec = 2 * 60;
    int restDurationSec = 75;
    @BindView(R.id.duration_picker)
    View durationPicker;
    @BindView(R.id.duration_picker_title)
    TextView durationPickerTitle;
    @BindView(R.id.interval_picker_minutes)
    NumberPicker numberPickerMinutes;
    @BindView(R.id.interval_picker_seconds)
    NumberPicker numberPickerSeconds;
    @BindView(R.id.workout_time_elapsed)
    TextView intervalDuration;
    @BindView(R.id.rest_duration)
    TextView restDuration;
    @BindView(R.id.timer_stop)
    Button timerStop;
    @BindView(R.id.timer_start)
    Button timerStart;
    @BindView(R.id.timer_reset)
    Button timerReset;
    @BindView(R.id.timer_resume)
    Button timerResume;
    @BindView(R.id.interval_seekbar)
    SeekBar sbvolume;
    private SoundPlayer soundPlayer;
    /**
     * Sound id returned by SoundPlayer.load for the beep sample, reused for every volume preview.
     */
    private int TEST_SOUND_ID;

    public static void start(Context context) {
        Intent intent = new Intent(context, IntervalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interval);
        setHeaderTitle(R.string.title_intervals);
        soundPlayer = new SoundPlayer();
        TEST_SOUND_ID = soundPlayer.load(this, R.raw.beeps);
        // The volume is stored as progress / 100 (see onStopTrackingTouch), so a stored 0.4 shows
        // as 40 on the bar.
        sbvolume.setProgress((int) (LocalPreferences.getIntervalSoundVolume() * 100));
        sbvolume.setOnSeekBarChangeListener(this);
        intervalDurationSec = LocalPreferences.getWorkDurationSec();
        restDurationSec = LocalPreferences.getRestDurationSec();
        // One listener serves both pickers and reads both current values, so changing either one
        // recomputes the full duration for the current mode.
        NumberPicker.OnValueChangeListener onValueChangeListener = (picker, oldVal, newVal) -> {
            onDurationChanged(numberPickerMinutes.getValue(), numberPickerSeconds.getValue(), mode);
        };
        numberPickerMinutes.setOnValueChangedListener(onValueChangeListener);
        numberPickerSeconds.setOnValueChangedListener(onValueChangeListener);
        displayDurationFormatted(intervalDuration, intervalDurationSec);
        displayDurationFormatted(restDuration, restDurationSec);
        Analytics.instance().intervalsViewed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is resumed, so events posted while it is paused are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Saved on every pause, so edits persist even if the user leaves without starting the
        // timer.
        LocalPreferences.setWorkDurationSec(intervalDurationSec);
        LocalPreferences.setRestDurationSec(restDurationSec);
    }

    /**
     * Splits total seconds, for example 135 into 2 min 15 s, then hands them to the minute/second
     * overload.
     */
    private void onDurationChanged(int totalSec, Mode mode) {
        int min = totalSec / 60;
        int sec = totalSec % 60;
        onDurationChanged(min, sec, mode);
    }

    /**
     * Moves both pickers to the given values and stores min*60+sec in the field for mode. For
     * example, 2 and 15 in REST set restDurationSec to 135, and the label shows 02:15.
     */
    private void onDurationChanged(int min, int sec, Mode mode) {
        numberPickerMinutes.setValue(min);
        numberPickerSeconds.setValue(sec);
        switch (mode) {
            case INTERVAL:
                intervalDurationSec = min * 60 + sec;
                displayDurationFormatted(intervalDuration, intervalDurationSec);
                break;
            case REST:
                restDurationSec = min * 60 + sec;
                displayDurationFormatted(restDuration, restDurationSec);
                break;
        }
    }

    /**
     * Formats as zero-padded mm:ss; 75 seconds gives 01:15 and 600 gives 10:00.
     */
    private void displayDurationFormatted(TextView view, int durationSec) {
        int min = durationSec / 60;
        int sec = durationSec % 60;
        view.setText(String.format("%02d:%02d", min, sec));
    }

    @OnClick(R.id.interval_period_button)
    void onIntervalButtonClick() {
        changeMode(Mode.INTERVAL);
    }

    @OnClick(R.id.rest_period_button)
    void onRestButtonClick() {
        changeMode(Mode.REST);
    }

    /**
     * Shows the picker and records mode before loading values, so the picker listener writes into
     * the right field. It then loads that mode's current duration into the pickers.
     */
    private void changeMode(Mode mode) {
        durationPicker.setVisibility(View.VISIBLE);
        this.mode = mode;
        durationPickerTitle.setText(mode == Mode.INTERVAL ? R.string.work_period : R.string.rest_period);
        int durationSec = mode == Mode.INTERVAL ? intervalDurationSec : restDurationSec;
        onDurationChanged(durationSec, mode);
    }

    @OnClick(R.id.timer_reset)
    void onIntervalReset() {
        // The service call waits until the music service is bound, while the analytics event is
        // logged right away.
        executeAfterMusicServiceConnected(() -> {
            getMusicService().getIntervalServiceController().stopTimer();
        });
        Analytics.instance().intervalsReset();
    }

    @OnClick(R.id.timer_stop)
    void onIntervalStop() {
        executeAfterMusicServiceConnected(() -> {
            getMusicService().getIntervalServiceController().pauseTimer();
        });
        Analytics.instance().intervalsStopped();
    }

    @OnClick(R.id.timer_resume)
    void onIntervalResume() {
        executeAfterMusicServiceConnected(() -> {
            getMusicService().getIntervalServiceController().resumeTimer();
        });
        Analytics.instance().intervalsResumed();
    }

    @OnClick(R.id.timer_start)
    void onIntervalStart() {
        // The timer itself starts in onActivityResult, once the countdown screen returns OK.
        IntervalCountdownActivity.startForResult(this, REQ_INTERVAL_START);
        Analytics.instance().intervalsStarted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves the timer untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_INTERVAL_START) {
                executeAfterMusicServiceConnected(() -> {
                    // Passes the durations as they are now; this screen finishes only after the
                    // service has received them.
                    getMusicService().getIntervalServiceController().startTimer(this, intervalDurationSec, restDurationSec);
                    finish();
                });
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Gives one layout per state: a timer that is not running shows Start only, running and paused
     * shows Reset and Resume, and running and not paused shows Stop only.
     */
    private void manageButtonsVisibility() {
        executeAfterMusicServiceConnected(() -> {
            timerReset.setVisibility(getMusicService().getIntervalServiceController().isTimerRunning() && getMusicService().getIntervalServiceController().isPaused() ? View.VISIBLE : View.GONE);
            timerResume.setVisibility(getMusicService().getIntervalServiceController().isTimerRunning() && getMusicService().getIntervalServiceController().isPaused() ? View.VISIBLE : View.GONE);
            timerStop.setVisibility(getMusicService().getIntervalServiceController().isTimerRunning() && !getMusicService().getIntervalServiceController().isPaused() ? View.VISIBLE : View.GONE);
            timerStart.setVisibility(getMusicService().getIntervalServiceController().isTimerRunning() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Any IntervalServiceControlEvent triggers a refresh, not only pauses. It runs on the main
     * thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerPausedEvent(IntervalServiceControlEvent event) {
        manageButtonsVisibility();
    }

    /**
     * Enables all four timer buttons once the service is bound, then hides the ones that do not
     * fit the current timer state.
     */
    @Override
    public void onServiceConnected(MusicService service) {
        super.onServiceConnected(service);
        enableButtons();
        manageButtonsVisibility();
    }

    public void enableButtons()
    {
        timerStart.setEnabled(true);
        timerStop.setEnabled(true);
        timerReset.setEnabled(true);
        timerResume.setEnabled(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress maps to volume; for example, 40 becomes 0.4.
        float volume = seekBar.getProgress() / 100f;
        // Replays the beep at the chosen volume as a preview and stores that volume; this happens
        // only when a drag ends, not on every progress change.
        soundPlayer.getSoundPool().stop(TEST_SOUND_ID);
        soundPlayer.play(TEST_SOUND_ID, false, volume);
        LocalPreferences.setIntervalSoundVolume(volume);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sound pool that onCreate loaded the beep into.
        soundPlayer.getSoundPool().release();
    }

    /**
     * Selects which of the two durations the shared pickers edit.
     */
    enum Mode {
        INTERVAL,
        REST
    }
}
