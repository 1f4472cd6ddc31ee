/*
 * Counts the steps of a run from the device's step counter and, once a second, reports steps,
 * distance, elapsed seconds and a rolling steps-per-minute to the registered callback.
 * startRunning registers the sensor listeners and posts a repeating one-second runnable on a
 * Handler; stopRunning unregisters them and drops the callback. While detection runs, playback
 * state changes on the application's media session pause or resume the timer. A non-null handler
 * is what marks detection as running.
 */
package com.elrirel.service

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.elrirel.ElriRelApplication
import timber.log.Timber

class PaceDetectionServiceController(context: Context) : SensorEventListener {

    interface CallBack {
        fun onTick(steps: Long, distance: Float, runDurationSeconds: Int, stepsPerMinute: Int)
    }

    var isPaused = false
    var steps = 0
        private set
    private var lastStepCount: Long = 0
    /**
     * -1 means no counter reading has arrived yet; the first TYPE_STEP_COUNTER event replaces it
     * with that reading.
     */
    private var stepCounterBase = -1
    private var elapsedTimeMs: Long = 0
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    private val stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
    private var listener: CallBack? = null
    private val STEPS_BUFFER_LENGTH = 3
    private val STEP_MEASURE_PERIOD_SEC = 4
    private val TIMER_PERIOD: Long = 1000
    /**
     * Steps taken in each of the last three 4-second periods, filled by saveSteps and averaged by
     * getAverageStepPerMinute.
     */
    private val stepsPerInterval = IntArray(STEPS_BUFFER_LENGTH)
    private var stepsPerIntervalIndex = 0

    private val runnable = object : Runnable {
        override fun run() {
            Timber.v("tick handler, isPaused=%b, current time %d elapsed time %d steps %d lastStepCount %d run duration %d", isPaused, System.currentTimeMillis(), elapsedTimeMs, steps, lastStepCount, runDurationSeconds)
            if (!isPaused) {
                // Time advances only while not paused, so paused spans add nothing to the run
                // duration or the distance per tick.
                elapsedTimeMs += TIMER_PERIOD

                // The duration is bumped first, so this fires at 4, 8, 12... seconds and stores
                // the steps taken since the previous sample.
                if (runDurationSeconds % STEP_MEASURE_PERIOD_SEC == 0) {
                    saveSteps((steps - lastStepCount).toInt())
                    lastStepCount = steps.toLong()
                }
                listener?.onTick(
                        steps.toLong(),
                        distanceKm,
                        runDurationSeconds,
                        getAverageStepPerMinute()
                )
            }

            // Reschedules even while paused, so the handler stays set and isDetectionRunning stays
            // true during a pause.
            handler?.postDelayed(this, TIMER_PERIOD)
        }
    }

    private var handler: Handler? = null
    private var mediaController: MediaControllerCompat? = null

    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            // Playback changes are ignored when no timer is running, so they cannot resume a
            // stopped run.
            if (isDetectionRunning) {
                when (state!!.state) {
                    PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED ->
                        pauseDetection()
                    PlaybackStateCompat.STATE_PLAYING -> resumeDetection()
                }
            }
        }
    }

    init {
        try {
            // The controller is only built if the session has a token now; otherwise playback
            // never pauses detection.
            if (ElriRelApplication.getMediaSession()?.sessionToken != null) {
                Timber.v("MediaControllerCompat Initialize")
                mediaController = MediaControllerCompat(context,
                        ElriRelApplication.getMediaSession()!!.sessionToken)
                mediaController?.registerCallback(mediaControllerCallback)
            }
        } catch (e: RemoteException) {
            Timber.e(e)
        }
    }

    fun startRunning() {
        Timber.v(("start running"))
        isPaused = false
        if (!isDetectionRunning) {
            startDetection()
        }
    }

    fun stopRunning() {
        Timber.v("stopRunning")
        stopDetection()
        listener = null
    }

    fun stop(context: Context) {
        context.stopService(Intent(context, PaceDetectionService::class.java))
    }

    fun setListener(listener: CallBack?) {
        this.listener = listener
    }

    private fun pauseDetection() {
        Timber.v("step detection paused")
        isPaused = true
    }

    private fun resumeDetection() {
        Timber.v("step detection resumed")
        isPaused = false
    }

    private fun startDetection() {
        // Clearing first keeps a repeated start from double-registering listeners or leaving an
        // old runnable posted.
        stopDetection()

        Timber.v("step detection started")
        resetValues()

        sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST)
        sensorManager.registerListener(this, stepDetectorSensor, SensorManager.SENSOR_DELAY_FASTEST)
        mediaController?.registerCallback(mediaControllerCallback)

        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        handler = Handler().apply {
            postDelayed(runnable, TIMER_PERIOD)
        }
    }

    private fun stopDetection() {
        Timber.v("step detection stopped")
        sensorManager.unregisterListener(this, stepCounterSensor)
        sensorManager.unregisterListener(this, stepDetectorSensor)
        mediaController?.unregisterCallback(mediaControllerCallback)

        handler?.let {
            it.removeCallbacks(runnable)
            handler = null
        }
    }

    val isDetectionRunning get() = handler != null

    private fun resetValues() {
        steps = 0
        stepCounterBase = -1
        lastStepCount = 0L
        elapsedTimeMs = 0L
        stepsPerInterval.fill(0)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        Timber.v("onSensorChanged type %d value %d timeStampe %d accuracy %d", sensorEvent.sensor.type, sensorEvent.values[0].toInt(), sensorEvent.timestamp, sensorEvent.accuracy)
        when (sensorEvent.sensor.type) {
            // The counter counts since the device booted: steps are counted from its first value.
            Sensor.TYPE_STEP_COUNTER -> {
                if (stepCounterBase < 0) stepCounterBase = sensorEvent.values[0].toInt()
                steps = sensorEvent.values[0].toInt() - stepCounterBase
            }
        }
    }

    // Ring buffer holding the step counts of the last STEPS_BUFFER_LENGTH measurement periods
    private fun saveSteps(steps: Int) {
        stepsPerInterval[stepsPerIntervalIndex % STEPS_BUFFER_LENGTH] = steps

        stepsPerIntervalIndex++
    }

    fun getAverageStepPerMinute(): Int {
        if (runDurationSeconds < STEP_MEASURE_PERIOD_SEC) {
            return 0
        }
        var sum = 0L
        stepsPerInterval.forEach { sum += it }

        // Only the periods measured so far count until the buffer is full
        val length = if (runDurationSeconds < STEP_MEASURE_PERIOD_SEC * STEPS_BUFFER_LENGTH)
            // E.g. at 9 seconds only 9/4 = 2 periods have been filled, so the sum is divided by 2
            // instead of 3.
            runDurationSeconds / STEP_MEASURE_PERIOD_SEC
        else
            STEPS_BUFFER_LENGTH

        // E.g. sum 30 over 3 periods: 30/3 = 10 steps per 4 seconds, 10*60/4 = 150 steps per
        // minute; sum/length is integer division.
        return ((sum / length * 60.0f) / STEP_MEASURE_PERIOD_SEC.toFloat() + 0.5).toInt()
    }

    val distanceKm: Float
        get() = (steps * STEP_LENGTH_CM) / KM2CM.toFloat()

    val distanceMiles: Float
        get() = distanceKm * (KM2CM / MILE2CM)

    val runDurationSeconds: Int get() = (elapsedTimeMs / 1000).toInt()
}
