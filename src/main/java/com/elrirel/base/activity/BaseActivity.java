/*
 * Lets screens work with the music service directly. After setContentView it binds the views,
 * installs the toolbar and hooks up the side menu. On request it binds MusicService: bindService
 * leads to serviceConnection, which adds this activity as a listener and calls onServiceConnected,
 * and that runs the queued actions in the order they were added. onDestroy removes the listener
 * and unbinds. The side menu callbacks open social pages, share the app, and upload logs or the
 * database through the permission dispatcher and the job queue.
 */
package com.elrirel.base.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.birbit.android.jobqueue.JobManager;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.ZipData;
import com.elrirel.service.music.Callback;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.nowPlaying.PlayActivity;
import com.elrirel.ui.user.task.SendZipFileJob;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.ShareManager;
import com.elrirel.util.SupportLogs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * Base of the screens that work with the music service directly: after setContentView it binds the
 * ButterKnife views, installs the toolbar and wires the side menu; on request it binds the music
 * service and runs the queued work once it is connected.
 */
@RuntimePermissions
public class BaseActivity extends AppCompatActivity implements SideMenu.Callback, Callback {

    /**
     * These views may be missing from a layout, and every use in this class checks them for null
     * first, so a screen without a toolbar, centered title or side menu still works.
     */
    @Nullable Toolbar toolbar;
    @Nullable TextView toolbar_centered_title;
    @Nullable SideMenu sidemenu;

    /**
     * Set in onCreate; shareLogData and databaseDump queue their uploads on it, so they rely on
     * onCreate having run.
     */
    protected JobManager jobManager;

    private Unbinder unbinder;
    private MusicService musicService;
    /**
     * True from a successful bindService until onDestroy. It stops a second bind while a
     * connection is pending, and it decides whether onDestroy must unbind.
     */
    private boolean serviceBound = false;
    /**
     * Filled by executeAfterMusicServiceConnected while the service is not yet connected, and
     * emptied by onServiceConnected.
     */
    private final List<Runnable> afterServiceConnected = new ArrayList<>();

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service's onBind must return a MusicService.Binder, or this cast throws
            // ClassCastException.
            MusicService service = ((MusicService.Binder) binder).getService();
            // The listener is added before the queued actions run, so callbacks they trigger
            // already reach this activity; onDestroy removes it.
            service.addListener(BaseActivity.this);
            BaseActivity.this.onServiceConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared and serviceBound stays true, so later calls queue
            // their action without binding again; it runs when the system reconnects and
            // onServiceConnected fires.
            musicService = null;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobManager = ElriRelApplication.getJobManager();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super has inflated the content, so the views it looks up exist.
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        // Content can be set more than once, so the previous binding is released before the new
        // one.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // A centered title replaces the action bar's own title, which is hidden so the text is
            // not shown twice.
            if (toolbar_centered_title != null && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (sidemenu != null) {
            sidemenu.setOnCallbackListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and only if a bind succeeded, because unbinding a connection
        // that was never bound throws.
        if (serviceBound) {
            if (musicService != null) {
                musicService.removeListener(this);
            }
            unbindService(serviceConnection);
            serviceBound = false;
            musicService = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher runs shareLogData or databaseDump once the storage permission
        // is granted.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Uses the centered title if the layout has one, else the action bar, else the window title.
     */
    public void setHeaderTitle(String title) {
        if (toolbar_centered_title != null) {
            toolbar_centered_title.setText(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            setTitle(title);
        }
    }

    public void setHeaderTitle(@StringRes int title) {
        setHeaderTitle(getString(title));
    }

    public void toastError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Timber.e(throwable);
        String message = throwable.getMessage();
        // A null or empty message falls back to the generic error string.
        Toast.makeText(this, message == null || message.isEmpty() ? getString(R.string.msgUnknownError) : message,
                Toast.LENGTH_LONG).show();
    }

    // ------------------------------------------------------------------ music service

    /** The music service, or null until it is connected. */
    public MusicService getMusicService() {
        return musicService;
    }

    /** Runs the action now if the music service is connected, else connects it and runs it then. */
    public void executeAfterMusicServiceConnected(Runnable action) {
        // Already connected: the action runs synchronously and nothing is queued.
        if (musicService != null) {
            action.run();
            return;
        }
        // Two calls before the connection arrives: the first binds, the second only queues, and
        // both run in that order on connection.
        afterServiceConnected.add(action);
        if (!serviceBound) {
            // If bindService returns false, serviceBound stays false and the action stays queued,
            // so the next call tries to bind again.
            serviceBound = bindService(new Intent(this, MusicService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onServiceConnected(@NonNull MusicService musicService) {
        this.musicService = musicService;
        // Copying and clearing before running means each queued action runs exactly once; since
        // musicService is already set, an action that calls executeAfterMusicServiceConnected runs
        // immediately instead of changing the list mid-loop.
        List<Runnable> actions = new ArrayList<>(afterServiceConnected);
        afterServiceConnected.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    @Override
    public void onConnected(MediaControllerCompat controllerCompat) {
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    @Override
    public void onExoPlayerIsPlayingChanged(boolean isPlaying) {
    }

    /** A mix list is ready: it is played and the player opens. */
    public void onMixPreparedEvent(MixPreparedEvent event) {
        // Removed first, so this sticky event is not delivered again to screens that register
        // later, whether or not it succeeded.
        EventBus.getDefault().removeStickyEvent(event);
        if (!event.isSuccess()) {
            toastError(event.getThrowable());
            return;
        }
        // An empty or missing list plays nothing and does not open the player.
        if (event.getMixIdList() == null || event.getMixIdList().isEmpty()) {
            return;
        }
        // The provider plays the list starting from the start mix; tab, row and station name are
        // read from MixPanelManager's static fields at this moment.
        MusicService2.Companion.start(this,
                new NextMixFromListProvider(event.getMixIdList(), event.getStartMixId()),
                (Long) null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
        startActivity(new Intent(this, PlayActivity.class));
    }

    // ------------------------------------------------------------------ side menu

    @Override
    public void onInstagramFollow() {
        ShareManager.openInstagramProfile(this, getString(R.string.instagram_app_handle));
    }

    @Override
    public void onLikeAppFacebook() {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(getString(R.string.facebook_page_url))));
    }

    @Override
    public void onShareApp() {
        ShareManager.shareOther(this, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @Override
    public void onDatabaseDump() {
        // Goes through the dispatcher so WRITE_EXTERNAL_STORAGE is requested before databaseDump
        // runs.
        BaseActivityPermissionsDispatcher.databaseDumpWithPermissionCheck(this);
    }

    @Override
    public void onShareLogData() {
        BaseActivityPermissionsDispatcher.shareLogDataWithPermissionCheck(this);
    }

    @Override
    public void onGarminConnectDisconnect() {
        // no Garmin device support in this build
        Timber.i("Garmin connect is not available");
    }

    /** Uploads the app's log files. */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void shareLogData() {
        // When zipping yields null, no upload is queued; otherwise the job runs in the background
        // off the main thread.
        ZipData zipData = SupportLogs.zipLogs(this, false);
        if (zipData != null) {
            jobManager.addJobInBackground(new SendZipFileJob(zipData));
        }
    }

    /** Uploads a copy of the database. */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void databaseDump() {
        ZipData zipData = SupportLogs.zipDatabase(this);
        if (zipData != null) {
            jobManager.addJobInBackground(new SendZipFileJob(zipData));
        }
    }
}
