/*
 * Tests the main screen's side menu, which Flow.openSideMenu signs in and opens. Each test taps
 * one row and checks the screen it starts, the setting it changes or the dialog it shows. openMenu
 * must run first in every test, because it sets the main field that next() and the string lookups
 * read. Started activities come from the Robolectric shadow of that activity as a queue: each
 * next() call takes the oldest unread intent, or null when there is none.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;


import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.UserSignUpActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The side menu of the main screen that the sign-in opens, opened as a swipe from the edge does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elrirel.ui.main.coaching")
public class SideMenuTest extends Flow.Case {

    /**
     * Activity that hosts the opened menu. It stays null until openMenu runs, so next() and the
     * resource strings depend on openMenu running first.
     */
    private MainActivity main;

    /**
     * Takes the host from the menu view's context. The cast assumes the menu sits inside a
     * MainActivity and fails otherwise.
     */
    private SideMenu openMenu() throws Exception {
        SideMenu menu = Flow.openSideMenu();
        main = (MainActivity) menu.getContext();
        return menu;
    }

    /**
     * Each call consumes one queued intent. A row that starts nothing makes the following check
     * read null, or read an intent an earlier tap left behind.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rowsOpenSettingsTheLockedPaywallAndTheFreeAccountsSignUp() throws Exception {
        // Settings and upgrade open their screens through Flow.open. Afterwards
        // Util.isFeatureLocked must still be true for the free demo account. The edit-profile row
        // is only checked by its intent's class name, and that screen is never built.
        SideMenu menu = openMenu();
        Flow.click(menu.findViewById(R.id.txt_settings));
        Flow.open(next(), ElriRelSettingsActivity.class);

        Flow.click(menu.findViewById(R.id.txt_upgrade));
        Flow.open(next(), ProPremiumActivity.class);
        assertTrue("the free account stays locked", Util.isFeatureLocked());

        Flow.click(menu.findViewById(R.id.txt_edit_profile));
        assertEquals(UserSignUpActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void explicitMixesRowChangesTheSettingOnTheServerAndTheCheckboxFollows() throws Exception {
        // The box starts checked. The tap goes to its holder row, not to the box. The box turns
        // off only after Flow.waitUntil sees the server's answer, and then the description reads
        // the "no" string.
        SideMenu menu = openMenu();
        CheckBox explicit = menu.findViewById(R.id.check_explicit);
        assertTrue(explicit.isChecked());
        Flow.click(menu.findViewById(R.id.explicit_holder));
        Flow.waitUntil("the server's answer", () -> !explicit.isChecked());
        assertEquals(main.getString(R.string.menu_explicit_mixes_no),
                ((TextView) menu.findViewById(R.id.check_explicit_desc)).getText().toString());
    }

    @Test
    public void legalDialogOpensTermsAndPrivacy() throws Exception {
        SideMenu menu = openMenu();
        Flow.click(menu.findViewById(R.id.txt_legal));
        // The positive button must start a view of the terms URL, which is checked through the
        // data string of the next started intent.
        AlertDialog legal = (AlertDialog) ShadowDialog.getLatestDialog();
        Flow.click(legal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(main.getString(R.string.url_tos), next().getDataString());

        // The row is tapped again so that getLatestDialog returns a new dialog whose neutral
        // button must open the privacy URL.
        Flow.click(menu.findViewById(R.id.txt_legal));
        Flow.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(main.getString(R.string.url_privacy), next().getDataString());
    }

    @Test
    public void logoutSignsOutAndReturnsToLogin() throws Exception {
        SideMenu menu = openMenu();
        // Signing out clears the logged-in flag and finishes main. Main's started intent is the
        // splash screen, and the splash in turn must start the login screen, so both hops are
        // checked.
        Flow.click(menu.findViewById(R.id.signout_holder));
        assertFalse(LocalPreferences.isLoggedIn());
        assertTrue(main.isFinishing());
        StartUpActivity splash = Flow.open(next(), StartUpActivity.class);
        Flow.open(shadowOf(splash).getNextStartedActivity(), LoginActivity.class);
    }
}
