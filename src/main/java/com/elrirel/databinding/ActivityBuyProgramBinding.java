/*
 * Holds typed references to the views of the tree inflated from R.layout.activity_buy_program.
 * Both inflate overloads inflate that layout and pass the root to bind, and bind can also be
 * called on a tree that already exists. bind finds every required child before it builds the
 * object, so a binding never holds a null view; if a view is missing, it throws a
 * NullPointerException that names the missing resource.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityBuyProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buyProgramBackground;

  @NonNull
  public final Button buyProgramBuy;

  @NonNull
  public final ImageButton buyProgramClose;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityBuyProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buyProgramBackground, @NonNull Button buyProgramBuy,
      @NonNull ImageButton buyProgramClose) {
    this.rootView = rootView;
    this.buyProgramBackground = buyProgramBackground;
    this.buyProgramBuy = buyProgramBuy;
    this.buyProgramClose = buyProgramClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToRoot false, so it can build layout params from parent
    // without adding the view. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a null result leaves id holding that view's
    // id. For example, if the background is found but buy_program_buy is absent, the break leaves
    // id = R.id.buy_program_buy, and the exception names that resource.
    missingId: {
      id = R.id.buy_program_background;
      ImageView buyProgramBackground = ViewBindings.findChildViewById(rootView, id);
      if (buyProgramBackground == null) {
        break missingId;
      }

      id = R.id.buy_program_buy;
      Button buyProgramBuy = ViewBindings.findChildViewById(rootView, id);
      if (buyProgramBuy == null) {
        break missingId;
      }

      id = R.id.buy_program_close;
      ImageButton buyProgramClose = ViewBindings.findChildViewById(rootView, id);
      if (buyProgramClose == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityBuyProgramBinding((ConstraintLayout) rootView, buyProgramBackground,
          buyProgramBuy, buyProgramClose);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
