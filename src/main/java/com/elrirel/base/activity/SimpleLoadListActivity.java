/*
 * Base screen that shows a list in one of three states: loading, error or empty, and loaded. Each
 * state sets the visibility of the progress indicator, list and error panel. Subclasses implement
 * loadData and call these show methods as loading proceeds. The reload button and an UpgradeEvent
 * both start loadData again. The list's scroll state is saved on pause.
 */
package com.elrirel.base.activity;

import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.LoadListHandler;
import com.elrirel.ui.subscription.event.UpgradeEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class SimpleLoadListActivity extends BaseActivity implements LoadListHandler {

    @BindView(R.id.error)
    View errorLayout;

    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.progress)
    View progressIndicator;

    /**
     * Scroll and position state captured in onPause, left for subclasses to restore when they
     * refill the list.
     */
    protected Parcelable state;

    @BindView(R.id.reload_button)
    Button reload;


    @Override
    protected void onPause() {
        state = list.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public void showLoading() {
        // Posted to the UI thread, so a load running on a background thread can call this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressIndicator.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                list.setFooterDividersEnabled(false);
                list.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        });

    }

    @Override
    public void showError(int messageId) {
        showError(getString(messageId));
    }

    @Override
    public void showError(final String error) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressIndicator.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                errorMessage.setText(error);
            }
        });

    }

    /**
     * On the UI thread, runOnUiThread runs showError at once, so the reload button is shown and
     * then hidden here. This leaves a message with no retry option.
     */
    public void showEmpty(String message) {
        showError(message);
        reload.setVisibility(View.GONE);
    }

    /**
     * Changes views directly rather than through runOnUiThread, so callers must already be on the
     * UI thread.
     */
    public void showList() {
        progressIndicator.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.reload_button)
    public void tryAgain(View view) {
        loadData();
    }

    /**
     * EventBus handler. It reloads the data so the list reflects the upgrade, using the same path
     * as the reload button.
     */
    @Subscribe
    public void onUpgradeEvent(UpgradeEvent event) {
        loadData();
    }

    protected abstract void loadData();


    public ListView getList() {
        return list;
    }
}
