/*
 * Counts down before an interval session. onCreate sets the message and loads a beep sound. Every
 * onStart starts the countdown, and the sound callback from the base class plays the beep. When
 * time is up the countdown-finished path runs. onDestroy releases the sound pool. startForResult
 * launches it with the base class's starter intent.
 */
package com.elrirel.ui.main.coaching;

import android.content.Intent;
import android.os.Bundle;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.util.SoundPlayer;

public class IntervalCountdownActivity2 extends BaseCountdownActivity2 {

    private static final int SRC_QUALITY = 1;
    private static final int MAX_STREAMS = 2;

    private SoundPlayer soundPlayer;
    /**
     * Id returned by load and needed by every play call.
     */
    private int SOUND_ID;

    public static void startForResult(BaseActivity2 activity, int requestCode) {
        Intent intent = BaseCountdownActivity2.getStarterIntent(IntervalCountdownActivity2.class, activity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        tvMessage.setText(R.string.countdown_intervals_starting_in);
        soundPlayer = new SoundPlayer();
        SOUND_ID = soundPlayer.load(this, R.raw.beeps);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so each return to the foreground calls startCountDown again.
        startCountDown();
    }

    @Override
    protected void onTimeIsUp() {
        onCountDownFinished();
    }

    @Override
    protected void onSoundPlayTime() {
        soundPlayer.play(SOUND_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the pool cannot play once released.
        soundPlayer.getSoundPool().release();
    }
}
