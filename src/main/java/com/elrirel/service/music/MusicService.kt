/*
 * Runs music playback for the app as a media browser service: it loads a mix into a FitExoPlayer,
 * publishes state through a static MediaSessionCompat, and keeps the current track index in step
 * with the play position. start() sends an intent, and onStartCommand requests audio focus, reads
 * the next-mix provider and launches a coroutine. That coroutine runs getNextMixOrCurrent, then
 * playMix, which calls addMediaItem and onTrackChanged. State reported for the session comes back
 * through onPlaybackStateChanged(PlaybackStateCompat), which starts, pauses or stops the player to
 * match. While playing, a Handler runnable ticks once a second to enforce the premium limit,
 * request trial reductions, detect track changes and move to the next mix at the end. onCreate
 * must run before any other member, because it builds the session, the controllers, the focus
 * request and the player that every other method relies on.
 */
package com.elrirel.service.music

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log

import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.elrirel.ElriRelApplication
import com.elrirel.model.response.royalty.RoyaltyLogRequest.EndReason
import com.elrirel.model.tables.Mix
import com.elrirel.model.tables.Tracklist
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.IntervalServiceController2
import com.elrirel.service.MediaCallbackController
import com.elrirel.service.NotificationController
import com.elrirel.service.PaceDetectionServiceController
import com.elrirel.service.PlaybackCallback
import com.elrirel.service.WorkoutServiceController
import com.elrirel.service.event.BufferUpdateEvent
import com.elrirel.service.event.CloseApplicationEvent
import com.elrirel.service.event.PremiumReminderEvent
import com.elrirel.service.music.exo.FitExoPlayer
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.login.event.LogoutEvent
import com.elrirel.ui.notification.CustomNotificationActivityStarter
import com.elrirel.ui.nowPlaying.PlayActivity
import com.elrirel.ui.nowPlaying.event.BackgroundDataError
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent
import com.elrirel.ui.nowPlaying.event.NowPlayingPrepError
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent
import com.elrirel.ui.subscription.task.ReduceTrialTimeJob
import com.elrirel.util.Analytics
import com.elrirel.util.BigBrotherReporter
import com.elrirel.util.preferences.LocalPreferences
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.base.Strings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leanplum.internal.Operation

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * This service plays music, controls lockscreen etc. The entry point is [start].
 */
class MusicService : MediaBrowserServiceCompat(), AudioCapabilitiesReceiver.Listener, FitExoPlayer.Listener, AudioManager.OnAudioFocusChangeListener, MediaCallbackController.CallBack {
    private val MY_MEDIA_ROOT_ID = "media_root_id"
    /**
     * Root id that onGetRoot hands to every client; onLoadChildren answers any parent with an
     * empty list, so browsing shows nothing.
     */
    private val MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id"
    /**
     * Weak references, so registered callbacks can be collected; every forward uses get()?. and
     * skips cleared entries, and removeListener prunes them.
     */
    private val listeners: MutableList<WeakReference<Callback>> = ArrayList()
    /**
     * Track stop times in seconds, taken from the mix in playMix; getTrackIndexFromTime compares
     * the play position in whole seconds against these, by tracklist index.
     */
    protected var trackStops: List<Int> = ArrayList()
    /**
     * Created at the end of onCreate; isPlaying and every player method throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var exo: FitExoPlayer
    private val binder = Binder()
    /**
     * Guards writes to resumeOnFocusGain inside onAudioFocusChange.
     */
    private val focusLock = Any()
    protected lateinit var audioManager: AudioManager
    private var audioCapabilities: AudioCapabilities? = null
    private var audioCapabilitiesReceiver: AudioCapabilitiesReceiver? = null
    /**
     * Created in onCreate with the no-argument Handler constructor, so it runs on the looper of
     * the thread that called onCreate; positionTracker is posted here.
     */
    private var handler: Handler? = null
    protected var notification: NotificationController? = null
    private var mFocusRequest: AudioFocusRequest? = null
    /**
     * Index into the mix's tracklists sorted by start; playMix sets it to 0 for each new mix, and
     * onTrackChanged and getTrackIndexFromTime move it.
     */
    var currentTrackIndex = 1
    /**
     * A SupervisorJob, so a failed child coroutine such as one nextMix load does not cancel
     * coroutineScope; onDestroy cancels it to end all pending loads.
     */
    val job: CompletableJob = SupervisorJob()
    /**
     * Any exception escaping a coroutine in coroutineScope ends here, for example a rethrow from
     * getNextMixOrCurrent, and onError is run through Operation.runOnUiThread.
     */
    val errorHandler = CoroutineExceptionHandler { _, e ->
        Operation.runOnUiThread {
            onError(e)
        }
    }
    /**
     * Assigned only in playMix; getNextMixOrCurrent falls back to it when the provider fails.
     */
    var currentMix: Mix? = null
        protected set

    lateinit var intervalServiceController: IntervalServiceController2
        private set
    lateinit var workoutServiceController: WorkoutServiceController
        private set
    lateinit var paceDetectionServiceController: PaceDetectionServiceController
        private set
    var mediaCallbackController: MediaCallbackController? = null
    /**
     * Set true only on a transient focus loss while playing, so that a later AUDIOFOCUS_GAIN
     * resumes playback.
     */
    var resumeOnFocusGain = false
    private var nextMixProvider: BaseNextMixProvider? = null
    /**
     * Lets nextMix drop a request while a previous load is still active.
     */
    private var nextMixJob: Job? = null
    val coroutineScope = CoroutineScope(job + Dispatchers.IO + errorHandler)
    private lateinit var playbackCallback: PlaybackCallback
    /**
     * Shared with PlaybackCallback and reused on every update; each setState changes this builder,
     * while the ACTION_PLAY action set in createMediaSession stays in place.
     */
    private lateinit var playbackStateBuilder: PlaybackStateCompat.Builder

    companion object {
        /**
         * Set in createMediaSession; while it is null, the static helpers below do nothing because
         * of the safe calls.
         */
        public var mediaSession: MediaSessionCompat? = null
        var NOTIFICATION_ID = 1
        /**
         * Sentinel for changeTrack meaning currentTrackIndex + 1.
         */
        private const val NEXT_TRACK = -1
        /**
         * In seconds: reduceTrialTimeIfTimeIsUp enqueues a job when the whole-second position is a
         * multiple of 30.
         */
        private const val REDUCE_TRIAL_TIME_FREQUENCY = 30
        private const val LOW_VOLUME = 0.2f
        private const val HIGH_VOLUME = 1.0f
        /**
         * Seconds before the mix end that moveNearMixEnd seeks to.
         */
        private const val NEAR_END_SECONDS = 15.toLong()
        /**
         * Built from the class name; onStartCommand starts playback only for intents with this
         * action.
         */
        private val ACTION_START_SERVICE = MusicService::class.java.name + ".ACTION_START_SERVICE"
        private const val NEXT_MIX_PROVIDER = "next_mix_provider"
        private const val WORKOUT_ID = "workout_id"
        /**
         * Interval in milliseconds between positionTracker runs.
         */
        private const val DELAY_MS = 1000L

        /**
         * Pauses through the session's transport controls rather than the player, so the session
         * callback and onPlaybackStateChanged see the change; the reason is logged first.
         */
        public fun mediaPause(message: String) {
            FirebaseCrashlytics.getInstance().log("mediaPause $message")
            Timber.v("mediaPause $message")
            mediaSession?.controller?.transportControls?.pause()
        }

        /**
         * Stops through the session's transport controls; a stop that comes back to
         * onPlaybackStateChanged as STATE_STOPPED ends in stopMusicService.
         */
        public fun mediaStop(message: String) {
            FirebaseCrashlytics.getInstance().log("mediaStop $message")
            Timber.v("mediaStop $message")
            mediaSession?.controller?.transportControls?.stop()
        }

        /**
         * Stops the music service.
         */
        fun stop(context: Context) {
            // stopService leads to onDestroy, which tears down the player and the session.
            context.stopService(Intent(context, MusicService::class.java))
        }

        /**
         * Starts the music service and plays the first mix. Choosing the music is done with the [nextMixProvider].
         *
         * @param context           the execution context
         * @param nextMixProvider   returns the next mix to play
         * @param workoutId         optional id of a workout to start
         */
        fun start(context: Context, nextMixProvider: BaseNextMixProvider, workoutId: Long? = null) {
            // Uses the application context, so the intent does not hold the caller; the provider
            // travels as a Parcelable extra, and a missing workoutId leaves the extra out, which
            // onStartCommand reads as -1.
            val startServiceIntent = Intent(context.applicationContext, MusicService::class.java)
            startServiceIntent.action = ACTION_START_SERVICE
            startServiceIntent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
            workoutId?.let { startServiceIntent.putExtra(WORKOUT_ID, workoutId) }
            context.startService(startServiceIntent)
        }
    }

    /**
     * True only if Play services report SUCCESS and CastContext.getSharedInstance does not throw;
     * the Cast call is tried even when services are missing, and any exception from it yields
     * false. onCreate uses this to decide whether the player gets a CastContext.
     */
    val isCastApiAvailable: Boolean
        get() {
            val api = GoogleApiAvailability.getInstance()
            val resultCode = api.isGooglePlayServicesAvailable(this)
            val isCastApiAvaialbe = resultCode == ConnectionResult.SUCCESS
            try {
                CastContext.getSharedInstance(this)
            } catch (e: Exception) {
                return false
            }
            return isCastApiAvaialbe
        }

    fun getMediaSession(): MediaSessionCompat? = mediaSession

    fun isPlaying(): Boolean {
        return exo.isPlaying
    }

    /**
     * Called on every positionTracker tick. Past 30000 ms, with premium required and not owned, it
     * publishes a paused state, pauses through both the session and the player, and posts
     * PremiumReminderEvent. For example, a position of 30500 ms pauses at once, and each resume
     * past that point is paused again on the next tick.
     */
    private fun displayPlayProgress(currentPosition: Long) {
        Log.v("MusicService", "displayPlayProgress $currentPosition")
        if (currentPosition > 30000L && LocalPreferences.isRequirePremium() && !LocalPreferences.isPremium()) {
            val playbackState = playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, currentPosition, 1f).build()
            mediaSession?.setPlaybackState(playbackState)
            mediaSession?.controller?.transportControls?.pause()
            listeners?.forEach { it.get()?.onPlaybackStateChanged(playbackState) }
            playerPause()
            EventBus.getDefault().post(PremiumReminderEvent())
            return
        }

        // Otherwise it publishes the real playing or paused state at the current position with
        // speed 1.
        val playbackState = playbackStateBuilder.setState(if (isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED, currentPosition, 1f).build()

        mediaSession?.setPlaybackState(playbackState)
        Log.v("MusicService", "PlaybackGoing On")
        listeners?.forEach { it.get()?.onPlaybackStateChanged(playbackState) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FirebaseCrashlytics.getInstance().log("onStartCommand $intent")
        Timber.v("MusicService.onStartCommand %s", intent)

        PlaybackCallback.setNotificationChannel(this)

        // startForeground runs on every start command, before the intent is inspected, so
        // media-button intents also keep the service in the foreground.
        startForeground(ElriRelApplication.notificationId,
                Notification.Builder(this, "elrirel_music_channel")
                        .setOnlyAlertOnce(true)
                        .build())

        // handleIntent returns a KeyEvent only for a media-button intent, after passing it to the
        // session; such intents end here and never reach the start-action branch.
        MediaButtonReceiver.handleIntent(MusicService.mediaSession, intent)?.let { return super.onStartCommand(intent, flags, startId) }

        if (intent?.action == ACTION_START_SERVICE) {
            // Focus comes first; grantAudioFocus treats a delayed grant as success, so playback
            // can start before focus actually arrives.
            val audioFocusGranted = grantAudioFocus()
            if (audioFocusGranted) {
                // Start the music service
                nextMixProvider = intent.getParcelableExtra<BaseNextMixProvider>(NEXT_MIX_PROVIDER)

                // -1 is the default for a missing extra, so a real workout id of -1 would also be
                // ignored.
                val workoutId = intent.getLongExtra(WORKOUT_ID, -1)
                if (workoutId != -1L) {
                    workoutServiceController.startWorkout(this, workoutId, true)
                    paceDetectionServiceController.startRunning()
                }
                // Runs on Main in order: pick the mix, load it, open PlayActivity, then press play
                // through the session. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from
                // a service context. A thrown exception goes to errorHandler.
                coroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        val nextMix = getNextMixOrCurrent()
                        playMix(nextMix)
                        val nowPlayingActivity = Intent(this@MusicService, PlayActivity::class.java)
                        nowPlayingActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(nowPlayingActivity)
                        mediaSession?.controller?.transportControls?.play()
                    }
                }
            } else {
                // Without focus nothing is loaded, and listeners receive the error instead.
                EventBus.getDefault().post(NowPlayingPrepError(Exception("Could not get audio focus")))
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after it is killed.
        return Service.START_NOT_STICKY
    }

    /**
     * Snapshots currentMix before asking the provider. With no provider it returns null, which
     * playMix reports as NowPlayingPrepError. If the provider throws, it records the error and
     * returns the current mix so it is replayed; with no current mix, for example a failing first
     * start, it rethrows to the caller.
     */
    suspend fun getNextMixOrCurrent(): Mix? {
        val currentMix = currentMix
        try {
            val mixProvider = nextMixProvider?.let { it } ?: return null
            val service = ElriRelApplication.Instance().dataHelper.fitService
            return mixProvider.getNextMix(service)
        } catch (e: Exception) {
            Timber.w(e)
            if (currentMix != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return currentMix
            }

            throw e
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must exist before createMediaSession, which passes it to PlaybackCallback and builds the
        // initial state from it.
        playbackStateBuilder = PlaybackStateCompat.Builder()
        FirebaseCrashlytics.getInstance().log("MusicService.onCreate")
        Timber.v("MusicService.onCreate")

        // Registered here and unregistered in onDestroy and in cleanUpService.
        EventBus.getDefault().register(this)

        val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

        // Requests full focus and accepts a delayed grant. setWillPauseWhenDucked(true) stops the
        // system from ducking on its own, so onAudioFocusChange receives CAN_DUCK and lowers the
        // volume itself.
        mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build()

        // The session is created first because MediaCallbackController below reads
        // mediaSession!!.sessionToken.
        createMediaSession()
        createIntervalService()
        createPaceDetectionService()
        createWorkoutService()
        handler = Handler()
        notification = NotificationController(this)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Connects a controller to this service's own session, with this service as its CallBack,
        // so session changes come back through onPlaybackStateChanged, onMetadataChanged and
        // onConnected.
        mediaCallbackController = MediaCallbackController(this, mediaSession!!.sessionToken, this)
        mediaCallbackController!!.connect()
        audioCapabilitiesReceiver = AudioCapabilitiesReceiver(this, this)

        // The player gets a CastContext only when isCastApiAvailable holds; otherwise it is given
        // null.
        exo = if (isCastApiAvailable) FitExoPlayer(this, CastContext.getSharedInstance(this), this) else FitExoPlayer(this, null, this)
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // Answers every parent id with an empty list.
        result.sendResult(emptyList())
    }

    override fun onDestroy() {
        // The steps inside the try are guarded so that a failure in any of them still lets the
        // player release, notification removal, controller disconnect and session release below
        // run. job.cancel comes first, so that no pending mix load starts playing during teardown.
        super.onDestroy()
        try {
            job.cancel()
            FirebaseCrashlytics.getInstance().recordException(Exception("MusicService.onDestroy"))
            Timber.v("onServiceDestroy")
            EventBus.getDefault().unregister(this)
            stopPositionTracker()
            intervalServiceController.stopTimer()
            workoutServiceController.stopWorkout()
            paceDetectionServiceController.stopRunning()
            playerStop()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        releasePlayer()

        notification?.remove()
        mediaCallbackController?.disconnect()
        mediaSession?.release()
        mediaSession?.isActive = false
    }

    override fun onSocketError(e: Throwable?) {

    }

    private fun createIntervalService() {
        intervalServiceController = IntervalServiceController2()
    }

    private fun createPaceDetectionService() {
        paceDetectionServiceController = PaceDetectionServiceController(this)
    }

    private fun createWorkoutService() {
        workoutServiceController = WorkoutServiceController(this)
    }

    /**
     * Stores the new capabilities only when they differ from the last ones; nothing else is done
     * with them here.
     */
    override fun onAudioCapabilitiesChanged(audioCapabilities: AudioCapabilities) {
        FirebaseCrashlytics.getInstance().log("onAudioCapabilitiesChanged")
        Timber.d("onAudioCapabilitiesChanged triggered")
        if (audioCapabilities != this.audioCapabilities) {
            Timber.d("onAudioCapabilitiesChanged changed")
            this.audioCapabilities = audioCapabilities
        }
    }

    /**
     * A transient loss remembers whether music was playing, and the next GAIN resumes only in that
     * case. For example, a call during playback gives LOSS_TRANSIENT and sets the flag; the call
     * ending gives GAIN and resumes through the session. A permanent LOSS clears the flag, so
     * playback stays paused.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        FirebaseCrashlytics.getInstance().log("onAudioFocusChange $focusChange")
        Timber.v("onAudioFocusChange %d volume %.2f resumeOnFocusGain %b ", focusChange, exo.volume, resumeOnFocusGain)
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // resume playback
                exo.volume = HIGH_VOLUME
                if (resumeOnFocusGain) {
                    synchronized(focusLock) {
                        resumeOnFocusGain = false
                    }
                    mediaSession?.controller?.transportControls?.play()
                }
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                }
                mediaPause("AUDIOFOCUS_LOSS")
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = isPlaying()
                }
                mediaPause("AUDIOFOCUS_LOSS_TRANSIENT")
            }

            // Ducking keeps playback running at 0.2 volume and clears the resume flag; the next
            // GAIN restores volume 1.0.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // lower the volume
                exo.volume = LOW_VOLUME
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                }
            }
        }
        Timber.v("resumeOnFocusGain %b", resumeOnFocusGain)
    }

    /**
     * Records a non-fatal exception as a trace entry; after exo.release the player is not used
     * again in this instance.
     */
    fun releasePlayer() {
        FirebaseCrashlytics.getInstance().recordException(Exception("resetPlayer"))
        Timber.d("Resetting player")
        exo.release()
    }

    /**
     * Plays the favourite's localPath when it is set and the file exists. If the path is set but
     * the file is gone, it clears localPath, stores the favourite on the caller's thread and falls
     * back to hlsFilename. An empty URL throws IllegalArgumentException out of this method, while
     * failures inside the player block are posted as NowPlayingPrepError instead.
     */
    fun addMediaItem(mix: Mix) {
        FirebaseCrashlytics.getInstance().log("preparePlayer")
        Timber.d("Preparing player - addMediaItem")

        var mixUrlToPlay = if (TextUtils.isEmpty(mix.favoriteMix?.localPath)) mix.hlsFilename else {
            // Uri.parse(...).path accepts either a file URI or a plain path.
            val file = File(Uri.parse(mix.favoriteMix?.localPath).path)
            if (file.exists()) {
                mix.favoriteMix?.localPath
            } else {
                Timber.w("Marked as cached, but file does not exist on disk %s. Unmarking", file.name)
                mix.favoriteMix?.localPath = null
                ElriRelDB.favoritesDAO().updateFavmix(mix.favoriteMix)
                mix.hlsFilename
            }
        }

        if (Strings.isNullOrEmpty(mixUrlToPlay)) {
            throw IllegalArgumentException("HLS file name is empty for mix id ${mix.id}")
        }

        Timber.d("Prepare to add media source %s ", mixUrlToPlay)

        // Sets full volume and playWhenReady, puts the source at index 0, prepares, moves to it
        // with next, and starts at position 0.
        try {
            exo.volume = HIGH_VOLUME
            exo.setPlayWhenReady(true)
            val mediaSourceMix = FitExoPlayer.MediaSourceMix(mixUrlToPlay, mix)
            exo.setMediaSourceMix(mediaSourceMix, 0)
            exo.prepare()
            exo.next()
            exo.seekTo(0)
        } catch (e: Exception) {
            Timber.e("Could not set stream url" + e)
            EventBus.getDefault().post(NowPlayingPrepError(e))
        }
    }

    /**
     * Returns true for both an immediate and a delayed grant; with a delayed grant, focus arrives
     * later as AUDIOFOCUS_GAIN in onAudioFocusChange.
     */
    fun grantAudioFocus(): Boolean {
        val afres = audioManager.requestAudioFocus(mFocusRequest!!)
        if (afres != AudioManager.AUDIOFOCUS_REQUEST_GRANTED && afres != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            FirebaseCrashlytics.getInstance().log("requestAudioFocus not granted")
            Timber.w("requestAudioFocus not granted")
            return false
        }

        return true
    }

    /**
     * IDLE or ENDED means there is nothing to resume, so the next mix is loaded instead; in any
     * other state the player resumes.
     */
    fun playerPlay() {
        FirebaseCrashlytics.getInstance().log("playerPlay")
        Timber.v("playerPlay isPlaying %b, playbackState %d", isPlaying(), exo.playbackState)
        if (exo.playbackState == Player.STATE_IDLE || exo.playbackState == Player.STATE_ENDED) {
            nextMix()
        } else {
            exo.play()
        }
    }

    /**
     * Also gives up audio focus, so every later start has to request it again, as onStartCommand
     * does.
     */
    fun playerStop() {
        FirebaseCrashlytics.getInstance().log("stopPlayer")
        Timber.d("Stopping player")
        exo.setPlayWhenReady(false)
        exo.stop()

        mFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }

    /**
     * Pauses without giving up audio focus.
     */
    fun playerPause() {
        FirebaseCrashlytics.getInstance().log("playerPause")
        Timber.v("playerPause %b", isPlaying())
        exo.setPlayWhenReady(false)
        exo.pause()
    }

    /**
     * STATE_ENDED loads the next mix. BufferUpdateEvent is posted only when something subscribes,
     * and it is true only while buffering with 0 ms buffered.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime?, playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> Timber.i("State Changed: STATE_BUFFERING, totalBufferedDurationMs %d", eventTime?.totalBufferedDurationMs
                    ?: 0)
            ExoPlayer.STATE_READY -> Timber.i("State Changed: STATE_READY, isPlaying: %b", isPlaying())
            ExoPlayer.STATE_IDLE -> Timber.i("State Changed: STATE_IDLE")
            ExoPlayer.STATE_ENDED -> {
                Timber.i("State Changed: STATE_ENDED, going to next mix")
                nextMix()
            }
            else -> Timber.i("State Changed: %d, isPlaying: %b", playbackState, isPlaying())
        }

        if (EventBus.getDefault().hasSubscriberForEvent(BufferUpdateEvent::class.java)) {
            EventBus.getDefault().post(BufferUpdateEvent(playbackState == ExoPlayer.STATE_BUFFERING && (eventTime?.totalBufferedDurationMs?.toInt()
                    ?: 0) == 0))
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * The position tracker runs only while the player reports playing; the flag is then forwarded
     * to every listener.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            startPositionTracker()
        } else {
            stopPositionTracker()
        }
        listeners?.forEach { it.get()?.onExoPlayerIsPlayingChanged(isPlaying) }
    }

    /**
     * Reached from errorHandler and from the player listener. It stops the player, which also
     * gives up focus, and then shows the error notification and posts BackgroundDataError.
     */
    override fun onError(e: Throwable) {
        Timber.e("Error in musciservice " + e)
        FirebaseCrashlytics.getInstance().recordException(e)

        playerStop()
        notification?.showBackgroundDataError()
        EventBus.getDefault().post(BackgroundDataError())
    }

    override fun onBind(intent: Intent): IBinder? {
        // Every bind gets the in-process Binder, whose getService returns this instance.
        return binder
    }

    /**
     * A null mix only posts NowPlayingPrepError. Otherwise it replaces currentMix and trackStops,
     * loads the media, reports track 0, enqueues an ItemTrackerJob and logs analytics.
     */
    fun playMix(mix: Mix?) {
        FirebaseCrashlytics.getInstance().log("onMixPreparedEvent ${mix?.id}: ${mix?.title}")

        if (mix == null) {
            Timber.e("mix is null")
            EventBus.getDefault().post(NowPlayingPrepError(NullPointerException("MixDetailsPreparedEvent mix is null")))
            return
        }

        Timber.i("play mix %s %s", currentMix?.id, currentMix?.title)
        currentMix = mix
        Timber.i("play mix %s %s", currentMix?.id, currentMix?.title)

        trackStops = currentMix!!.trackStopList
        addMediaItem(currentMix!!)

        // Resets the track index to 0 for the new mix. It is set before the call, because an index
        // of the old mix means nothing in the new tracklist.
        currentTrackIndex = 0
        onTrackChanged(0, EndReason.NATURAL)
        ElriRelApplication.getJobManager().addJobInBackground(ItemTrackerJob(ElriRelData.TrackType.MIX, currentMix!!.objectId))
        Analytics.instance().played(currentMix)
    }

    // Plays the mix returned by the next mix provider, or the current one if that fails
    protected  fun nextMix() {
        FirebaseCrashlytics.getInstance().log("nextMix")
        if (nextMixJob?.isActive == true) return
        nextMixJob = coroutineScope.launch {
            val mix = getNextMixOrCurrent()
            withContext(Dispatchers.Main) {
                playMix(mix)
            }
        }
    }

    /**
     * With a null tracklist it does nothing. Index NEXT_TRACK becomes currentTrackIndex + 1, and
     * an index past the end loads the next mix. With 5 tracks and currentTrackIndex 4, NEXT_TRACK
     * gives 5, which is at least 5, so nextMix runs.
     */
    fun changeTrack(requestedTrack: Int, endReason: EndReason?) {
        FirebaseCrashlytics.getInstance().log("nextTrack")

        val currentMix = currentMix
        val tracklist = currentMix?.tracklists?.sortedBy { it.start }
        if (tracklist == null) return

        val track = if (requestedTrack == NEXT_TRACK) currentTrackIndex + 1 else requestedTrack

        if (track >= tracklist.size) {
            nextMix()
        } else {
            // onTrackChanged must run before the seek, because it reads the player position to
            // measure the track that is ending.
            onTrackChanged(track, endReason)
            val trackStartTime = tracklist[track].startInSec * 1000
            exo.seekTo(trackStartTime)
        }
    }

    /**
     * The play time is measured on the track that ended, at the previous currentTrackIndex. The
     * reporter's next track, the sticky event and the player metadata use newTrackIndex.
     */
    public fun onTrackChanged(newTrackIndex: Int, endReason: EndReason?) {
        val endedTrackIndex = currentTrackIndex
        currentTrackIndex = newTrackIndex

        currentMix?.let { mix ->
            val sortedTimePoints = mix.tracklists.sortedBy { it.start }

            val currentTrack = sortedTimePoints.getOrNull(endedTrackIndex)
            // A missing ended track is recorded as a non-fatal error, but the event and metadata
            // below are still published.
            if (currentTrack == null) {
                val message = String.format("Current track is null for currentTrackPos: %d", endedTrackIndex)
                FirebaseCrashlytics.getInstance().log(String.format("currentMix id %s, %s, tracklist size %d, newTrackPosition %d, currentTrackPos %d", mix.id, mix.title, sortedTimePoints.size, newTrackIndex, endedTrackIndex))
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException(message))
            }

            if (currentTrack != null) {
                val millisAlreadyPlayed = exo.currentPosition ?: 0L
                // Seconds played is the position in seconds minus the track start; values below
                // zero or above trackLength report the full length. For example, a track starting
                // at 120 s with length 200 at 185000 ms reports 65000 ms, and at 400000 ms it
                // reports 200000 ms.
                val secondsAlreadyPlayed = (millisAlreadyPlayed / 1000) - currentTrack.startInSec
                val totalTrackTime = if (secondsAlreadyPlayed < 0 || secondsAlreadyPlayed > currentTrack.trackLength) currentTrack.trackLength else secondsAlreadyPlayed

                val nextTrack = sortedTimePoints.getOrNull(newTrackIndex)
                // endReason is forced non-null here, so callers must pass one whenever the ended
                // track exists.
                BigBrotherReporter.onTrackPlay(mix, nextTrack, endReason!!, (totalTrackTime * 1000))
            }

            val nowPlayingInfoEvent = NowPlayingInfoEvent(mix, currentTrackIndex)
            // Sticky, so subscribers that register later still receive the latest track.
            EventBus.getDefault().postSticky(nowPlayingInfoEvent)
            exo.updateMetadata(nowPlayingInfoEvent)
            Log.v("MusicService", "onTrackChanged")
        }
    }

    /**
     * Seeks the underlying currentPlayer to 15 s before the mix length; a length of 3600 s gives
     * 3585000 ms. No track change is reported here, so positionTracker finds the new track index
     * and the mix end on its next ticks.
     */
    protected fun moveNearMixEnd() {
        currentMix?.let {
            val mixLength = Tracklist.getTimepointInSec(it.length)
            val nearEndMilis = ((mixLength - NEAR_END_SECONDS) * 1000).toInt()
            exo.currentPlayer.seekTo(nearEndMilis.toLong())
        }
    }

    /**
     * Removes the notification, stops the player, deactivates and releases the session, leaves the
     * foreground and calls stopSelf; onDestroy then runs its own teardown.
     */
    private fun stopMusicService() {
        FirebaseCrashlytics.getInstance().recordException(Exception("stopMusicService"))
        Timber.d("Stop music service")
        notification?.remove()
        playerStop()

        mediaSession!!.isActive = false
        mediaSession!!.release()

        stopForeground(NOTIFICATION_ID)
        stopSelf()
    }

    /**
     * Runs once per tracker tick. A position of 60400 ms gives 60 s, and 60 % 30 == 0, so the job
     * is enqueued; 61000 ms gives 61 s, so it is not.
     */
    fun reduceTrialTimeIfTimeIsUp() {
        if (exo.getCurrentPosition() / 1000 % REDUCE_TRIAL_TIME_FREQUENCY == 0.toLong() && isPlaying()) {
            ElriRelApplication.getJobManager().addJobInBackground(ReduceTrialTimeJob())
        }
    }

    /**
     * Moves forward only. It scans the stops after currentTrackIndex and returns the first one the
     * position has passed, or the current index if none has been passed or it is already the last.
     * With stops [0, 180, 400], index 0 and 200500 ms, the position is 200 s, and 200 > 180 gives
     * 1. A backward seek never lowers the index.
     */
    fun getTrackIndexFromTime(currentPlayPositionMs: Int): Int {
        val numberOfTimepoints = trackStops.size
        var currentTrackPos: Int = currentTrackIndex
        var checkIfNextTrack: Int = currentTrackPos + 1

        if (checkIfNextTrack == numberOfTimepoints) {
            return currentTrackPos
        }

        val mixPosition: Int = currentPlayPositionMs / 1000


        while (checkIfNextTrack < numberOfTimepoints) {
            if (mixPosition > trackStops.get(checkIfNextTrack)) {
                currentTrackPos = checkIfNextTrack
                return currentTrackPos
            } else {
                checkIfNextTrack = checkIfNextTrack + 1
            }
        }

        return currentTrackIndex
    }

    public fun addListener(callback: Callback) {
        Timber.i("addListener: %s (actual size: %d)", callback.javaClass.name, listeners.size)
        // Skips a callback that is already registered and still reachable, so it is not notified
        // twice.
        if (!listeners.any { i -> i.get() == callback }) {
            listeners.add(WeakReference(callback))
        }
    }

    public fun removeListener(callback: Callback) {
        Timber.i("removeListener: %s (actual size: %d)", callback.javaClass.name, listeners.size)
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next().get()
            // Removes the given callback and also any entries whose referent has been collected.
            if (listener == callback || listener == null) {
                iterator.remove()
            }
        }
    }

    protected fun stopPositionTracker() {
        handler?.removeCallbacks(positionTracker)
    }

    protected fun startPositionTracker() {
        // Removes any pending run before posting, so only one tracker chain exists; the first tick
        // comes after 1000 ms.
        handler?.removeCallbacks(positionTracker)
        handler?.postDelayed(positionTracker, 1000)
    }

    /**
     * Reposts itself every DELAY_MS until stopPositionTracker removes it, and does work only while
     * playing. Exceptions, including a null currentMix, are logged so the chain keeps running.
     */
    private val positionTracker = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                try {
                    var position = exo.currentPosition
                    displayPlayProgress(position)
                    reduceTrialTimeIfTimeIsUp()

                    val currentPlayPositionMs = exo.currentPosition.toInt()
                    val trackIndexFromTime = getTrackIndexFromTime(currentPlayPositionMs);
                    // When the current mix reaches the end, go to next one
                    val mix = currentMix!!
                    // The mix end is checked before track changes: a mix length of 3600 s ends at
                    // 3600000 ms, and the nextMixJob guard keeps repeated ticks from loading
                    // twice.
                    if (currentPlayPositionMs >= Tracklist.getTimepointInSec(mix.length) * 1000) {
                        Timber.d("Last track played, go to next mix")
                        nextMix()
                    } else if (trackIndexFromTime != currentTrackIndex) {
                        Timber.d("Change track to: %s", trackIndexFromTime)
                        onTrackChanged(trackIndexFromTime, EndReason.NATURAL)
                    }
                } catch (e: Exception) {
                    Timber.w("Exception in PlayerPositionTracker %s", e.message)
                }
            }
            handler?.postDelayed(this, DELAY_MS)
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        listeners?.forEach { it.get()?.onMetadataChanged(metadata) }
    }

    override fun onConnected(mediaController: MediaControllerCompat?) {
        listeners?.forEach { it.get()?.onConnected(mediaController) }
    }

    /**
     * Forwards the state, then brings the player in line with the session: pause when paused, play
     * when playing, and a full stop of the service when stopped. Any other state reports false to
     * listeners.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        listeners?.forEach { it.get()?.onPlaybackStateChanged(state) }

        var isPlaying = false

        Log.v("MusicService", "onPlaybackStateChanged")

        when (state.state) {
            PlaybackStateCompat.STATE_PAUSED -> {
                isPlaying = false
                if (isPlaying()) playerPause()
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                isPlaying = true
                if (!isPlaying()) playerPlay()
            }
            PlaybackStateCompat.STATE_STOPPED -> {
                isPlaying = false
                stopMusicService()
            }
        }
        listeners?.forEach { it.get()?.onExoPlayerIsPlayingChanged(isPlaying) }
    }

    private fun createMediaSession() {
        // Start a new MediaSession
        mediaSession = MediaSessionCompat(this, "MusicService")
        Timber.v("MediaBrowserService Session set")
        playbackCallback = PlaybackCallback(this, mediaSession, NOTIFICATION_ID, playbackStateBuilder)
        mediaSession!!.setCallback(playbackCallback)
        // Initially only ACTION_PLAY is offered, with state NONE at position 0.
        val initialState = playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY)
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f).build()
        mediaSession!!.setPlaybackState(initialState)

        val mPI = PendingIntent.getActivity(this, 0, Intent(this, PlayActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        mediaSession!!.setSessionActivity(mPI)
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Gives the browser service its session token, so connecting clients can control this
        // session.
        sessionToken = mediaSession!!.sessionToken
        mediaSession!!.setMediaButtonReceiver(null)

        // The session is activated only after its callback, state, activity and flags are set.
        mediaSession!!.isActive = true
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task runs the full cleanup, which ends the process.
        cleanUpService()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Every client gets a non-null root, so no connection is refused; its children are always
        // empty.
        return BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null)
    }

    inner class Binder : android.os.Binder() {
        fun getService(): MusicService {
            return this@MusicService
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReduceTrialTimeJobNotification(event: ReduceTrialTimeJob.Event) {
        // Runs on the main thread, as starting the notification activity requires.
        CustomNotificationActivityStarter.start(this, event.notification)
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread; actions 1 and 2 stop pace
     * detection, and any other action is ignored.
     */
    @Subscribe
    fun onWorkoutControlEvent(event: WorkoutServiceControlEvent) {
        when (event.action) {
            1, 2 -> paceDetectionServiceController.stopRunning()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicControlEvent(event: MusicServiceControlEvent) {
        FirebaseCrashlytics.getInstance().log("onMusicContolEvent ${event.action}")

        // MOVE_NEXT_TRACK changes track to the Int argument, or to the next track when there is
        // none. Other actions are ignored.
        when (event.action) {
            MusicServiceControlEvent.MOVE_NEXT_TRACK -> {
                // A non-null argument that is not an Int throws ClassCastException; the change is
                // reported as SKIPPED.
                changeTrack(event.getArgument() as Int? ?: NEXT_TRACK, EndReason.SKIPPED)
            }
            // MOVE_NEXT_MIX and MOVE_NEAR_END are also handled: the first asks the provider for a
            // new mix, and the second seeks close to the end of the current one.
            MusicServiceControlEvent.MOVE_NEXT_MIX -> nextMix()
            MusicServiceControlEvent.MOVE_NEAR_END -> moveNearMixEnd()
            else -> {
                // no-op
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseApplicationEvent(event: CloseApplicationEvent) {
        Timber.v("Music Service onCloseApplicationEvent")
        FirebaseCrashlytics.getInstance().log("onCloseApplicationEvent")
        // Closing the app and logging out both end in cleanUpService.
        cleanUpService()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent?) {
        cleanUpService()
    }

    /**
     * mediaCallbackController must be set, which onCreate ensures. A stop is sent through the
     * session only while its controller exists. The controllers, EventBus registration, tracker
     * and service are then shut down in turn, and System.exit(0) ends the whole process, so any
     * cleanup this path needs must come before it.
     */
    fun cleanUpService() {
        ElriRelApplication.setPlayerMode(1)
        if (mediaCallbackController!!.mediaController != null) {
            mediaStop("onTaskRemoved")
        }
        intervalServiceController.stopTimer()
        workoutServiceController.stopWorkout()
        paceDetectionServiceController.stopRunning()
        EventBus.getDefault().unregister(this)
        mediaCallbackController?.disconnect()
        stopPositionTracker()
        stopMusicService()
        System.exit(0)
    }
}
