/*
 * Fills the seven view fields of one mix list row from its item view and clears them on unbind.
 * Every lookup is required, so the row layout must hold each id with the matching widget type. The
 * holder constructor creates this binding through ButterKnife.bind.
 */
package com.elrirel.ui.main.music.mixes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ViewAllMixListAdapter$MixViewHolder_ViewBinding implements Unbinder {
  private ViewAllMixListAdapter.MixViewHolder target;

  @UiThread
  public ViewAllMixListAdapter$MixViewHolder_ViewBinding(ViewAllMixListAdapter.MixViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the given class, e.g.
    // imgNewTag must be a TextView.
    target.mri_image = Utils.findRequiredViewAsType(source, R.id.mri_image, "field 'mri_image'", ImageView.class);
    target.mri_dj_image = Utils.findRequiredViewAsType(source, R.id.mri_dj_image, "field 'mri_dj_image'", ImageView.class);
    target.mri_dj_name = Utils.findRequiredViewAsType(source, R.id.mri_dj_name, "field 'mri_dj_name'", TextView.class);
    target.mri_name = Utils.findRequiredViewAsType(source, R.id.mri_name, "field 'mri_name'", TextView.class);
    target.mri_genre_name_plays = Utils.findRequiredViewAsType(source, R.id.mri_genre_name_plays, "field 'mri_genre_name_plays'", TextView.class);
    target.imgNewTag = Utils.findRequiredViewAsType(source, R.id.imgNewTag, "field 'imgNewTag'", TextView.class);
    target.imgPopular = Utils.findRequiredViewAsType(source, R.id.imgPopular, "field 'imgPopular'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewAllMixListAdapter.MixViewHolder target = this.target;
    // Only the first unbind() succeeds; clearing this.target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mri_image = null;
    target.mri_dj_image = null;
    target.mri_dj_name = null;
    target.mri_name = null;
    target.mri_genre_name_plays = null;
    target.imgNewTag = null;
    target.imgPopular = null;
  }
}
