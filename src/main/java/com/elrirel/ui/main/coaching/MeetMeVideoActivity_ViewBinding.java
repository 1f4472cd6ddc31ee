/*
 * Binds the video view of the meet-me activity on top of the base activity binding. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the field
 * before super.unbind.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class MeetMeVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetMeVideoActivity target;

  public MeetMeVideoActivity_ViewBinding(MeetMeVideoActivity target) {
    // The decor view holds the whole window, so the lookup finds views anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MeetMeVideoActivity_ViewBinding(MeetMeVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.meetme_video, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    MeetMeVideoActivity target = this.target;
    // A second unbind fails here before the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    super.unbind();
  }
}
