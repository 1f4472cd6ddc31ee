/*
 * Finish screen for a program workout: the action button is labelled with the trainer's name and
 * opens the trainer's Instagram profile.
 */
package com.elrirel.ui.main.strength.workout;

import com.elrirel.R;
import com.elrirel.util.ShareManager;

public class StrengthFinishProgramActivity extends BaseStrengthFinishActivity {
    @Override
    protected String getButtonText() {
        return getString(R.string.strength_workout_finish_follow, workout.getTrainerName());
    }

    @Override
    protected void onActionButton() {
        ShareManager.openInstagramProfile(this, workout.getTrainerInstagram());
    }
}
