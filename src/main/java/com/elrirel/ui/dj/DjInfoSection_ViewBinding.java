/*
 * Connects DjInfoSection's annotated view fields and its onFollowDJ handler to the views under a
 * given root. The constructor finds each required view, checks its type and stores it on the
 * section. The twitter, facebook and instagram buttons get debounced listeners that forward clicks
 * to onFollowDJ and are kept in fields so unbind can detach them. unbind clears the section's
 * fields and the listeners, and it may run only once.
 */
package com.elrirel.ui.dj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class DjInfoSection_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private DjInfoSection target;

  /**
   * Holds the twitter button so unbind can remove its listener.
   */
  private View view2131428093;

  /**
   * Holds the facebook button so unbind can remove its listener.
   */
  private View view2131428069;

  /**
   * Holds the instagram button so unbind can remove its listener.
   */
  private View view2131428076;

  public DjInfoSection_ViewBinding(final DjInfoSection target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view has another type, and
    // the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.dj_info_name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.dj_info_picture, "field 'picture'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.dj_photo_background, "field 'background'", ImageView.class);
    target.mixesCount = Utils.findRequiredViewAsType(source, R.id.dj_info_mixes_count, "field 'mixesCount'", TextView.class);
    target.aboutDj = Utils.findRequiredViewAsType(source, R.id.dj_info_about, "field 'aboutDj'", TextView.class);
    target.followerCount = Utils.findRequiredViewAsType(source, R.id.dj_info_follower_count, "field 'followerCount'", TextView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.dj_info_plays_count, "field 'playsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dj_info_twitter_button, "field 'twitterButton' and method 'onFollowDJ'");
    target.twitterButton = Utils.castView(view, R.id.dj_info_twitter_button, "field 'twitterButton'", ImageView.class);
    view2131428093 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onFollowDJ once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowDJ(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dj_info_facebook_button, "field 'facebookButton' and method 'onFollowDJ'");
    target.facebookButton = Utils.castView(view, R.id.dj_info_facebook_button, "field 'facebookButton'", ImageView.class);
    view2131428069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowDJ(clicked);
      }
    });
    // The instagram button has no field on the section, so only its listener is set here.
    view = Utils.findRequiredView(source, R.id.dj_info_instagram_button, "method 'onFollowDJ'");
    view2131428076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowDJ(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DjInfoSection target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.picture = null;
    target.background = null;
    target.mixesCount = null;
    target.aboutDj = null;
    target.followerCount = null;
    target.playsCount = null;
    target.twitterButton = null;
    target.facebookButton = null;

    // Each listener is detached so the views no longer reach the section after unbinding.
    view2131428093.setOnClickListener(null);
    view2131428093 = null;
    view2131428069.setOnClickListener(null);
    view2131428069 = null;
    view2131428076.setOnClickListener(null);
    view2131428076 = null;
  }
}
