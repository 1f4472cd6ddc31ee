/*
 * Binds DjMixViewHolder's fields after the GridViewHolder bindings set up by the super
 * constructor. The lookups are optional, so a layout without one of these ids leaves that field
 * null instead of failing.
 */
package com.elrirel.ui.dj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder_ViewBinding;

public class DjMixViewHolder_ViewBinding extends GridViewHolder_ViewBinding {
  private DjMixViewHolder target;

  public DjMixViewHolder_ViewBinding(DjMixViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.opmi_image = Utils.findOptionalViewAsType(source, R.id.opmi_image, "field 'opmi_image'", ImageView.class);
    target.opmi_dj_image = Utils.findOptionalViewAsType(source, R.id.opmi_dj_image, "field 'opmi_dj_image'", ImageView.class);
    target.opmi_plays = Utils.findOptionalViewAsType(source, R.id.opmi_plays, "field 'opmi_plays'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.opmi_tags, "field 'description'", TextView.class);
    target.opmi_mix_title = Utils.findOptionalViewAsType(source, R.id.opmi_mix_title, "field 'opmi_mix_title'", TextView.class);
    target.opmi_djname = Utils.findOptionalViewAsType(source, R.id.opmi_djname, "field 'opmi_djname'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was set to null by the first.
    DjMixViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opmi_image = null;
    target.opmi_dj_image = null;
    target.opmi_plays = null;
    target.description = null;
    target.opmi_mix_title = null;
    target.opmi_djname = null;

    // The superclass bindings are released after this class's fields are cleared.
    super.unbind();
  }
}
