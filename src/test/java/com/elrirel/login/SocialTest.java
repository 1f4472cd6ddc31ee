/*
 * Drives the Google, Facebook and Twitter buttons on the sign-in screen and on the account-linking
 * screen. No SDK screen is really shown: each test clicks a button, checks the request the SDK
 * started, and feeds a canned result back through the shadow activity. Helpers reach the sign-in
 * screen from the login screen, build a Google cancel result and detect a progress dialog that is
 * still showing. Some tests seed a Google account into the SDK's Storage, which the @After method
 * clears for every test. JobErrors listens on the default EventBus for error events posted by
 * background jobs.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.user.SocialConnectActivity;
import com.elrirel.util.preferences.LocalPreferences;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;
import com.google.common.base.Strings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Google, Facebook and Twitter: the SDKs start their sign-in screens; the app handles their refusals. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest extends Flow.Case {

    /**
     * Extra key under which the Facebook SDK reads its LoginClient.Result from the returned
     * intent; the tests put cancel or error results there.
     */
    private static final String FACEBOOK_RESULT = "com.facebook.LoginFragment:Result";

    /** Collects the error texts that failed background jobs post. */
    public static class JobErrors {
        /**
         * The posting thread may add to this list while the test thread polls it, and a
         * copy-on-write list allows both without extra locking.
         */
        final List<String> texts = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onLoadingProgressEvent(LoadingProgressEvent event) {
            // Only error events are kept; getErrorMessage needs a Context to resolve the text, so
            // the application is passed.
            if (event.isError()) {
                texts.add(event.getErrorMessage(RuntimeEnvironment.getApplication()));
            }
        }
    }

    /**
     * Reaches SigninActivity the way a user does, through btnObLogin on the login screen; idling
     * first lets the login screen finish its posted work before the click.
     */
    private static SigninActivity signinScreen() {
        LoginActivity login = Flow.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Flow.click(login.findViewById(R.id.btnObLogin));
        return Flow.open(shadowOf(login).getNextStartedActivity(), SigninActivity.class);
    }

    /** Clicks a sign-in button, checks the SDK started its screen for the request code, and answers for it. */
    private static void answer(Activity screen, int button, int requestCode, String sdkScreen, int resultCode, Intent data) {
        // getNextStartedActivityForResult pops the request the click recorded. Checking its
        // request code and target class confirms the expected SDK screen was asked for.
        // receiveResult then hands the given result to the screen as if that SDK screen had
        // returned, and idling runs whatever the result handler posted.
        Flow.click(screen.findViewById(button));
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(sdkScreen, request.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(request.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent googleCancelled() {
        // The Google SDK reads the outcome from the "googleSignInStatus" extra, so a Status with
        // SIGN_IN_CANCELLED makes this a cancelled sign-in.
        return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    private static boolean progressShown() {
        // Only the most recent dialog is inspected, so an older progress dialog hidden under a
        // newer dialog would not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog instanceof android.app.ProgressDialog;
    }

    @Test
    public void googleSignInCancelledIsToldAndLeavesUsSignedOut() throws Exception {
        SigninActivity signin = signinScreen();
        // The Google button must start SignInHubActivity with request code 1250; answering with a
        // cancel must produce the toast, close the wait and leave no session.
        answer(signin, R.id.login_google, 1250, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                Activity.RESULT_CANCELED, googleCancelled());
        assertEquals("Could not create Google Login", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        assertFalse(LocalPreferences.isLoggedIn());
    }

    /** A Google account this device is signed in with already, as a sign-in that was never signed out leaves it. */
    private static void googleAccountOnDevice() {
        // Saving a default account with the default options into the SDK's Storage makes the SDK
        // treat this device as already signed in to Google.
        Storage.getInstance(RuntimeEnvironment.getApplication())
                .saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    @After
    public void signOutOfGoogle() {
        // Runs after every test so a seeded account cannot change how the Google button behaves in
        // the next test.
        Storage.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void googleSignInWithAnAccountOnTheDeviceLeavesNoWaitOpen() throws Exception {
        googleAccountOnDevice();
        SigninActivity signin = signinScreen();
        Flow.click(signin.findViewById(R.id.login_google));
        // Every dialog shown so far is checked, not just the latest, so no progress dialog may
        // still be showing after the click.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("no wait is left open", dialog instanceof android.app.ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void googleAccountOnTheDeviceIsSignedOutWhenTheSignInScreenStops() throws Exception {
        googleAccountOnDevice();
        ActivityController<SigninActivity> signin = Robolectric.buildActivity(SigninActivity.class).setup();
        Flow.click(signin.get().findViewById(R.id.login_google));
        // After a full stop and restart, a second click must again start SignInHubActivity; the
        // test takes this as proof that the seeded account was signed out when the screen stopped.
        signin.pause().stop().start().resume();
        Flow.click(signin.get().findViewById(R.id.login_google));
        IntentForResult request = shadowOf(signin.get()).getNextStartedActivityForResult();
        assertNotNull("Google asks which account to use", request);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", request.intent.getComponent().getClassName());
    }

    @Test
    public void facebookSignInErrorIsToldAndCancelIsQuiet() throws Exception {
        SigninActivity signin = signinScreen();
        // A Facebook cancel comes back as RESULT_CANCELED with a cancel result; it must raise no
        // dialog, so the message is empty, and must keep the screen open.
        answer(signin, R.id.login_facebook, 64206, "com.facebook.FacebookActivity", Activity.RESULT_CANCELED,
                new Intent().putExtra(FACEBOOK_RESULT, LoginClient.Result.createCancelResult(null, "User canceled log in.")));
        assertEquals("", Flow.dialogMessage());
        assertFalse(signin.isFinishing());

        // The same screen is answered a second time with RESULT_OK carrying an error result, which
        // must surface as the registration-failed dialog and still leave no session.
        answer(signin, R.id.login_facebook, 64206, "com.facebook.FacebookActivity", Activity.RESULT_OK,
                new Intent().putExtra(FACEBOOK_RESULT, LoginClient.Result.createErrorResult(null, "Login failed", null)));
        assertEquals("Registration failed: Error connecting to Facebook", Flow.dialogMessage());
        assertFalse(LocalPreferences.isLoggedIn());
    }

    @Test
    public void linkingAccountsFromSettingsHandlesRefusals() throws Exception {
        // A new account is signed in first, so the settings screen offers the linking rows; the
        // connect screen opens with Google still shown as unlinked.
        Flow.signInNewAccount("pw12345");
        ElriRelSettingsActivity settings = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Flow.click(settings.findViewById(R.id.layoutLinkGoogleAccount));
        SocialConnectActivity connect = Flow.open(shadowOf(settings).getNextStartedActivity(), SocialConnectActivity.class);
        assertEquals("Connect to Google", ((TextView) connect.findViewById(R.id.google_text)).getText().toString());

        answer(connect, R.id.google_login_button, 1250, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                Activity.RESULT_CANCELED, googleCancelled());
        assertEquals("Could not create Google Login", ShadowToast.getTextOfLatestToast());
        assertFalse("the Google progress dialog is closed", progressShown());

        // A cancelled Facebook link must leave the label at "Connect to Facebook" and store no
        // facebookId.
        answer(connect, R.id.facebook_login_button, 64206, "com.facebook.FacebookActivity", Activity.RESULT_CANCELED,
                new Intent().putExtra(FACEBOOK_RESULT, LoginClient.Result.createCancelResult(null, "User canceled log in.")));
        assertEquals("Connect to Facebook", ((TextView) connect.findViewById(R.id.facebook_text)).getText().toString());
        assertTrue(Strings.isNullOrEmpty(LocalPreferences.getString("facebookId")));

        // Twitter sends the browser back to the connect screen; a return without a pending request connects nothing
        JobErrors errors = new JobErrors();
        // The collector is registered before the connect screen is built, so an error posted while
        // that screen is set up is still caught.
        EventBus.getDefault().register(errors);
        // The connect screen is opened from a VIEW intent carrying a "denied" query, with no
        // Twitter request started earlier. The test waits for an error event and then checks that
        // no twitter_id was stored.
        Robolectric.buildActivity(SocialConnectActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://elrirel_connect?denied=abc"))).setup();
        Flow.waitUntil("the Twitter answer to be refused", () -> !errors.texts.isEmpty());
        assertTrue(Strings.isNullOrEmpty(LocalPreferences.getString("twitter_id")));
    }
}
