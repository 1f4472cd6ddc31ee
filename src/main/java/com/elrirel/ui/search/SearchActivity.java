/*
 * Hosts the search tab pages and turns typing into a delayed, sticky PerformSearchEvent. Each edit
 * that leaves at least three characters restarts a 750 ms timer, and when the timer fires the
 * current text is posted for the pages to read or receive. Shorter text cancels the timer. The
 * icon switches between close and search to match.
 */
package com.elrirel.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.search.event.PerformSearchEvent;
import com.elrirel.util.Analytics;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity2 implements TextWatcher {

    private static final int SEARCH_CHARS_TRESHOLD = 3;
    private static final long SEACRH_DELAY = 750;

    /**
     * Created on the main thread in onCreate, so the posted search runs there; delayedSearch is
     * the single runnable that is removed and re-posted on each edit.
     */
    private Handler delayedSearchHandler;
    private Runnable delayedSearch;

    @BindView(R.id.search_pager) ViewPager viewPager;
    @BindView(R.id.search_tablayout) TabLayout tabLayout;
    @BindView(R.id.search_icon) ImageView searchIcon;
    @BindView(R.id.search_term) TextView searchTerm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setHeaderTitle(getString(R.string.title_search));
        hideSearch();

        viewPager.setAdapter(new SearchPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        delayedSearchHandler = new Handler();
        delayedSearch = new Runnable() {
            @Override
            public void run() {
                // The text is read when the timer fires, not when it was set; sticky posting keeps
                // the last term on the bus for pages created later.
                EventBus.getDefault().postSticky(new PerformSearchEvent(searchTerm.getText().toString()));
            }
        };

        searchTerm.addTextChangedListener(this);

        Analytics.instance().searchViewed();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Below three characters any already scheduled search is cancelled.
        if (s.toString().length() >= SEARCH_CHARS_TRESHOLD) {
            searchIcon.setImageResource(R.drawable.ic_close);
            delayedSearchHandler.removeCallbacks(delayedSearch);
            delayedSearchHandler.postDelayed(delayedSearch, SEACRH_DELAY);
        } else {
            searchIcon.setImageResource(R.drawable.ic_search);
            delayedSearchHandler.removeCallbacks(delayedSearch);
        }
    }

    @OnClick(R.id.search_icon)
    public void onClearSearch(View view) {
        // At three or more characters the icon shows close. Clearing the text runs
        // afterTextChanged again, which cancels any pending search and restores the search icon.
        // Below three characters a click does nothing.
        if (searchTerm.getText().length() >= SEARCH_CHARS_TRESHOLD) {
            searchTerm.setText("");
        }
    }
}
