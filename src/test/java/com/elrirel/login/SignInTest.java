/*
 * Exercises the e-mail and password sign-in path under Robolectric. Flow's helpers supply the demo
 * account and handle clicking, waiting and reading dialogs. The tests drive LoginActivity and
 * SigninActivity, then check what LocalPreferences holds afterwards (token, password digests,
 * logged-in flag) and which activity the screen started next. A wrong password, an empty field and
 * an invalid address must each end in a dialog rather than a session.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrirel.R;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.EmailVerificationActivity;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Flow.Case {

    @Test
    public void signInWithRightPasswordStoresSessionAndOpensMain() throws Exception {
        // A successful sign-in is judged by three effects together: a non-empty stored token,
        // MainActivity queued as the next start, and the login screen finishing.
        LoginActivity login = Flow.signInDemo();
        assertFalse(LocalPreferences.getString("token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void rememberedSignInKeepsOnlyTheHashAndSignsInAgainAfterSignOut() throws Exception {
        // SigninActivity is built directly so that the remember checkbox can be ticked before the
        // first sign-in.
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((CheckBox) signin.findViewById(R.id.remember_checkbox)).setChecked(true);
        Flow.signIn(signin, Flow.DEMO_EMAIL, Flow.DEMO_PASSWORD);
        Flow.waitUntil("the sign-in", signin::isFinishing);
        // Both keys must equal the AeSimpleMD5 digest of the demo password rather than the plain
        // text.
        assertEquals(AeSimpleMD5.MD5(Flow.DEMO_PASSWORD), LocalPreferences.getString("password"));
        assertEquals(AeSimpleMD5.MD5(Flow.DEMO_PASSWORD), LocalPreferences.getString("savedPassword"));

        // A fresh screen after signOut must prefill the remembered credentials, so a bare tap on
        // login signs in again; this shows the stored digest outlived the sign-out.
        LocalPreferences.signOut();
        SigninActivity again = Robolectric.buildActivity(SigninActivity.class).setup().get();
        Flow.click(again.findViewById(R.id.login)); // the remembered e-mail and password are filled in
        Flow.waitUntil("the remembered sign-in", again::isFinishing);
        assertTrue(LocalPreferences.isLoggedIn());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        LoginActivity login = Flow.startApp();
        SigninActivity signin = Flow.signIn(login, Flow.DEMO_EMAIL, "wrong-password");
        // The server's refusal arrives asynchronously, so the test polls until the dialog text
        // contains "Invalid credentials" before checking that no session exists and the screen
        // stays open.
        Flow.waitUntil("the failure dialog", () -> Flow.dialogMessage().contains("Invalid credentials"));
        assertFalse(LocalPreferences.isLoggedIn());
        assertFalse(signin.isFinishing());

        // Clearing the recorded dialogs makes the next dialogMessage read the empty-field dialog,
        // not the earlier failure.
        ShadowDialog.reset();
        ((EditText) signin.findViewById(R.id.password)).setText("");
        Flow.click(signin.findViewById(R.id.login));
        // The empty-field check is asserted with no wait, so this dialog must already be up when
        // the click returns.
        assertEquals(signin.getString(R.string.msgUsernameOrPasswordInvalid), Flow.dialogMessage());
    }

    @Test
    public void emailCheckSendsKnownAddressToSignInAndNewOneToVerification() throws Exception {
        LoginActivity login = Flow.startApp();
        // Idling the main looper lets posted setup work finish before the address is typed.
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = login.findViewById(R.id.email);
        email.setText(Flow.DEMO_EMAIL);
        Flow.click(login.findViewById(R.id.btnGetStarted));
        Flow.waitUntil("the sign-in screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        SigninActivity signin = Flow.open(shadowOf(login).getNextStartedActivity(), SigninActivity.class);
        assertEquals(Flow.DEMO_EMAIL, ((EditText) signin.findViewById(R.id.email)).getText().toString());

        // An address built from nanoTime is expected to be unknown to the server, so the check
        // routes it to EmailVerificationActivity, which must receive the typed text as its "email"
        // extra.
        email.setText("new-" + System.nanoTime() + "@elrirel.example");
        Flow.click(login.findViewById(R.id.btnGetStarted));
        Flow.waitUntil("the verification screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        EmailVerificationActivity verify = Flow.open(shadowOf(login).getNextStartedActivity(), EmailVerificationActivity.class);
        assertEquals(email.getText().toString(), verify.getIntent().getStringExtra("email"));

        // This text must fail the address check before any request is made: msg_email_invalid is
        // asserted immediately.
        email.setText("not-an-address");
        Flow.click(login.findViewById(R.id.btnGetStarted));
        assertEquals(login.getString(R.string.msg_email_invalid), Flow.dialogMessage());
    }
}
