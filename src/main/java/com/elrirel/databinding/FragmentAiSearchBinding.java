/*
 * Binds the fragment_ai_search layout to fourteen typed child views under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind, which resolves every child id in a fixed order.
 * The first id that cannot be found aborts binding with a NullPointerException naming that id.
 * When all fourteen exist, the root is cast and everything is stored in final fields through the
 * private constructor. Each instance therefore refers to exactly one inflated tree and has no
 * mutable state of its own.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentAiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText inputPrompt;

  @NonNull
  public final TextView inputPromptDone;

  @NonNull
  public final RecyclerView mixList;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressSubtitle;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView stats;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Reachable only from bind, which passes a reference for every view or never gets this far.
   */
  private FragmentAiSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull ImageView clearIcon, @NonNull TextView emptyView, @NonNull LinearLayout errorLayout,
      @NonNull ImageView imgLoading, @NonNull LinearLayout inputLayout,
      @NonNull EditText inputPrompt, @NonNull TextView inputPromptDone,
      @NonNull RecyclerView mixList, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressSubtitle, @NonNull TextView progressTitle, @NonNull TextView stats,
      @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clearIcon = clearIcon;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.imgLoading = imgLoading;
    this.inputLayout = inputLayout;
    this.inputPrompt = inputPrompt;
    this.inputPromptDone = inputPromptDone;
    this.mixList = mixList;
    this.progressLayout = progressLayout;
    this.progressSubtitle = progressSubtitle;
    this.progressTitle = progressTitle;
    this.stats = stats;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation. The caller receives the tree unattached and must place
    // getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without adding
    // it. The addView branch then attaches it only on request, so attachToParent true demands a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnRetry;
      // Lookups follow the field order. For example, if emptyView and voiceIcon are both absent,
      // the loop of checks stops at emptyView, and voiceIcon is never searched.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputPrompt;
      EditText inputPrompt = ViewBindings.findChildViewById(rootView, id);
      if (inputPrompt == null) {
        break missingId;
      }

      id = R.id.inputPromptDone;
      TextView inputPromptDone = ViewBindings.findChildViewById(rootView, id);
      if (inputPromptDone == null) {
        break missingId;
      }

      id = R.id.mixList;
      RecyclerView mixList = ViewBindings.findChildViewById(rootView, id);
      if (mixList == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressSubtitle;
      TextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call below therefore means all fourteen ids resolved
      // under rootView.
      id = R.id.voiceIcon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every child check. A layout with a different root
      // type throws ClassCastException here, not the missing-view exception.
      return new FragmentAiSearchBinding((ConstraintLayout) rootView, btnRetry, clearIcon,
          emptyView, errorLayout, imgLoading, inputLayout, inputPrompt, inputPromptDone, mixList,
          progressLayout, progressSubtitle, progressTitle, stats, voiceIcon);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // and variables in separate namespaces. id still holds the failing view's id from the step
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
