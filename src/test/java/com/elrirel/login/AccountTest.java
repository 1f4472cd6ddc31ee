/*
 * Drives account creation, password reset and sign-up by e-mailed code through the app's own login
 * screens. createAccount fills and submits the create-account form from the landing screen.
 * verificationScreen and accountTypeScreen walk the code-based sign-up, and code reads the
 * expected code by reflection from the static codes map of the class StubServer. Flow supplies app
 * start, clicks and bounded waits, and each e-mail carries System.nanoTime, so no test reuses
 * another's account.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.elrirel.R;
import com.elrirel.ui.login.CreateAccountActivity;
import com.elrirel.ui.login.ForgotPasswordActivity;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.EmailVerificationActivity;
import com.elrirel.ui.onboarding.OnBoardingProPerSelectionActivity;
import com.elrirel.ui.onboarding.OnboardingActivity;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Flow.Case {

    /**
     * Sets the text directly; no click or idle follows, so the caller taps next.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the create-account form the landing screen opens; returns the form. */
    static CreateAccountActivity createAccount(LoginActivity login, String email, String password, String confirm) {
        // Flow.click idles the looper, so the form's intent is on the queue for open, which also
        // checks that it targets CreateAccountActivity.
        Flow.click(login.findViewById(R.id.create_new_account));
        CreateAccountActivity create = Flow.open(shadowOf(login).getNextStartedActivity(), CreateAccountActivity.class);
        type(create, R.id.first_name, "Ada");
        type(create, R.id.last_name, "Runner");
        type(create, R.id.email, email);
        type(create, R.id.password, password);
        type(create, R.id.confirm_password, confirm);
        // Only taps create; each caller waits for the answer it expects, whether a dialog or a
        // login.
        Flow.click(create.findViewById(R.id.create));
        return create;
    }

    @Test
    public void createAccountRegistersAndLogsIn() throws Exception {
        LoginActivity login = Flow.startApp();
        String email = "new-" + System.nanoTime() + "@elrirel.example";
        CreateAccountActivity create = createAccount(login, email, "pw12345", "pw54321");
        // Mismatched passwords: the form shows the mismatch message and stays open.
        assertEquals(create.getString(R.string.msg_password_match), Flow.dialogMessage());

        // Only the confirmation changes; the other fields keep what createAccount typed.
        type(create, R.id.confirm_password, "pw12345");
        Flow.click(create.findViewById(R.id.create));
        Flow.waitUntil("the login after sign-up", LocalPreferences::isLoggedIn);
        assertEquals(email, LocalPreferences.getString("email"));
        // The login after sign-up starts MainActivity from the landing screen.
        Flow.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createAccountKeepsOnlyTheHashOfThePassword() throws Exception {
        Flow.signInNewAccount("pw12345");
        // Both stored password preferences hold the MD5 of the password, not the text typed.
        assertEquals(AeSimpleMD5.MD5("pw12345"), LocalPreferences.getString("password"));
        assertEquals(AeSimpleMD5.MD5("pw12345"), LocalPreferences.getString("savedPassword"));
    }

    @Test
    public void resetPasswordReportsTheServerAnswer() throws Exception {
        LoginActivity login = Flow.startApp();
        // The failed sign-in leaves the sign-in screen open, and its forgot link carries the typed
        // e-mail to the reset screen.
        SigninActivity signin = Flow.signIn(login, "nobody@elrirel.example", "x");
        Flow.click(signin.findViewById(R.id.forgotPassword));
        ForgotPasswordActivity forgot = Flow.open(shadowOf(signin).getNextStartedActivity(), ForgotPasswordActivity.class);
        assertEquals("nobody@elrirel.example", ((EditText) forgot.findViewById(R.id.forgotpassword_email)).getText().toString());
        Flow.click(forgot.findViewById(R.id.forgotpassword_reset));
        // For an unknown e-mail, the reset shows the server's failure toast.
        Flow.waitUntil("the failure toast", () -> "No account with this e-mail.".equals(ShadowToast.getTextOfLatestToast()));

        String email = "reset-" + System.nanoTime() + "@elrirel.example";
        // Clears earlier toasts so the later wait only sees a new one.
        ShadowToast.reset();
        // The account is created through the same landing screen while the reset screen stays open
        // for the second try.
        createAccount(login, email, "pw12345", "pw12345");
        Flow.waitUntil("the new account", LocalPreferences::isLoggedIn);
        type(forgot, R.id.forgotpassword_email, email);
        Flow.click(forgot.findViewById(R.id.forgotpassword_reset));
        Flow.waitUntil("the reset toast", () -> forgot.getString(R.string.msgPasswordResetSent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verifyCodeThenChoosePersonalAccountRegistersAndStartsQuestions() throws Exception {
        String email = "verify-" + System.nanoTime() + "@elrirel.example";
        EmailVerificationActivity verify = verificationScreen(email);

        // Types a wrong six-digit code: 111111 when the expected code is 000000, otherwise 000000.
        type(verify, R.id.otp_view, "000000".equals(code(email)) ? "111111" : "000000");
        Flow.click(verify.findViewById(R.id.btnVerify));
        Flow.waitUntil("the wrong-code dialog", () -> Flow.dialogMessage().equals("The code is not correct."));
        // A wrong code leaves the verification screen open for another try.
        assertFalse(verify.isFinishing());

        OnBoardingProPerSelectionActivity type = accountTypeScreen(verify, email);
        Flow.click(type.findViewById(R.id.personalSelection));
        Flow.click(type.findViewById(R.id.btnNextBanner));
        // Choosing personal shows a banner step, and by then the account is logged in with this
        // e-mail.
        Flow.waitUntil("the personal banner", () -> type.findViewById(R.id.obStepImage) != null);
        assertTrue(LocalPreferences.isLoggedIn());
        assertEquals(email, LocalPreferences.getString("email"));

        Flow.click(type.findViewById(R.id.btnNextBanner));
        // The idle between the two taps lets the first step's change land before the last tap
        // starts OnboardingActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Flow.click(type.findViewById(R.id.btnNextBanner));
        Flow.open(shadowOf(type).getNextStartedActivity(), OnboardingActivity.class);
    }

    /** From the landing screen, enters a new e-mail and returns the code screen that the app opens. */
    static EmailVerificationActivity verificationScreen(String email) throws Exception {
        LoginActivity login = Flow.startApp();
        // Lets the landing screen finish its start work before the e-mail is typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.email, email);
        Flow.click(login.findViewById(R.id.btnGetStarted));
        // The code screen opens only after the app's answer, so the test waits for the started
        // intent.
        Flow.waitUntil("the verification screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Flow.open(shadowOf(login).getNextStartedActivity(), EmailVerificationActivity.class);
    }

    /** Enters the code the stand-in sent and returns the personal/professional screen that the app opens. */
    static OnBoardingProPerSelectionActivity accountTypeScreen(EmailVerificationActivity verify, String email) throws Exception {
        // Types the code recorded for this e-mail, so the check passes.
        type(verify, R.id.otp_view, code(email));
        Flow.click(verify.findViewById(R.id.btnVerify));
        Flow.waitUntil("the account type screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        OnBoardingProPerSelectionActivity type = Flow.open(shadowOf(verify).getNextStartedActivity(), OnBoardingProPerSelectionActivity.class);
        // Lets the account type screen finish its start work before the caller taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return type;
    }

    @SuppressWarnings("unchecked")
    private static String code(String email) throws Exception {
        // Reads the static codes field of the class StubServer in the default package;
        // setAccessible allows the read whatever the field's access modifier.
        java.lang.reflect.Field field = Class.forName("StubServer").getDeclaredField("codes");
        field.setAccessible(true);
        Map<String, String> codes = (Map<String, String>) field.get(null);
        // Keys are lower-case e-mails, so the lookup lowers the given one; an e-mail with no code
        // gives null.
        return codes.get(email.toLowerCase());
    }
}
