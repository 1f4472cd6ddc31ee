/*
 * Shows the workouts screen: a header with the user avatar, a premium badge, a favorites button
 * and a settings button, above three tabs that swap a child fragment into R.id.container. The
 * selectedTab field holds the current tab. onStart redraws that tab and wires the tab clicks.
 * showSelectedTab restyles all three tabs, resets the MixPanelManager tab, row and station fields,
 * and replaces the child fragment, passing a "pullToRefresh" flag in its arguments. onCreateView
 * finds the views, wires the favorites, settings and refresh actions, and queues a GetProgramsJob.
 * onResume reattaches the app bar listener that tints the status bar, then refreshes the avatar
 * and badge from LocalPreferences.
 */
package com.elrirel.ui.main.workkouts;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.User;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.FavoriteWorkoutsActivity;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.coaching.BaseModalitiesFragment;
import com.elrirel.ui.main.coaching.ModalitiesFragment;
import com.elrirel.ui.main.strength.GetProgramsJob;
import com.elrirel.ui.main.strength.main_screen.full_programs.FullProgramsFragment;
import com.elrirel.ui.main.strength.main_screen.single_session.SingleSessionsFragment;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class WorkoutsFragment extends Fragment {
    /**
     * Tab ids matched in showSelectedTab; any other value falls to the Cardio branch through its
     * default case.
     */
    private static final int TAB_CARDIO = 1;
    private static final int TAB_STRENGTH = 2;
    private static final int TAB_PROGRAMS = 3;
    /**
     * Joined around the stored user id in showUpgradeNow to form the profile picture URL.
     */
    private static final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";
    private static final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    FrameLayout mTabCardio;
    FrameLayout mTabStrength;
    FrameLayout mTabPrograms;
    TextView mTextCardio;
    TextView mTextStrength;
    TextView mTextPrograms;
    ImageButton favorites;
    RelativeLayout user_icon;
    ImageView imgPremium;
    ImageView imgUser;
    FrameLayout workoutContainer;
    SwipeRefreshLayout pullToRefresh;
    private Toolbar toolbar;
    /**
     * Starts at Cardio; only the three tab click listeners change it.
     */
    private int selectedTab = TAB_CARDIO;

    private AppBarLayout appBarLayout;
    /**
     * Kept in a field so onResume can remove the previous listener before adding a new one;
     * without that, each resume would stack one more listener.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    // Required empty public constructor
    public WorkoutsFragment() {
    }

    public static WorkoutsFragment newInstance() {
        return new WorkoutsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts, container, false);
        mTabCardio = view.findViewById(R.id.mTabCardio);
        mTabStrength = view.findViewById(R.id.mTabStrength);
        mTabPrograms = view.findViewById(R.id.mTabPrograms);
        mTextCardio = view.findViewById(R.id.mTextCardio);
        mTextStrength = view.findViewById(R.id.mTextStrength);
        mTextPrograms = view.findViewById(R.id.mTextPrograms);

        appBarLayout = view.findViewById(R.id.appBarLayout);
        toolbar = view.findViewById(R.id.toolbar);

        imgPremium = view.findViewById(R.id.imgPremium);
        imgUser = view.findViewById(R.id.imgUser);
        favorites = view.findViewById(R.id.favorites);
        user_icon = view.findViewById(R.id.user_icon);
        workoutContainer = view.findViewById(R.id.workoutContainer);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);

        // A static toolbar on the main activity is shown only if it has already been set.
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);

        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Programs tab opens favorite workouts. The other tabs open favorite mixes:
                // the organizing screen when a connection exists, and the plain favorites list
                // when offline.
                if (selectedTab == TAB_PROGRAMS) {
                    FavoriteWorkoutsActivity.start(getActivity());
                } else {
                    if (ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
                        OrganizeFavoritesActivity.Companion.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
                    } else {
                        FavoriteMixesActivity.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
                    }
                }
            }
        });

        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings(view);
            }
        });

        GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(getActivity(),
                "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1");
        workoutContainer.setBackground(gradientDrawable);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh rebuilds the current tab with the flag set to true. The spinner is
                // cleared at once instead of waiting for the child to load.
                showSelectedTab(true);
                pullToRefresh.setRefreshing(false);
            }
        });
        // Queued on every view creation; the job manager runs it in the background.
        ElriRelApplication.getJobManager().addJobInBackground(new GetProgramsJob(false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Removes the listener added on an earlier resume, so only one stays attached across pause
        // and resume cycles.
        appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // Collapse offsets are negative, hence Math.abs. With a scroll range of 300, an
                // offset of -300 sets the themed color, 0 sets transparent, and -150 leaves the
                // current color unchanged.
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.color_top_tab_status));
                } else if(offset == 0) {
                    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        showUpgradeNow();
    }

    @Override
    public void onStart() {
        super.onStart();

        // show the selected tab
        showSelectedTab(false);

        // Reassigned on each start; setOnClickListener replaces the earlier listener rather than
        // adding another.
        mTabCardio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = TAB_CARDIO;
                showSelectedTab(false);
            }
        });

        mTabStrength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = TAB_STRENGTH;
                showSelectedTab(false);
            }
        });

        mTabPrograms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = TAB_PROGRAMS;
                showSelectedTab(false);
            }
        });
    }

    /**
     * Every call replaces the child fragment with a new instance, even when the tab already
     * showing is tapped again. The bundle tells the child whether the call came from
     * pull-to-refresh (true) or from a tab change or start (false).
     */
    private void showSelectedTab(boolean pullToRefreshActive) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("pullToRefresh", pullToRefreshActive);
        switch (selectedTab) {
            case TAB_CARDIO:
            default:
                mTabCardio.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                mTabStrength.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                mTabPrograms.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                // The appearance is applied before the color because a text appearance style can
                // set a color, and the following setTextColor must win.
                mTextCardio.setTextAppearance(mTextCardio.getContext(), R.style.Title_SemiBold_Small);
                mTextCardio.setTextColor(ColorStateList.valueOf(Color.BLACK));
                mTextStrength.setTextAppearance(mTextStrength.getContext(), R.style.Title_Medium_Small);
                mTextStrength.setTextColor(ColorStateList.valueOf(Color.WHITE));
                mTextPrograms.setTextAppearance(mTextPrograms.getContext(), R.style.Title_Medium_Small);
                mTextPrograms.setTextColor(ColorStateList.valueOf(Color.WHITE));

                // These static analytics fields are shared; clearing row and station here keeps
                // values from the previous tab out of later events.
                MixPanelManager.tab = "Cardio";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";

                BaseModalitiesFragment baseCardioMainFragment = ModalitiesFragment.newInstance();
                baseCardioMainFragment.setArguments(bundle);
                // commit() runs the replacement asynchronously; the tag lets the fragment be found
                // later by name.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, baseCardioMainFragment, "Cardio")
                        .commit();
                break;
            case TAB_STRENGTH:
                mTabCardio.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                mTabStrength.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                mTabPrograms.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                mTextCardio.setTextAppearance(mTextCardio.getContext(), R.style.Title_Medium_Small);
                mTextCardio.setTextColor(ColorStateList.valueOf(Color.WHITE));
                mTextStrength.setTextAppearance(mTextStrength.getContext(), R.style.Title_SemiBold_Small);
                mTextStrength.setTextColor(ColorStateList.valueOf(Color.BLACK));
                mTextPrograms.setTextAppearance(mTextPrograms.getContext(), R.style.Title_Medium_Small);
                mTextPrograms.setTextColor(ColorStateList.valueOf(Color.WHITE));


                MixPanelManager.tab = "Strength";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";

                SingleSessionsFragment singleSessionsFragment = SingleSessionsFragment.newInstance();
                singleSessionsFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, singleSessionsFragment, "Strength")
                        .commit();
                break;
            case TAB_PROGRAMS:
                mTabCardio.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                mTabStrength.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                mTabPrograms.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                mTextCardio.setTextAppearance(mTextCardio.getContext(), R.style.Title_Medium_Small);
                mTextCardio.setTextColor(ColorStateList.valueOf(Color.WHITE));
                mTextStrength.setTextAppearance(mTextStrength.getContext(), R.style.Title_Medium_Small);
                mTextStrength.setTextColor(ColorStateList.valueOf(Color.WHITE));
                mTextPrograms.setTextAppearance(mTextPrograms.getContext(), R.style.Title_SemiBold_Small);
                mTextPrograms.setTextColor(ColorStateList.valueOf(Color.BLACK));

                MixPanelManager.tab = "Programs";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";

                FullProgramsFragment fullProgramsFragment = FullProgramsFragment.newInstance();
                fullProgramsFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, fullProgramsFragment, "Programs")
                        .commit();
                break;
        }
    }

    public void openSettings(View view) {
        // Opens the settings activity; the view argument is not read.
        ElriRelSettingsActivity.start(getActivity());
    }

    /**
     * Loads the avatar and sets the premium badge from stored preferences; it runs on each resume
     * so that login or account changes appear.
     */
    private void showUpgradeNow() {
        String googlePlusUserId = LocalPreferences.getString("google_plus_user_id");
        String googlePlusPhotoUrl = LocalPreferences.getString("google_plus_photo");
        String facebookUserId = LocalPreferences.getString("facebookId");

        // A stored Facebook id takes priority over Google data; if neither is present, imgUser
        // keeps whatever image it already had.
        if (!Strings.isNullOrEmpty(facebookUserId)) {
            String imageUrl = URL_FACEBOOK_IMAGE + facebookUserId + URL_FACEBOOK_IMAGE_END;
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade()
                    .into(imgUser);
        } else if (!Strings.isNullOrEmpty(googlePlusUserId) ||
                !Strings.isNullOrEmpty(googlePlusPhotoUrl)) {

            Picasso.get().load(googlePlusPhotoUrl)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade()
                    .into(imgUser);
        }
        // "2" shows the badge, "0" and "1" hide it, and any other value leaves its visibility
        // unchanged.
        String accountType = LocalPreferences.getString("account_type", "0"); // Default account.
        switch (accountType) {
            case "2": // Premium.
                if (imgPremium != null)
                    imgPremium.setVisibility(View.VISIBLE);
                break;
            case "0":
            case "1":
                if (imgPremium != null)
                    imgPremium.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // This check runs after the account type and can override it: account type "2" with the
        // store name "Free Listening Time" ends with the badge hidden.
        if (LocalPreferences.getUserJson() != null) {
            // The stored JSON is parsed with Gson; the null check guards against a parse that
            // yields no object.
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            if (user != null && !TextUtils.isEmpty(user.getStoreName())) {
                if (user.getStoreName().equals("Free Listening Time"))
                    if (imgPremium != null) {
                        imgPremium.setVisibility(View.GONE);
                    }
            }
        }
    }
}
