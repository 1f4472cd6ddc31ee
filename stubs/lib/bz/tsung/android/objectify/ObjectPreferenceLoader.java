/*
 * Stand-in for objectify (bz.tsung.android:objectify): not served by Maven Central. Only the members
 * the app uses.
 */
package bz.tsung.android.objectify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Saves and loads one object of type T as JSON under a key of the default SharedPreferences.
 */
public class ObjectPreferenceLoader<T> {

    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;
    private final String key;
    private final Class<T> clazz;

    public ObjectPreferenceLoader(Context context, String key, Class<T> clazz) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.key = key;
        this.clazz = clazz;
    }

    public T load() throws NoSuchPreferenceFoundException {
        String json = preferences.getString(key, null);
        if (json == null) {
            throw new NoSuchPreferenceFoundException(key);
        }
        return GSON.fromJson(json, clazz);
    }

    public void save(T object) {
        preferences.edit().putString(key, GSON.toJson(object, clazz)).apply();
    }

    public void remove() {
        preferences.edit().remove(key).apply();
    }
}
