/*
 * Binds a track row's title and artist views onto its holder, throwing if either is missing from
 * the layout, and nulls both on unbind. rootView is not touched here.
 */
package com.elrirel.ui.nowPlaying.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class TrackListViewHolder_ViewBinding implements Unbinder {
  private TrackListViewHolder target;

  public TrackListViewHolder_ViewBinding(TrackListViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackListViewHolder target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
  }
}
