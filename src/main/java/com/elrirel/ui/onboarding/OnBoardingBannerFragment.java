/*
 * Shows one onboarding banner step: a title, a description and a background image loaded with
 * Picasso from a string resource formatted with the step count. The fragment is created either
 * with text arguments or with a serialized ObLoginResponse, and the step count decides where the
 * next button goes. At step 2 it swaps in a step-4 banner carrying the same login response through
 * OnBoardingProPerSelectionActivity.changeFragment; any other step starts OnboardingActivity. A
 * configuration change recreates the hosting activity, so the image is chosen again for the new
 * orientation.
 */
package com.elrirel.ui.onboarding;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.response.ObLoginResponse;
import com.squareup.picasso.Picasso;

public class OnBoardingBannerFragment extends Fragment {
    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.btnNextBanner)
    Button btnNextBanner;
    @BindView(R.id.obStepImage)
    ImageView obStepImage;

    /**
     * Bundle keys shared by both factory methods and onCreateView.
     */
    public static String MAIN_TITLE = "main_title";
    public static String DESCRIPTION = "description";
    public static String STEPCOUNT = "stepcount";
    public static String LOGIN_RESPONSE = "loginresponse";
    private int stepCount = 0;
    private ObLoginResponse loginResponse;
    private OnBoardingBannerFragment onBoardingBannerFragmentStep2;

    public static OnBoardingBannerFragment newInstance(String main_title, String description, int step_count) {
        Bundle args = new Bundle();
        args.putString(OnBoardingBannerFragment.MAIN_TITLE, main_title);
        args.putString(OnBoardingBannerFragment.DESCRIPTION, description);
        args.putInt(OnBoardingBannerFragment.STEPCOUNT, step_count);
        OnBoardingBannerFragment fragment = new OnBoardingBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This variant sets no title or description keys, so onCreateView leaves those views showing
     * their layout text.
     */
    public static OnBoardingBannerFragment newInstance(ObLoginResponse loginResponse1, int step_count) {
        Bundle args = new Bundle();
        args.putSerializable(OnBoardingBannerFragment.LOGIN_RESPONSE, loginResponse1);
        args.putInt(OnBoardingBannerFragment.STEPCOUNT, step_count);
        OnBoardingBannerFragment fragment = new OnBoardingBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_onborading_banner, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and stepCount stays 0, so the next button opens
        // OnboardingActivity.
        if (bundle != null) {
            loginResponse = (ObLoginResponse) bundle.getSerializable(LOGIN_RESPONSE);
            stepCount = bundle.getInt(OnBoardingBannerFragment.STEPCOUNT);
            if (bundle.containsKey(MAIN_TITLE)) {
                mainTitle.setText(bundle.getString(MAIN_TITLE));
            }
            if (bundle.containsKey(DESCRIPTION)) {
                description.setText(bundle.getString(DESCRIPTION));
            }

            // Load the image background
            if (!getResources().getBoolean(R.bool.is_tablet)) {
                Picasso.get().load(requireContext().getString(R.string.ob_bg_image_pattern, stepCount))
                        .fit().into(obStepImage);
            } else {
                if (!getResources().getBoolean(R.bool.portrait_only)) {
                    // landscape
                    DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
                    int height = metrics.heightPixels;
                    // Image width is 65% of the screen height, truncated to int. For a screen 1600
                    // pixels high the view becomes 1040 by 1600, and the image is resized and
                    // center-cropped to that size.
                    int width = (int)(height * 0.65f);
                    ViewGroup.LayoutParams lp = obStepImage.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    obStepImage.setLayoutParams(lp);
                    Picasso.get().load(requireContext().getString(R.string.ob_bg_image_pattern_ipad_landscape, stepCount))
                            .resize(width, height)
                            .centerCrop(Gravity.CENTER)
                            .into(obStepImage);
                } else {
                    // portrait
                    Picasso.get().load(requireContext().getString(R.string.ob_bg_image_pattern_ipad, stepCount))
                            .fit()
                            .into(obStepImage);
                }
            }
        }

        btnNextBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only step 2 stays inside this host, and the cast requires that host to be
                // OnBoardingProPerSelectionActivity. The banner built here has stepCount 4, so
                // tapping its button falls to the else branch.
                if (stepCount == 2) {
                    onBoardingBannerFragmentStep2 = OnBoardingBannerFragment.newInstance(loginResponse, 4);
                    ((OnBoardingProPerSelectionActivity) getActivity()).changeFragment(onBoardingBannerFragmentStep2);
                } else {
                    Log.v("btnNextBanner", "stepCount=" + stepCount);
                    OnboardingActivity.start(requireContext());
                }
            }
        });

        return view;
    }

    /**
     * Recreating the activity rebuilds this fragment, so the orientation-dependent image branch in
     * onCreateView runs again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityCompat.recreate(getActivity());
    }
}
