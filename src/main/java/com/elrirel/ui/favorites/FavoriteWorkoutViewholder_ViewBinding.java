/*
 * Looks up each view field of a FavoriteWorkoutViewholder in the given root view and clears those
 * fields again on unbind. The GridViewHolder fields are handled by the superclass, before this
 * class's own fields when binding and after them when unbinding.
 */
package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder_ViewBinding;

public class FavoriteWorkoutViewholder_ViewBinding extends GridViewHolder_ViewBinding {
  private FavoriteWorkoutViewholder target;

  @UiThread
  public FavoriteWorkoutViewholder_ViewBinding(FavoriteWorkoutViewholder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is absent or the view has the wrong type, and the quoted
    // field name goes into that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.workout_duration, "field 'tvDuration'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.workout_calories, "field 'tvCalories'", TextView.class);
    target.tvIntensity = Utils.findRequiredViewAsType(source, R.id.workout_intensity, "field 'tvIntensity'", TextView.class);
    // An optional lookup yields null when the id is absent, matching the @Nullable field.
    target.ivFavorite = Utils.findOptionalViewAsType(source, R.id.workout_favorite, "field 'ivFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteWorkoutViewholder target = this.target;
    // Calling unbind a second time fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDuration = null;
    target.tvCalories = null;
    target.tvIntensity = null;
    target.ivFavorite = null;

    super.unbind();
  }
}
