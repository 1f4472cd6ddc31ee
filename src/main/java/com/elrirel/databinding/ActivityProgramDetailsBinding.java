/*
 * Exposes the views of the activity_program_details layout: a ConstraintLayout root, several
 * TextViews, a CircleImageView, a FrameLayout toolbar and a ScrollView, each as a public final
 * field. inflate creates the tree from the layout resource and hands it to bind. bind finds all
 * eight children below the root in a fixed order and only then calls the private constructor, so
 * every field of a returned object is set. A missing child stops the process with a
 * NullPointerException that names its resource ID.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProgramDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView programDetailsProgramDescription;

  @NonNull
  public final TextView programDetailsProgramName;

  @NonNull
  public final FrameLayout programDetailsToolbar;

  @NonNull
  public final TextView programDetailsTrainerAbout;

  @NonNull
  public final TextView programDetailsTrainerDescription;

  /**
   * bind expects the view with this ID to be a CircleImageView. A view of another class under the
   * same ID fails the cast when it is assigned.
   */
  @NonNull
  public final CircleImageView programDetailsTrainerImage;

  @NonNull
  public final TextView programDetailsTrainerInstagram;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Its parameter
   * order must match the argument order there. Five parameters are TextViews, so swapping two of
   * them would still compile but would bind the wrong views.
   */
  private ActivityProgramDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView programDetailsProgramDescription,
      @NonNull TextView programDetailsProgramName, @NonNull FrameLayout programDetailsToolbar,
      @NonNull TextView programDetailsTrainerAbout,
      @NonNull TextView programDetailsTrainerDescription,
      @NonNull CircleImageView programDetailsTrainerImage,
      @NonNull TextView programDetailsTrainerInstagram, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.programDetailsProgramDescription = programDetailsProgramDescription;
    this.programDetailsProgramName = programDetailsProgramName;
    this.programDetailsToolbar = programDetailsToolbar;
    this.programDetailsTrainerAbout = programDetailsTrainerAbout;
    this.programDetailsTrainerDescription = programDetailsTrainerDescription;
    this.programDetailsTrainerImage = programDetailsTrainerImage;
    this.programDetailsTrainerInstagram = programDetailsTrainerInstagram;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce suitable layout params. Attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each break missingId skips the remaining lookups and the constructor call and jumps to the
    // error path after the block. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.program_details_program_description;
      TextView programDetailsProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsProgramDescription == null) {
        break missingId;
      }

      id = R.id.program_details_program_name;
      TextView programDetailsProgramName = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsProgramName == null) {
        break missingId;
      }

      id = R.id.program_details_toolbar;
      FrameLayout programDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.program_details_trainer_about;
      TextView programDetailsTrainerAbout = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsTrainerAbout == null) {
        break missingId;
      }

      id = R.id.program_details_trainer_description;
      TextView programDetailsTrainerDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsTrainerDescription == null) {
        break missingId;
      }

      id = R.id.program_details_trainer_image;
      CircleImageView programDetailsTrainerImage = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsTrainerImage == null) {
        break missingId;
      }

      id = R.id.program_details_trainer_instagram;
      TextView programDetailsTrainerInstagram = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsTrainerInstagram == null) {
        break missingId;
      }

      // Example: if every ID above resolves but scrollView2 is absent, id equals R.id.scrollView2
      // at the break, so the exception message carries that resource's name.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here.
      return new ActivityProgramDetailsBinding((ConstraintLayout) rootView,
          programDetailsProgramDescription, programDetailsProgramName, programDetailsToolbar,
          programDetailsTrainerAbout, programDetailsTrainerDescription, programDetailsTrainerImage,
          programDetailsTrainerInstagram, scrollView2);
    }
    // getResourceName converts the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
