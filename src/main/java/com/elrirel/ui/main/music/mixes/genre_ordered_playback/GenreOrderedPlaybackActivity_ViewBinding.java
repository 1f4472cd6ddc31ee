/*
 * Connects the genre-ordered playback activity's fields to views in its layout and wires four
 * views to its click handlers. The constructor looks up each view by id in the given root,
 * requires it to exist with the expected type, and stores it on the target activity. The
 * favourite, preview, share and play views get debouncing click listeners that call the matching
 * target method. unbind reverses this: it nulls every field it set, removes the listeners, then
 * lets the base binding clear its own fields, and it may run only once.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public class GenreOrderedPlaybackActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private GenreOrderedPlaybackActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners after the target's fields are
   * nulled; the play view has no target field, so this is its only reference.
   */
  private View favoriteClickView;

  private View previewClickView;

  private View shareClickView;

  private View playClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public GenreOrderedPlaybackActivity_ViewBinding(GenreOrderedPlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenreOrderedPlaybackActivity_ViewBinding(final GenreOrderedPlaybackActivity target,
      View source) {
    // The base binding binds its own views from the same source before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time instead of as a later null.
    target.artistList = Utils.findRequiredViewAsType(source, R.id.gop_artists, "field 'artistList'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.gop_tags, "field 'tags'", TextView.class);
    target.djNameBelow = Utils.findRequiredViewAsType(source, R.id.gop_dj_name_below_image, "field 'djNameBelow'", TextView.class);
    target.mixlength = Utils.findRequiredViewAsType(source, R.id.gop_length, "field 'mixlength'", TextView.class);
    target.mixTitle = Utils.findRequiredViewAsType(source, R.id.gop_mix_title, "field 'mixTitle'", TextView.class);
    target.mixImage = Utils.findRequiredViewAsType(source, R.id.gop_image, "field 'mixImage'", ImageView.class);
    target.djImage = Utils.findRequiredViewAsType(source, R.id.gop_dj_image, "field 'djImage'", ImageView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.gop_fav, "field 'favoriteIcon' and method 'onFavoriteMix'");
    target.favoriteIcon = Utils.castView(view, R.id.gop_fav, "field 'favoriteIcon'", ImageView.class);
    favoriteClickView = view;
    // The debouncing listener ignores a click that follows another before the first has been
    // handled, so a quick double tap calls onFavoriteMix once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteMix();
      }
    });
    view = Utils.findRequiredView(source, R.id.gop_preview, "field 'gop_previewIcon' and method 'onPreviewMix'");
    target.gop_previewIcon = view;
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewMix();
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.gop_group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.gop_share_view, "field 'shareButton' and method 'onShareMix'");
    target.shareButton = view;
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMix();
      }
    });
    target.genreImage = Utils.findRequiredViewAsType(source, R.id.genreImage, "field 'genreImage'", ImageView.class);
    target.genreName = Utils.findRequiredViewAsType(source, R.id.genreName, "field 'genreName'", TextView.class);
    target.genreDescription = Utils.findRequiredViewAsType(source, R.id.genreDescription, "field 'genreDescription'", TextView.class);
    target.sortByOptionLayout = Utils.findRequiredViewAsType(source, R.id.sortByOptionLayout, "field 'sortByOptionLayout'", LinearLayoutCompat.class);
    target.sectionHeaderText = Utils.findRequiredViewAsType(source, R.id.sectionHeaderText, "field 'sectionHeaderText'", TextView.class);
    target.currentSort = Utils.findRequiredViewAsType(source, R.id.currentSort, "field 'currentSort'", TextView.class);
    target.trendingIcon = Utils.findRequiredViewAsType(source, R.id.trendingIcon, "field 'trendingIcon'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", CoordinatorLayout.class);
    target.gopToolbar = Utils.findRequiredViewAsType(source, R.id.gop_toolbar, "field 'gopToolbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Play is only a click target; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.gop_play, "method 'onPlayMix'");
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayMix();
      }
    });
  }

  @Override
  public void unbind() {
    GenreOrderedPlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any repeated call.
    this.target = null;

    target.artistList = null;
    target.tags = null;
    target.djNameBelow = null;
    target.mixlength = null;
    target.mixTitle = null;
    target.mixImage = null;
    target.djImage = null;
    target.favoriteIcon = null;
    target.gop_previewIcon = null;
    target.group = null;
    target.shareButton = null;
    target.genreImage = null;
    target.genreName = null;
    target.genreDescription = null;
    target.sortByOptionLayout = null;
    target.sectionHeaderText = null;
    target.currentSort = null;
    target.trendingIcon = null;
    target.mainLayout = null;
    target.gopToolbar = null;
    target.toolbar = null;
    target.bottomLayout = null;
    target.shimmerFrameLayout = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
