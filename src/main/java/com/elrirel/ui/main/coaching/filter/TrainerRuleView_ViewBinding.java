/*
 * Fills TrainerRuleView's name and picture fields by looking up their ids under a source view, and
 * clears them again on unbind.
 */
package com.elrirel.ui.main.coaching.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class TrainerRuleView_ViewBinding implements Unbinder {
    private TrainerRuleView target;

    public TrainerRuleView_ViewBinding(TrainerRuleView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    public TrainerRuleView_ViewBinding(TrainerRuleView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the requested type, and names the field
        // in the message.
        target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.filter_rule_trainer_name, "field 'tvTrainerName'", TextView.class);
        target.ivTrainerPicture = Utils.findRequiredViewAsType(source, R.id.filter_rule_trainer_picture, "field 'ivTrainerPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrainerRuleView target = this.target;
        // The target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrainerName = null;
        target.ivTrainerPicture = null;
    }
}
