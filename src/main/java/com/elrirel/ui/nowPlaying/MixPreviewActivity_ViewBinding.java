/*
 * Binds MixPreviewActivity's views on top of the base grid binding: the superclass constructor
 * binds inherited fields first, then this constructor fills the mix detail fields and wires the
 * favorite and share buttons to debouncing listeners. Every lookup here is required, so a layout
 * without any of these ids makes the bind fail. unbind clears this class's fields and listeners,
 * then delegates to the superclass, and throws IllegalStateException on a second call.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;

public class MixPreviewActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
  private MixPreviewActivity target;

  private View favoriteClickView;

  private View shareClickView;

  public MixPreviewActivity_ViewBinding(MixPreviewActivity target) {
    // The one-argument form binds against the activity's window decor view, so ids anywhere in its
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  public MixPreviewActivity_ViewBinding(final MixPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.artistList = Utils.findRequiredViewAsType(source, R.id.atl_artists, "field 'artistList'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.atl_tags, "field 'tags'", TextView.class);
    target.djNameBelow = Utils.findRequiredViewAsType(source, R.id.atl_dj_name_below_image, "field 'djNameBelow'", TextView.class);
    target.mixTitle = Utils.findRequiredViewAsType(source, R.id.atl_mix_title, "field 'mixTitle'", TextView.class);
    target.mixImage = Utils.findRequiredViewAsType(source, R.id.atl_image, "field 'mixImage'", ImageView.class);
    target.djImage = Utils.findRequiredViewAsType(source, R.id.atl_dj_image, "field 'djImage'", ImageView.class);
    // One view serves as both the favoriteIcon field and the favorite click target; the
    // description names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.atl_favorite, "field 'favoriteIcon' and method 'onFavoriteMix'");
    target.favoriteIcon = Utils.castView(view, R.id.atl_favorite, "field 'favoriteIcon'", ImageView.class);
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteMix();
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.atl_group, "field 'group'", Group.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.atl_rate, "field 'ratingBar'", AppCompatRatingBar.class);
    // atl_rate_button is stored as a plain View, so no cast is applied.
    target.atl_rate_button = Utils.findRequiredView(source, R.id.atl_rate_button, "field 'atl_rate_button'");
    target.genreImage = Utils.findRequiredViewAsType(source, R.id.genreImage, "field 'genreImage'", ImageView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.gop_play = Utils.findRequiredViewAsType(source, R.id.gop_play, "field 'gop_play'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    // The share button has no field on the target; its view is kept only in shareClickView so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.atl_share, "method 'onShareMix'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMix();
      }
    });
  }

  @Override
  public void unbind() {
    MixPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistList = null;
    target.tags = null;
    target.djNameBelow = null;
    target.mixTitle = null;
    target.mixImage = null;
    target.djImage = null;
    target.favoriteIcon = null;
    target.group = null;
    target.ratingBar = null;
    target.atl_rate_button = null;
    target.genreImage = null;
    target.buttonLayout = null;
    target.gop_play = null;
    target.mainLayout = null;

    // The constructor either set both click views or threw, so no null checks are needed.
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // The superclass unbind runs last and clears the inherited fields through its own target
    // reference.
    super.unbind();
  }
}
