/*
 * Gives typed access to the views of the fragment_onbording_first_step layout, whose root is a
 * NestedScrollView. inflate builds the hierarchy and hands its root to bind. bind fetches eight
 * children by id and takes scrollView from the root itself. It then returns the holder or throws
 * naming the first missing id. getRoot and scrollView therefore refer to the same view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Instances exist only through bind; every public field is final.
 */
public final class FragmentOnbordingFirstStepBinding implements ViewBinding {
  /**
   * The same object as scrollView; see bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button btnObLogin;

  @NonNull
  public final TextView btnWhy;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailPh;

  @NonNull
  public final TextView elriRelTitle;

  @NonNull
  public final ImageView obBannerImage;

  /**
   * Not a separate child: bind assigns the cast root, so this equals getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes rootView and scrollView separately, though bind passes the same view for both.
   */
  private FragmentOnbordingFirstStepBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnGetStarted,
      @NonNull Button btnObLogin, @NonNull TextView btnWhy, @NonNull EditText email,
      @NonNull ImageView emailPh, @NonNull TextView elriRelTitle,
      @NonNull ImageView obBannerImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnGetStarted = btnGetStarted;
    this.btnObLogin = btnObLogin;
    this.btnWhy = btnWhy;
    this.email = email;
    this.emailPh = emailPh;
    this.elriRelTitle = elriRelTitle;
    this.obBannerImage = obBannerImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbordingFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbordingFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_onbording_first_step, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView holding all eight looked-up ids below it.
   */
  @NonNull
  public static FragmentOnbordingFirstStepBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Order decides which id is reported when several are absent: with email and obBannerImage
    // both missing, email is named.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnObLogin;
      Button btnObLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnObLogin == null) {
        break missingId;
      }

      id = R.id.btnWhy;
      TextView btnWhy = ViewBindings.findChildViewById(rootView, id);
      if (btnWhy == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailPh;
      ImageView emailPh = ViewBindings.findChildViewById(rootView, id);
      if (emailPh == null) {
        break missingId;
      }

      id = R.id.elriRelTitle;
      TextView elriRelTitle = ViewBindings.findChildViewById(rootView, id);
      if (elriRelTitle == null) {
        break missingId;
      }

      id = R.id.obBannerImage;
      ImageView obBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (obBannerImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips the view it
      // starts from; the cast fails here, before the constructor, if the root is another type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentOnbordingFirstStepBinding((NestedScrollView) rootView, bottomLayout,
          btnGetStarted, btnObLogin, btnWhy, email, emailPh, elriRelTitle, obBannerImage,
          scrollView);
    }
    // id is the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
