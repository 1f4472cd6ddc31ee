/*
 * Binds the instructor-playlists layout, a FrameLayout root holding a toolbar row, a search area
 * with a text field and a RecyclerView grid, a main list, a progress bar, and an error panel with
 * a reload button. inflate builds the tree from the layout resource and passes the root to bind.
 * bind checks the 14 required children in order, throwing at the first absent one, and otherwise
 * builds the binding through the private constructor. The binding only holds view references and
 * adds no behaviour to them.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentInstructorPlaylistsBinding implements ViewBinding {
  /**
   * Root of the tree, the same object that djContainer holds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root rather than by a lookup, so djContainer and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout djContainer;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final RelativeLayout mainList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final RecyclerView searchGrid;

  @NonNull
  public final RelativeLayout searchList;

  @NonNull
  public final EditText searchTerm;

  /**
   * Typed as RelativeLayout, not a Toolbar class, so the layout's toolbar id must sit on a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final ImageView trainerBack;

  /**
   * Private so that bind is the only caller, which means every field is non-null once constructed.
   */
  private FragmentInstructorPlaylistsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout djContainer, @NonNull RelativeLayout error,
      @NonNull TextView errorMessage, @NonNull ImageButton favorites,
      @NonNull RelativeLayout mainList, @NonNull ProgressBar progress,
      @NonNull Button reloadButton, @NonNull ImageButton search,
      @NonNull RelativeLayout searchArea, @NonNull RecyclerView searchGrid,
      @NonNull RelativeLayout searchList, @NonNull EditText searchTerm,
      @NonNull RelativeLayout toolbar, @NonNull TextView toolbarCenteredTitle,
      @NonNull ImageView trainerBack) {
    this.rootView = rootView;
    this.djContainer = djContainer;
    this.error = error;
    this.errorMessage = errorMessage;
    this.favorites = favorites;
    this.mainList = mainList;
    this.progress = progress;
    this.reloadButton = reloadButton;
    this.search = search;
    this.searchArea = searchArea;
    this.searchGrid = searchGrid;
    this.searchList = searchList;
    this.searchTerm = searchTerm;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.trainerBack = trainerBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructorPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructorPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. parent must be non-null
    // when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_instructor_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructorPlaylistsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's top view is not a FrameLayout. Because
      // it runs first, it fails before any lookup does.
      FrameLayout djContainer = (FrameLayout) rootView;

      id = R.id.error;
      // The first lookup, so an absent error view is reported even if later views are also
      // missing.
      RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.mainList;
      RelativeLayout mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_area;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchGrid;
      // The assignment throws ClassCastException if the view under searchGrid is not a
      // RecyclerView.
      RecyclerView searchGrid = ViewBindings.findChildViewById(rootView, id);
      if (searchGrid == null) {
        break missingId;
      }

      id = R.id.searchList;
      RelativeLayout searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_term;
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment throws ClassCastException if the view under toolbar is not a
      // RelativeLayout.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.trainer_back;
      ImageView trainerBack = ViewBindings.findChildViewById(rootView, id);
      if (trainerBack == null) {
        break missingId;
      }

      // Reached only when all 14 lookups found their views. The root is passed twice, once as
      // rootView and once as djContainer.
      return new FragmentInstructorPlaylistsBinding((FrameLayout) rootView, djContainer, error,
          errorMessage, favorites, mainList, progress, reloadButton, search, searchArea, searchGrid,
          searchList, searchTerm, toolbar, toolbarCenteredTitle, trainerBack);
    }
    // id holds the failing lookup's id because each assignment comes before its lookup. For
    // example, if search_term is absent, the message names search_term's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
