package com.elrirel.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrirel.R;

/**
 * Hosts the onboarding steps after the email check: the personal/professional account choice,
 * then the banners of the personal path.
 */
public class OnBoardingProPerSelectionActivity extends AppCompatActivity {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, OnBoardingProPerSelectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_onborading_type_selection);
        if (savedInstanceState == null) {
            replaceFragment(OnBoardingTypeSelectionFragment.newInstance());
        }
    }

    /**
     * Shows the fragment in place of the current step.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Moves on to the fragment; Back returns to the current step.
     */
    public void changeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
