/*
 * Shows three page fragments in a pager inside a dialog, with a dots indicator following the
 * current page. Each page's next button moves the pager on by one, and the third page's button
 * closes the dialog instead. The three fields are shared by the adapter's getItem and the listener
 * setup, so the pages shown are the ones the listeners are attached to.
 */
package com.elrirel.ui.subscription.phonecollectpopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;
import com.elrirel.ui.subscription.welcomepropopup.CustomPager;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep1Fragment;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep2Fragment;
import com.elrirel.ui.subscription.welcomepropopup.WelcomeProStep3Fragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ProPhoneCollectDialogFragment extends DialogFragment {

	/**
	 * Filled in onCreateDialog before the adapter is created, so getItem never reads them before
	 * they are set.
	 */
	private WelcomeProStep1Fragment welcomeProStep1Fragment;
	private WelcomeProStep2Fragment welcomeProStep2Fragment;
	private WelcomeProStep3Fragment welcomeProStep3Fragment;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.prowelcomedialog_fragment_layout, null);
		AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
		builder1.setView(view);

		welcomeProStep1Fragment = new WelcomeProStep1Fragment();
		welcomeProStep2Fragment = new WelcomeProStep2Fragment();
		welcomeProStep3Fragment = new WelcomeProStep3Fragment();
		// Pages restored by the child fragment manager take the place of new ones, so their
		// listeners are set below as well.
		for (Fragment fragment : getChildFragmentManager().getFragments()) {
			if (fragment instanceof WelcomeProStep1Fragment) {
				welcomeProStep1Fragment = (WelcomeProStep1Fragment) fragment;
			} else if (fragment instanceof WelcomeProStep2Fragment) {
				welcomeProStep2Fragment = (WelcomeProStep2Fragment) fragment;
			} else if (fragment instanceof WelcomeProStep3Fragment) {
				welcomeProStep3Fragment = (WelcomeProStep3Fragment) fragment;
			}
		}

		CustomPager mPager = view.findViewById(R.id.viewPager);
		// The adapter uses the same child fragment manager that was scanned above, which lets
		// pages it restores match the fields.
		mPager.setAdapter(new TestAdapter(getChildFragmentManager()));

		DotsIndicator dotsIndicator = view.findViewById(R.id.spring_dots_indicator);
		// Bound after the adapter is set, so the indicator can take the page count from the pager.
		dotsIndicator.setViewPager(mPager);

		welcomeProStep1Fragment.setNextButtonClickListener(new WelcomeProStep1Fragment.NextButtonClickListener() {
			@Override
			public void onClickNextStep1() {
				// Index 1 is the second page; true animates the scroll.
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
				// The third page ends the flow by closing the dialog rather than moving the pager.
				dismiss();
			}
		});

		AlertDialog dialog = builder1.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	/**
	 * Maps pager positions 0, 1 and 2 to the three held fragments; any index outside 0 to 2 falls
	 * back to the first page.
	 */
	private class TestAdapter extends FragmentStatePagerAdapter {
		public TestAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			switch(i){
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
			// Must stay in step with the cases in getItem and with the indices 1 and 2 passed to
			// setCurrentItem.
			return 3;
		}
	}
}
