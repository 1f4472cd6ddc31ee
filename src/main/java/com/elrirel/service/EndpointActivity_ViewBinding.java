/*
 * Wires EndpointActivity to its layout: it looks up each annotated view by id, stores it in the
 * matching activity field, and routes the two buttons' clicks to onSave and onCancel. The bindings
 * last until unbind clears them, and a second unbind then fails.
 */
package com.elrirel.service;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class EndpointActivity_ViewBinding implements Unbinder {
  private EndpointActivity target;

  private View view2131427645;

  private View view2131427643;

  public EndpointActivity_ViewBinding(EndpointActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EndpointActivity_ViewBinding(final EndpointActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", RadioGroup.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", RadioGroup.class);
    target.httpButton = Utils.findRequiredViewAsType(source, R.id.http, "field 'httpButton'", RadioButton.class);
    target.httpsButton = Utils.findRequiredViewAsType(source, R.id.https, "field 'httpsButton'", RadioButton.class);
    target.devButton = Utils.findRequiredViewAsType(source, R.id.dev, "field 'devButton'", RadioButton.class);
    target.prodButton = Utils.findRequiredViewAsType(source, R.id.prod, "field 'prodButton'", RadioButton.class);
    target.otherButton = Utils.findRequiredViewAsType(source, R.id.other, "field 'otherButton'", RadioButton.class);
    target.customURL = Utils.findRequiredViewAsType(source, R.id.custom, "field 'customURL'", EditText.class);
    view2131427645 = Utils.findRequiredView(source, R.id.button_two, "method 'onSave'");
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap runs onSave once.
    view2131427645.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSave();
      }
    });
    view2131427643 = Utils.findRequiredView(source, R.id.button_one, "method 'onCancel'");
    view2131427643.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    EndpointActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocol = null;
    target.url = null;
    target.httpButton = null;
    target.httpsButton = null;
    target.devButton = null;
    target.prodButton = null;
    target.otherButton = null;
    target.customURL = null;

    // Removing the click listeners stops the buttons from calling back into the finished activity.
    view2131427645.setOnClickListener(null);
    view2131427645 = null;
    view2131427643.setOnClickListener(null);
    view2131427643 = null;
  }
}
