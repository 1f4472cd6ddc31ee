package com.elrirel.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.login.event.LogoutEvent;
import com.elrirel.ui.organize_favorites.dialog.ReceiveShareFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.task.GetSharedCustomListViewModel;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.widget.MiniPlayerFragment;
import com.elrirel.util.Util;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Home screen: the four tabs of MainPagerAdapter in main_pager, their strip in main_tablayout and
 * the mini player in main_mini_player_holder. The fragments reach the toolbar, the pager and the
 * root layout through the static fields.
 */
public class BaseMainActivity extends BaseActivity2 {

    public static Toolbar toolbar;
    public static ViewPager viewPager;
    public static View mainLayout;

    protected TabLayout tabLayout;
    protected View vMiniPlayerHolder;
    protected ImageView ivFavoritesIcon;
    protected ImageView ivSearchIcon;

    private MainPagerAdapter pagerAdapter;

    public static void start(Context context) {
        context.startActivity(intent(context));
    }

    /**
     * Opens the home screen for a deep link, carried as the intent's data like a push
     * notification's link.
     */
    public static void startWithDl(Context context, String deepLink) {
        Intent intent = intent(context);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(deepLink));
        context.startActivity(intent);
    }

    public static void startFromOnBoarding(Context context) {
        context.startActivity(intent(context));
    }

    /**
     * The home screen starts a new task, so the splash, login or onboarding screen that opened it
     * is not left behind it.
     */
    private static Intent intent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base binds the views (MainActivity_ViewBinding) right after the layout is set.
        setContentView(R.layout.activity_main_redesign);
        toolbar = findViewById(R.id.toolbar);
        mainLayout = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        viewPager = findViewById(R.id.main_pager);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setToolbarForPosition(position);
                pagerAdapter.track(position);
            }
        });
        setToolbarForPosition(viewPager.getCurrentItem());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_mini_player_holder, new MiniPlayerFragment())
                    .commit();
            openSharedList(getIntent().getData());
        }
    }

    /**
     * A shared favorites list arrives as a deep link that ends in share/{code} (the server's share
     * link): its preview opens over the home screen, to view, copy or follow it. A code the server
     * does not find (or a failed call) shows the server's message instead.
     */
    private void openSharedList(Uri link) {
        List<String> path = link == null ? null : link.getPathSegments();
        if (path == null || path.size() < 2 || !"share".equals(path.get(path.size() - 2))) {
            return;
        }
        GetSharedCustomListViewModel shared = new ViewModelProvider(this).get(GetSharedCustomListViewModel.class);
        shared.getSharedListResponse().observe(this, response -> {
            if (response != null && response.list != null) {
                new ReceiveShareFavoriteListBottomSheetDialog(this, response, null).show();
            } else if (response != null) {
                Util.showErrorDialog(this, response.getMessage());
            }
        });
        shared.getErrorMessage().observe(this, message -> Util.showErrorDialog(this, message));
        shared.getSharedList(ElriRelApplication.Instance().getDataHelper().getFitService(), path.get(path.size() - 1));
    }

    /**
     * Titles the toolbar for the selected tab; subclasses set the toolbar icons.
     */
    protected void setToolbarForPosition(int position) {
        if (toolbar != null) {
            toolbar.setTitle(pagerAdapter.getPageTitleLong(position));
        }
    }

    public void onSearchClick() {
        viewPager.setCurrentItem(3);
    }

    public void onUserClick() {
        ElriRelSettingsActivity.start(this);
    }

    /**
     * Signed out from the side menu (SideMenu.doLogout): the app starts over from the splash, which
     * opens the login screen, as the settings screen's logout does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        StartUpActivity.start(this);
        finish();
    }
}
