/*
 * Lets a new user pick a personal or professional account, registers them with a generated
 * password, then logs them in, stores the session and moves on. The Next click reads the email
 * saved by the first step, makes a random password and calls registerUserId with a type flag. A
 * successful registration triggers loginObUserId with the same credentials. The login response
 * fills preferences, starts background profile and ads calls, and opens the next screen. isPro,
 * userEmailAddress and userPassword are shared between the click and both observers, so the click
 * must set them before responses arrive.
 */
package com.elrirel.ui.onboarding;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.AdsConfiguration;
import com.elrirel.model.User;
import com.elrirel.model.response.AdsConfigResponse;
import com.elrirel.model.response.ObLoginResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.task.BaseLoginJob;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;

import timber.log.Timber;

public class OnBoardingTypeSelectionFragment extends Fragment {

    @BindView(R.id.personalUserImage)
    ImageView personalUserImage;
    @BindView(R.id.personalSelection)
    FrameLayout personalSelection;
    @BindView(R.id.professionalUserImage)
    ImageView professionalUserImage;
    @BindView(R.id.professionalSelection)
    FrameLayout professionalSelection;
    @BindView(R.id.btnNextBanner)
    Button btnNextBanner;
    private OnBoardingTypeSelectionViewModel onBoardingTypeSelectionViewModel;
    /**
     * Set by the two selection tiles and false until the professional tile is tapped; it picks
     * both the registration flag and the next screen.
     */
    private boolean isPro;
    private String userEmailAddress;
    private String userPassword;
    /**
     * The latest registration response, kept so the banner fragment for non-pro users receives it.
     */
    private ObLoginResponse mObLoginResponse;

    public static OnBoardingTypeSelectionFragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingTypeSelectionFragment fragment = new OnBoardingTypeSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ob_type_selection, container, false);
        ButterKnife.bind(this, root);

        onBoardingTypeSelectionViewModel = new ViewModelProvider(this).get(OnBoardingTypeSelectionViewModel.class);
        onBoardingTypeSelectionViewModel.init();

        // On success, the stored credentials are reused for the login call and the loading dialog
        // stays up. On failure, loading ends and the reason is shown in a dialog that finishes the
        // activity.
        onBoardingTypeSelectionViewModel.getLoginResponse().observe(getViewLifecycleOwner(), mObLoginResponse -> {

            OnBoardingTypeSelectionFragment.this.mObLoginResponse = mObLoginResponse;
            if (OnBoardingTypeSelectionFragment.this.mObLoginResponse.isSuccess()) {
                onBoardingTypeSelectionViewModel.loginObUserId(userEmailAddress, userPassword);
            } else {
                LoadingDialog.endLoading();
                showNotification(this.mObLoginResponse.getReason());
            }

        });

        onBoardingTypeSelectionViewModel.getOnBoardingUserLogin().observe(getViewLifecycleOwner(), loginResponse -> {
            // The user id serves as both the AppsFlyer session id and the stored userID.
            final User mUser = loginResponse.getUser();
            final String appsFlyerId = mUser.getId();
            LoadingDialog.endLoading();
            // Reads the stored email, falling back to the field, before the field overwrites the
            // preference.
            String email = LocalPreferences.getString("email", userEmailAddress);
            BaseLoginJob.setFirebaseUser(mUser, email, getContext());
            Analytics.instance().appsFlyerSession(appsFlyerId, email);
            // Read on the main thread and captured for the background thread below.
            final String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(ElriRelApplication.Instance());
            LocalPreferences.set("email", userEmailAddress);

            LocalPreferences.set("token", loginResponse.getToken());
            LocalPreferences.set("age", mUser.getAge());
            LocalPreferences.set("userID", appsFlyerId);

            // require_premium is true for any non-zero value, and account_exp only when the string
            // equals "true" exactly, so "TRUE" or null gives false.
            LocalPreferences.set("require_premium", mUser.getRequirepremium() != 0);
            LocalPreferences.set("account_type", mUser.getAccountType());
            LocalPreferences.set("is_coach", mUser.getIs_coach());
            LocalPreferences.set("account_exp", "true".equals(mUser.getAccountexpired()));
            LocalPreferences.set("userName", mUser.getName());
            LocalPreferences.set("needReceipt", mUser.isNeedReceipt());
            LocalPreferences.set("login_response", loginResponse);
            LocalPreferences.setShowOnboarding(true);
            // Runs on a plain thread not tied to the fragment lifecycle. An IOException in the
            // profile check skips sending the AppsFlyer id but the ads request still runs. Ads are
            // enabled when either the female or the male flag is 1, and the setting is left
            // unchanged when the request fails.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ElriRelData elriRelData = ElriRelApplication.Instance()
                            .getDataHelper();

                    try {
                        elriRelData.checkUserProfileExplicitSetting();
                        elriRelData.sendAppsFlyerId(appsFlyerUID);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    AdsConfigResponse data = null;
                    try {
                        data = elriRelData.getAdsConfiguration();
                    } catch (IOException e) {
                        Timber.e(e.getMessage());
                    }

                    if (data != null) {
                        AdsConfiguration adsCofiguration = data.getAdsCofiguration();
                        LocalPreferences.set("settings.ads", adsCofiguration.getAdsFemale() == 1 || adsCofiguration.getAdsMale() == 1);
                    }
                }
            }).start();

            // Status is chosen from the preferences just written: premium first, then trial or
            // premium, otherwise free.
            if (LocalPreferences.isPremium()) {
                Analytics.instance().status("Premium", "Premium user");
            } else if (LocalPreferences.isTrialOrPremium()) {
                Analytics.instance().status("Trial", "Trial user");
            } else {
                Analytics.instance().status("Free", "Free user");
            }
            LocalPreferences.setUserJson(mUser);
            BaseLoginJob.setLeanPlumUserFromLocalPreferences();

            LocalPreferences.set("email", userEmailAddress);
            // Only the MD5 of the generated password is stored, the same value saved as
            // savedPassword on the Next click.
            LocalPreferences.set("password", AeSimpleMD5.MD5(userPassword));

            LocalPreferences.setLoggedIn(true);

            // Pro users go to OnboardingActivity. Others stay in this flow, which needs the host
            // to be OnBoardingProPerSelectionActivity, since the cast fails otherwise.
            if (isPro) {
                OnboardingActivity.start(getActivity());
            } else {
                ((OnBoardingProPerSelectionActivity) getActivity()).replaceFragment(OnBoardingBannerFragment.newInstance(mObLoginResponse, 2));
            }
        });
        // Clips the images to their view outline.
        personalUserImage.setClipToOutline(true);
        professionalUserImage.setClipToOutline(true);

        // Each tile sets isPro, swaps the active and inactive backgrounds, shows the Next button
        // and sends the chosen type to Mixpanel.
        personalSelection.setOnClickListener(view -> {
            isPro = false;
            personalSelection.setBackgroundResource(R.drawable.bg_ob_type_selection_active);
            professionalSelection.setBackgroundResource(R.drawable.bg_ob_type_selection_nonactive);
            btnNextBanner.setVisibility(View.VISIBLE);
            try {
                MixPanelApi.trackAccountType(getActivity(), "Personal User");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        professionalSelection.setOnClickListener(view -> {
            isPro = true;
            personalSelection.setBackgroundResource(R.drawable.bg_ob_type_selection_nonactive);
            professionalSelection.setBackgroundResource(R.drawable.bg_ob_type_selection_active);
            btnNextBanner.setVisibility(View.VISIBLE);
            try {
                MixPanelApi.trackAccountType(getActivity(), "Professional User");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        btnNextBanner.setOnClickListener(view -> {
            // A UUID string has 36 characters, so the password is its first 26; for example
            // "123e4567-e89b-12d3-a456-426614174000" gives "123e4567-e89b-12d3-a456-42".
            String uuid = UUID.randomUUID().toString();
            // Relies on the first step having stored "email".
            userEmailAddress = LocalPreferences.getString("email");
            LocalPreferences.set("savedEmail", userEmailAddress);
            Hashing.md5().newHasher().putString(userEmailAddress, Charsets.UTF_8).hash().toString();
            if (uuid.length() > 26)
                userPassword = uuid.substring(0, 26);
            else
                userPassword = uuid;
            LocalPreferences.set("savedPassword", AeSimpleMD5.MD5(userPassword));
            LocalPreferences.set("login", true);
            // The full UUID is also stored as the Mixpanel distinct id.
            LocalPreferences.set("mixpanel_distinct_id", uuid);


            // The loading dialog spans both requests and is ended by whichever observer finishes
            // the flow.
            LoadingDialog.startLoading(requireContext());
            // The type flag is "1" for professional and "0" for personal.
            if (isPro) {
                onBoardingTypeSelectionViewModel.registerUserId(userEmailAddress, userPassword, "1");
            } else {
                onBoardingTypeSelectionViewModel.registerUserId(userEmailAddress, userPassword, "0");

            }
        });

        return root;
    }

    /**
     * The dialog cannot be cancelled; OK dismisses it and finishes the host activity, ending
     * onboarding after a failed registration.
     */
    private void showNotification(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.title_failure)
                .setMessage(msg)
                .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    Util.dismiss(dialog);
                    getActivity().finish();
                });
        builder.show();
    }
}
