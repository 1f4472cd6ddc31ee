/*
 * Holds typed references to the widget_section_footer layout: a LinearLayout root with five
 * LinearLayout entries, menuDJs, menuFavorites, menuGenre, menuRunning and menuStations, each
 * paired with a TextView. bind looks up all ten children in pair order, each container before its
 * text. It builds the binding only when every child is found; otherwise it throws naming the first
 * absent id. Both inflate overloads build the tree and call bind, so the same checks apply however
 * the binding is made.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetSectionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container field is followed by its matching text field. All ten are passed to the
   * constructor in this same order, so adding an entry means changing the fields, the constructor
   * and bind together.
   */
  @NonNull
  public final LinearLayout menuDJs;

  @NonNull
  public final TextView menuDjText;

  @NonNull
  public final LinearLayout menuFavorites;

  @NonNull
  public final TextView menuFavoritesText;

  @NonNull
  public final LinearLayout menuGenre;

  @NonNull
  public final TextView menuGenreText;

  @NonNull
  public final LinearLayout menuRunning;

  @NonNull
  public final TextView menuRunningText;

  @NonNull
  public final LinearLayout menuStations;

  @NonNull
  public final TextView menuStationsText;

  /**
   * Parameters are positional and many share a type. Swapping two LinearLayout or two TextView
   * arguments still compiles but binds the wrong views.
   */
  private WidgetSectionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDJs, @NonNull TextView menuDjText,
      @NonNull LinearLayout menuFavorites, @NonNull TextView menuFavoritesText,
      @NonNull LinearLayout menuGenre, @NonNull TextView menuGenreText,
      @NonNull LinearLayout menuRunning, @NonNull TextView menuRunningText,
      @NonNull LinearLayout menuStations, @NonNull TextView menuStationsText) {
    this.rootView = rootView;
    this.menuDJs = menuDJs;
    this.menuDjText = menuDjText;
    this.menuFavorites = menuFavorites;
    this.menuFavoritesText = menuFavoritesText;
    this.menuGenre = menuGenre;
    this.menuGenreText = menuGenreText;
    this.menuRunning = menuRunning;
    this.menuRunningText = menuRunningText;
    this.menuStations = menuStations;
    this.menuStationsText = menuStationsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root. When attachToParent is true
    // the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSectionFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups go container then text for each entry. With menu_genre_text absent, the block
      // exits there, and menuRunning and menuStations are never searched.
      id = R.id.menuDJs;
      LinearLayout menuDJs = ViewBindings.findChildViewById(rootView, id);
      if (menuDJs == null) {
        break missingId;
      }

      id = R.id.menu_dj_text;
      TextView menuDjText = ViewBindings.findChildViewById(rootView, id);
      if (menuDjText == null) {
        break missingId;
      }

      id = R.id.menuFavorites;
      LinearLayout menuFavorites = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorites == null) {
        break missingId;
      }

      id = R.id.menu_favorites_text;
      TextView menuFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (menuFavoritesText == null) {
        break missingId;
      }

      id = R.id.menuGenre;
      LinearLayout menuGenre = ViewBindings.findChildViewById(rootView, id);
      if (menuGenre == null) {
        break missingId;
      }

      id = R.id.menu_genre_text;
      TextView menuGenreText = ViewBindings.findChildViewById(rootView, id);
      if (menuGenreText == null) {
        break missingId;
      }

      id = R.id.menuRunning;
      LinearLayout menuRunning = ViewBindings.findChildViewById(rootView, id);
      if (menuRunning == null) {
        break missingId;
      }

      id = R.id.menu_running_text;
      TextView menuRunningText = ViewBindings.findChildViewById(rootView, id);
      if (menuRunningText == null) {
        break missingId;
      }

      id = R.id.menuStations;
      LinearLayout menuStations = ViewBindings.findChildViewById(rootView, id);
      if (menuStations == null) {
        break missingId;
      }

      id = R.id.menu_stations_text;
      TextView menuStationsText = ViewBindings.findChildViewById(rootView, id);
      if (menuStationsText == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // any type mismatch of the root.
      return new WidgetSectionFooterBinding((LinearLayout) rootView, menuDJs, menuDjText,
          menuFavorites, menuFavoritesText, menuGenre, menuGenreText, menuRunning, menuRunningText,
          menuStations, menuStationsText);
    }
    // The message carries the full resource name of the id left in place by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
