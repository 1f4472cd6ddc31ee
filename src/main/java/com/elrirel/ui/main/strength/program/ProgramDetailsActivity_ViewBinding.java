/*
 * Fills the six view fields of ProgramDetailsActivity from its layout and clears them again on
 * unbind. The base class binding runs first and is unbound last, so the base activity's views stay
 * usable around this class's own.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ProgramDetailsActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private ProgramDetailsActivity target;

  @UiThread
  public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target) {
    // Without an explicit root, the activity window's decor view is used, so every view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target, View source) {
    // Base class fields are bound before this class touches its own fields.
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type, naming the field in the error.
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.program_details_program_name, "field 'tvProgramName'", TextView.class);
    target.tvProgramDescription = Utils.findRequiredViewAsType(source, R.id.program_details_program_description, "field 'tvProgramDescription'", TextView.class);
    target.tvTrainerDescription = Utils.findRequiredViewAsType(source, R.id.program_details_trainer_description, "field 'tvTrainerDescription'", TextView.class);
    target.tvTrainerAbout = Utils.findRequiredViewAsType(source, R.id.program_details_trainer_about, "field 'tvTrainerAbout'", TextView.class);
    target.tvTrainerInstagram = Utils.findRequiredViewAsType(source, R.id.program_details_trainer_instagram, "field 'tvTrainerInstagram'", TextView.class);
    target.ivTrainerImage = Utils.findRequiredViewAsType(source, R.id.program_details_trainer_image, "field 'ivTrainerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgramDetailsActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgramName = null;
    target.tvProgramDescription = null;
    target.tvTrainerDescription = null;
    target.tvTrainerAbout = null;
    target.tvTrainerInstagram = null;
    target.ivTrainerImage = null;

    // The subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
