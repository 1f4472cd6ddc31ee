/*
 * Stand-in for the old support library's android.support.v4.view.ViewCompat (com.android.support:support-compat),
 * which android-iconify 2.2.2 calls and which is not on the class path (no jetifier). Only the static members
 * iconify's bytecode calls; each hands over to androidx.core's ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
