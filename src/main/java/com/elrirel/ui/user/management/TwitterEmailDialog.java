/*
 * Shows a dialog that asks for an email for Twitter registration. On a valid entry it stores the
 * text, hides the keyboard and notifies the handler. On cancel it only shows a reminder toast.
 */
package com.elrirel.ui.user.management;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elrirel.R;
import com.elrirel.util.preferences.LocalPreferences;

public class TwitterEmailDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener
{

    private Button twitterButton;
    private TextView emailTwitterText;
    private final TwitterEmailHandler handler;

    public TwitterEmailDialog(Context context, TwitterEmailHandler handler) {
        super(context);
        this.handler = handler;
        // Requesting the feature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_twitter_email);
        setCancelable(true);
        emailTwitterText = findViewById(R.id.txtTwitterEmail);
        twitterButton = findViewById(R.id.btnTwitterEmail);
        twitterButton.setOnClickListener(this);
        this.setOnCancelListener(this);
    }

    @Override
    public void onClick(View v)
    {
        String emailText = emailTwitterText.getText().toString();
        // Only the presence of "@" and "." is checked, in any order, so "a.b@c" is accepted while
        // "abc" is rejected.
        if (emailText.length() < 1  || !emailText.contains("@") || !emailText.contains("."))
        {
            Toast.makeText(getContext(), "Please enter a valid Email.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissing does not trigger onCancel, so a valid entry shows no reminder toast.
        this.dismiss();
        // Stored before the handler runs, so the handler can read "twitter_email" from
        // preferences.
        LocalPreferences.set("twitter_email", emailText);
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailTwitterText.getWindowToken(), 0);

        handler.onTwitterEmailEntered();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast.makeText(getContext(),
                "ElriRel requires an email address for Twitter registration.", Toast.LENGTH_LONG).show();
    }

    public interface TwitterEmailHandler {
        void onTwitterEmailEntered();
    }
}
