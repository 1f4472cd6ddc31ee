/*
 * Saves and restores BaseWorkoutDetailsActivity's selected genre through a Bundle, as a Parcelable
 * under the key "myGenre". The restored value is written straight into the activity's
 * package-private field, and the genres observer in onCreate may later overwrite it.
 */
package com.elrirel.ui.main.coaching;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.elrirel.model.response.workout.getgenresbymodality.GenreByModality;

import java.util.HashMap;

public class BaseWorkoutDetailsActivity$$StateSaver<T extends BaseWorkoutDetailsActivity> extends Injector.Object<T>  {
  /**
   * No custom bundlers are registered, so the map stays empty.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER
    = new InjectionHelper("com.elrirel.ui.main.coaching.BaseWorkoutDetailsActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    // save and restore must use the same key string for the value to round-trip.
    HELPER.putParcelable(state, "myGenre",target.myGenre);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.myGenre = (GenreByModality) HELPER.getParcelable(state, "myGenre");
  }
}
