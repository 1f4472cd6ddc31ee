/*
 * Copies six fields of a BaseNowPlayingActivity2 into a Bundle and back, through one
 * InjectionHelper built from this class's name and an empty bundler map. Each field is written and
 * read under a key equal to its name, using the String or boolean accessor that matches its type.
 * save and restore use the same keys, so restore rebuilds all six fields from a bundle that save
 * wrote, overwriting whatever they held.
 */
package com.elrirel.ui.nowPlaying;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BaseNowPlayingActivity2$$StateSaver<T extends BaseNowPlayingActivity2> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER = new InjectionHelper(BaseNowPlayingActivity2$$StateSaver.class.getName(), BUNDLERS);

  public void save(final T target, final Bundle bundle) {
    HELPER.putString(bundle, "currentMixId", target.currentMixId);
    HELPER.putString(bundle, "djId", target.djId);
    HELPER.putString(bundle, "djName", target.djName);
    HELPER.putString(bundle, "enhanced_tracklist", target.enhanced_tracklist);
    HELPER.putBoolean(bundle, "intervalMode", target.intervalMode);
    HELPER.putString(bundle, "mixTitle", target.mixTitle);
  }

  public void restore(final T target, final Bundle bundle) {
    target.currentMixId = HELPER.getString(bundle, "currentMixId");
    target.djId = HELPER.getString(bundle, "djId");
    target.djName = HELPER.getString(bundle, "djName");
    target.enhanced_tracklist = HELPER.getString(bundle, "enhanced_tracklist");
    target.intervalMode = HELPER.getBoolean(bundle, "intervalMode");
    target.mixTitle = HELPER.getString(bundle, "mixTitle");
  }
}
