package com.elrirel.ui.main.music;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.ui.subscription.event.UpgradeEvent;
import com.elrirel.ui.subscription.task.ReduceTrialTimeJob;
import com.elrirel.util.Util;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment to load data and displayed in grid.
 */
public abstract class BaseLoadGridFragment extends BaseFragment {

    /**
     * Number of columns; headers and footers span all of them.
     */
    protected static final int DEFAULT_SPAN_SIZE = 3;

    @BindView(R.id.grid)
    protected RecyclerView grid;

    @BindView(R.id.progress)
    protected View progressIndicator;

    @BindView(R.id.error)
    protected View errorLayout;

    @BindView(R.id.error_message)
    protected TextView errorMessage;

    @BindView(R.id.reload_button)
    protected Button reload;

    protected ProgressDialog dialog;

    protected SectionedRecyclerViewAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the grid view, so it runs once the view exists rather than in onAttach.
        setLayoutManager();
    }

    protected void setLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getSpanSize());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before an adapter is set, or for positions outside it, every item takes a single
                // cell.
                if (adapter == null || position >= adapter.getItemCount()) return 1;
                // Headers and footers take the full row width
                switch (adapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return BaseLoadGridFragment.this.getSpanSize();
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER:
                        return BaseLoadGridFragment.this.getSpanSize();
                    default:
                        return 1;
                }
            }
        });
        getGrid().setLayoutManager(gridLayoutManager);
    }

    @OnClick(R.id.reload_button)
    public void tryAgain(View v) {
        loadData();
    }

    /**
     * Load data. This method will be called inside onResume, to subscribe on events etc.
     * Use BaseJob onStart() and LoadingProgressEvent instead
     */
    @Deprecated
    protected abstract void loadData();

    /**
     * Called when user subscribe to trial or purchased subscription
     *
     * @param event UpgradeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        // Reloads so the grid reflects the new subscription state.
        loadData();
    }

    public RecyclerView getGrid() {
        return grid;
    }

    /**
     * The divider last put on the grid through replaceGridDivider, so a new one replaces it rather
     * than stacking under it.
     */
    private RecyclerView.ItemDecoration gridDivider;

    protected void replaceGridDivider(RecyclerView.ItemDecoration divider) {
        if (gridDivider != null) {
            getGrid().removeItemDecoration(gridDivider);
        }
        gridDivider = divider;
        getGrid().addItemDecoration(divider);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only between onResume and onPause. Registering before loadData ensures the
        // loaded event is not missed.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Keeps a progress dialog from outliving the visible screen.
        Util.dismiss(dialog);
    }

    /**
     * Change UI according to loading status
     *
     * @param event LoadingProgressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // Progress of the trial-reduction job must not change this grid's loading UI.
        if (ReduceTrialTimeJob.class.equals(event.getJob())) return;
        // Every subclass receives the same events; overriding getClassForLoadingProgress limits
        // handling to one kind of fragment. The default matches all of them.
        if (!getClassForLoadingProgress().isInstance(this)) return;
        if (event.isLoading()) {
            progressIndicator.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            progressIndicator.setVisibility(View.GONE);
            if (event.isSuccess()) {
                // Grid visibility follows the event directly, while the error layout uses the
                // overridable check, so a subclass can show both.
                grid.setVisibility(event.isDataNotEmpty() ? View.VISIBLE : View.GONE);
                errorLayout.setVisibility(isDataNotEmpty(event) ? View.GONE : View.VISIBLE);
                reload.setVisibility(View.GONE);
            } else {
                grid.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                errorMessage.setText(event.getErrorMessage(getActivity()));
            }
        }
    }

    /**
     * Override this to indicate which data set is empty
     *
     * @param event LoadingProgressEvent
     * @return true if the data is not empty
     */
    protected boolean isDataNotEmpty(LoadingProgressEvent event) {
        return event.isDataNotEmpty();
    }

    /**
     * Override This method to handle only events on desired instance
     *
     * @return class on which data must be handled
     */
    protected Class<? extends BaseLoadGridFragment> getClassForLoadingProgress() {
        return BaseLoadGridFragment.class;
    }

    /**
     * Override this method to set span size for grid
     *
     * @return span size (in items) of grid
     */
    protected int getSpanSize() {
        return DEFAULT_SPAN_SIZE;
    }
}
