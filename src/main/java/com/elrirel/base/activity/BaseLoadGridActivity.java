/*
 * Base activity that shows a sectioned RecyclerView as a grid, together with a progress indicator
 * and an error panel with a reload button. Subclasses implement loadData, which runs when the
 * reload button is clicked and when an UpgradeEvent arrives. The LoadingProgressEvent subscriber
 * switches between the loading, success and error views. onStart builds a new layout manager every
 * time, with getSpanSize columns; adapter headers and footers fill a whole row, and every other
 * item takes one column.
 */
package com.elrirel.base.activity;

import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.ui.subscription.event.UpgradeEvent;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is a layout constructed from {@link BaseFrameActivity} that show a grid as a children
 *
 */
public abstract class BaseLoadGridActivity extends BaseFrameActivity {

    @BindView(R.id.grid)
    RecyclerView grid;

    @BindView(R.id.error)
    View errorLayout;

    @BindView(R.id.reload_button)
    Button reload;

    @BindView(R.id.progress)
    View progressIndicator;

    @BindView(R.id.error_message)
    TextView errorMessage;

    /**
     * Not used in this class; subclasses read and write it.
     */
    protected Parcelable state;

    /**
     * Set by subclasses. The span lookup reads it on every call, so it can be assigned after
     * setLayoutManager has run.
     */
    protected SectionedRecyclerViewAdapter adapter;


    /**
     * Number of columns unless getSpanSize is overridden.
     */
    protected static final int DEFAULT_SPAN_SIZE = 3;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the grid gets a new layout manager each time the activity
        // becomes visible again.
        setLayoutManager();
    }

    protected void setLayoutManager() {
        // Example with the default 3 columns: a header at position 0 gets span 3 and fills its
        // row, and the three items after it get span 1 each and share the next row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, getSpanSize());
        mLayoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Returns one column when there is no adapter or the position is past the
                        // end, so the adapter is never asked for the view type at an invalid
                        // index.
                        if (adapter == null || position >= adapter.getItemCount()) {
                            return 1;
                        }
                        int viewType = adapter.getSectionItemViewType(position);
                        // headers and footers take the full row
                        switch (viewType) {
                            case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                                // Calls the activity's getSpanSize rather than this lookup's
                                // method of the same name, so headers follow an overridden column
                                // count.
                                return BaseLoadGridActivity.this.getSpanSize();
                            case SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER:
                                return BaseLoadGridActivity.this.getSpanSize();
                            default:
                                return 1;
                        }
                    }
                }
        );
        getGrid().setLayoutManager(mLayoutManager);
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
     * Loads the data shown in the grid
     */
    protected abstract void loadData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // While loading, only the error panel is hidden; the grid keeps its visibility, so data
        // already shown stays in place under the indicator.
        if (event.isLoading()) {
            showProgresIndicatorVisibility(true);
            errorLayout.setVisibility(View.GONE);
            grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            showProgresIndicatorVisibility(false);
            if (event.isSuccess()) {
                grid.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
            } else {
                // On failure, the grid is hidden and the error panel shows the event's message
                // with the reload button.
                grid.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                errorMessage.setText(event.getErrorMessage(this));
            }
        }
    }

    public RecyclerView getGrid() {
        return grid;
    }

    /**
     * The divider last put on the grid through replaceGridDivider, so a new one replaces it rather
     * than stacking under it.
     */
    private RecyclerView.ItemDecoration gridDivider;

    /**
     * Removes the divider set by the previous call before adding the new one. Example: calling
     * with A and then B leaves only B on the grid.
     */
    protected void replaceGridDivider(RecyclerView.ItemDecoration divider) {
        if (gridDivider != null) {
            getGrid().removeItemDecoration(gridDivider);
        }
        gridDivider = divider;
        getGrid().addItemDecoration(divider);
    }

    protected void showProgresIndicatorVisibility(boolean isVisible) {
        progressIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used both for the layout manager's column count and for the width of header and footer rows,
     * so overriding it changes both together.
     */
    protected int getSpanSize() {
        return DEFAULT_SPAN_SIZE;
    }

}
