/*
 * Binds the activity_webview_display layout to a ConstraintLayout root and four child views: an
 * ImageView backBtn, a RelativeLayout headerView, a WebView and a TextView webtitle. inflate
 * builds the tree and passes it to bind. bind requires all four children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityWebviewDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Bound like any other view. Nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webtitle;

  private ActivityWebviewDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout headerView, @NonNull WebView webView,
      @NonNull TextView webtitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerView = headerView;
    this.webView = webView;
    this.webtitle = webtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_display, parent, false);
    // A non-null parent is required when attachToParent is true. The root is added only after
    // inflation has run with attach set to false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // Lookups run in the order backBtn, headerView, webView, webtitle. If both webView and
      // webtitle were absent, only webView would be reported, because the block exits at the first
      // null.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webtitle;
      TextView webtitle = ViewBindings.findChildViewById(rootView, id);
      if (webtitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWebviewDisplayBinding((ConstraintLayout) rootView, backBtn, headerView,
          webView, webtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
