/*
 * Builds a dialog from an inflated layout whose single button opens one of two paywall activities,
 * chosen by a stored coach flag, and then closes the dialog.
 */
package com.elrirel.ui.subscription.lockfeaturepopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elrirel.R;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.util.preferences.LocalPreferences;

public class LockFeatureWelcomeDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it has no container at inflation; the
        // builder then hosts it as the dialog's content.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_lockfeature_popup, null);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        builder1.setView(view);

        Button btnNextBanner = view.findViewById(R.id.btnNextBanner);

        btnNextBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored is_coach of "0", or no stored value because the default is "0", opens
                // IndividualPremiumActivity; any other value, such as "1", opens
                // ProPayWallActivity.
                if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                    IndividualPremiumActivity.start(getActivity());
                } else {
                    ProPayWallActivity.start(getActivity());
                }
                // dismiss() runs after the start call in both branches, so the dialog closes
                // whichever screen was opened.
                dismiss();
            }
        });

        AlertDialog dialog = builder1.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sets the window size after create(), wrapping the content in both directions so the
        // inflated layout decides how big the dialog is.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
