/*
 * Shows a web page in a WebView during standby and keeps native music and web media from playing
 * at the same time, then hands off to MainActivity when a StandbyOverEvent arrives. Connectivity
 * is checked with ConnectionDetector on create, on resume and on the retry button, and also
 * through a ConnectivityManager callback that is registered between onStart and onStop. Every one
 * of these paths goes through updateUI, which reloads finalUrl when the connection returns and
 * tears down web media when it is lost. After each page load a script binds page buttons and media
 * elements to the AndroidBridge methods, while a media-controller callback, live between onResume
 * and onPause, pauses web media whenever native playback starts.
 */
package com.elrirel.ui.main.standby

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.service.music.MusicService2
import com.elrirel.service.music.StandbyService
import com.elrirel.ui.favorites.FavoriteMixesActivity
import com.elrirel.ui.login.LoginActivity
import com.elrirel.ui.main.MainActivity
import com.elrirel.ui.main.standby.event.StandbyOverEvent
import com.elrirel.util.ConnectionDetector
import com.elrirel.util.preferences.LocalPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StandbyActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var buttonTryAgain: Button
    private lateinit var networkLayout: RelativeLayout
    /**
     * Starts empty and is replaced in onCreate only by a non-blank EXTRA_URL extra; updateUI
     * passes it to loadUrl on every reconnect, so the page restarts from this address rather than
     * from wherever the user had navigated.
     */
    private var finalUrl = ""

    companion object {
        private const val TAG = "StandbyActivity"
        /**
         * Intent key read in onCreate; nothing in this class writes it.
         */
        private const val EXTRA_URL = "extra_url"
    }

    private lateinit var iconFavorite: AppCompatImageView

    /**
     * Created fresh in each onResume and nulled in onPause, so the callback is registered only
     * while the activity is in the foreground.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Reacts only to STATE_PLAYING; when native playback pauses or stops, the web media is left
     * paused and nothing resumes it.
     */
    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) {
                Log.d(TAG, "Native music started. Pausing WebView media.")
                pauseWebViewMedia()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true keeps the content laid out inside the system bars instead of drawing edge
        // to edge.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        setContentView(R.layout.activity_standby)

        webView = findViewById(R.id.webView)
        buttonTryAgain = findViewById(R.id.button_try_again)
        networkLayout = findViewById(R.id.network_layout)
        iconFavorite = findViewById(R.id.icon_favorite)

        // URL ko variable mein save karein
        val urlFromIntent = intent.getStringExtra(EXTRA_URL)
        // Null, empty or whitespace-only extras leave finalUrl unchanged.
        if (!urlFromIntent.isNullOrBlank()) {
            finalUrl = urlFromIntent
        }

        // For logged-out users the tap does nothing.
        iconFavorite.setOnClickListener {
            if (LocalPreferences.isLoggedIn()) {
                FavoriteMixesActivity.start(this, FavoriteMixesActivity.REQ_PLAY)
            }
        }
        // Initial UI Setup
        updateUI(ConnectionDetector.isConnected(applicationContext))

        // Re-polls connectivity; when already online and visible, the same guard in updateUI makes
        // this a no-op.
        buttonTryAgain.setOnClickListener {
            updateUI(ConnectionDetector.isConnected(applicationContext))
        }

        setupWebViewSettings(webView)

        // onPageFinished also fires for the about:blank loads made by stopWebViewMedia and
        // onDestroy, so injection is scheduled after those loads too. Repeated runs do not bind an
        // element twice because of the data-android-bound marker, but each run adds another
        // MutationObserver.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d(TAG, "Page Finished: $url")
                // Script inject after a slight delay to ensure DOM is ready
                view?.postDelayed({ injectClickListeners(view) }, 1500)
            }

            // Load errors are only logged; switching to the network layout is left to the
            // connectivity checks.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.e(TAG, "WebView Error: ${error?.description}")
            }
        }

        // --- JAVASCRIPT INTERFACE ---
        webView.addJavascriptInterface(WebAppInterface(), "AndroidBridge")
        checkNotificationPermission()

        // Started before the notification permission is answered; onRequestPermissionsResult
        // starts it again once the user grants the permission.
        StandbyService.startService(this)

        // Back closes every activity in this task's affinity instead of returning to an earlier
        // screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Request code 1 is the value that onRequestPermissionsResult matches against.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is cancelled, counts as not
            // granted, and a denial does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission mil gayi, toh service dobara chalao
                Log.d(
                    TAG,
                    "Notification permission granted. Updating StandbyService notification."
                )
                StandbyService.startService(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resume par internet check karein
        updateUI(ConnectionDetector.isConnected(applicationContext))

        // Prefers MusicService2's session and falls back to the application's session; if both are
        // null, no controller exists and web media is not auto-paused until a later resume finds a
        // session.
        val mediaSession = MusicService2.mediaSession ?: ElriRelApplication.getMediaSession()
        if (mediaSession != null) {
            mediaController = MediaControllerCompat(this, mediaSession.sessionToken).apply {
                registerCallback(mediaControllerCallback)
            }
            // Activity wapas khulte hi agar music baj raha ho, toh WebView ka sound foran band karo
            mediaController?.playbackState?.let { state ->
                if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                    pauseWebViewMedia()
                }
            }
        }
    }

    /**
     * Unregistering before dropping the reference keeps registrations paired with the controllers
     * created in onResume.
     */
    override fun onPause() {
        super.onPause()
        mediaController?.unregisterCallback(mediaControllerCallback)
        mediaController = null
    }

    // --- NETWORK MONITORING ---
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d(TAG, "Network Available")
            synchronized(availableNetworks) { availableNetworks.add(network) }
            // updateUI hops to the UI thread itself, so it is safe to call from this callback
            // thread.
            updateUI(true)
        }

        override fun onLost(network: Network) {
            Log.d(TAG, "Network Lost")
            // The removal and the emptiness test happen under one lock, so an onAvailable racing
            // with this call cannot slip in between them.
            val anyLeft = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isNotEmpty()
            }
            updateUI(anyLeft)
        }
    }

    override fun onStart() {
        super.onStart()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Cleared before registering because registration reports onAvailable again for each
        // network that already matches, which refills the set.
        synchronized(availableNetworks) { availableNetworks.clear() }
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // EventBus registration lasts only from onStart to onStop, so events posted while the
        // activity is stopped do not reach onStandbyOver.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)

        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Blanks the page and stops the native player and standby service before the WebView is
        // destroyed and before super.onDestroy runs.
        webView.loadUrl("about:blank")
        webView.stopLoading()

        MusicService2.stop(this)

        StandbyService.stopService(this)
        webView.destroy()
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN already delivers on the main thread, so the runOnUiThread block in
     * handleStandbyOver runs at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStandbyOver(event: StandbyOverEvent) {
        handleStandbyOver()
    }

    private fun handleStandbyOver() {
        runOnUiThread {
            // Activity abhi zinda aur screen par hai
            if (!isFinishing && !isDestroyed) {
                Log.d(TAG, "Standby mode is no longer active. Transitioning to MainActivity.")

                // 1. WebView ka audio/video stop karein
                try { stopWebViewMedia() } catch (_: Throwable) {}

                // 2. MusicService ko turant stop karein
                MusicService2.stop(this)

                // 3. StandbyService stop karein
                StandbyService.stopService(this)

                // 4. MainActivity kholein
                val intent = Intent(this, MainActivity::class.java).apply {
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it are removed instead of a new copy being stacked on top.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)

                // 5. Activity band karein
                finish()
            }
        }
    }

    /**
     * Example: when Wi-Fi drops with no other network, onLost passes false, so media stops, the
     * page blanks and the error layout shows. A later onAvailable passes true, and because the
     * WebView is then GONE it is shown again, un-paused and reloaded. Repeated true calls on every
     * resume or new network do nothing while the view is visible; false calls act every time.
     */
    private fun updateUI(isConnected: Boolean) {
        runOnUiThread {
            if (isConnected) {
                if (webView.visibility != View.VISIBLE) {
                    webView.visibility = View.VISIBLE
                    networkLayout.visibility = View.GONE

                    Log.d(TAG, "Internet Restored. Loading URL: $finalUrl")
                    // Undoes the pauseTimers and onPause done by stopWebViewMedia; without these
                    // calls the reloaded page's scripts and timers would stay suspended.
                    webView.resumeTimers()
                    webView.onResume()
                    webView.loadUrl(finalUrl)
                }
            } else {
                // Audio/Video turant band karein
                stopWebViewMedia()

                webView.visibility = View.GONE
                networkLayout.visibility = View.VISIBLE
                Log.d(TAG, "Internet Lost. Showing Error Layout.")
            }
        }
    }

    /**
     * Stops the WebView's audio + video in three steps:
     *   1. JS — mute and pause every media element and detach its src.
     *   2. native — stop loading and load a blank page.
     *   3. onPause / pauseTimers — suspend the WebView and its JS timers.
     */
    private fun stopWebViewMedia() {
        try {
            // Removing src and calling load() releases the media resource instead of only pausing
            // it, so it cannot be resumed by the page.
            webView.evaluateJavascript(
                """
                (function() {
                    try {
                        document.querySelectorAll('audio, video').forEach(function(m){
                            try { m.muted = true; m.pause(); m.currentTime = 0;
                                  m.removeAttribute('src'); m.load(); } catch (e) {}
                        });
                    } catch (e) {}
                })();
                """.trimIndent(),
                null
            )
        } catch (_: Throwable) {}
        // Each step is wrapped separately so that a failure in the script call does not skip the
        // native stop.
        try {
            webView.stopLoading()      // Stop the streaming page
            webView.loadUrl("about:blank")
        } catch (_: Throwable) {}
        webView.onPause()
        // pauseTimers affects every WebView in the process, not only this one; updateUI's
        // resumeTimers reverses it.
        webView.pauseTimers()          // Suspend all WebView JS timers
    }

    /**
     * Pauses the WebView's media elements via JS without unloading the page.
     */
    private fun pauseWebViewMedia() {
        try {
            // Leaves the page and media sources in place, so the user can resume playback from the
            // page.
            webView.evaluateJavascript(
                """
                (function() {
                    try {
                        document.querySelectorAll('audio, video').forEach(function(m){
                            try { m.pause(); } catch (e) {}
                        });
                    } catch (e) {}
                })();
                """.trimIndent(),
                null
            )
        } catch (_: Throwable) {}
    }

    /**
     * JavaScript must be on for the injected script and the AndroidBridge calls; DOM storage and
     * database are enabled for the page's own storage, and a fixed mobile browser user-agent
     * string replaces the WebView default.
     */
    private fun setupWebViewSettings(webView: WebView) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.userAgentString =
            "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36"
    }

    // --- JAVASCRIPT INJECTION ---
    private fun injectClickListeners(view: WebView?) {
        Log.d(TAG, "Injecting MutationObserver...")
        // querySelector binds only the first matching element for each selector. Assigning onclick
        // replaces any onclick property the page set on that element, while the page's
        // addEventListener handlers stay in place. The MutationObserver on the whole body subtree
        // reruns setupListeners on every DOM change, which catches buttons and media rendered
        // later. The marker attribute keeps those reruns from binding an element twice.
        val script = """
            (function() {
                function setupListeners() {
                    // 1. Favorites Button (Header)
                    var favButton = document.querySelector('button[aria-label="Favorites"]');
                    if (favButton && !favButton.getAttribute('data-android-bound')) {
                        favButton.onclick = function() { AndroidBridge.onFavoriteClick(); };
                        favButton.setAttribute('data-android-bound', 'true');
                    }
                    
                    var favButton_1 = document.querySelector('button[data-testid="now-playing-favorite"]');
                    if (favButton_1 && !favButton_1.getAttribute('data-android-bound')) {
                        favButton_1.onclick = function() { AndroidBridge.onFavoriteClick(); };
                        favButton_1.setAttribute('data-android-bound', 'true');
                    }
                    
                    // 2. Maintenance / Banner Button (Header/Banner)
                    var bannerButton = document.querySelector('button[data-testid="banner-action"]');
                    if (bannerButton && !bannerButton.getAttribute('data-android-bound')) {
                        bannerButton.onclick = function() { AndroidBridge.onBannerActionClick(); };
                        bannerButton.setAttribute('data-android-bound', 'true');
                    }
                    
                    // Service Unavailable - Close Maintenance Mode
                    var serviceUnavailableButton = document.querySelector('button[data-testid="service-unavailable-action"]');
                    if (serviceUnavailableButton && !serviceUnavailableButton.getAttribute('data-android-bound')) {
                        serviceUnavailableButton.onclick = function() {
                            AndroidBridge.onServiceUnavailableActionClick();
                        };
                        serviceUnavailableButton.setAttribute('data-android-bound', 'true');
                    }

                    // 3. More Options - Favorites
                    var moreFav = document.querySelector('[data-testid="more-options-favorites"]');
                    if (moreFav && !moreFav.getAttribute('data-android-bound')) {
                        moreFav.onclick = function() { AndroidBridge.onMoreOptionsFavoriteClick(); };
                        moreFav.setAttribute('data-android-bound', 'true');
                    }

                    // 4. More Options - Close Maintenance
                    var moreMaintenance = document.querySelector('[data-testid="more-options-close-maintenance"]');
                    if (moreMaintenance && !moreMaintenance.getAttribute('data-android-bound')) {
                        moreMaintenance.onclick = function() { AndroidBridge.onMoreOptionsMaintenanceClick(); };
                        moreMaintenance.setAttribute('data-android-bound', 'true');
                    }

                    // 5. Global Audio/Video Listener
                    document.querySelectorAll('audio, video').forEach(function(media) {
                        if (!media.getAttribute('data-android-bound')) {
                            media.addEventListener('play', function() {
                                AndroidBridge.onWebViewAudioStarted();
                            });
                            media.setAttribute('data-android-bound', 'true');
                        }
                    });
                }

                // Run immediately
                setupListeners();

                // Watch for any changes in the website (SPA navigation)
                var observer = new MutationObserver(function(mutations) {
                    setupListeners();
                });

                observer.observe(document.body, {
                    childList: true,
                    subtree: true
                });
                
                return "OBSERVER_ACTIVE";
            })();
        """.trimIndent()

        // A null view skips injection; the callback receives the script's return value as a
        // JSON-encoded string.
        view?.evaluateJavascript(script) { result ->
            Log.d(TAG, "Injection Result: $result")
        }
    }

    // --- THE BRIDGE CLASS ---
    inner class WebAppInterface {
        /**
         * Bridge methods are called on a WebView background thread, which is why each one moves
         * its work onto the UI thread.
         */
        @JavascriptInterface
        fun onFavoriteClick() {
            runOnUiThread {
                Log.e(TAG, "LOG DETECTED: Favorite icon clicked!")

                if (LocalPreferences.isLoggedIn()) {
                    FavoriteMixesActivity.start(this@StandbyActivity, FavoriteMixesActivity.REQ_PLAY)
                }
            }
        }

        @JavascriptInterface
        fun onBannerActionClick() {
            runOnUiThread {
                Log.e(TAG, "LOG DETECTED: Close maintenance mode clicked!")

                // Save flag to not show standby again or show login
                LocalPreferences.set("standby_banner_dismissed", true)

                // Both branches finish this activity, so pressing back from the next screen does
                // not return to standby.
                if (LocalPreferences.isLoggedIn()) {
                    startActivity(Intent(this@StandbyActivity, MainActivity::class.java))
                    finish()
                } else {
                    LoginActivity.start(this@StandbyActivity, true)
                    finish()
                }
            }
        }

        @JavascriptInterface
        fun onServiceUnavailableActionClick() {
            runOnUiThread {
                Log.e(TAG, "LOG DETECTED: Service unavailable close maintenance clicked!")

                // Save flag to not show standby again or show login
                LocalPreferences.set("standby_banner_dismissed", true)

                // Same flow as onBannerActionClick, writing the same preference key.
                if (LocalPreferences.isLoggedIn()) {
                    startActivity(Intent(this@StandbyActivity, MainActivity::class.java))
                    finish()
                } else {
                    LoginActivity.start(this@StandbyActivity, true)
                    finish()
                }
            }
        }

        @JavascriptInterface
        fun onMoreOptionsFavoriteClick() {
            runOnUiThread {
                Log.e(TAG, "LOG DETECTED: More options favorite clicked!")
                if (LocalPreferences.isLoggedIn()) {
                    FavoriteMixesActivity.start(this@StandbyActivity, FavoriteMixesActivity.REQ_PLAY)
                }
            }
        }

        @JavascriptInterface
        fun onMoreOptionsMaintenanceClick() {
            runOnUiThread {
                Log.e(TAG, "LOG DETECTED: More options close maintenance clicked!")

                // Save flag to not show standby again or show login
                LocalPreferences.set("standby_dismissed", true)

                if (LocalPreferences.isLoggedIn()) {
                    startActivity(Intent(this@StandbyActivity, MainActivity::class.java))
                    finish()
                } else {
                    LoginActivity.start(this@StandbyActivity, true)
                    finish()
                }
            }
        }

        @JavascriptInterface
        fun onWebViewAudioStarted() {
            runOnUiThread {
                Log.d(TAG, "WebView audio started. Stopping MusicService2.")
                // Fired by the page's media play event. Together with the media-controller
                // callback that pauses web media, whichever side starts playing last silences the
                // other.
                MusicService2.stop(this@StandbyActivity)
            }
        }
    }
}
