/*
 * Collects an email on the first onboarding screen, asks a view model whether it already exists,
 * and routes the user through a host callback. The Get Started click validates the trimmed text,
 * stores it under "email", shows the loading dialog and sends the request. The observer ends
 * loading; on success it stores the email under "email_validate" and calls onLoginClick, otherwise
 * it calls onVerifyEmail with the email. "email_validate" is cleared on view creation, before each
 * request and on the login button, so it only holds an address whose check succeeded. While the
 * callback is null, results are dropped after loading ends.
 */
package com.elrirel.ui.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.squareup.picasso.Picasso;

public class OnBoardingFirstStepFragment extends Fragment {


    /**
     * View fields are filled by ButterKnife.bind in onCreateView and must not be touched before it
     * runs.
     */
    @BindView(R.id.btnGetStarted)
    Button btnGetStarted;
    @BindView(R.id.btnObLogin)
    Button btnObLogin;
    @BindView(R.id.obBannerImage)
    ImageView obBannerImage;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.btnWhy)
    TextView btnWhy;

    /**
     * Host callback; when null, every navigation in this fragment is skipped.
     */
    private OnBoardingGetStartedInterface onBoardingGetStartedInterface;
    private ValidateEmailExistViewModel validateEmailExistViewModel;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it here.
     */
    public static OnBoardingFirstStepFragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingFirstStepFragment fragment = new OnBoardingFirstStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_onbording_first_step, container, false);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the scroll
        // view can bring the field and bottom buttons into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ButterKnife.bind(this, root);

        // The view model is scoped to this fragment, and init runs before its response LiveData is
        // fetched and observed.
        validateEmailExistViewModel = new ViewModelProvider(this).get(ValidateEmailExistViewModel.class);
        validateEmailExistViewModel.init();
        // Cleared on each view creation so a value from an earlier visit cannot carry over.
        LocalPreferences.set("email_validate", "");
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; the
        // email is read again from the field at response time, not taken from the request.
        validateEmailExistViewModel.getValidateEmailExistResponse().observe(getViewLifecycleOwner(), emailExistsResponse -> {
            LoadingDialog.endLoading();
            if (emailExistsResponse.isSuccess()) {
                if (onBoardingGetStartedInterface != null) {
                    LocalPreferences.set("email_validate", email.getText().toString().trim());
                    onBoardingGetStartedInterface.onLoginClick();
                }
            } else {
                if (onBoardingGetStartedInterface != null) {
                    onBoardingGetStartedInterface.onVerifyEmail(email.getText().toString().trim());
                }
            }
        });

        // The banner URL comes from a format string resource filled with 1.
        Picasso.get()
                .load(requireContext().getString(R.string.ob_bg_image_pattern, 1))
                .into(obBannerImage);

        btnGetStarted.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(email.getText().toString().trim())) {
                if (isValidEmail(email.getText().toString().trim())) {
                    // Saves the address under "email" for later steps, which read it from there.
                    // It also clears the validated flag before the request, so a failed check
                    // leaves it empty.
                    LocalPreferences.set("email", email.getText().toString().trim());
                    LocalPreferences.set("email_validate", "");
                    // The loading dialog stays up until the observer calls endLoading.
                    LoadingDialog.startLoading(requireContext());
                    validateEmailExistViewModel.validateEmailExist(new ValidateEmailExistRequest(email.getText().toString().trim(), 1));
                } else {
                    showNotification(getString(R.string.msg_email_invalid), email);
                }
            } else {
                showNotification(getString(R.string.msg_email_empty), email);
            }
        });

        // Login skips validation and clears the validated email, so the preference is empty when
        // onLoginClick runs from here.
        btnObLogin.setOnClickListener(view -> {
            LocalPreferences.set("email_validate", "");
            if (onBoardingGetStartedInterface != null) {
                onBoardingGetStartedInterface.onLoginClick();
            }
        });

        // Acts only when the field gains focus while the input method accepts text: it scrolls to
        // the bottom and marks the field active. Posting then runs the cursor steps after the
        // pending scroll and layout, placing the cursor at the end and bringing the field into
        // view.
        email.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (isKeyBoardOpen()) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    email.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_signup_edittext_active));
                    scrollView.post(() -> {
                        email.setCursorVisible(true);
                        email.setFocusable(true);
                        email.setSelection(email.getText().toString().length());
                        scrollView.requestChildFocus(email, email);
                    });
                }
            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after every change.
                email.setSelection(s.toString().length());
                // Emptying the field hides the keyboard, and the background stays active only
                // while the field keeps focus, otherwise it returns to normal; any text makes it
                // active.
                if (s.toString().length() == 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(email.getWindowToken(), 0);

                    if (email.isFocused()) {
                        email.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_signup_edittext_active));
                    } else {
                        email.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_signup_edittext_normal));

                    }

                } else {
                    email.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_signup_edittext_active));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Shows a dialog with the app name and a description; OK cancels it.
        btnWhy.setOnClickListener(view -> {
            AlertDialog aa = new AlertDialog.Builder(getActivity()).create();
            aa.setTitle(getActivity().getResources().getString(R.string.app_name));
            aa.setMessage(getActivity().getResources().getString(R.string.we_collect_diagnostic_information_desc));
            aa.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            aa.show();
        });

        return root;
    }

    /**
     * Uses InputMethodManager.isAcceptingText as the test for an open keyboard.
     */
    private boolean isKeyBoardOpen() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isAcceptingText();
    }


    /**
     * Shows a failure dialog that cannot be cancelled; OK dismisses it and returns focus to the
     * given field so the user can correct the input.
     */
    private void showNotification(String msg, EditText editText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.title_failure)
                .setMessage(msg)
                .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    Util.dismiss(dialog);
                    editText.requestFocus();

                });
        builder.show();
    }

    /**
     * method is used for checking valid email id format.
     *
     * @param email email string to check
     * @return true for valid false for invalid
     */
    public boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public OnBoardingGetStartedInterface getOnBoardingGetStartedInterface() {
        return onBoardingGetStartedInterface;
    }

    /**
     * The callback is a plain field, not saved in arguments or state, so the host has to set it on
     * every new instance.
     */
    public void setOnBoardingGetStartedInterface(OnBoardingGetStartedInterface getStartedInterface) {
        this.onBoardingGetStartedInterface = getStartedInterface;
    }
}
