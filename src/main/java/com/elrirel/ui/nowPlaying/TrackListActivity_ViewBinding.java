/*
 * Binds the track list screen's views into TrackListActivity fields and wires its buttons' clicks
 * to the activity's handlers, then undoes both in unbind. The superclass binds its own views
 * first, and unbind clears this class's fields and listeners before handing back to it. Seven
 * views get listeners: three are required and fail the bind if absent, and four are looked up with
 * findViewById and wired only when the layout contains them. Each listener view is kept in a field
 * so unbind can detach it.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;

public class TrackListActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
  private TrackListActivity target;

  /**
   * This and the six view7f0b fields below each hold a view that was given a click listener, so
   * unbind can remove it; the four optional ones stay null when the layout lacks the view.
   */
  private View view7f0b00a4;

  private View view7f0b0778;

  private View view7f0b0572;

  private View view7f0b057a;

  private View view7f0b00ac;

  private View view7f0b0574;

  private View view7f0b0575;

  @UiThread
  public TrackListActivity_ViewBinding(TrackListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackListActivity_ViewBinding(final TrackListActivity target, View source) {
    // The superclass binds its shared views before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tags = Utils.findRequiredViewAsType(source, R.id.atl_tags, "field 'tags'", TextView.class);
    target.djNameBelow = Utils.findRequiredViewAsType(source, R.id.atl_dj_name_below_image, "field 'djNameBelow'", TextView.class);
    target.gop_songs = Utils.findRequiredViewAsType(source, R.id.gop_songs, "field 'gop_songs'", TextView.class);
    target.gop_mix_title = Utils.findRequiredViewAsType(source, R.id.gop_mix_title, "field 'gop_mix_title'", TextView.class);
    target.gop_length = Utils.findRequiredViewAsType(source, R.id.gop_length, "field 'gop_length'", TextView.class);
    target.gop_image = Utils.findRequiredViewAsType(source, R.id.gop_image, "field 'gop_image'", ImageView.class);
    target.djImage = Utils.findRequiredViewAsType(source, R.id.atl_dj_image, "field 'djImage'", ImageView.class);
    // The favorite icon is both a field and a click target, so the view is found once, cast for
    // the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.atl_favorite, "field 'favoriteIcon' and method 'onFavoriteMix'");
    target.favoriteIcon = Utils.castView(view, R.id.atl_favorite, "field 'favoriteIcon'", ImageView.class);
    view7f0b00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteMix();
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.atl_group, "field 'group'", Group.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.atl_rate, "field 'ratingBar'", AppCompatRatingBar.class);
    target.genreImage = Utils.findRequiredViewAsType(source, R.id.genreImage, "field 'genreImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_button, "field 'play_button'");
    target.play_button = Utils.castView(view, R.id.play_button, "field 'play_button'", ImageView.class);
    view7f0b0778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    // Optional target: findViewById returns null when this layout has no such view, and then no
    // listener is set and the field stays null.
    view = source.findViewById(R.id.layout_cooldown_button);
    if (view != null) {
      view7f0b0572 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCoolDown();
        }
      });
    }
    view = source.findViewById(R.id.layout_nowplaying_interval);
    if (view != null) {
      view7f0b057a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onActivity();
        }
      });
    }
    // The share view is required but only wired to a handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.atl_share, "method 'onShareMix'");
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMix();
      }
    });
    view = source.findViewById(R.id.layout_forward);
    if (view != null) {
      view7f0b0574 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkipTrack();
        }
      });
    }
    view = source.findViewById(R.id.layout_next_track);
    if (view != null) {
      view7f0b0575 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextMix();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TrackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tags = null;
    target.djNameBelow = null;
    target.gop_songs = null;
    target.gop_mix_title = null;
    target.gop_length = null;
    target.gop_image = null;
    target.djImage = null;
    target.favoriteIcon = null;
    target.group = null;
    target.ratingBar = null;
    target.genreImage = null;
    target.play_button = null;
    target.mainLayout = null;

    // Required views are non-null after a successful bind, so they are detached without a check;
    // the optional ones below are checked because their lookup may have found nothing.
    view7f0b00a4.setOnClickListener(null);
    view7f0b00a4 = null;
    view7f0b0778.setOnClickListener(null);
    view7f0b0778 = null;
    if (view7f0b0572 != null) {
      view7f0b0572.setOnClickListener(null);
      view7f0b0572 = null;
    }
    if (view7f0b057a != null) {
      view7f0b057a.setOnClickListener(null);
      view7f0b057a = null;
    }
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
    if (view7f0b0574 != null) {
      view7f0b0574.setOnClickListener(null);
      view7f0b0574 = null;
    }
    if (view7f0b0575 != null) {
      view7f0b0575.setOnClickListener(null);
      view7f0b0575 = null;
    }

    // Runs last so the superclass clears its own bindings after this class's.
    super.unbind();
  }
}
