/*
 * Wires the birthday screen's views to BirthdayActivity2. The constructor looks up the three
 * pickers and the set button in the given view, or in the window's decor view when none is given.
 * It sets the target's fields and sends button clicks to onBirthdaySet(). unbind reverses this,
 * and a second call throws.
 */
package com.elrirel.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class BirthdayActivity2_ViewBinding extends BaseActivity2_ViewBinding {
  private BirthdayActivity2 target;

  private View birthdaySetView;

  public BirthdayActivity2_ViewBinding(BirthdayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayActivity2_ViewBinding(final BirthdayActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these pickers fails here.
    target.birthdayMonth = Utils.findRequiredViewAsType(source, R.id.birthday_picker_month, "field 'birthdayMonth'", NumberPicker.class);
    target.birthdayDay = Utils.findRequiredViewAsType(source, R.id.birthday_picker_day, "field 'birthdayDay'", NumberPicker.class);
    target.birthdayYear = Utils.findRequiredViewAsType(source, R.id.birthday_picker_year, "field 'birthdayYear'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.birthday_set, "method 'onBirthdaySet'");
    birthdaySetView = view;
    // The debouncing listener filters out rapid repeat taps, which keeps one burst of clicks from
    // queuing several birthday jobs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdaySet();
      }
    });
  }

  @Override
  public void unbind() {
    BirthdayActivity2 target = this.target;
    // The target is nulled on the first call, so calling unbind twice fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayMonth = null;
    target.birthdayDay = null;
    target.birthdayYear = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    birthdaySetView.setOnClickListener(null);
    birthdaySetView = null;

    super.unbind();
  }
}
