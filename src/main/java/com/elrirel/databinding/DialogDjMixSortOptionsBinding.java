/*
 * Gives typed access to the views of the dialog_dj_mix_sort_options layout: a ConstraintLayout
 * root, a buttonSave TextView, and an ImageView and LinearLayout for each of Genre, MostFavorited,
 * MostPlayed, Newest and Trending. The inflate overloads create the view and pass it to bind. bind
 * resolves all 11 IDs under the root and builds the binding, or throws a NullPointerException
 * naming the first ID it cannot find. The root is reachable only through getRoot.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Built only by bind; each of its 12 fields is final and assigned once in the constructor.
 */
public final class DialogDjMixSortOptionsBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSave;

  /**
   * The img fields and layout fields form pairs, one per sort name; bind looks up all five images
   * before any layout.
   */
  @NonNull
  public final ImageView imgGenre;

  @NonNull
  public final ImageView imgMostFavorited;

  @NonNull
  public final ImageView imgMostPlayed;

  @NonNull
  public final ImageView imgNewest;

  @NonNull
  public final ImageView imgTrending;

  @NonNull
  public final LinearLayout layoutGenre;

  @NonNull
  public final LinearLayout layoutMostFavorited;

  @NonNull
  public final LinearLayout layoutMostPlayed;

  @NonNull
  public final LinearLayout layoutNewest;

  @NonNull
  public final LinearLayout layoutTrending;

  /**
   * Stores the references without checking them; bind has already ensured that none is null.
   */
  private DialogDjMixSortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSave, @NonNull ImageView imgGenre, @NonNull ImageView imgMostFavorited,
      @NonNull ImageView imgMostPlayed, @NonNull ImageView imgNewest,
      @NonNull ImageView imgTrending, @NonNull LinearLayout layoutGenre,
      @NonNull LinearLayout layoutMostFavorited, @NonNull LinearLayout layoutMostPlayed,
      @NonNull LinearLayout layoutNewest, @NonNull LinearLayout layoutTrending) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imgGenre = imgGenre;
    this.imgMostFavorited = imgMostFavorited;
    this.imgMostPlayed = imgMostPlayed;
    this.imgNewest = imgNewest;
    this.imgTrending = imgTrending;
    this.layoutGenre = layoutGenre;
    this.layoutMostFavorited = layoutMostFavorited;
    this.layoutMostPlayed = layoutMostPlayed;
    this.layoutNewest = layoutNewest;
    this.layoutTrending = layoutTrending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDjMixSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach give a detached view whose root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDjMixSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; parent, when given, only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.dialog_dj_mix_sort_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDjMixSortOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the exception code, with id naming
    // the view that failed.
    missingId: {
      id = R.id.buttonSave;
      // Each lookup searches below rootView, not rootView itself, and its result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException.
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imgGenre;
      ImageView imgGenre = ViewBindings.findChildViewById(rootView, id);
      if (imgGenre == null) {
        break missingId;
      }

      id = R.id.imgMostFavorited;
      ImageView imgMostFavorited = ViewBindings.findChildViewById(rootView, id);
      if (imgMostFavorited == null) {
        break missingId;
      }

      id = R.id.imgMostPlayed;
      ImageView imgMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (imgMostPlayed == null) {
        break missingId;
      }

      id = R.id.imgNewest;
      ImageView imgNewest = ViewBindings.findChildViewById(rootView, id);
      if (imgNewest == null) {
        break missingId;
      }

      id = R.id.imgTrending;
      ImageView imgTrending = ViewBindings.findChildViewById(rootView, id);
      if (imgTrending == null) {
        break missingId;
      }

      // Example: if layoutGenre is absent, the five images already found are discarded, id becomes
      // R.id.layoutGenre, and the four remaining layouts are never searched.
      id = R.id.layoutGenre;
      LinearLayout layoutGenre = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenre == null) {
        break missingId;
      }

      id = R.id.layoutMostFavorited;
      LinearLayout layoutMostFavorited = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostFavorited == null) {
        break missingId;
      }

      id = R.id.layoutMostPlayed;
      LinearLayout layoutMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostPlayed == null) {
        break missingId;
      }

      id = R.id.layoutNewest;
      LinearLayout layoutNewest = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewest == null) {
        break missingId;
      }

      id = R.id.layoutTrending;
      LinearLayout layoutTrending = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrending == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this can only happen
      // after all 11 lookups have succeeded.
      return new DialogDjMixSortOptionsBinding((ConstraintLayout) rootView, buttonSave, imgGenre,
          imgMostFavorited, imgMostPlayed, imgNewest, imgTrending, layoutGenre, layoutMostFavorited,
          layoutMostPlayed, layoutNewest, layoutTrending);
    }
    // Missing views are reported as NullPointerException carrying the resource name, for example
    // "com.elrirel:id/imgGenre".
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is returned only when complete; any missing view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
