/*
 * Checks where StartUpActivity sends a signed-in user on launch. launch() first empties the
 * application's queue of started activities, then builds the splash with the given intent and
 * waits until it starts its next screen. The tests compare that intent with OnboardingActivity or
 * MainActivity. One test registers a professional account through AccountTest's helpers. The other
 * signs in the demo account and checks that a "dl" extra is carried through as the data of the
 * MainActivity intent.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrirel.R;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.OnBoardingProPerSelectionActivity;
import com.elrirel.ui.onboarding.OnboardingActivity;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where the app goes for a signed-in user: the questions, the main screen, or a deep link. */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest extends Flow.Case {

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one queued
        // start; null means the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent launch(Intent intent) throws InterruptedException {
        // The empty body is intended: each test of the condition consumes one queued intent, so
        // the loop ends only when none is left, and the intent read below cannot be one that an
        // earlier step opened.
        while (nextStarted() != null) {
            // screens the earlier steps opened
        }
        Robolectric.buildActivity(StartUpActivity.class, intent).setup();
        // peekNextStartedActivity does not consume, so the intent it sees is still queued for
        // nextStarted to return.
        Flow.waitUntil("the splash to open a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    @Test
    public void professionalAccountRegistersAsCoachAndOpensTheQuestionsAgainOnRelaunch() throws Exception {
        String email = "pro-" + System.nanoTime() + "@elrirel.example";
        OnBoardingProPerSelectionActivity type = AccountTest.accountTypeScreen(AccountTest.verificationScreen(email), email);
        Flow.click(type.findViewById(R.id.professionalSelection));
        Flow.click(type.findViewById(R.id.btnNextBanner));
        Flow.waitUntil("the questions", () -> shadowOf(type).peekNextStartedActivity() != null);
        assertEquals(OnboardingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The account-type screen has no obStepImage view on the professional path.
        assertNull("no banner on the professional path", type.findViewById(R.id.obStepImage));
        assertTrue(LocalPreferences.isLoggedIn());
        // The coach flag is stored as the string "1", not as a boolean.
        assertEquals("1", LocalPreferences.getString("is_coach"));

        // the questions were left unanswered: the next launch asks them again
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), StartUpActivity.class));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInLaunchOpensMainOrTheDeepLink() throws Exception {
        Flow.signInDemo();
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), StartUpActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A plain launch sets is_from_splash to true. The flag is cleared before the deep-link
        // launch, so the last assertion shows that this path leaves it false rather than
        // inheriting true.
        assertTrue(LocalPreferences.getBoolean("is_from_splash", false));

        LocalPreferences.set("is_from_splash", false);
        // The "dl" extra must come back as the data URI of the MainActivity intent, unchanged.
        next = launch(new Intent(RuntimeEnvironment.getApplication(), StartUpActivity.class).putExtra("dl", "elrirel://mix/1"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("elrirel://mix/1", next.getDataString());
        assertEquals(false, LocalPreferences.getBoolean("is_from_splash", false));
    }
}
