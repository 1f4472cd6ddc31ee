/*
 * Stand-in for objectify (bz.tsung.android:objectify): not served by Maven Central. Only the members
 * the app uses.
 */
package bz.tsung.android.objectify;

/**
 * Thrown when no object is stored under the requested preference key.
 */
public class NoSuchPreferenceFoundException extends Exception {

    public NoSuchPreferenceFoundException(String key) {
        super("No preference found for key " + key);
    }
}
