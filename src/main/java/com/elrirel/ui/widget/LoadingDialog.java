/*
 * Shows and hides a full-screen buffering dialog that cannot be cancelled and has an animated
 * logo. It is held in static fields so any caller can end it. startLoading creates it on first use
 * for the given context and replaces a dialog built for a different context. endLoading dismisses
 * it and clears both fields, so the next start builds a fresh dialog.
 */
package com.elrirel.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.elrirel.R;

/**
 * One static dialog shared app-wide. It is built with the caller's context and reused by calls from
 * that context until endLoading.
 */
public class LoadingDialog {

    /**
     * dialog and dialogContext are always set and cleared together; dialogContext is compared by
     * identity to decide whether to reuse the dialog.
     */
    private static Dialog dialog;
    private static Context dialogContext;

    public static void startLoading(Context context) {
        try {
            // Later calls from the same context reuse the existing dialog.
            if (null != dialog && dialogContext != context) {
                // The old dialog is detached from the fields before it is dismissed, so if
                // dismissing fails the error is logged and a new dialog is still built.
                Dialog stale = dialog;
                dialog = null;
                dialogContext = null;
                try {
                    if (stale.isShowing())
                        stale.dismiss();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            // Null on first use, after endLoading, after the swap above, or after an earlier
            // failure cleared the fields.
            if (null == dialog) {
                dialog = new Dialog(context, R.style.FullScreenDialogStyle);
                dialogContext = context;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_buffering);
                dialog.setCancelable(false);
                ImageView iv = dialog.findViewById(R.id.buffering_logo);
                // The background must be an AnimationDrawable for the cast below to succeed; start
                // runs its frame animation.
                iv.setBackgroundResource(R.drawable.logo_animated);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
                frameAnimation.start();
            }

            // Skipping show when the dialog is already visible makes repeated starts from the same
            // context harmless.
            if (!dialog.isShowing())
                dialog.show();
        } catch (IllegalArgumentException e) {
            // Any exception clears both fields, so the next call builds a new dialog instead of
            // reusing the failed one.
            e.printStackTrace();
            dialog = null;
            dialogContext = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            dialog = null;
            dialogContext = null;
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
            dialogContext = null;
        }
    }

    public static void endLoading() {
        // The fields are cleared only when the dialog was showing; a dialog that exists but is not
        // showing stays cached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            dialogContext = null;
        }

    }
}
