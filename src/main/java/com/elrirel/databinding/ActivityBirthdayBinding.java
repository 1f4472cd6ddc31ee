/*
 * Holds typed references to the views of the activity_birthday layout: three NumberPicker
 * controls, a button, two text views and toolbar views under a FrameLayout root. inflate builds
 * the tree and passes its root to bind. bind finds each required child by id and builds the
 * binding only if all eight exist; otherwise it throws a NullPointerException with the resource
 * name of the first id not found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Immutable; every field is assigned once by the private constructor, which bind calls only after
 * all lookups succeed.
 */
public final class ActivityBirthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker birthdayPickerDay;

  @NonNull
  public final NumberPicker birthdayPickerMonth;

  @NonNull
  public final NumberPicker birthdayPickerYear;

  @NonNull
  public final Button birthdaySet;

  @NonNull
  public final TextView birthdayText1;

  @NonNull
  public final TextView birthdayText2;

  @NonNull
  public final FrameLayout birthdayToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker birthdayPickerDay, @NonNull NumberPicker birthdayPickerMonth,
      @NonNull NumberPicker birthdayPickerYear, @NonNull Button birthdaySet,
      @NonNull TextView birthdayText1, @NonNull TextView birthdayText2,
      @NonNull FrameLayout birthdayToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthdayPickerDay = birthdayPickerDay;
    this.birthdayPickerMonth = birthdayPickerMonth;
    this.birthdayPickerYear = birthdayPickerYear;
    this.birthdaySet = birthdaySet;
    this.birthdayText1 = birthdayText1;
    this.birthdayText2 = birthdayText2;
    this.birthdayToolbar = birthdayToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out of this block with id naming that
    // view, and no later id is tried.
    missingId: {
      id = R.id.birthday_picker_day;
      NumberPicker birthdayPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPickerDay == null) {
        break missingId;
      }

      id = R.id.birthday_picker_month;
      NumberPicker birthdayPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPickerMonth == null) {
        break missingId;
      }

      id = R.id.birthday_picker_year;
      NumberPicker birthdayPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPickerYear == null) {
        break missingId;
      }

      id = R.id.birthday_set;
      Button birthdaySet = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySet == null) {
        break missingId;
      }

      id = R.id.birthday_text1;
      TextView birthdayText1 = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText1 == null) {
        break missingId;
      }

      id = R.id.birthday_text2;
      TextView birthdayText2 = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText2 == null) {
        break missingId;
      }

      id = R.id.birthday_toolbar;
      FrameLayout birthdayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (birthdayToolbar == null) {
        break missingId;
      }

      // The resource id here is simply toolbar, while the FrameLayout above uses birthday_toolbar;
      // each id must resolve to a view of its declared type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; any other root type throws
      // ClassCastException here.
      return new ActivityBirthdayBinding((FrameLayout) rootView, birthdayPickerDay,
          birthdayPickerMonth, birthdayPickerYear, birthdaySet, birthdayText1, birthdayText2,
          birthdayToolbar, toolbar);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
