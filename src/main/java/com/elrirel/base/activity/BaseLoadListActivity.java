/*
 * Base activity that shows a ListView with a progress indicator and an error panel, and implements
 * LoadListHandler so loading code can switch between the loading, error, empty and list states.
 * showLoading and showError make their changes through runOnUiThread, so any thread may call them.
 * showList and showEmpty change views directly, so they belong on the UI thread. Subclasses supply
 * loadData, which the reload button and upgrade events both call.
 */
package com.elrirel.base.activity;

import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.LoadListHandler;
import com.elrirel.ui.subscription.event.UpgradeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is a layout constructed from {@link BaseFrameActivity} that show a list as a children
 */
public abstract class BaseLoadListActivity extends BaseFrameActivity implements LoadListHandler {

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.error)
    View errorLayout;

    @BindView(R.id.reload_button)
    Button reload;

    @BindView(R.id.progress)
    View progressIndicator;

    @BindView(R.id.error_message)
    TextView errorMessage;

    /**
     * Filled in onPause with the list's saved view state, which includes its scroll position.
     */
    protected Parcelable state;

    @Override
    protected void onPause() {
        state = list.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressIndicator.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                // While loading, footer dividers are turned off and overscroll is disabled, along
                // with hiding the list.
                list.setFooterDividersEnabled(false);
                list.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        });
    }

    @Override
    public void showError(@StringRes final int stringResId) {
        // Resolves the string resource on the calling thread, then passes the text to the String
        // overload.
        showError(getString(stringResId));
    }

    @Override
    public void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressIndicator.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                errorMessage.setText(message);
            }
        });
    }

    /**
     * Shows the same panel as an error, with the given text, but hides the reload button.
     */
    public void showEmpty(String error) {
        showError(error);
        reload.setVisibility(View.GONE);
    }

    /**
     * The opposite of showLoading and showError: only the list is visible afterwards.
     */
    public void showList() {
        progressIndicator.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.reload_button)
    public void tryAgain(View v) {
        loadData();
    }

    /**
     * Reloads the data when an upgrade event is received
     *
     * @param event {@link UpgradeEvent}
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        loadData();
    }

    /**
     * Loads the data shown in the list
     */
    protected abstract void loadData();

    public ListView getList() {
        return list;
    }

}
