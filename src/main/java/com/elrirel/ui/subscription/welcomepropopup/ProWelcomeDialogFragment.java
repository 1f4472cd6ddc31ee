/*
 * Builds a welcome dialog with a three-page pager of step fragments and a dots indicator. The next
 * button on each of the first two steps moves the pager one page forward, and the button on the
 * third step dismisses the dialog. The step fragments are first looked up among the existing child
 * fragments, so instances already held by the child fragment manager are reused. The adapter
 * returns those same field instances by position, so the listeners wired here reach the pages
 * actually shown.
 */
package com.elrirel.ui.subscription.welcomepropopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ProWelcomeDialogFragment extends DialogFragment {

    private WelcomeProStep3Fragment welcomeProStep3Fragment;
    private WelcomeProStep2Fragment welcomeProStep2Fragment;
    private WelcomeProStep1Fragment welcomeProStep1Fragment;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.prowelcomedialog_fragment_layout,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
        builder.setView(view);

        // The lookups must run before the adapter is set, because getItem returns these fields and
        // would otherwise hand the pager null.
        welcomeProStep1Fragment = findChild(WelcomeProStep1Fragment.class, new WelcomeProStep1Fragment());
        welcomeProStep2Fragment = findChild(WelcomeProStep2Fragment.class, new WelcomeProStep2Fragment());
        welcomeProStep3Fragment = findChild(WelcomeProStep3Fragment.class, new WelcomeProStep3Fragment());
        CustomPager mPager = view.findViewById(R.id.viewPager);
        TestAdapter adapter = new TestAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);
        DotsIndicator springDotsIndicator = view.findViewById(R.id.spring_dots_indicator);
        // The indicator is bound after the adapter is set, so it reads the page count of 3.
        springDotsIndicator.setViewPager(mPager);

        // The listeners are plain fields that are not saved with the fragments, so they are set
        // again each time the dialog is created.
        welcomeProStep1Fragment.setNextButtonClickListener(new WelcomeProStep1Fragment.NextButtonClickListener() {
            @Override
            public void onClickNextStep1() {
                // Position 1 maps to step 2 in getItem.
                mPager.setCurrentItem(1, true);
            }
        });

        welcomeProStep2Fragment.setNextButtonClickListener(new WelcomeProStep2Fragment.NextButtonClickListener() {
            @Override
            public void onClickNextStep2() {
                mPager.setCurrentItem(2, true);
            }
        });
        welcomeProStep3Fragment.setNextButtonClickListener(new WelcomeProStep3Fragment.NextButtonClickListener() {
            @Override
            public void onClickNextStep2() {
                // The third step's callback keeps the name onClickNextStep2 from its interface and
                // closes the whole dialog.
                dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Create the AlertDialog object and return it
        return dialog;
    }

    /**
     * Returns the first child fragment that is a T or a subclass of T, otherwise the fallback; the
     * fallback is built on every call even when unused.
     */
    private <T extends Fragment> T findChild(Class<T> type, T fallback) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return fallback;
    }

    private class TestAdapter extends FragmentStatePagerAdapter{

        public TestAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Positions outside 0–2 fall back to step 1, although getCount keeps the pager within
            // 0–2.
            switch(i) {
                case 0:
                    return welcomeProStep1Fragment;
                case 1:
                    return welcomeProStep2Fragment;
                case 2:
                    return welcomeProStep3Fragment;
                default:
                    return welcomeProStep1Fragment;
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of steps and cover the indices 1 and 2 used by
            // setCurrentItem.
            return 3;
        }
    }
}
