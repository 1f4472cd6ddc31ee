/*
 * Fills CoachDetailsActivity's bound fields from the source view. A required view that is missing
 * or of the wrong type makes the lookup throw, and the message names the field. The Instagram and
 * meet-me views also get debouncing click listeners that call the activity's handlers. unbind
 * clears the fields and listeners, then calls the base binding.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public class CoachDetailsActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private CoachDetailsActivity target;

    private View view7f0a00a8;

    private View view7f0a00a9;

    public CoachDetailsActivity_ViewBinding(CoachDetailsActivity target) {
        // With no root given, the window's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CoachDetailsActivity_ViewBinding(final CoachDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the cast fails; the description
        // string is used in that error message.
        target.background = Utils.findRequiredViewAsType(source, R.id.coach_details_background, "field 'background'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.coach_details_image, "field 'image'", ImageView.class);
        target.nameAndLocation = Utils.findRequiredViewAsType(source, R.id.coach_details_name_location, "field 'nameAndLocation'", TextView.class);
        target.quote = Utils.findRequiredViewAsType(source, R.id.coach_details_quote, "field 'quote'", TextView.class);
        target.workouts = Utils.findRequiredViewAsType(source, R.id.coach_details_workout_list, "field 'workouts'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the description names both in
        // case it fails.
        view = Utils.findRequiredView(source, R.id.coach_details_instagram, "field 'instagram' and method 'onInstagramClick'");
        target.instagram = Utils.castView(view, R.id.coach_details_instagram, "field 'instagram'", TextView.class);
        // The view is kept so unbind can remove the listener later, even after the activity's
        // field has been cleared.
        view7f0a00a8 = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // opens Instagram only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInstagramClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coach_details_progress, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.coach_details_meetme, "field 'meetMe' and method 'onMeetMeClick'");
        target.meetMe = Utils.castView(view, R.id.coach_details_meetme, "field 'meetMe'", TextView.class);
        view7f0a00a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMeetMeClick();
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is nulled first, to mark the binding as
        // cleared, before the activity's fields are cleared.
        CoachDetailsActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.image = null;
        target.nameAndLocation = null;
        target.quote = null;
        target.workouts = null;
        target.instagram = null;
        target.progressBar = null;
        target.meetMe = null;
        target.appbar = null;

        // No null checks are needed here, because both views are required and were always set in
        // the constructor.
        view7f0a00a8.setOnClickListener(null);
        view7f0a00a8 = null;
        view7f0a00a9.setOnClickListener(null);
        view7f0a00a9 = null;

        // The base binding then clears the views it bound itself.
        super.unbind();
    }
}
