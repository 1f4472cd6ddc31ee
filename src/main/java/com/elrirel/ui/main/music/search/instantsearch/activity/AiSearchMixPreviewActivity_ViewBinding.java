/*
 * Connects AiSearchMixPreviewActivity's view fields to views in its layout and wires the favorite
 * and share views to its click handlers, then undoes all of it in unbind. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor first lets the
 * BaseLoadGridActivity binding do its part, then looks up each view by id. unbind may run only
 * once: it nulls target and the listener-holding view fields, so a second call throws.
 */
package com.elrirel.ui.main.music.search.instantsearch.activity;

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

public class AiSearchMixPreviewActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared, which the guard in
     * unbind checks.
     */
    private AiSearchMixPreviewActivity target;
    /**
     * Points at the share view, kept only so unbind can detach its listener.
     */
    private View view2131427499;
    /**
     * Points at the favorite view, kept only so unbind can detach its listener.
     */
    private View view2131427491;

    public AiSearchMixPreviewActivity_ViewBinding(AiSearchMixPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AiSearchMixPreviewActivity_ViewBinding(final AiSearchMixPreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given class, so a layout change that drops or retypes one of these ids fails at bind
        // time rather than later.
        target.tags = Utils.findRequiredViewAsType(source, R.id.atl_tags, "field 'tags'", TextView.class);
        target.djNameBelow = Utils.findRequiredViewAsType(source, R.id.atl_dj_name_below_image, "field 'djNameBelow'", TextView.class);
        target.mixTitle = Utils.findRequiredViewAsType(source, R.id.atl_mix_title, "field 'mixTitle'", TextView.class);
        target.mixImage = Utils.findRequiredViewAsType(source, R.id.atl_image, "field 'mixImage'", ImageView.class);
        target.djImage = Utils.findRequiredViewAsType(source, R.id.atl_dj_image, "field 'djImage'", ImageView.class);
        // The favorite view is both a field and a click source, so it is fetched once, cast into
        // the field and also remembered for unbind.
        view = Utils.findRequiredView(source, R.id.atl_favorite, "field 'favoriteIcon' and method 'onFavoriteMix'");
        target.favoriteIcon = Utils.castView(view, R.id.atl_favorite, "field 'favoriteIcon'", ImageView.class);
        view2131427491 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
        // after an accepted one, so a fast double tap calls onFavoriteMix once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteMix();
            }
        });
        target.group = Utils.findRequiredViewAsType(source, R.id.atl_group, "field 'group'", Group.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.atl_rate, "field 'ratingBar'", AppCompatRatingBar.class);
        target.atl_rate_button = Utils.findRequiredView(source, R.id.atl_rate_button, "field 'atl_rate_button'");
        target.genreImage = Utils.findRequiredViewAsType(source, R.id.genreImage, "field 'genreImage'", ImageView.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
        target.gop_play = Utils.findRequiredViewAsType(source, R.id.gop_play, "field 'gop_play'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
        target.mixDuration = Utils.findRequiredViewAsType(source, R.id.mixDuration, "field 'mixDuration'", TextView.class);
        // The share view has no field on the activity; only its listener is bound, so the
        // reference lives solely in view2131427499.
        view = Utils.findRequiredView(source, R.id.atl_share, "method 'onShareMix'");
        view2131427499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareMix();
            }
        });
    }

    @Override
    public void unbind() {
        AiSearchMixPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.imgBack = null;
        target.mainLayout = null;
        target.mixDuration = null;

        // Listeners are detached so the views stop holding the anonymous listeners, which refer to
        // the activity.
        view2131427491.setOnClickListener(null);
        view2131427491 = null;
        view2131427499.setOnClickListener(null);
        view2131427499 = null;

        // The parent binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
