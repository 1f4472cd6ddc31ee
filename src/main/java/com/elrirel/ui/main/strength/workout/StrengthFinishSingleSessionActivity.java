/*
 * Finish screen for a single session: the action button opens the details of the program with the
 * workout's programId.
 */
package com.elrirel.ui.main.strength.workout;

import com.elrirel.R;
import com.elrirel.ui.main.strength.program.ProgramDetailsActivity;

public class StrengthFinishSingleSessionActivity extends BaseStrengthFinishActivity {
    @Override
    protected String getButtonText() {
        return getString(R.string.strength_workout_finish_see_full);
    }

    @Override
    protected void onActionButton() {
        ProgramDetailsActivity.start(this, workout.programId);
    }
}
