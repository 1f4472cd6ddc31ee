/*
 * Binds the three birthday pickers and the set button of BirthdayActivity to views in a given
 * layout, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. Unbind may run only once.
 */
package com.elrirel.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class BirthdayActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private BirthdayActivity target;

	private View birthdaySetView;

	public BirthdayActivity_ViewBinding(BirthdayActivity target)
	{
		// Uses the window's decor view as the search root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source)
	{
		super(target, source);

		this.target = target;

		// Each required lookup fails with the quoted field name if the view is missing or has
		// another type.
		target.birthdayMonth = Utils.findRequiredViewAsType(source, R.id.birthday_picker_month, "field 'birthdayMonth'", NumberPicker.class);
		target.birthdayDay = Utils.findRequiredViewAsType(source, R.id.birthday_picker_day, "field 'birthdayDay'", NumberPicker.class);
		target.birthdayYear = Utils.findRequiredViewAsType(source, R.id.birthday_picker_year, "field 'birthdayYear'", NumberPicker.class);
		View view;
		view = Utils.findRequiredView(source, R.id.birthday_set, "method 'onBirthdaySet'");
		// Kept so unbind can remove the click listener afterwards.
		birthdaySetView = view;
		// The debouncing listener drops clicks that come too quickly after one another before
		// calling the activity's no-argument handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked)
			{
				target.onBirthdaySet();
			}
		});
	}

	@Override
	public void unbind()
	{
		BirthdayActivity target = this.target;
		// A second unbind throws, because the target was cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.birthdayMonth = null;
		target.birthdayDay = null;
		target.birthdayYear = null;

		// The listener is removed so the view no longer holds the activity through the anonymous
		// class.
		birthdaySetView.setOnClickListener(null);
		birthdaySetView = null;

		super.unbind();
	}
}
