/*
 * Checks a first start with no stored account: setup() takes StartUpActivity through create, start
 * and resume, the intent it started is read from its shadow, and LoginActivity is then built from
 * that intent and must contain the create-account button.
 */
package com.elrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void firstLaunchWithoutAccountShowsLoginLanding() {
        ActivityController<StartUpActivity> splash = Robolectric.buildActivity(StartUpActivity.class).setup();
        // Only intents started during setup() are recorded here, so a splash that started the next
        // screen from a delayed task would leave this null.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash starts the next screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent hands LoginActivity the splash's extras, as a real
        // start would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.create_new_account));
    }
}
