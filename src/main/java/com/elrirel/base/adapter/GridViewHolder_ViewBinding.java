/*
 * Connects a GridViewHolder's fields to the views of its row and later releases them. The
 * constructor looks up each id in the source view as an optional view of the field's type, so an
 * absent id leaves the field null instead of failing. The string names the field in the error
 * raised if a found view cannot be cast. unbind nulls every field and forgets the target. Both
 * methods cover the same set of ids, so a new field needs an entry in each.
 */
package com.elrirel.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class GridViewHolder_ViewBinding implements Unbinder {
    private GridViewHolder target;

    public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.sectionName = Utils.findOptionalViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
        target.seeAll = Utils.findOptionalViewAsType(source, R.id.see_all, "field 'seeAll'", TextView.class);
        target.bpm = Utils.findOptionalViewAsType(source, R.id.bpm, "field 'bpm'", TextView.class);
        // wideHeader is a plain View, so no typed lookup is needed. Like the others, it is null
        // when the view is absent.
        target.wideHeader = source.findViewById(R.id.wide_header);
        target.opmi_image = Utils.findOptionalViewAsType(source, R.id.opmi_image, "field 'opmi_image'", ImageView.class);
        target.opmi_dj_image = Utils.findOptionalViewAsType(source, R.id.opmi_dj_image, "field 'opmi_dj_image'", ImageView.class);
        target.opmi_djname = Utils.findOptionalViewAsType(source, R.id.opmi_djname, "field 'opmi_djname'", TextView.class);
        target.trendingIcon = Utils.findOptionalViewAsType(source, R.id.trendingIcon, "field 'trendingIcon'", ImageView.class);
        target.imgNewTag = Utils.findOptionalViewAsType(source, R.id.imgNewTag, "field 'imgNewTag'", TextView.class);
        target.layoutPreview = Utils.findOptionalViewAsType(source, R.id.layoutPreview, "field 'layoutPreview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GridViewHolder target = this.target;
        // The target reference is cleared below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.description = null;
        target.sectionName = null;
        target.seeAll = null;
        target.bpm = null;
        target.wideHeader = null;
        target.opmi_image = null;
        target.opmi_dj_image = null;
        target.opmi_djname = null;
        target.trendingIcon = null;
        target.imgNewTag = null;
        target.layoutPreview = null;
    }
}
