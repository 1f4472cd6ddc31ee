/*
 * Assigns and clears ItemViewHolder's view fields. Every lookup is optional, so a layout that
 * lacks some of these ids still binds and leaves those fields null.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
    private ItemViewHolder target;

    @UiThread
    public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
        this.target = target;

        // An optional lookup returns null for a missing id but still throws when a view with that
        // id has another type.
        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.sectionName = Utils.findOptionalViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
        target.bpm = Utils.findOptionalViewAsType(source, R.id.bpm, "field 'bpm'", TextView.class);
        // wideHeader is fetched as a plain View with no type check, and is null if the id is
        // absent.
        target.wideHeader = source.findViewById(R.id.wide_header);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws, because the first call cleared target.
        this.target = null;

        target.image = null;
        target.name = null;
        target.description = null;
        target.sectionName = null;
        target.bpm = null;
        target.wideHeader = null;
    }
}
