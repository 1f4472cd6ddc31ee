/*
 * Wires EditAccountActivity to its layout. The constructor looks up each named view under source
 * and stores it in an activity field. Clickable views also get a DebouncingOnClickListener that
 * forwards the tap to an activity method. Several views share one handler: the birth-date, gender
 * and country rows each reach openDatePicker, openGender or openCountry from their outer layout,
 * their text input and their input layout alike. Every clicked view is also kept in a private
 * field here so that unbind can detach its listener later. Binding happens once; unbind may run
 * only once afterwards, and a second call throws.
 */
package com.elrirel.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null here is how unbind detects that
     * it has already run.
     */
    private EditAccountActivity target;

    /**
     * Each private view field keeps one click source for unbind. The anonymous listeners capture
     * target, so a view left holding its listener would keep the activity reachable.
     */
    private View view2131362311;

    private View view2131361978;

    private View view2131362310;

    private View view2131361980;

    private View view2131361979;

    private View view2131361981;

    private View view2131362580;

    private View view2131362574;

    private View view2131362573;

    private View view2131362042;

    private View view2131361927;

    private View view2131362243;

    private View view2131362283;

    /**
     * Binds against the window's decor view, so the whole window tree is searched. The layout must
     * already be in place, because a view that is not found makes the required lookup throw.
     */
    public EditAccountActivity_ViewBinding(EditAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. target is final so the anonymous
     * listeners below can capture it.
     */
    public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not a
        // RelativeLayout, and the quoted text names the field in that error. The activity fields
        // are written directly from this class, so they cannot be private.
        target.layoutFullName = Utils.findRequiredViewAsType(source, R.id.layoutFullName, "field 'layoutFullName'", RelativeLayout.class);
        target.layoutEmailAddress = Utils.findRequiredViewAsType(source, R.id.layoutEmailAddress, "field 'layoutEmailAddress'", RelativeLayout.class);
        // For a view that is both a field and a click source, lookup and cast are split. This lets
        // one View reference be stored here, cast into the activity field, and given a listener.
        view = Utils.findRequiredView(source, R.id.layoutBirthDate, "field 'layoutBirthDate' and method 'openDatePicker'");
        target.layoutBirthDate = Utils.castView(view, R.id.layoutBirthDate, "field 'layoutBirthDate'", RelativeLayout.class);
        view2131362311 = view;
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double
        // tap does not open the picker twice. p0 is the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDatePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutGender, "field 'layoutGender' and method 'openGender'");
        target.layoutGender = Utils.castView(view, R.id.layoutGender, "field 'layoutGender'", RelativeLayout.class);
        view2131361978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGender(p0);
            }
        });
        // The zip code row has no handler, unlike the date, gender and country rows, so it is
        // bound only as a field.
        target.layoutZipCode = Utils.findRequiredViewAsType(source, R.id.layoutZipCode, "field 'layoutZipCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutCountry, "field 'layoutCountry' and method 'openCountry'");
        target.layoutCountry = Utils.castView(view, R.id.layoutCountry, "field 'layoutCountry'", RelativeLayout.class);
        view2131362310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCountry(p0);
            }
        });
        target.inputFullName = Utils.findRequiredViewAsType(source, R.id.inputFullName, "field 'inputFullName'", TextInputEditText.class);
        target.inputEmailAddress = Utils.findRequiredViewAsType(source, R.id.inputEmailAddress, "field 'inputEmailAddress'", TextInputEditText.class);
        // The birth-date input, its row and its input layout all route to openDatePicker, so a tap
        // anywhere on that row opens the picker. The handler receives the tapped view in p0 if it
        // needs to tell them apart.
        view = Utils.findRequiredView(source, R.id.inputBirthDate, "field 'inputBirthDate' and method 'openDatePicker'");
        target.inputBirthDate = Utils.castView(view, R.id.inputBirthDate, "field 'inputBirthDate'", TextInputEditText.class);
        view2131361980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDatePicker(p0);
            }
        });
        // Gender follows the same pattern: row, input and input layout all call openGender.
        view = Utils.findRequiredView(source, R.id.inputGender, "field 'inputGender' and method 'openGender'");
        target.inputGender = Utils.castView(view, R.id.inputGender, "field 'inputGender'", TextInputEditText.class);
        view2131361979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGender(p0);
            }
        });
        target.inputZipCode = Utils.findRequiredViewAsType(source, R.id.inputZipCode, "field 'inputZipCode'", TextInputEditText.class);
        // Country likewise routes its row, input and input layout to openCountry.
        view = Utils.findRequiredView(source, R.id.inputCountry, "field 'inputCountry' and method 'openCountry'");
        target.inputCountry = Utils.castView(view, R.id.inputCountry, "field 'inputCountry'", TextInputEditText.class);
        view2131361981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCountry(p0);
            }
        });
        // The inputLayout fields are typed TextInputLayout. An id whose view is of another type
        // makes castView or findRequiredViewAsType throw.
        target.inputLayoutFullName = Utils.findRequiredViewAsType(source, R.id.inputLayoutFullName, "field 'inputLayoutFullName'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.inputLayoutBirthDate, "field 'inputLayoutBirthDate' and method 'openDatePicker'");
        target.inputLayoutBirthDate = Utils.castView(view, R.id.inputLayoutBirthDate, "field 'inputLayoutBirthDate'", TextInputLayout.class);
        view2131362580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDatePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inputLayoutGender, "field 'inputLayoutGender' and method 'openGender'");
        target.inputLayoutGender = Utils.castView(view, R.id.inputLayoutGender, "field 'inputLayoutGender'", TextInputLayout.class);
        view2131362574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGender(p0);
            }
        });
        target.inputLayoutZipCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutZipCode, "field 'inputLayoutZipCode'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry' and method 'openCountry'");
        target.inputLayoutCountry = Utils.castView(view, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
        view2131362573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCountry(p0);
            }
        });
        // txtSave is both a field and the save trigger. The activity can read or change the view,
        // while taps go to onSave.
        view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onSave'");
        target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
        view2131362042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave(p0);
            }
        });
        // imgProUser and layoutDeleteAccount are bound as fields only; no click handling is set
        // for them here.
        target.imgProUser = Utils.findRequiredViewAsType(source, R.id.imgProUser, "field 'imgProUser'", ImageView.class);
        target.layoutDeleteAccount = Utils.findRequiredViewAsType(source, R.id.layoutDeleteAccount, "field 'layoutDeleteAccount'", RelativeLayout.class);
        // imgBack, layoutChangeEmail and layoutChangePassword are click sources only. No activity
        // field receives them, so the private field here is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
        view2131361927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutChangeEmail, "method 'onChangeEmail'");
        view2131362243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEmail(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutChangePassword, "method 'onChangePassword'");
        view2131362283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword(p0);
            }
        });
    }

    /**
     * Clears target first, then nulls every activity field the constructor set, then removes each
     * stored listener.
     */
    @Override
    public void unbind() {
        EditAccountActivity target = this.target;
        // On a repeated call, target is null and this throws. Otherwise the code below would call
        // setOnClickListener on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these view fields sees null.
        target.layoutFullName = null;
        target.layoutEmailAddress = null;
        target.layoutBirthDate = null;
        target.layoutGender = null;
        target.layoutZipCode = null;
        target.layoutCountry = null;
        target.inputFullName = null;
        target.inputEmailAddress = null;
        target.inputBirthDate = null;
        target.inputGender = null;
        target.inputZipCode = null;
        target.inputCountry = null;
        target.inputLayoutFullName = null;
        target.inputLayoutBirthDate = null;
        target.inputLayoutGender = null;
        target.inputLayoutZipCode = null;
        target.inputLayoutCountry = null;
        target.txtSave = null;
        target.imgProUser = null;
        target.layoutDeleteAccount = null;

        // Removing each listener drops its captured reference to the activity. Nulling the field
        // drops this object's reference to the view.
        view2131362311.setOnClickListener(null);
        view2131362311 = null;
        view2131361978.setOnClickListener(null);
        view2131361978 = null;
        view2131362310.setOnClickListener(null);
        view2131362310 = null;
        view2131361980.setOnClickListener(null);
        view2131361980 = null;
        view2131361979.setOnClickListener(null);
        view2131361979 = null;
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        view2131362580.setOnClickListener(null);
        view2131362580 = null;
        view2131362574.setOnClickListener(null);
        view2131362574 = null;
        view2131362573.setOnClickListener(null);
        view2131362573 = null;
        view2131362042.setOnClickListener(null);
        view2131362042 = null;
        view2131361927.setOnClickListener(null);
        view2131361927 = null;
        view2131362243.setOnClickListener(null);
        view2131362243 = null;
        view2131362283.setOnClickListener(null);
        view2131362283 = null;
    }
}
