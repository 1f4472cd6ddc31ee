/*
 * Runs an interval workout clock that ticks once per second on an Android Handler and reports
 * progress over EventBus. Either startTimer variant loads the sounds, resets the counters, builds
 * a Runnable that reposts itself, and posts it. Each tick advances the elapsed counters, flips
 * between work and rest when a phase's time is used up, and plays a cue at the end of work and
 * just before the end of rest. The fixed variant alternates one work length and one rest length
 * with no end, while the no-argument variant walks the stored rounds with an optional pause
 * between them. pauseTimer and resumeTimer only toggle a flag that the tick checks, and stopTimer
 * removes the Runnable and frees the sound pool.
 */
package com.elrirel.service

import android.content.Context
import android.os.Handler
import android.util.Log
import com.elrirel.R
import com.elrirel.model.IntervalSoundModel
import com.elrirel.model.tables.IntervalRoundModel
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.event.IntervalPhaseChangeEvent
import com.elrirel.service.event.IntervalTickEvent
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent
import com.elrirel.util.SoundPlayer
import com.elrirel.util.preferences.LocalPreferences
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class IntervalServiceController2 {

    var isWorkingPhase = false
        private set
    var isPaused = false
    var totalNoOfRounds = 0
    private var soundPlayer: SoundPlayer? = null
    private var REST_END_SOUND_ID = 0
    private var WORK_END_SOUND_ID = 0
    private var REST_END_SOUND_DURATION_SEC = 3
    /**
     * Counts phase switches, so one work phase plus one rest phase adds one to set.
     */
    private var phaseCounter = 0
    var currentRoundIndex = 0
    /**
     * Delay between ticks in milliseconds, so every counter and duration here is measured in
     * seconds.
     */
    private val PERIOD: Long = 1000
    var timeElapsed = 0
        private set
    var totalTimeElapsed = 0
        private set
    var phaseDurarion = 0
        private set
    private var roundWorkDuration = 0
    private var roundRestDuration = 0
    private var roundIntervalTime = 0
    /**
     * In round mode phaseCounter starts at 0, so set stays 0 after the first work phase (counter
     * 1) and becomes 1 after the first rest (counter 2); the fixed variant starts at 1, so set
     * becomes 1 as soon as the first work phase ends.
     */
    val set: Int
        get() = phaseCounter / 2
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var intervalRoundModelList: List<IntervalRoundModel> = emptyList()
    private var isRestTimeStarted = false
    /**
     * Picked by index from the stored default work and rest sound preferences, so those must hold
     * 0 to 5; the third value is the sound length in seconds.
     */
    private var workAndRestSoundArray = arrayListOf<IntervalSoundModel>(
            IntervalSoundModel("3 Beeps", R.raw.beeps, 3), IntervalSoundModel("Ding", R.raw.bell, 3),
            IntervalSoundModel("Start Whistle", R.raw.whistlestart, 2), IntervalSoundModel("End Whistle", R.raw.whistleend, 3),
            IntervalSoundModel("Start Bell", R.raw.bellstart, 4), IntervalSoundModel("End Bell", R.raw.bellend, 4)
    )

    fun  startTimer(context: Context, workDuration: Int, restDuration: Int) {
        Timber.v("start interval timer")
        soundPlayer = SoundPlayer()
        REST_END_SOUND_ID = soundPlayer!!.load(context, R.raw.beeps)
        WORK_END_SOUND_ID = soundPlayer!!.load(context, R.raw.bell)
        totalTimeElapsed = 0
        timeElapsed = 0
        phaseCounter = 1
        isWorkingPhase = true
        runnable = object : Runnable {
            override fun run() {
                // While paused the Runnable still reposts every second but counts nothing, so
                // resuming continues from the same second.
                if (!isPaused) {
                    timeElapsed++
                    Log.v("IntervalServiceCon2", "timeElapsed=:-" + timeElapsed)
                    totalTimeElapsed++
                    Log.v("IntervalServiceCon2", "totalTimeElapsed=:-" + totalTimeElapsed)
                    phaseDurarion = if (isWorkingPhase) workDuration else restDuration
                    Log.v("IntervalServiceCon2", "phaseDurarion=:-" + phaseDurarion)
                    if (timeElapsed >= phaseDurarion) {
                        isWorkingPhase = !isWorkingPhase
                        phaseDurarion = if (isWorkingPhase) workDuration else restDuration
                        timeElapsed = 0
                        phaseCounter++
                        if (!isWorkingPhase) {
                            if (soundPlayer != null) soundPlayer!!.play(WORK_END_SOUND_ID, false, LocalPreferences.getIntervalSoundVolume())
                        }
                        notifyListenersOnPhaseChange(isWorkingPhase, phaseDurarion,roundWorkDuration )
                    } else if (!isWorkingPhase && phaseDurarion - REST_END_SOUND_DURATION_SEC + 1 == timeElapsed) {
                        if (soundPlayer != null) soundPlayer!!.play(REST_END_SOUND_ID, false, LocalPreferences.getIntervalSoundVolume())
                    }
                    notifyListeners(isWorkingPhase, timeElapsed, phaseDurarion)
                }
                // Reposts only while a handler exists, so clearing the handler ends the loop.
                if (handler != null) handler!!.postDelayed(this, PERIOD)
            }
        }
        handler = Handler()
        // The first tick is queued without delay, so it runs after this method sets isPaused and
        // the durations, and it counts the first second at once.
        handler!!.post((runnable)!!)
        isPaused = false
        phaseDurarion = workDuration
        roundWorkDuration = workDuration
        notifyListenersOnPhaseChange(isWorkingPhase, phaseDurarion,roundWorkDuration )
        EventBus.getDefault().postSticky(IntervalServiceControlEvent(IntervalServiceControlEvent.TIMER_STARTED))
    }

    /**
     * Needs at least one stored round, since index 0 is read directly at start and on the first
     * tick.
     */
    fun  startTimer(context: Context) {
        Timber.v("start interval timer")
        soundPlayer = SoundPlayer()

        REST_END_SOUND_ID = soundPlayer!!.load(context, workAndRestSoundArray[LocalPreferences.getDefaultWorkSoundId()].soundId)
        WORK_END_SOUND_ID = soundPlayer!!.load(context, workAndRestSoundArray[LocalPreferences.getDefaultRestSoundId()].soundId)
        intervalRoundModelList = ElriRelDB.intervalRounds().getAllRounds()
        // The rest-end cue is timed by the length of the sound at the default work sound index,
        // the same sound loaded as REST_END_SOUND_ID.
        REST_END_SOUND_DURATION_SEC = workAndRestSoundArray[LocalPreferences.getDefaultWorkSoundId()].soundLength
        roundIntervalTime = LocalPreferences.getIntervalOfRounds()
        currentRoundIndex = 0
        totalTimeElapsed = 0
        timeElapsed = 0
        phaseCounter = 0
        isWorkingPhase = true
        runnable = object : Runnable {
            override fun run() {
                if (!isPaused) {
                    Log.v("IntervalServiceCon2", "phaseCounter=:-" + phaseCounter)
                    // Checked at the start of the tick after a round's last rest ends: with
                    // numberOfSets 3, phaseCounter reaches 6 after three work and rest pairs, 6/2
                    // = 3 meets the limit, and the next round begins with isWorkingPhase already
                    // true.
                    if (phaseCounter/2 >= intervalRoundModelList[currentRoundIndex].numberOfSets) {
                        phaseCounter = 0;
                        currentRoundIndex++
                        timeElapsed = 0
                        // This same tick then raises timeElapsed to 1, and the pause ends on the
                        // tick where it reaches roundIntervalTime, so a value of 5 gives five
                        // ticks before timeElapsed returns to 0.
                        if (roundIntervalTime > 0) {
                            isRestTimeStarted = true
                        }
                    }
                    Log.v("IntervalServiceCon2", "currentRoundIndex=:-" + currentRoundIndex)
                    // Past the last round the run ends; return skips the repost, and stopTimer has
                    // already removed the Runnable and cleared the handler.
                    if (currentRoundIndex > intervalRoundModelList.size - 1) {
                        stopTimer()
                        return
                    }
                    roundWorkDuration = intervalRoundModelList[currentRoundIndex].workoutTime
                    roundRestDuration = intervalRoundModelList[currentRoundIndex].restTime
                    Log.v("IntervalServiceCon2", "timeElapsed=:-" + timeElapsed)
                    Log.v("IntervalServiceCon2", "totalTimeElapsed=:-" + totalTimeElapsed)
                    timeElapsed++
                    totalTimeElapsed++
                    phaseDurarion = if (isWorkingPhase) roundWorkDuration else roundRestDuration
                    Log.v("IntervalServiceCon2", "timeElapsed=:-" + timeElapsed)
                    Log.v("IntervalServiceCon2", "totalTimeElapsed=:-" + totalTimeElapsed)
                    Log.v("IntervalServiceCon2", "phaseDurarion=:-" + phaseDurarion)

                    // During a pause between rounds the phase cannot flip and no rest-end cue
                    // plays, while ticks still go out with the working flag and the work duration
                    // of the new round.
                    if (timeElapsed >= phaseDurarion && !isRestTimeStarted) {
                        isWorkingPhase = !isWorkingPhase
                        phaseDurarion = if (isWorkingPhase) roundWorkDuration else roundRestDuration
                        timeElapsed = 0
                        phaseCounter++
                        if (!isWorkingPhase) {
                            if (soundPlayer != null) soundPlayer!!.play(WORK_END_SOUND_ID, false, LocalPreferences.getIntervalSoundVolume())
                        }
                        notifyListenersOnPhaseChange(isWorkingPhase, phaseDurarion,roundWorkDuration )
                    } else if (isRestTimeStarted && timeElapsed >= roundIntervalTime) {
                        // pause between rounds is over
                        isRestTimeStarted = false
                        timeElapsed = 0
                    } else if (!isRestTimeStarted && !isWorkingPhase && phaseDurarion - REST_END_SOUND_DURATION_SEC + 1 == timeElapsed) {
                        if (soundPlayer != null) soundPlayer!!.play(REST_END_SOUND_ID, false, LocalPreferences.getIntervalSoundVolume())
                    }
                    // The four-argument overload reports the round as well, turned 1-based before
                    // posting.
                    notifyListeners(isWorkingPhase, timeElapsed, phaseDurarion, currentRoundIndex)
                }
                if (handler != null) handler!!.postDelayed(this, PERIOD)
            }
        }
        handler = Handler()
        handler!!.post((runnable)!!)
        isPaused = false
        roundWorkDuration = intervalRoundModelList[currentRoundIndex].workoutTime
        phaseDurarion = roundWorkDuration
        notifyListenersOnPhaseChange(isWorkingPhase, phaseDurarion, roundWorkDuration)
        EventBus.getDefault().postSticky(IntervalServiceControlEvent(IntervalServiceControlEvent.TIMER_STARTED))
    }

    private fun resetTimer() {
        Timber.v("reset interval timer")
        timeElapsed = 0
        totalTimeElapsed = 0
        phaseCounter = 0
        currentRoundIndex = 0
        isWorkingPhase = true
        // Removes any queued tick; nulling handler also keeps a tick that is already running from
        // posting again.
        runnable?.let { handler?.removeCallbacks(it) }
        handler = null
    }

    fun pauseTimer() {
        Timber.v("pause interval timer")
        isPaused = true
        EventBus.getDefault().postSticky(IntervalServiceControlEvent(IntervalServiceControlEvent.TIMER_PAUSED))
    }

    fun resumeTimer() {
        Timber.v("resume interval timer")
        isPaused = false
        EventBus.getDefault().postSticky(IntervalServiceControlEvent(IntervalServiceControlEvent.TIMER_RESUMED))
    }

    /**
     * Ends a run in either mode and sets isPaused so that a tick which still fires counts nothing;
     * the stop event is sticky, so later subscribers also see it.
     */
    fun stopTimer() {
        Timber.v("stop interval timer")
        resetTimer()
        isPaused = true
        if (handler != null) {
            if (runnable != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            handler = null
        }
        if (soundPlayer != null) {
            if (soundPlayer!!.soundPool != null) {
                soundPlayer!!.soundPool.release()
            }
        }
        soundPlayer = null
        EventBus.getDefault().postSticky(IntervalServiceControlEvent(IntervalServiceControlEvent.TIMER_STOPPED))
    }

    /**
     * True from startTimer until stopTimer, because only those two methods set and clear
     * soundPlayer.
     */
    val isTimerRunning: Boolean
        get() {
            return soundPlayer != null
        }

    private fun notifyListeners(isWorkingPhase: Boolean, timeelapsed: Int, duration: Int) {
        EventBus.getDefault().post(IntervalTickEvent(isWorkingPhase, timeelapsed, totalTimeElapsed, duration, phaseCounter / 2))
    }

    private fun notifyListeners(isWorkingPhase: Boolean, timeelapsed: Int, duration: Int, roundCount: Int) {
            EventBus.getDefault().post(IntervalTickEvent(isWorkingPhase, timeelapsed, totalTimeElapsed, duration, phaseCounter / 2, roundCount+1))
    }

    /**
     * Sticky, so a subscriber that registers mid-phase still gets the current phase; every caller
     * passes the round work duration as totalDuration.
     */
    private fun notifyListenersOnPhaseChange(isWorkingPhase: Boolean, phaseDurarion: Int, totalDuration: Int) {
        EventBus.getDefault().postSticky(IntervalPhaseChangeEvent(isWorkingPhase, phaseDurarion, totalDuration))
    }
}
