/*
 * Runs mix playback as a media browser service that stays in the foreground: the companion start
 * builders send an intent, onStartCommand resolves the next mix on the IO dispatcher, and playMix
 * hands it to FitExoPlayer on the main thread. While the player runs, positionTracker ticks once a
 * second. Each tick publishes session state, moves currentTrackIndex through trackStops and calls
 * nextMix at the end of a mix. onTrackChanged reports the track that ended and posts the sticky
 * NowPlayingInfoEvent. Audio focus, Cast state and EventBus events pause or resume playback or
 * tear the service down. currentMix, currentTrackIndex and the companion mediaSession are shared
 * by all of these paths, and exo may be assigned after onCreate returns, which is why so many
 * calls check it first.
 */
package com.elrirel.service.music

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.mediarouter.media.MediaRouter

import com.elrirel.ElriRelApplication
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.mixpanel.MixPanelManager
import com.elrirel.model.response.royalty.RoyaltyLogRequest
import com.elrirel.model.tables.Mix
import com.elrirel.model.tables.Tracklist
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.elrirel.service.IntervalServiceController2
import com.elrirel.service.MediaCallbackController
import com.elrirel.service.NotificationController
import com.elrirel.service.PaceDetectionServiceController
import com.elrirel.service.PlaybackCallback
import com.elrirel.service.PlaybackCallback2
import com.elrirel.service.WorkoutServiceController
import com.elrirel.service.event.BufferUpdateEvent
import com.elrirel.service.event.CloseApplicationEvent
import com.elrirel.service.event.ClosePlayerScreenEvent
import com.elrirel.service.event.MixConvertedEvent
import com.elrirel.service.event.PaceDetectionTickEvent
import com.elrirel.service.event.PremiumReminderEvent
import com.elrirel.service.music.exo.FitExoPlayer
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider
import com.elrirel.service.task.ItemTrackerJob
import com.elrirel.ui.favorites.FavoriteDownloadReceiver
import com.elrirel.ui.login.event.LogoutEvent
import com.elrirel.ui.notification.CustomNotificationActivityStarter
import com.elrirel.ui.nowPlaying.PlayActivity
import com.elrirel.ui.nowPlaying.event.BackgroundDataError
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent
import com.elrirel.ui.nowPlaying.event.NowPlayingPrepError
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent
import com.elrirel.ui.subscription.event.PremiumExpiredEvent
import com.elrirel.ui.subscription.task.ReduceTrialTimeJob
import com.elrirel.util.Analytics
import com.elrirel.util.BigBrotherReporter
import com.elrirel.util.JumpBackUtils
import com.elrirel.util.preferences.LocalPreferences
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.common.base.Strings
import com.google.common.collect.Lists
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/** Music service that plays mixes in the background */
class MusicService2 : MediaBrowserServiceCompat(),
    AudioCapabilitiesReceiver.Listener,
    FitExoPlayer.Listener,
    AudioManager.OnAudioFocusChangeListener,
    PaceDetectionServiceController.CallBack {

    private val MY_MEDIA_ROOT_ID = "media_root_id"
    /**
     * Root id handed to every client by onGetRoot; onLoadChildren answers every parent id with an
     * empty list, so clients can connect but find nothing to browse.
     */
    private val MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id"
    /**
     * Listeners are held weakly, so a listener whose referent has been collected reads as null and
     * is skipped when notifying; removeListener also prunes such entries.
     */
    private val listeners = ArrayList<WeakReference<Callback>>()

    /**
     * Created in onCreate on the thread that runs it, so until then the tracker start and stop
     * calls do nothing.
     */
    private var handler: Handler? = null // used to run the position tracker every second
    /**
     * True for 3.5 s after a finished Cast item triggered nextMix, so repeated IDLE callbacks in
     * that window don't request another mix.
     */
    private var isDelayTimerStarted = false
    /**
     * Last ExoPlayer state seen by onPlaybackStateChanged.
     */
    private var previousState = 0

    /**
     * Track index taken from the TRACK_ID extra; addMediaItem seeks to that track's start when it
     * is above 0 and no explicit seek position was given. onSocketError resets it to 0.
     */
    var newMixTrackIndex = 0

    /**
     * Second offsets copied from the mix's trackStopList in playMix; getTrackIndexFromTime
     * compares the play position against them.
     */
    protected var trackStops: List<Int> = ArrayList()

    /**
     * Hands out this service instance through Binder.getService.
     */
    private val binder = Binder()

    /**
     * The three controllers are created only in onCreate; touching them before that throws, which
     * is why onDestroy wraps their shutdown in a try.
     */
    lateinit var paceDetectionServiceController: PaceDetectionServiceController
        private set
    lateinit var intervalServiceController: IntervalServiceController2
        private set
    lateinit var workoutServiceController: WorkoutServiceController
        private set

    protected var notification: NotificationController? = null
    /**
     * Set only by playMix; read by the tracker, onTrackChanged, changeTrack and moveNearMixEnd,
     * and kept as the fallback when the next-mix provider throws.
     */
    var currentMix: Mix? = null
        protected set
    protected lateinit var audioManager: AudioManager
    /**
     * Guards the writes to resumeOnFocusGain made from onAudioFocusChange.
     */
    private val focusLock = Any()
    /**
     * Built once in onCreate; the same request is used to gain focus in grantAudioFocus and to
     * give it back in playerStop.
     */
    private var mFocusRequest: AudioFocusRequest? = null
    /**
     * Set true only by a transient focus loss while the player was playing; the next focus gain
     * clears it and resumes.
     */
    var resumeOnFocusGain = false
    /**
     * Index into the tracklist sorted by startInSec; playMix sets it to 0 for every new mix.
     */
    var currentTrackIndex = 1
    /**
     * Assigned in onCreate, either at once or later inside the Cast context completion listener,
     * so callers that might run earlier check isInitialized first.
     */
    private lateinit var exo: FitExoPlayer

    /**
     * One builder is shared with PlaybackCallback2; every setState call rewrites the same builder,
     * so the actions set in createMediaSession stay in each later state.
     */
    private lateinit var playbackStateBuilder: PlaybackStateCompat.Builder

    var castContext: CastContext? = null
    var mediaCallbackController: MediaCallbackController? = null
    /**
     * Comes from the start intent, or is replaced in onSocketError by a provider over the
     * downloaded favorites.
     */
    private var nextMixProvider: BaseNextMixProvider? = null
    /**
     * The last next-mix coroutine; nextMix returns early while it is active, so the tracker,
     * STATE_ENDED and a finished Cast item firing together still load only one mix.
     */
    private var nextMixJob: Job? = null

    private lateinit var playbackCallback: PlaybackCallback2
    private var audioCapabilities: AudioCapabilities? = null
    private var audioCapabilitiesReceiver: AudioCapabilitiesReceiver? = null
    /**
     * Reposts itself every DELAY_MS until stopPositionTracker removes it. While playing it
     * publishes the position, checks the trial timer, then either moves on to the next mix or
     * changes track. For example, if Tracklist.getTimepointInSec gives 3600 for the mix length,
     * any position of 3,600,000 ms or more calls nextMix.
     */
    private val positionTracker = object : Runnable {
        override fun run() {
            try {
                if (isPlaying()) {
                    displayPlayProgress(exo.currentPosition.toLong())
                    reduceTrialTimeIfTimeIsUp()
                    val currentAudioPosition: Int = exo.currentPosition.toInt()
                    val newTrackIndex = getTrackIndexFromTime(currentAudioPosition)
                    // currentMix!! throws when no mix is set; the catch below logs that and the
                    // tick carries on.
                    if (currentAudioPosition >= Tracklist.getTimepointInSec(currentMix!!.length) * 1000) {
                        Timber.d("Last track played, go to next mix")
                        nextMix()
                    } else if (newTrackIndex != currentTrackIndex) {
                        Timber.d("Change track to: %s", newTrackIndex)
                        onTrackChanged(newTrackIndex, RoyaltyLogRequest.EndReason.NATURAL)
                    }
                }
            } catch (e: Exception) {
                Timber.w("Exception in PlayerPositionTracker %s", e.message)
            }
            // Reposting after the catch keeps the tracker alive even when one tick fails.
            handler?.postDelayed(this, DELAY_MS)
        }
    }

    /**
     * Delegates to the companion so that the static mediaPause and mediaStop helpers reach the
     * same session.
     */
    val mediaSession: MediaSessionCompat?
        get() = Companion.mediaSession

    /**
     * With a SupervisorJob, one failed coroutine doesn't cancel its siblings; onDestroy cancels
     * the whole job.
     */
    val job = SupervisorJob()
    /**
     * Records exceptions that escape coroutines launched in coroutineScope, for example a
     * getNextMixOrCurrent failure; when that happens, playMix is not called.
     */
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "Coroutine error in MusicService2")
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    val coroutineScope = CoroutineScope(job + Dispatchers.IO + errorHandler)

    /**
     * Saves the jump-back position while playing, then publishes a playback state to the session
     * and to every listener. Past 30,000 ms, when premium is required and the user lacks it, the
     * published state is paused instead, playback is paused both through the session and directly,
     * and PremiumReminderEvent is posted. For example, 30,001 ms triggers the gate but exactly
     * 30,000 ms doesn't.
     */
    private fun displayPlayProgress(positionMs: Long) {
        Log.v("MusicService", "displayPlayProgress $positionMs")
        if (isPlaying()) {
            currentMix?.let { JumpBackUtils.savePlayedMix(it, positionMs) }
        }

        if (positionMs > 30000L && LocalPreferences.isRequirePremium() && !LocalPreferences.isPremium()) {
            val state = playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, positionMs, 1f).build()
            mediaSession?.setPlaybackState(state)
            mediaSession?.controller?.transportControls?.pause()

            for (callback in listeners) {
                val listener = callback.get()
                listener?.onPlaybackStateChanged(state)
            }

            playerPause()
            EventBus.getDefault().post(PremiumReminderEvent())
        } else {
            val state = playbackStateBuilder.setState(
                if (isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                positionMs,
                1f
            ).build()
            mediaSession?.setPlaybackState(state)
            Log.v("MusicService", "PlaybackGoing On")
            for (callback in listeners) {
                val listener = callback.get()
                listener?.onPlaybackStateChanged(state)
            }
        }
    }

    /**
     * The result is the provider's mix, whose skip count is then reset. A null provider yields
     * null, not the current mix, because the assignment overwrites it. Only when getNextMix throws
     * does mix still hold currentMix: the error is recorded and the current mix is returned, or
     * rethrown if there is no current mix either. If only resetSkipCount throws, the new mix is
     * still returned.
     */
    internal suspend fun getNextMixOrCurrent(): Mix? {
        var mix: Mix? = currentMix
        try {
            mix = nextMixProvider?.getNextMix(ElriRelApplication.Instance().dataHelper.fitService)

            mix?.let {
                ElriRelDB.mixesSkip().resetSkipCount(it.id)
            }
        } catch (e: Exception) {
            Timber.w(e)
            if (mix == null) {
                throw(e)
            } else {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return mix
    }

    /**
     * Promotes the service to the foreground straight away with a minimal notification on
     * "elrirel_music_channel", then filters the action. Media button intents go to
     * MediaButtonReceiver; a start action needs a foreground app and audio focus before the mix is
     * resolved. Every path returns START_NOT_STICKY except the media button hand-off.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // From Q on, the foreground call also declares the media playback service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (intent == null) {
                    stopSelf()
                    return START_NOT_STICKY
                }
                startForeground(
                    ElriRelApplication.getNotificationId(),
                    Notification.Builder(
                        this,
                        "elrirel_music_channel"
                    ).setOnlyAlertOnce(true).build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )

            } catch (e: Throwable) {
                e.printStackTrace()
                stopSelf()
                return START_NOT_STICKY
            }
        } else {

            try {
                if (intent == null) {
                    stopSelf()
                    return START_NOT_STICKY
                }
                startForeground(
                    ElriRelApplication.getNotificationId(),
                    Notification.Builder(
                        this,
                        "elrirel_music_channel"
                    ).setOnlyAlertOnce(true).build()
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                stopSelf()
                return START_NOT_STICKY
            }
        }

        if (intent == null) {
            Timber.w("Received null intent, ignoring")
            stopSelf()
            return START_NOT_STICKY
        }
        FirebaseCrashlytics.getInstance().log("onStartCommand $intent")

        Timber.v("MusicService.onStartCommand %s", intent.toString())
        // A missing action becomes the string "null", which fails the action check below.
        val action: String = intent.action.toString()

        if ((action != ACTION_START_SERVICE) && action != Intent.ACTION_MEDIA_BUTTON) {

            Timber.w("Received unexpected intent action: $action, ignoring")

            return START_NOT_STICKY
        }

        // handleIntent returns non-null when it has passed a media button key event to the
        // session's controller, which ends up in PlaybackCallback2.
        if (mediaSession != null && MediaButtonReceiver.handleIntent(
                mediaSession,
                intent
            ) != null
        ) {
            return super.onStartCommand(intent, flags, startId)
        }

        if (action == ACTION_START_SERVICE) {
            // Start requests are honored only while ActivityManager reports this app's process as
            // foreground.
            if (!isAppInForeground(this)) {
                Timber.w("Ignoring start request from background without user initiation")

                return START_NOT_STICKY
            }

            // Focus is requested before any extra is read; on refusal the UI gets
            // NowPlayingPrepError and nothing is loaded.
            if (!grantAudioFocus()) {
                EventBus.getDefault()
                    .post(NowPlayingPrepError(java.lang.Exception("Could not get audio focus")))
                return START_NOT_STICKY
            }

            // The provider decides which mix getNextMixOrCurrent returns.
            nextMixProvider = intent.getParcelableExtra(NEXT_MIX_PROVIDER)

            // -1 means the intent carries no workout.
            val workoutId = intent.getLongExtra(WORKOUT_ID, -1)
            newMixTrackIndex = intent.getIntExtra(TRACK_ID, 0)
            // A missing extra turns into the string "null" through toString.
            tabName = intent.getStringExtra(TAB_NAME).toString()
            rowName = intent.getStringExtra(ROW_NAME).toString()
            stationName = intent.getStringExtra(STATION_NAME).toString()
            // -1 means no explicit seek, so addMediaItem falls back to newMixTrackIndex; of the
            // companion builders, only the second one sets this extra.
            val seekPosition: Long = intent.getLongExtra(SEEK_POSITION, -1)

            // The workout and pace detection start before the mix has loaded.
            if (workoutId != -1L) {
                workoutServiceController.startWorkout(this, workoutId, true)
                paceDetectionServiceController.startRunning()
            }

            // The provider and database work runs on IO, and only playMix, which drives the
            // player, hops to Main.
            coroutineScope.launch {
                val mix = getNextMixOrCurrent()
                withContext(Dispatchers.Main) {
                    playMix(mix, seekPosition)
                }
            }

        }
        return START_NOT_STICKY
    }

    /**
     * Analytics labels from the start intent; playMix copies them into MixPanelManager.
     */
    var stationName: String = ""
    var rowName: String = ""
    var tabName: String = ""
    /**
     * The builder must exist before createMediaSession, which hands it to PlaybackCallback2 and
     * sets the first state. The focus request accepts delayed gain and asks for duck events to be
     * delivered to onAudioFocusChange, where the volume is lowered.
     */
    override fun onCreate() {
        super.onCreate()
        playbackStateBuilder = PlaybackStateCompat.Builder()
        FirebaseCrashlytics.getInstance().log("MusicService.onCreate")
        Timber.v("MusicService.onCreate")
        EventBus.getDefault().register(this)
        val attr = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(attr)
            .setAcceptsDelayedFocusGain(true)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(this).build()
        createMediaSession()
        createIntervalService()
        createPaceDetectionService()
        createWorkoutService()
        PlaybackCallback.setNotificationChannel(this)
        // Handler() binds to the looper of the thread running onCreate.
        handler = Handler()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioCapabilitiesReceiver = AudioCapabilitiesReceiver(this, this)
        // With Cast available, exo is built only once the shared CastContext task completes, so
        // exo stays unassigned for a short time after onCreate returns.
        if (isCastApiAvailable()) {
            CastContext.getSharedInstance(this, Dispatchers.IO.asExecutor())
                .addOnCompleteListener { task: Task<CastContext> ->
                    castContext = task.result
                    val checkCastContext = CastContext.getSharedInstance()
                    if (checkCastContext != null) {
                        exo = FitExoPlayer(this, checkCastContext, this)
                    } else {
                        exo = FitExoPlayer(this, null, this)
                    }
                }
        } else {
            exo = FitExoPlayer(this, null, this)
        }

    }

    /**
     * Returns whether a Cast API is available
     */
    fun isCastApiAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            googleApiAvailability.isUserResolvableError(result);
            return false;
        }
        try {
            CastContext.getSharedInstance(this)
            return true
        } catch (e: Exception) {
            Timber.e(e, "Cast framework unavailable")
            return false
        }
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Browsing not allowed
        result.sendResult(emptyList())
    }

    /**
     * The teardown steps share one try, so a failure such as an unset controller is recorded and
     * the player and session are still released afterwards. Cancelling the job first cancels any
     * pending next-mix coroutine before the player goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            job.cancel()
            // Recorded as a non-fatal so crash reports show when the service was destroyed.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("MusicService.onDestroy"))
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
        mediaSession?.release()
        mediaSession?.isActive = false

    }

    private fun createIntervalService() {
        intervalServiceController = IntervalServiceController2()
    }

    private fun createPaceDetectionService() {
        paceDetectionServiceController = PaceDetectionServiceController(this)
        paceDetectionServiceController.setListener(this)
    }

    private fun createWorkoutService() {
        workoutServiceController = WorkoutServiceController(this)
    }

    /**
     * Stores the new capabilities only when they differ from the last ones received.
     */
    override fun onAudioCapabilitiesChanged(audioCapabilities: AudioCapabilities) {
        FirebaseCrashlytics.getInstance().log("onAudioCapabilitiesChanged")
        Timber.d("onAudioCapabilitiesChanged triggered")
        val sameAsPrevious = audioCapabilities == this.audioCapabilities
        if (exo != null) {
            if (!sameAsPrevious) {
                Timber.d("onAudioCapabilitiesChanged changed")
                this.audioCapabilities = audioCapabilities
            }
        }
    }

    /**
     * Ducking lowers the volume to 0.2 and never resumes later; a transient loss pauses through
     * the session and remembers whether playback was on; a permanent loss pauses and forgets. For
     * example: a transient loss while playing sets the flag, and the later GAIN restores 1.0
     * volume, clears the flag and plays through the session.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        FirebaseCrashlytics.getInstance().log("onAudioFocusChange $focusChange")
        if (::exo.isInitialized)
            Timber.v(
                "onAudioFocusChange %d volume %.2f resumeOnFocusGain %b ",
                focusChange, exo.volume, resumeOnFocusGain
            )
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (::exo.isInitialized) {
                exo.volume = LOW_VOLUME
            }
            synchronized(focusLock) { resumeOnFocusGain = false }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            synchronized(focusLock) {
                resumeOnFocusGain =
                    if (::exo.isInitialized) exo.isPlaying else false
            }
            mediaSession?.controller?.transportControls?.pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            synchronized(focusLock) { resumeOnFocusGain = false }
            mediaSession?.controller?.transportControls?.pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (::exo.isInitialized) {
                exo.volume = HIGH_VOLUME
            }
            if (resumeOnFocusGain) {
                synchronized(focusLock) { resumeOnFocusGain = false }
                mediaSession?.controller?.transportControls?.play()
            }
        }
        Timber.v("resumeOnFocusGain %b", resumeOnFocusGain)
    }

    /**
     * False until exo has been assigned.
     */
    fun isPlaying(): Boolean {
        if (::exo.isInitialized) {
            if (exo.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * Recorded as a non-fatal breadcrumb; does nothing when exo was never assigned.
     */
    fun releasePlayer() {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("resetPlayer"))
        Timber.d("Resetting player")
        if (::exo.isInitialized) {
            exo.release()
        }
    }

    /**
     * A downloaded copy under the external files dir, named by SUBFOLDER plus the mix id, is used
     * when it exists and is non-empty; otherwise the trimmed hlsFilename is the source. A null
     * hlsFilename or an empty URL throws before the try, so the exception reaches the caller, not
     * NowPlayingPrepError.
     */
    fun addMediaItem(mix: Mix, seekPosition: Long = -1) {
        FirebaseCrashlytics.getInstance().log("preparePlayer")
        Timber.d("Preparing player - addMediaItem")
        val cachedFile = File(
            ElriRelApplication.Instance().getExternalFilesDir(null),
            FavoriteDownloadReceiver.SUBFOLDER + mix.id
        )
        val cachedFileExists = cachedFile.exists() && cachedFile.length() > 0
        var streamUrl = mix.hlsFilename!!.trim().removeSuffix("\\").trim()
        // Use local file instead of remote file if there's a local file
        if (cachedFileExists) {
            if (cachedFile.exists()) {
                streamUrl = cachedFile.absolutePath
            }

            streamUrl = streamUrl.trim().removeSuffix("\\").trim()
            if (!streamUrl.startsWith("file://") && !streamUrl.startsWith("https://")) {
                streamUrl = "file://$streamUrl"
            } else {
                Timber.w(
                    "Marked as cached, but file does not exist on disk %s. Unmarking",
                    cachedFile.name
                )
                mix.favoriteMix.localPath = null
                ElriRelDB.favoritesDAO().updateFavmix(mix.favoriteMix)
            }
        }
        if (Strings.isNullOrEmpty(streamUrl)) {
            throw IllegalArgumentException("HLS file name is empty for mix id " + mix.id)
        }
        Timber.d("Prepare to add media source %s ", streamUrl)
        try {

                // Sets volume, play-when-ready and the source before prepare, so playback begins
                // as soon as the player is ready.
                exo.volume = HIGH_VOLUME
                exo.setPlayWhenReady(true)
                exo.setMediaSourceMix(FitExoPlayer.MediaSourceMix(streamUrl, mix), 0L)
                exo.prepare()
                exo.next()

            // An explicit seek wins over the track index.
            if (seekPosition != -1L) {
                exo.seekTo(seekPosition)
                return
            }
            // Seeks to the start of the requested track in the tracklist sorted by startInSec.
            // Example: index 2 with starts [0, 180, 420] seeks to 420,000 ms. An index past the
            // end throws, and the catch posts NowPlayingPrepError.
            if (newMixTrackIndex > 0) {

                var timePoint: Long = 0
                val list = currentMix?.tracklists?.sortedBy { track -> track.startInSec }?.get(
                    newMixTrackIndex
                )
                if (list != null) {
                    timePoint = list.startInSec
                }

                val pos: Long = timePoint * 1000

                exo.seekTo(pos)

            } else {
                exo.seekTo(0)
            }

        } catch (e: java.lang.Exception) {
            Timber.e("Could not set stream url$e")

            EventBus.getDefault().post(NowPlayingPrepError(e))
        }
    }

    /**
     * A delayed grant counts as success, just like an immediate one; mFocusRequest!! throws if
     * onCreate has not run.
     */
    fun grantAudioFocus(): Boolean {
        val res = audioManager.requestAudioFocus(mFocusRequest!!)
        if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED &&
            res != AudioManager.AUDIOFOCUS_REQUEST_DELAYED
        ) {
            FirebaseCrashlytics.getInstance()
                .log("requestAudioFocus not granted")
            Timber.w("requestAudioFocus not granted")
            return false
        }
        return true
    }

    /**
     * In buffering or ready states it simply calls play. In idle or ended it loads the next mix
     * only when a Cast session exists but isn't connected; in every other idle or ended case it
     * does nothing.
     */
    fun playerPlay() {
        if (::exo.isInitialized) {
            FirebaseCrashlytics.getInstance().log("playerPlay")
            Timber.v(
                "playerPlay isPlaying %b, playbackState %d",
                isPlaying(),
                exo.playbackState
            )


            when (exo.playbackState) {

                Player.STATE_IDLE, Player.STATE_ENDED -> {

                    val session: CastSession? =
                        CastContext.getSharedInstance()?.sessionManager?.currentCastSession
                    if (session != null && !session.isConnected) {

                        nextMix()
                    }
                }
                else -> {
                    exo.play()
                }
            }
        }
    }

    /**
     * Besides stopping the player, this gives up audio focus, so a later start has to request
     * focus again, which onStartCommand does.
     */
    fun playerStop() {
        FirebaseCrashlytics.getInstance().log("stopPlayer")
        Timber.d("Stopping player")
        if (::exo.isInitialized) {


            exo.setPlayWhenReady(false)
            exo.stop()
        }
        mFocusRequest?.let {
            audioManager.abandonAudioFocusRequest(
                it
            )
        }
    }

    /**
     * Pausing keeps audio focus, unlike playerStop.
     */
    fun playerPause() {
        FirebaseCrashlytics.getInstance().log("playerPause")
        Timber.v("playerPause %b", isPlaying())
        if (::exo.isInitialized) {
            exo.setPlayWhenReady(false)
            exo.pause()
        }
    }

    /**
     * A Cast item finishing with IDLE moves on to the next mix, and the CountDownTimer only
     * re-arms that path after 3.5 s; its 50 ms ticks do nothing. STATE_ENDED also calls nextMix,
     * which the nextMixJob guard debounces.
     */
    override fun onPlaybackStateChanged(
        eventTime: AnalyticsListener.EventTime?,
        playbackState: Int
    ) {


        Timber.i("State Changed playbackState :$playbackState")
        when (playbackState) {

            Player.STATE_IDLE -> {
                val remoteMediaClient: RemoteMediaClient? =
                    CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient
                if (remoteMediaClient != null && remoteMediaClient.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    Timber.i("State Changed:!exo.isPlaying STATE_IDLE")
                    previousState = Player.STATE_IDLE

                    if (!isDelayTimerStarted) {

                        isDelayTimerStarted = true
                        nextMix()
                        val castTimer: CountDownTimer = object : CountDownTimer(3500, 50) {

                            override fun onTick(millisUntilFinished: Long) {

                            }

                            override fun onFinish() {
                                isDelayTimerStarted = false
                            }
                        }
                        castTimer.start()
                    }
                } else {
                    previousState = Player.STATE_IDLE
                    Timber.i("State Changed: Regular STATE_IDLE")
                }

            }
            Player.STATE_BUFFERING -> {
                previousState = Player.STATE_BUFFERING
                Timber.i(
                    "State Changed: STATE_BUFFERING, totalBufferedDurationMs %d",
                    eventTime?.totalBufferedDurationMs ?: 0
                )
            }
            Player.STATE_READY -> {
                previousState = Player.STATE_READY
                Timber.i("State Changed: STATE_READY, isPlaying: %b", isPlaying())
            }

            Player.STATE_ENDED -> {
                previousState = Player.STATE_ENDED
                Timber.i("State Changed: STATE_ENDED, going to next mix")
                nextMix()
            }

            else -> {
                Timber.i("State Changed: %d, isPlaying: %b", playbackState, isPlaying())
            }


        }

        // Posts only when something subscribes. The flag is true only while buffering with nothing
        // buffered; a missing eventTime counts as nothing buffered.
        if (EventBus.getDefault().hasSubscriberForEvent(BufferUpdateEvent::class.java)) {
            EventBus.getDefault()
                .post(
                    BufferUpdateEvent(
                        playbackState == Player.STATE_BUFFERING && (eventTime?.totalBufferedDurationMs
                            ?: 0) == 0L
                    )
                )
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Timber.i("State Changed: onPositionDiscontinuity, reason: $reason")
    }

    /**
     * On a socket failure, playback switches to the downloaded favorites. It goes back through the
     * companion start path with tab "Favorites", so the app must still be in the foreground and
     * focus is requested again. With no downloads, BackgroundDataError is posted.
     */
    override fun onSocketError(exception: Throwable) {
        Timber.e("Error in musciservice $exception")
        FirebaseCrashlytics.getInstance().recordException(exception)
        val mixIds: List<String> = Lists.newArrayList(ElriRelDB.favoritesDAO().getDownloadedFavoriteMixIds())
        playerStop()
        if (mixIds.size > 0) {
            ElriRelDB.mix().getMix(mixIds[0])
            val nextMixProvider: BaseNextMixProvider = NextMixFromListProvider(mixIds)
            this.nextMixProvider = nextMixProvider
            newMixTrackIndex = 0
            start(this, nextMixProvider, null, "Favorites", "", "")
        } else {
            EventBus.getDefault().post(BackgroundDataError())
        }
    }

    /**
     * The tracker runs only while the player is playing, so paused time never advances tracks or
     * the trial count.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            startPositionTracker()
        } else {
            stopPositionTracker()
        }

        for (callback in listeners) {
            val listener: Callback? = callback.get()
            listener?.onExoPlayerIsPlayingChanged(isPlaying)
        }
    }

    /**
     * Stops playback and gives up focus; this handler does not retry.
     */
    override fun onError(exception: Throwable) {
        Timber.e("Error in musciservice $exception")
        FirebaseCrashlytics.getInstance().recordException(exception)
        playerStop()
    }

    /**
     * Reports the track that just ended to BigBrotherReporter, then posts a sticky
     * NowPlayingInfoEvent so late subscribers get the latest track, and updates the player
     * metadata. A missing previous track is logged as a non-fatal and skips the report, but the
     * event is still posted. endReason!! throws when a report is due and no reason was given.
     */
    fun onTrackChanged(newTrackPosition: Int, endReason: RoyaltyLogRequest.EndReason?) {
        // The ended track is looked up by the previous index, while the NowPlayingInfoEvent uses
        // the new index.
        val previousTrackIndex = currentTrackIndex
        currentTrackIndex = newTrackPosition
        currentMix?.let {
            val currentTrackList = it.tracklists.sortedBy { track -> track.startInSec }
            val currentTrack = currentTrackList.getOrNull(previousTrackIndex)
            if (currentTrack == null) {
                val msg = String.format("Current track is null for currentTrackPos: %d", previousTrackIndex)
                Timber.w(msg)
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "currentMix id %s, %s, tracklist size %d, newTrackPosition %d, currentTrackPos %d",
                        it.id, it.title, currentTrackList.size, newTrackPosition, previousTrackIndex
                    )
                )
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException(msg))
            }

            currentTrack?.run {
                // Whole seconds of play position, compared against the track's startInSec.
                val currentAudioPositionMillis = (exo.currentPosition ?: 0) / 1000
                val playTimeInTrack = currentAudioPositionMillis - startInSec
                // If it's -1 then we seeked out of the track and unsure of how long the user played. Log the track time in full
                // Log the track time in full if it's longer than the track itself for some reason
                val playTimePosition = if (playTimeInTrack in 0..trackLength) {
                    playTimeInTrack
                } else trackLength
                val newTrack = currentTrackList.getOrNull(newTrackPosition)
                BigBrotherReporter.onTrackPlay(
                    it, newTrack, endReason!!, playTimePosition * 1000
                )
            }

            val evt = NowPlayingInfoEvent(it, currentTrackIndex)
            EventBus.getDefault().postSticky(evt)

            exo.updateMetadata(evt)
            Log.v("MusicService", "onTrackChanged")
        }
    }

    /**
     * A null mix becomes a NowPlayingPrepError. Otherwise the mix becomes current, is loaded, its
     * start is reported, and tracker and analytics events follow. Exceptions thrown by
     * addMediaItem before its try reach the caller.
     */
    fun playMix(mix: Mix?, seekPosition: Long = -1) {
        FirebaseCrashlytics.getInstance().log("onMixPreparedEvent ${mix?.id}: ${mix?.title}")
        if (mix == null) {
            Timber.e("mix is null")
            EventBus.getDefault()
                .post(NowPlayingPrepError(NullPointerException("MixDetailsPreparedEvent mix is null")))
            return
        }
        Timber.i("play mix %s %s", currentMix?.id, currentMix?.title)
        currentMix = mix
        // The companion copy lets code without a service instance see which mix is playing.
        currentMixId = mix.id
        Timber.i("play mix %s %s", currentMix?.id, currentMix?.title)
        trackStops = currentMix!!.trackStopList

        addMediaItem(currentMix!!, seekPosition);
        // Index 0 reports the start of the new mix and publishes its first track's metadata. It is
        // set before the call, because an index of the old mix means nothing in the new tracklist.
        currentTrackIndex = 0
        onTrackChanged(0, RoyaltyLogRequest.EndReason.NATURAL)

        ElriRelApplication.getJobManager().addJobInBackground(
            ItemTrackerJob(ElriRelData.TrackType.MIX, currentMix!!.objectId)
        )

        Analytics.instance().played(currentMix)

        val collectionMixTags = ArrayList<String>()

        val collectionTracks = ArrayList<String>()
        val collectionArtists = ArrayList<String>()
        val trackTags = mix.tags
        // An empty tags string still adds one empty entry, because split returns [""].
        for (tag in trackTags.split(",")) {
            collectionMixTags.add(tag)
        }

        for (tList in mix.tracklists) {
            collectionArtists.add(tList.artist)
            collectionTracks.add(tList.track)
        }

        MixPanelManager.tab = tabName
        MixPanelManager.row = rowName
        MixPanelManager.stationName = stationName

        // isFromSearch works as a one-shot flag: a play that came from search is not tracked here
        // and only resets the flag to "False", so the next play is tracked again. Favorites and
        // followed lists need a non-empty listName to get their own events.
        if (MixPanelManager.isFromSearch.equals("False")) {
            if (MixPanelManager.locationOfMixPlayed.equals("Music - Favorites") && !TextUtils.isEmpty(
                    MixPanelManager.listName
                )
            ) {

                MixPanelApi.trackPlayedFromFavoriteList(
                    ElriRelApplication.Instance().applicationContext,
                    MixPanelManager.coachName,
                    mix.dj.name,
                    mix.genreName,
                    mix.title,
                    collectionMixTags,
                    collectionArtists,
                    collectionTracks,
                    mix.length,
                    MixPanelManager.listName
                )
            } else if (
                MixPanelManager.locationOfMixPlayed.equals("Music - Followed Favorites") && !TextUtils.isEmpty(
                    MixPanelManager.listName
                )
            ) {
                MixPanelApi.trackPlayedFromFollowedList(
                    ElriRelApplication.Instance().applicationContext,
                    MixPanelManager.listName,
                    MixPanelManager.listId
                )
            } else {

                MixPanelApi.trackPlayedMix(
                    ElriRelApplication.Instance().applicationContext,
                    MixPanelManager.coachName,
                    MixPanelManager.isCoach,
                    MixPanelManager.locationOfMixPlayed,
                    mix.dj.name,
                    mix.genreName,
                    mix.title,

                    MixPanelManager.programName,
                    collectionMixTags,
                    collectionArtists,
                    collectionTracks,
                    MixPanelManager.workoutTitle,
                    mix.length,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
                )
            }
        } else {
            MixPanelManager.isFromSearch = "False"
        }
    }

    /**
     * Returns at once while an earlier next-mix load is running. The mix is resolved on IO and
     * played on Main; when resolution throws, the error handler takes it and playMix is skipped.
     */
    protected fun nextMix() {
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
     * NEXT_TRACK means the current index plus one. Example: with 5 tracks and current index 4, the
     * request becomes 5, which is at least the size, so the next mix loads. onTrackChanged runs
     * before the seek so the reported play time uses the position from before the jump.
     */
    fun changeTrack(requestedTrack: Int, endReason: RoyaltyLogRequest.EndReason?) {

        FirebaseCrashlytics.getInstance().log("nextTrack")

        val trackList = currentMix?.tracklists?.sortedBy { track -> track.startInSec } ?: return

        var requestedTrack = requestedTrack

        if (requestedTrack == NEXT_TRACK) {
            requestedTrack = currentTrackIndex + 1
        }
        if (requestedTrack >= trackList.size) {
            nextMix()
            return
        }
        onTrackChanged(requestedTrack, endReason)
        val requestedTime =
            trackList[requestedTrack]
                .startInSec * 1000
        exo.seekTo(requestedTime)
    }

    /**
     * Example: a 3600 s mix seeks to (3600 - 15) * 1000 = 3,585,000 ms on the player that
     * FitExoPlayer exposes as currentPlayer.
     */
    protected fun moveNearMixEnd() {
        currentMix?.let {
            val duration = Tracklist.getTimepointInSec(it.length)
            val seekPosition = ((duration - NEAR_END_SECONDS) * 1000).toInt()
            exo.currentPlayer.seekTo(seekPosition.toLong())
        }
    }

    /**
     * mediaSession!! throws when no session was created.
     */
    private fun stopMusicService() {

        FirebaseCrashlytics.getInstance()
            .recordException(Exception("stopMusicService"))
        Timber.d("Stop music service")
        playerStop()
        mediaSession!!.isActive = false
        mediaSession!!.release()
        stopForeground(NOTIFICATION_ID)
        stopSelf()
    }

    /**
     * From 60 s on, queues a ReduceTrialTimeJob whenever the whole-second position is a multiple
     * of 60 during playback. Because the check uses whole seconds and the tracker ticks about
     * every second, two ticks landing in one second, or none, change how many jobs are queued.
     */
    fun reduceTrialTimeIfTimeIsUp() {
        if (exo.currentPosition >= REDUCE_TRIAL_TIME_FREQUENCY * 1000) {
            val seconds: Long = exo.currentPosition / 1000
            if ((seconds % REDUCE_TRIAL_TIME_FREQUENCY == 0L) && isPlaying()) {
                ElriRelApplication.getJobManager().addJobInBackground(ReduceTrialTimeJob())
            }
        }
    }

    /**
     * Looks only forward from the current index and returns the first later index whose stop
     * second the position has strictly passed. Example: stops [0, 180, 420], current 0, 200,000 ms
     * gives 200 s > 180, so 1. At 500 s it also returns 1, and the next tick moves on to 2. At the
     * last index it never moves.
     */
    fun getTrackIndexFromTime(currentPlayPositionMs: Int): Int {
        val tracksCount = trackStops.size
        val skipFirstTrack = 1
        if (currentTrackIndex + skipFirstTrack == tracksCount) {
            return currentTrackIndex
        }

        val currentPlayPositionSeconds = currentPlayPositionMs / 1000
        for (i in currentTrackIndex + skipFirstTrack until tracksCount) { // skip first trackStop, we are working with an index anyway
            val currentTrackStopInSec = trackStops[i]
            if (currentPlayPositionSeconds > currentTrackStopInSec) {
                return i
            }
        }
        return currentTrackIndex
    }

    /**
     * Removing the callback ends the self-reposting loop.
     */
    protected fun stopPositionTracker() {
        handler?.removeCallbacks(positionTracker)
    }

    /**
     * Removing before posting keeps at most one tracker pending, even when playing flips to true
     * twice.
     */
    protected fun startPositionTracker() {
        handler?.removeCallbacks(positionTracker)
        handler?.postDelayed(positionTracker, DELAY_MS)
    }

    /**
     * Stores the session in the companion and routes its transport controls to PlaybackCallback2,
     * so the pause() and play() calls made through the controller elsewhere end up there. The
     * first state is NONE with only ACTION_PLAY, the session activity opens PlayActivity, and the
     * token is published before the session goes active.
     */
    private fun createMediaSession() {
        Companion.mediaSession = MediaSessionCompat(this, "MusicService2")
        Timber.v("MediaBrowserService Session set")

        playbackCallback = PlaybackCallback2(this, mediaSession, NOTIFICATION_ID, playbackStateBuilder)

        mediaSession!!.setCallback(playbackCallback)

        val state: PlaybackStateCompat =
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY
            )
                .setState(
                    PlaybackStateCompat.STATE_NONE,
                    0,
                    1f
                )
                .build()

        mediaSession!!.setPlaybackState(state)

        // Create an Intent for the activity you want to start
        val activityIntent = Intent(this, PlayActivity::class.java)
        val activityStartIntent = PendingIntent.getActivity(
            this,
            0,
            activityIntent, PendingIntent.FLAG_IMMUTABLE
        )
        mediaSession!!.setSessionActivity(activityStartIntent)
        mediaSession!!.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSession!!.sessionToken

        mediaSession!!.setMediaButtonReceiver(null)

        mediaSession!!.isActive = true
    }

    /**
     * Closing the task goes through cleanUpService, which ends the process.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        cleanUpService()
    }

    /**
     * Every client gets the empty root, whatever its package or uid.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        return BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null)
    }

    /**
     * Skips a listener already held, compared by equality; cleared references are only dropped by
     * removeListener.
     */
    fun addListener(listener: Callback) {
        Timber.i("addListener: %s (actual size: %d)", listener.javaClass.name, listeners.size)
        for (lsn in listeners) {
            if (lsn.get() == listener) {
                return
            }
        }
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: Callback) {
        Timber.i("removeListener: %s (actual size: %d)", listener.javaClass.name, listeners.size)
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val next: Callback? = iterator.next().get()
            if ((next == null) || (next == listener)) {
                iterator.remove()
            }
        }
    }

    /**
     * Always shows the trial notification. When the music has to stop fully, it stops the
     * controllers, closes the player screen, unregisters from EventBus and then stops the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReduceTrialTimeJobNotification(event: ReduceTrialTimeJob.Event) {
        CustomNotificationActivityStarter.start(this, event.notification)

        if (event.isMusicNeedToStopFully) {
            ElriRelApplication.setPlayerMode(1)
            intervalServiceController.stopTimer()
            workoutServiceController.stopWorkout()
            paceDetectionServiceController.stopRunning()
            EventBus.getDefault().post(ClosePlayerScreenEvent())
            EventBus.getDefault().unregister(this)
            stopPositionTracker()
            stopMusicService()
        }
    }

    /**
     * Actions 1 and 2 stop pace detection; this subscriber runs on the posting thread.
     */
    @Subscribe
    fun onWorkoutControlEvent(event: WorkoutServiceControlEvent) {
        when (event.action) {
            1, 2 -> {
                paceDetectionServiceController.stopRunning()
            }
            else -> {}
        }
    }

    /**
     * Runs on the main thread, because these actions seek the player or start a mix load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicControlEvent(event: MusicServiceControlEvent) {
        FirebaseCrashlytics.getInstance().log("onMusicContolEvent ${event.action}")
        when (event.action) {
            // MOVE_NEXT_TRACK changes to the track in the argument, or the next track with none.
            MusicServiceControlEvent.MOVE_NEXT_TRACK -> changeTrack(
                (event.argument as Int?) ?: NEXT_TRACK,
                RoyaltyLogRequest.EndReason.SKIPPED
            )
            MusicServiceControlEvent.MOVE_NEXT_MIX -> nextMix()
            MusicServiceControlEvent.MOVE_NEAR_END -> moveNearMixEnd()
            else -> {}
        }
    }

    /**
     * Leads to cleanUpService, which ends the process.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseApplicationEvent(event: CloseApplicationEvent) {
        Timber.v("Music Service onCloseApplicationEvent")
        FirebaseCrashlytics.getInstance().log("onCloseApplicationEvent")
        cleanUpService()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent?) {
        cleanService()
    }

    /**
     * Stops the controllers, unregisters from EventBus, drops any selected media route, ends the
     * Cast session with casting stopped, then stops the service, while the process stays alive.
     */
    fun cleanService() {
        ElriRelApplication.setPlayerMode(1)
        intervalServiceController.stopTimer()
        workoutServiceController.stopWorkout()
        paceDetectionServiceController.stopRunning()
        EventBus.getDefault().unregister(this)
        MediaRouter.getInstance(ElriRelApplication.Instance()).unselect(MediaRouter.UNSELECT_REASON_UNKNOWN)
        CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
        stopPositionTracker()
        stopMusicService()
    }

    /**
     * Publishes a paused state to the session and listeners, pauses, then tears the service down
     * just like cleanService, without touching the media route or Cast. exo must already be
     * assigned, or reading its position throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumExpiredEvent(event: PremiumExpiredEvent?) {
        ElriRelApplication.setPlayerMode(1)
        val currentPosition = exo.currentPosition
        val state = playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, currentPosition, 1f).build()
        mediaSession?.setPlaybackState(state)
        mediaSession?.controller?.transportControls?.pause()

        for (callback in listeners) {
            val listener = callback.get()
            listener?.onPlaybackStateChanged(state)
        }

        playerPause()

        intervalServiceController.stopTimer()
        workoutServiceController.stopWorkout()
        paceDetectionServiceController.stopRunning()
        EventBus.getDefault().unregister(this)
        stopPositionTracker()
        stopMusicService()

    }

    /**
     * Same teardown as cleanService, followed by System.exit(0), which ends the whole app process.
     */
    fun cleanUpService() {
        ElriRelApplication.setPlayerMode(1)
        intervalServiceController.stopTimer()
        workoutServiceController.stopWorkout()
        paceDetectionServiceController.stopRunning()
        EventBus.getDefault().unregister(this)

        MediaRouter.getInstance(ElriRelApplication.Instance()).unselect(MediaRouter.UNSELECT_REASON_UNKNOWN)
        CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
        stopPositionTracker()
        stopMusicService()
        System.exit(0)
    }

    /**
     * Posted sticky, so a screen that subscribes later still gets the last pace reading.
     */
    override fun onTick(
        steps: Long,
        distance: Float,
        runDurationSeconds: Int,
        stepsPerMinute: Int
    ) {
        EventBus.getDefault().postSticky(
            PaceDetectionTickEvent(
                steps,
                distance,
                runDurationSeconds,
                stepsPerMinute
            )
        )
    }

    /** Binder giving clients direct access to this service instance. */
    inner class Binder: android.os.Binder() {
        fun getService(): MusicService2 {
            return this@MusicService2
        }
    }

    companion object {
        /**
         * One action string, used by every start builder and by the filter in onStartCommand.
         */
        private val ACTION_START_SERVICE = MusicService::class.java.name + ".ACTION_START_SERVICE"
        /**
         * Period of the position tracker in milliseconds.
         */
        private const val DELAY_MS = 1000L
        private const val HIGH_VOLUME = 1.0f
        /**
         * Volume used while ducked; focus gain restores HIGH_VOLUME.
         */
        private const val LOW_VOLUME = 0.2f
        private const val NEAR_END_SECONDS = 15L
        private const val NEXT_MIX_PROVIDER = "next_mix_provider"
        /**
         * Sentinel that changeTrack turns into the current index plus one.
         */
        private const val NEXT_TRACK = -1
        /**
         * Seconds of play between trial-time reductions.
         */
        private const val REDUCE_TRIAL_TIME_FREQUENCY = 60
        /**
         * The start builders write the literal keys "tabName", "rowName" and "stationName", which
         * match these constants.
         */
        private const val ROW_NAME = "rowName"
        private const val SEEK_POSITION = "seekPosition"
        private const val STATION_NAME = "stationName"
        private const val TAB_NAME = "tabName"
        private const val TRACK_ID = "track_id"
        private const val WORKOUT_ID = "workout_id"
        var currentMixId: String = ""
        /**
         * Set by createMediaSession; the static helpers below act on it and do nothing while it is
         * null.
         */
        var mediaSession: MediaSessionCompat? = null
        /**
         * Passed to PlaybackCallback2 and to stopForeground.
         */
        var NOTIFICATION_ID = 1

        /**
         * The from label only appears in logs; pausing goes through the session controller to
         * PlaybackCallback2.
         */
        fun mediaPause(from: String) {
            FirebaseCrashlytics.getInstance()
                .log("mediaPause $from")
            Timber.v("mediaPause $from")
            mediaSession?.controller?.transportControls?.pause()
        }

        fun mediaStop(from: String) {
            FirebaseCrashlytics.getInstance()
                .log("mediaStop $from")
            Timber.v("mediaStop $from")
            mediaSession?.controller?.transportControls?.stop()
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, MusicService2::class.java))
        }

        /**
         * True only when a running process whose name equals the package name has foreground
         * importance; a null or empty process list gives false.
         */
        fun isAppInForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            if (appProcesses.isEmpty()) {
                return false
            }
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName == packageName) {
                    return true
                }
            }
            return false
        }

        /**
         * Starts the service only while the app is in the foreground.
         */
        fun start(
            context: Context,
            nextMixProvider: BaseNextMixProvider,
            trackId: Int,
            workoutId: Long? = null,
            tabName: String,
            rowName: String,
            stationName: String
        ) {
            // This builder carries a track index; like every builder here, it does nothing when
            // the app is not in the foreground, and a refused foreground start is only logged.
            if (isAppInForeground(context)) {
                val intent = Intent(context.applicationContext, MusicService2::class.java)
                intent.action = ACTION_START_SERVICE
                intent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
                intent.putExtra(TRACK_ID, trackId)
                intent.putExtra("tabName", tabName)
                intent.putExtra("rowName", rowName)
                intent.putExtra("stationName", stationName)
                workoutId?.let { intent.putExtra(WORKOUT_ID, it) }

                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (t: Throwable) {
                    Log.e(
                        "ForegroundService",
                        "Starting foreground service not allowed",
                        t
                    )
                }
            }
        }

        fun start(
            context: Context,
            nextMixProvider: BaseNextMixProvider,
            workoutId: Long? = null,
            tabName: String,
            rowName: String,
            stationName: String,
            seekPosition: Long = -1
        ) {
            // The only builder that sets SEEK_POSITION; the default -1 means no seek.
            if (isAppInForeground(context)) {
                val intent = Intent(context.applicationContext, MusicService2::class.java)
                intent.action = ACTION_START_SERVICE
                intent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
                intent.putExtra("tabName", tabName)
                intent.putExtra("rowName", rowName)
                intent.putExtra("stationName", stationName)
                intent.putExtra(SEEK_POSITION, seekPosition)
                workoutId?.let { intent.putExtra(WORKOUT_ID, it) }
                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (t: Throwable) {
                    Log.e(
                        "ForegroundService",
                        "Starting foreground service not allowed",
                        t
                    )
                }
            }
        }

        fun start(
            context: Context,
            nextMixProvider: BaseNextMixProvider,
            workoutId: Long? = null,
            tabName: String,
            rowName: String,
            stationName: String
        ) {
            // Plain builder without track or seek extras, so playback starts from the beginning of
            // the mix.
            if (isAppInForeground(context)) {
                val intent = Intent(
                    context.applicationContext, MusicService2::class.java
                )
                intent.action = ACTION_START_SERVICE
                intent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
                intent.putExtra("tabName", tabName)
                intent.putExtra("rowName", rowName)
                intent.putExtra("stationName", stationName)

                workoutId?.let { intent.putExtra(WORKOUT_ID, it) }
                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (t: Throwable) {
                    Log.e(
                        "ForegroundService",
                        "Starting foreground service not allowed",
                        t
                    )
                }
            }
        }

        fun start(
            context: Context,
            nextMixProvider: BaseNextMixProvider,
            workoutId: Long? = null,
            mixConvertedEvent: MixConvertedEvent,
            tabName: String,
            rowName: String,
            stationName: String
        ) {
            // Like the plain builder, plus the converted-event extra under "MIX_CONVERTED_EVENT".
            if (isAppInForeground(context)) {
                val intent =
                    Intent(context.applicationContext, MusicService2::class.java)
                intent.action = ACTION_START_SERVICE
                intent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
                intent.putExtra("MIX_CONVERTED_EVENT", mixConvertedEvent)
                intent.putExtra("tabName", tabName)
                intent.putExtra("rowName", rowName)
                intent.putExtra("stationName", stationName)

                workoutId?.let { intent.putExtra(WORKOUT_ID, it) }
                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (t: Throwable) {
                    Log.e(
                        "ForegroundService",
                        "Starting foreground service not allowed",
                        t
                    )
                }
            }
        }

        fun start(
            context: Context, nextMixProvider: BaseNextMixProvider,
            mixConvertedEvent: MixConvertedEvent, trackId: Int,
            tabName: String, rowName: String, stationName: String
        ) {
            // Carries a track index and the converted-event extra but never a workout id, so no
            // workout starts.
            if (isAppInForeground(context)) {
                val intent =
                    Intent(context.applicationContext, MusicService2::class.java)
                intent.action = ACTION_START_SERVICE
                intent.putExtra(NEXT_MIX_PROVIDER, nextMixProvider)
                intent.putExtra("MIX_CONVERTED_EVENT", mixConvertedEvent)
                intent.putExtra(TRACK_ID, trackId)
                intent.putExtra("tabName", tabName)
                intent.putExtra("rowName", rowName)
                intent.putExtra("stationName", stationName)

                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (t: Throwable) {
                    Log.e(
                        "ForegroundService",
                        "Starting foreground service not allowed",
                        t
                    )
                }
            }
        }
    }

}
