/*
 * Premium upsell screen that shows a background image and a looping promo video above the purchase
 * handling it inherits. The video player exists only while the activity is resumed: onResume
 * builds and prepares a new player, onPause and onDestroy release it, and the video surface stays
 * hidden from each release until the new player reports it is ready. Terms, privacy and back taps
 * reach the click handlers through the view binding class.
 */
package com.elrirel.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public abstract class BasePremiumActivity extends BasePurchaseSubscriptionActivity {

    private static final int RENDERER_COUNT = 2;
    /**
     * Segment size in bytes handed to the player's buffer allocator.
     */
    private static final int BUFFER_SEGMENT_SIZE = 100000;
    private static final int BUFFER_SEGMENT_COUNT = 50;

    @BindView(R.id.premium_surface)
    PlayerView playerVideoSurface;

    @BindView(R.id.premium_background_image)
    ImageView background;

    private SimpleExoPlayer player;
    private MediaSource mediaSource;


    /**
     * Starts PremiumActivity rather than this abstract class; the new-task flag lets callers pass
     * a context that is not an activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PremiumActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer checks for null, so a second release after onPause leaves the player alone
        // and only hides the surface again.
        releasePlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The image is requested on every start and loaded from a URL kept in string resources.
        Picasso.get()
                .load(getString(R.string.url_premium_screen_background))
                .into(background);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh player is needed here because onPause released the previous one.
        initPlayer();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
        releasePlayer();
    }

    private void releasePlayer() {
        Timber.v("releasePlayer");

        if (player != null) {
            player.stop();
            player.release();
            player = null;
            mediaSource = null;
        }

        // Hidden on every release; the listener set up in initPlayer makes it visible again only
        // once the new player reaches STATE_READY.
        playerVideoSurface.setVisibility(View.GONE);
    }

    @OnClick(R.id.premium_terms)
    public void onTermsClick() {
        BaseUpgradeActivity.showTerms(this);
    }

    @OnClick(R.id.premium_privacy)
    public void onPrivacyClick() {
        BaseUpgradeActivity.showPrivacy(this);
    }

    @OnClick(R.id.premium_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Builds a player whose load control buffers at least 1470000 ms (24.5 minutes) and at most
     * 1995000 ms (33.25 minutes) of media, and streams the promo URL from string resources as a
     * progressive source.
     */
    private void initPlayer() {
        // Allocator of Loadcontrol buffersize.
        final DefaultAllocator allocator = new DefaultAllocator(
                true,
                BUFFER_SEGMENT_SIZE);

        // Creates a LoadtoController using our allocator.
        final DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(
                        1470000,
                        1995000,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                )
                .build();


        player = new SimpleExoPlayer.Builder(this)
                .setLoadControl(loadControl)
                .build();


        final Uri videoUri = Uri.parse(getString(R.string.url_premium_screen_promo));
        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "com.elrirel"));
        final ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUri));

        player.prepare(mediaSource);
        playerVideoSurface.setPlayer(player);
        player.setPlayWhenReady(true);
        // When playback ends the player seeks back to the start, and since play-when-ready stays
        // true the promo repeats; READY is the only state that reveals the surface.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Timber.v("onPlayerStateChanged %b %d", playWhenReady, playbackState);
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0);
                } else if (playbackState == Player.STATE_READY) {
                    playerVideoSurface.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
