/*
 * Binds the grid_program_redesign_item layout, a FrameLayout root holding image, program_completed
 * and program_continue. It works the same way as the non-redesign program item, but here image
 * must be a RoundedImageView. Both inflate paths end in bind, which checks the three ids in order
 * and builds the holder only when all three resolve. Otherwise it throws, naming the first missing
 * id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.ProgramCompleteProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridProgramRedesignItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ProgramCompleteProgressView programCompleted;

  @NonNull
  public final LinearLayout programContinue;

  /**
   * Private; reached only from bind once all three views are known to be non-null.
   */
  private GridProgramRedesignItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull ProgramCompleteProgressView programCompleted,
      @NonNull LinearLayout programContinue) {
    this.rootView = rootView;
    this.image = image;
    this.programCompleted = programCompleted;
    this.programContinue = programContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProgramRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProgramRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent only supplies
    // layout params. An explicit addView below performs the attachment.
    View root = inflater.inflate(R.layout.grid_program_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root; any other root type fails at the cast below with
   * ClassCastException.
   */
  @NonNull
  public static GridProgramRedesignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view. For
    // example, if image is present but program_completed is absent, the block exits at the second
    // check with id equal to R.id.program_completed.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.program_completed;
      ProgramCompleteProgressView programCompleted = ViewBindings.findChildViewById(rootView, id);
      if (programCompleted == null) {
        break missingId;
      }

      id = R.id.program_continue;
      LinearLayout programContinue = ViewBindings.findChildViewById(rootView, id);
      if (programContinue == null) {
        break missingId;
      }

      return new GridProgramRedesignItemBinding((FrameLayout) rootView, image, programCompleted,
          programContinue);
    }
    // The id is turned into a package:type/entry resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
