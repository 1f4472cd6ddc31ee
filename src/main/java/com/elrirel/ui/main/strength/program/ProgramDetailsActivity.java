/*
 * Shows one program's title, description and coach details, read from the local database by the id
 * passed in the starting intent. start() puts the id into the intent, onCreate() sets the layout
 * and may lock orientation, and onStart() loads the program, reports the view to Analytics and
 * fills the bound views. When the program has no coach, the trainer views keep whatever the layout
 * gave them and a warning is logged instead.
 */
package com.elrirel.ui.main.strength.program;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Program;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class ProgramDetailsActivity extends BaseActivity2 {
    /**
     * Intent extra read in onStart(); if the extra is absent, getLongExtra falls back to 0 and
     * that id is passed to getById.
     */
    protected static final String KEY_PROGRAM_ID = "programId";

    /**
     * Callers open the screen only through this method, so the id extra is always set under
     * KEY_PROGRAM_ID.
     */
    public static void start(Context context, long programId) {
        Intent intent = new Intent(context, ProgramDetailsActivity.class);
        intent.putExtra(KEY_PROGRAM_ID, programId);
        context.startActivity(intent);
    }

    /**
     * These view fields are filled by ProgramDetailsActivity_ViewBinding once the layout is set,
     * and are nulled again on unbind.
     */
    @BindView(R.id.program_details_program_name)
    TextView tvProgramName;

    @BindView(R.id.program_details_program_description)
    TextView tvProgramDescription;

    @BindView(R.id.program_details_trainer_description)
    TextView tvTrainerDescription;

    @BindView(R.id.program_details_trainer_about)
    TextView tvTrainerAbout;

    @BindView(R.id.program_details_trainer_instagram)
    TextView tvTrainerInstagram;

    @BindView(R.id.program_details_trainer_image)
    ImageView ivTrainerImage;

    private Program program;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean resource lets some device configurations run in portrait only while others
        // rotate freely.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_program_details);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every onStart, so returning to the screen picks up changes stored in
        // ElriRelDB since the last visit.
        program = ElriRelDB.programs().getById(getIntent().getLongExtra(KEY_PROGRAM_ID, 0));
        Analytics.instance().programDetailsViewed(program);
        tvProgramName.setText(program.getTitle());
        tvProgramDescription.setText(program.getDescription());
        // Every coach field is read inside this branch, so a program whose coach row is missing
        // does not throw here.
        if (program.getCoach() != null) {
            tvTrainerDescription.setText(program.getCoach().getDescription());
            tvTrainerAbout.setText(getString(R.string.about_coach, program.getCoach().getName()));
            tvTrainerInstagram.setText(getString(R.string.instagram, program.getCoach().getInstagram()));
            // The avatar background shows until Picasso finishes loading the coach image URL built
            // by Util.getImageUrl.
            Picasso.get().load(Util.getImageUrl(program.getCoach().getImage())).placeholder(R.drawable.user_avatar_background).into(ivTrainerImage);
        } else {
            Timber.w("Coach is not available in the database, programId=%1$d, coachId=%2$d",
                    program.getId(), program.getCoachId());
        }
    }
}
