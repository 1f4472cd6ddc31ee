/*
 * Runs Google Sign-In for an activity and passes the account to a login job or an account-connect
 * job. connect reuses the last signed-in account when there is one and calls onSignedIn at once.
 * Otherwise it launches the sign-in intent under REQUEST_CODE and shows a progress dialog. The
 * host activity must pass its result to onActivityResult, which reads the account, calls
 * onSignedIn and closes the dialog. onSignedIn writes account fields to LocalPreferences, queues
 * ConnectGoogleJob or GoogleLoginJob according to isConnect, and reports the sign-up to
 * MixPanelApi. googleSignInClient is set by connect and read by disconnect.
 */
package com.elrirel.ui.user.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.ui.login.task.GoogleLoginJob;
import com.elrirel.ui.user.task.ConnectGoogleJob;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Date;

import org.json.JSONException;

import timber.log.Timber;

public class GoogleManager {
    public static final int REQUEST_CODE = 1250;
    private final Activity activity;

    /**
     * Chooses the job in onSignedIn: true queues ConnectGoogleJob, false queues GoogleLoginJob.
     */
    private Boolean isConnect = false;
    private GoogleSignInClient googleSignInClient;
    private ProgressDialog signinProgressDialog;
    public GoogleManager(final Activity activity) {
        this.activity = activity;
    }

    public GoogleManager(final Activity activity, boolean connected) {
        this.activity = activity;
        this.isConnect = connected;
    }

    public void connect() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            // The client is still created on the reuse path so that disconnect has a client to
            // sign out with.
            googleSignInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN);
            onSignedIn(account);
            return;
        } else {
            // The ID token requested here is the one onSignedIn stores under
            // google_plus_acces_token. Without requestIdToken, getIdToken() would return null.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(activity, gso);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // The result comes back through the host's onActivityResult with REQUEST_CODE, which
            // must be forwarded to this object's onActivityResult.
            activity.startActivityForResult(signInIntent, REQUEST_CODE);
        }

        // Shown only while the sign-in activity is open. onActivityResult dismisses it.
        signinProgressDialog  = ProgressDialog.show(activity, null, "Signing into Google", true);
    }

    /**
     * Signs out the account that connect signed in, on either path. Nothing happens when connect
     * was not called.
     */
    public void disconnect() {
        Timber.i("disconnect");

        if (googleSignInClient != null) {
            googleSignInClient.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Timber.v("signOut onComplete");
                }
            });
        }
    }

    /**
     * Returns true only when the status is SUCCESS. Missing, outdated or disabled services also
     * show the library's error dialog with request code 1. Any other failure returns false with no
     * dialog.
     */
    public boolean checkPlayServices() {

        final int status = GoogleApiAvailability.getInstance().
                isGooglePlayServicesAvailable(activity.getApplicationContext());

        if (status == ConnectionResult.SUCCESS) {
            return true;
        }

        switch (status) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                GooglePlayServicesUtil.getErrorDialog(status, activity, 1).show();
        }

        return false;
    }

    public void onSignedIn(GoogleSignInAccount account) {
        Timber.i("Google Account Signed in %s", account.getDisplayName());
        LocalPreferences.set("google_plus_user_email", account.getEmail());
        LocalPreferences.set("google_plus_user_id", account.getId());
        // getPhotoUrl() can be null, for example for an account without a photo. A null value is
        // stored then instead of calling toString on it.
        LocalPreferences.set("google_plus_photo", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null);
        LocalPreferences.set("google_plus_acces_token", account.getIdToken());

        if (isConnect) {
            ElriRelApplication.getJobManager().addJobInBackground(new ConnectGoogleJob());
        } else {
            ElriRelApplication.getJobManager().addJobInBackground(new GoogleLoginJob(activity));
        }

        // Analytics failures are printed and swallowed after the job has been queued, so they do
        // not affect sign-in.
        try {
            MixPanelApi.trackSignUp(activity, "Google", "Android App", new Date());
            MixPanelApi.updateUserInformation(ElriRelApplication.Instance().getApplicationContext(),
                    account.getId(), account.getDisplayName(), "", account.getEmail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            Timber.w("called with invalid request code %d", requestCode);
        }

        // The Task returned from this call is always completed, no need to attach
        // a listener.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            // getResult throws ApiException when sign-in failed or was cancelled. In that case the
            // toast is shown and no job is queued.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            onSignedIn(account);
        } catch (ApiException e) {
            Timber.w("signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(activity, "Could not create Google Login", Toast.LENGTH_LONG).show();
        } finally {
            // In the finally block, the dialog is dismissed on both success and failure.
            Util.dismiss(signinProgressDialog);
        }
    }
}
