/*
 * Fills the activity's three view fields with views looked up by id, after the superclass
 * constructor has bound its own fields. unbind() sets them back to null, and a binding can be
 * cleared only once.
 */
package com.elrirel.ui.main.music.mixes.view_all_genres;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ViewAllGenreActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private ViewAllGenreActivity target;

    public ViewAllGenreActivity_ViewBinding(ViewAllGenreActivity target) {
        // The window's decor view is used as the root, so this constructor works only after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public ViewAllGenreActivity_ViewBinding(ViewAllGenreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
        // name appears in that error message.
        target.genreList = Utils.findRequiredViewAsType(source, R.id.genre_list, "field 'genreList'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
        target.genreName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'genreName'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewAllGenreActivity target = this.target;
        // After a first unbind, target is null, so a second unbind throws instead of clearing
        // anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.genreList = null;
        target.parentLayout = null;
        target.genreName = null;

        // This binding's own fields are cleared before the superclass clears its fields.
        super.unbind();
    }
}
