/*
 * Binds the views of the strength-finish layout, a screen with a coach image, name and handle, a
 * message, a rating bar and an action button, to typed fields. inflate builds the tree from
 * R.layout.activity_strength_finish and passes its root to bind, which finds each child id in a
 * fixed order. Every view in this layout is required: the first one not found ends bind with a
 * NullPointerException naming its id. The resulting object just holds the found views, with
 * FrameLayout as the root.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is non-null and final, set once through the private constructor after bind has
 * checked each lookup.
 */
public final class ActivityStrengthFinishBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to FrameLayout, so the layout's top element
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layer;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView strengthFinishActionbuttonText;

  @NonNull
  public final FrameLayout strengthFinishActionbuttonWrapper;

  @NonNull
  public final ImageButton strengthFinishCloseButton;

  /**
   * Typed as the third-party CircleImageView, so the layout must use that class for this id or the
   * lookup's result will not match the declared type.
   */
  @NonNull
  public final CircleImageView strengthFinishCoachImage;

  @NonNull
  public final TextView strengthFinishCoachInstagram;

  @NonNull
  public final TextView strengthFinishCoachName;

  @NonNull
  public final ImageView strengthFinishFlag;

  @NonNull
  public final TextView strengthFinishMessage;

  @NonNull
  public final TextView strengthFinishRateMix;

  /**
   * AppCompatRatingBar rather than the framework RatingBar, so the layout element for this id must
   * be of that class or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar strengthFinishRatingBar;

  @NonNull
  public final TextView strengthFinishTitle;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private ActivityStrengthFinishBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layer, @NonNull ScrollView scrollView3, @NonNull Space space,
      @NonNull TextView strengthFinishActionbuttonText,
      @NonNull FrameLayout strengthFinishActionbuttonWrapper,
      @NonNull ImageButton strengthFinishCloseButton,
      @NonNull CircleImageView strengthFinishCoachImage,
      @NonNull TextView strengthFinishCoachInstagram, @NonNull TextView strengthFinishCoachName,
      @NonNull ImageView strengthFinishFlag, @NonNull TextView strengthFinishMessage,
      @NonNull TextView strengthFinishRateMix,
      @NonNull AppCompatRatingBar strengthFinishRatingBar, @NonNull TextView strengthFinishTitle) {
    this.rootView = rootView;
    this.layer = layer;
    this.scrollView3 = scrollView3;
    this.space = space;
    this.strengthFinishActionbuttonText = strengthFinishActionbuttonText;
    this.strengthFinishActionbuttonWrapper = strengthFinishActionbuttonWrapper;
    this.strengthFinishCloseButton = strengthFinishCloseButton;
    this.strengthFinishCoachImage = strengthFinishCoachImage;
    this.strengthFinishCoachInstagram = strengthFinishCoachInstagram;
    this.strengthFinishCoachName = strengthFinishCoachName;
    this.strengthFinishFlag = strengthFinishFlag;
    this.strengthFinishMessage = strengthFinishMessage;
    this.strengthFinishRateMix = strengthFinishRateMix;
    this.strengthFinishRatingBar = strengthFinishRatingBar;
    this.strengthFinishTitle = strengthFinishTitle;
  }

  /**
   * Returns the FrameLayout that bind received, the top of this layout's tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not derived
   * from a container.
   */
  @NonNull
  public static ActivityStrengthFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.activity_strength_finish, parent, false);
    // When attachToParent is true parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view whose subtree has all the expected ids, such as a root inflated elsewhere.
   */
  @NonNull
  public static ActivityStrengthFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the failing lookup; if layer and
    // space are both missing, layer is reported because it is checked first.
    missingId: {
      id = R.id.layer;
      RelativeLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.strength_finish_actionbutton_text;
      TextView strengthFinishActionbuttonText = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishActionbuttonText == null) {
        break missingId;
      }

      id = R.id.strength_finish_actionbutton_wrapper;
      FrameLayout strengthFinishActionbuttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishActionbuttonWrapper == null) {
        break missingId;
      }

      id = R.id.strength_finish_close_button;
      ImageButton strengthFinishCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishCloseButton == null) {
        break missingId;
      }

      id = R.id.strength_finish_coach_image;
      CircleImageView strengthFinishCoachImage = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishCoachImage == null) {
        break missingId;
      }

      id = R.id.strength_finish_coach_instagram;
      TextView strengthFinishCoachInstagram = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishCoachInstagram == null) {
        break missingId;
      }

      id = R.id.strength_finish_coach_name;
      TextView strengthFinishCoachName = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishCoachName == null) {
        break missingId;
      }

      id = R.id.strength_finish_flag;
      ImageView strengthFinishFlag = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishFlag == null) {
        break missingId;
      }

      id = R.id.strength_finish_message;
      TextView strengthFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishMessage == null) {
        break missingId;
      }

      id = R.id.strength_finish_rate_mix;
      TextView strengthFinishRateMix = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishRateMix == null) {
        break missingId;
      }

      id = R.id.strength_finish_rating_bar;
      AppCompatRatingBar strengthFinishRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishRatingBar == null) {
        break missingId;
      }

      id = R.id.strength_finish_title;
      TextView strengthFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (strengthFinishTitle == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ActivityStrengthFinishBinding((FrameLayout) rootView, layer, scrollView3, space,
          strengthFinishActionbuttonText, strengthFinishActionbuttonWrapper,
          strengthFinishCloseButton, strengthFinishCoachImage, strengthFinishCoachInstagram,
          strengthFinishCoachName, strengthFinishFlag, strengthFinishMessage, strengthFinishRateMix,
          strengthFinishRatingBar, strengthFinishTitle);
    }
    // The numeric id is turned into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
