package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.model.User;
import com.elrirel.ui.settings.ChangeEmailActivity;
import com.elrirel.ui.settings.ChangePasswordActivity;
import com.elrirel.ui.settings.EditAccountActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @After
    public void stopJobs() throws Exception {
        Flow.stopJobs();
    }

    /** Signs in a fresh account and opens "edit account" from the settings hub. */
    private static EditAccountActivity editAccount() throws Exception {
        Flow.signInNewAccount("pw12345");
        ElriRelSettingsActivity settings = Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
        Flow.click(settings.findViewById(R.id.editFreeAccountInfo));
        return Flow.open(shadowOf(settings).getNextStartedActivity(), EditAccountActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void editAccountSavesNameAndZip() throws Exception {
        EditAccountActivity edit = editAccount();
        type(edit, R.id.inputFullName, "Ada Lovelace");
        type(edit, R.id.inputZipCode, "10115");
        Flow.click(edit.findViewById(R.id.txtSave));
        Flow.waitUntil("the update dialog", () -> Flow.dialogMessage().equals("User updated successfully!"));
        User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
        assertEquals("Ada Lovelace", user.getName());
    }

    @Test
    public void changeEmailStoresTheNewAddress() throws Exception {
        EditAccountActivity edit = editAccount();
        Flow.click(edit.findViewById(R.id.layoutChangeEmail));
        ChangeEmailActivity change = Flow.open(shadowOf(edit).getNextStartedActivity(), ChangeEmailActivity.class);
        String email = "changed-" + System.nanoTime() + "@elrirel.example";
        type(change, R.id.inputNewEmail, email);
        type(change, R.id.inputConfirmEmail, email);
        Flow.click(change.findViewById(R.id.txtSave));
        Flow.waitUntil("the change dialog", () -> Flow.dialogMessage().equals("Email changed successfully!"));
        assertEquals(email, LocalPreferences.getString("email"));
    }

    @Test
    public void changePasswordChecksTheCurrentOne() throws Exception {
        EditAccountActivity edit = editAccount();
        Flow.click(edit.findViewById(R.id.layoutChangePassword));
        ChangePasswordActivity change = Flow.open(shadowOf(edit).getNextStartedActivity(), ChangePasswordActivity.class);
        type(change, R.id.inputCurrentPassword, "not-it");
        type(change, R.id.inputNewPassword, "pw999");
        type(change, R.id.inputConfirmPassword, "pw999");
        Flow.click(change.findViewById(R.id.txtSave));
        assertEquals("Current password is wrong!", Flow.dialogMessage());

        type(change, R.id.inputCurrentPassword, "pw12345");
        Flow.click(change.findViewById(R.id.txtSave));
        Flow.waitUntil("the change dialog", () -> Flow.dialogMessage().equals("Password changed successfully!"));
        assertEquals("pw999", LocalPreferences.getString("password"));
    }
}
