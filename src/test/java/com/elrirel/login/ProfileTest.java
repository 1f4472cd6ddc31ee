/*
 * Checks the onboarding questionnaire, profile completion, sign-up and birthday screens against
 * the server under Robolectric. Each test signs in or up through Flow or the sign-up screen. It
 * then reads results from LocalPreferences, the next started intent or the activity's result code.
 * Passwords are compared against AeSimpleMD5.MD5 of the typed text, so the tests require that the
 * stored value is that hash.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.ui.login.OnBoardingUserSignUpActivity;
import com.elrirel.ui.login.UserSignUpActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.OnboardingActivity;
import com.elrirel.ui.user.BirthdayActivity2;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.preferences.LocalPreferences;
import com.birbit.android.jobqueue.JobManager;
import com.shawnlin.numberpicker.NumberPicker;

import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Flow.Case {

    @Test
    public void questionnaireAnswersEveryQuestionAndOpensTheMainScreen() throws Exception {
        Flow.signInDemo();
        OnboardingActivity questions = Flow.open(new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class),
                OnboardingActivity.class);
        TextView title = questions.findViewById(R.id.onboarding_title);
        View root = questions.getWindow().getDecorView(), next = questions.findViewById(R.id.onboarding_next_button);
        // Question titles load asynchronously, so each step polls the title text before it answers
        // and taps Next.
        Flow.waitUntil("the first question", () -> "What is your gender?".equals(String.valueOf(title.getText())));
        Flow.click(Flow.findText(root, "Female"));
        Flow.click(next);
        Flow.waitUntil("the genre question", () -> "Which genres do you like?".equals(String.valueOf(title.getText())));
        // The genre picked is the first row of the answers list, and the click goes to that row's
        // likeGenre view, not the row itself.
        Flow.click(((RecyclerView) questions.findViewById(R.id.onboarding_answers)).getChildAt(0).findViewById(R.id.likeGenre));
        Flow.click(next);
        Flow.waitUntil("the last question", () -> "How often do you work out?".equals(String.valueOf(title.getText())));
        com.elrirel.workouts.Session.click(questions, "Weekly"); // the answer's row
        // Next must become visible once an answer is chosen on this question.
        assertEquals("an answer shows Next", View.VISIBLE, next.getVisibility());
        Flow.click(next);
        Flow.waitUntil("the questionnaire to close", questions::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionsLoadedWhileAwayShowAndAnUnansweredOptionalQuestionMovesOn() throws Exception {
        Flow.signInDemo();
        JobManager jobs = ElriRelApplication.getJobManager();
        // Stopping the job manager holds the question load back until the screen has been paused
        // and stopped, so the answer reaches a screen that is not in the foreground.
        jobs.stop();
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class)).setup();
        controller.pause().stop(); // the user leaves while the questions load
        jobs.start();
        OnboardingActivity questions = controller.get();
        TextView title = questions.findViewById(R.id.onboarding_title);
        // The title must fill even though the screen was stopped when the questions arrived; the
        // screen is resumed only after this.
        Flow.waitUntil("the first question", () -> "What is your gender?".equals(String.valueOf(title.getText())));
        controller.start().resume();
        View next = questions.findViewById(R.id.onboarding_next_button);
        Flow.click(Flow.findText(questions.getWindow().getDecorView(), "Female"));
        Flow.click(next);
        Flow.waitUntil("the genre question", () -> "Which genres do you like?".equals(String.valueOf(title.getText())));
        Flow.click(next); // no genre picked: the question is optional
        // Read straight after the click with no wait, so skipping the optional genre question must
        // move on at once.
        assertEquals("How often do you work out?", String.valueOf(title.getText()));
    }

    @Test
    public void completeProfileSendsTheFormAndLogsInAgain() throws Exception {
        // Signs up a fresh account with password pw12345.
        Flow.signInNewAccount("pw12345");
        UserSignUpActivity profile = Robolectric.buildActivity(UserSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSignUpActivity.class)).setup().get();
        ((EditText) profile.findViewById(R.id.name)).setText("Grace Hopper");
        ((EditText) profile.findViewById(R.id.password)).setText("pw777");
        ((EditText) profile.findViewById(R.id.confirm_password)).setText("pw778");
        Flow.click(profile.findViewById(R.id.btnCompleteProfile));
        // Mismatched passwords must stop on a msg_password_match dialog and keep the screen open.
        assertEquals(profile.getString(R.string.msg_password_match), Flow.dialogMessage());

        ((EditText) profile.findViewById(R.id.confirm_password)).setText("pw777");
        Flow.click(profile.findViewById(R.id.btnCompleteProfile));
        Flow.waitUntil("the profile screen to close", profile::isFinishing);
        assertEquals("Grace Hopper", LocalPreferences.getString("userName"));
        // Both the typed name and the hash of the new password must replace what the fresh account
        // stored.
        assertEquals(AeSimpleMD5.MD5("pw777"), LocalPreferences.getString("password"));
    }

    @Test
    public void onboardingSignUpKeepsOnlyTheHashOfThePassword() throws Exception {
        OnBoardingUserSignUpActivity signUp = Robolectric.buildActivity(OnBoardingUserSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnBoardingUserSignUpActivity.class)).setup().get();
        ((EditText) signUp.findViewById(R.id.first_name)).setText("Grace");
        ((EditText) signUp.findViewById(R.id.last_name)).setText("Hopper");
        ((EditText) signUp.findViewById(R.id.email)).setText("new-" + System.nanoTime() + "@elrirel.example");
        ((EditText) signUp.findViewById(R.id.password)).setText("pw777");
        ((EditText) signUp.findViewById(R.id.confirm_password)).setText("pw777");
        Flow.click(signUp.findViewById(R.id.btnSignUp));
        Flow.waitUntil("the sign-up to log in", LocalPreferences::isLoggedIn);
        assertEquals(AeSimpleMD5.MD5("pw777"), LocalPreferences.getString("password"));
    }

    @Test
    public void completeProfileThatTheServerRefusesEndsTheWait() throws Exception {
        Flow.signInNewAccount("pw12345");
        // With a token the server rejects, the save must show msgUnknownError and leave the hash
        // of pw12345 in place.
        LocalPreferences.set("token", "expired"); // a session the server no longer knows
        UserSignUpActivity profile = Robolectric.buildActivity(UserSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSignUpActivity.class)).setup().get();
        ((EditText) profile.findViewById(R.id.name)).setText("Grace Hopper");
        ((EditText) profile.findViewById(R.id.password)).setText("pw777");
        ((EditText) profile.findViewById(R.id.confirm_password)).setText("pw777");
        Flow.click(profile.findViewById(R.id.btnCompleteProfile));
        Flow.waitUntil("the failure message", () -> profile.getString(R.string.msgUnknownError).equals(Flow.dialogMessage()));
        assertEquals(AeSimpleMD5.MD5("pw12345"), LocalPreferences.getString("password"));
    }

    @Test
    public void birthdaySetStoresTheAge() throws Exception {
        Flow.signInDemo();
        BirthdayActivity2 birthday = Robolectric.buildActivity(BirthdayActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), BirthdayActivity2.class)).setup().get();
        // Day, month and year are set straight on the pickers. The month value is matched below
        // against LocalDate's month, which counts from 1.
        birthday.<NumberPicker>findViewById(R.id.birthday_picker_day).setValue(3);
        birthday.<NumberPicker>findViewById(R.id.birthday_picker_month).setValue(11);
        birthday.<NumberPicker>findViewById(R.id.birthday_picker_year).setValue(1988);
        Flow.click(birthday.findViewById(R.id.birthday_set));
        Flow.waitUntil("the birthday to be saved", birthday::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(birthday).getResultCode());
        // The expected age comes from Joda's Years.yearsBetween, from that birthday to today,
        // which counts only whole years. The stored age must therefore match that count, one lower
        // until the birthday comes round each year.
        assertEquals("3 Nov 1988 keeps its year", Years.yearsBetween(new LocalDate(1988, 11, 3), LocalDate.now()).getYears(),
                LocalPreferences.getInt("age", 0));
    }
}
