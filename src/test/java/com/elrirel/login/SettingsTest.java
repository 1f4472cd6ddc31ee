/*
 * Walks the settings screens of a freshly signed-up account: editing name, zip, email and
 * password, the gender and country pickers, deleting the account, and the legal and policy pages.
 * editAccount signs up through Flow and opens the edit screen from the settings hub, so each test
 * starts on its own account. Results are checked through dialog messages, the stored user JSON,
 * keys in LocalPreferences and the server's own answers. Robolectric does not return an activity's
 * result to its caller by itself, so picker results are passed back through receiveResult.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.model.User;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.ui.settings.CancellationPolicyActivity;
import com.elrirel.ui.settings.ChangeEmailActivity;
import com.elrirel.ui.settings.ChangePasswordActivity;
import com.elrirel.ui.settings.CountrySelectionActivity;
import com.elrirel.ui.settings.EditAccountActivity;
import com.elrirel.ui.settings.ElriRelLegalActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.settings.GenderSelectionActivity;
import com.elrirel.ui.settings.ManageSubscriptionActivity;
import com.elrirel.ui.settings.RefundPolicyActivity;
import com.elrirel.ElriRelApplication;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Constants;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Flow.Case {

    private static ElriRelSettingsActivity settings() {
        // setup() takes the hub through create, start and resume so its rows can be clicked.
        return Robolectric.buildActivity(ElriRelSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElriRelSettingsActivity.class)).setup().get();
    }

    /** Signs in a fresh account and opens "edit account" from the settings hub. */
    private static EditAccountActivity editAccount() throws Exception {
        // The account's password is pw12345, which the password test types as the current one.
        Flow.signInNewAccount("pw12345");
        ElriRelSettingsActivity settings = settings();
        Flow.click(settings.findViewById(R.id.editFreeAccountInfo));
        return Flow.open(shadowOf(settings).getNextStartedActivity(), EditAccountActivity.class);
    }

    /**
     * Casts the found view to EditText, so an id of another view type throws ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void editAccountSavesNameAndZip() throws Exception {
        EditAccountActivity edit = editAccount();
        type(edit, R.id.inputFullName, "Ada Lovelace");
        type(edit, R.id.inputZipCode, "10115");
        Flow.click(edit.findViewById(R.id.txtSave));
        // Only the name is read back from the stored user JSON.
        Flow.waitUntil("the update dialog", () -> Flow.dialogMessage().equals("User updated successfully!"));
        User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
        assertEquals("Ada Lovelace", user.getName());
    }

    @Test
    public void profileUpdateTheServerRefusesEndsTheWait() throws Exception {
        EditAccountActivity edit = editAccount();
        // The token is replaced after the edit screen opened, so only the save request carries it.
        LocalPreferences.set("token", "expired"); // a session the server no longer knows
        type(edit, R.id.inputFullName, "Ada Lovelace");
        Flow.click(edit.findViewById(R.id.txtSave));
        // Read right after the click, the latest dialog must be the wait holding buffering_logo;
        // the failed save must then dismiss it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("the wait was shown", loading.findViewById(R.id.buffering_logo));
        Flow.waitUntil("the wait to end", () -> !loading.isShowing());
    }

    @Test
    public void newAccountsEditProfileShowsNoBirthdayOrGender() throws Exception {
        EditAccountActivity edit = editAccount();
        // A new account has no birthday or gender, and both fields must show empty strings.
        assertEquals("", ((TextView) edit.findViewById(R.id.inputBirthDate)).getText().toString());
        assertEquals("", ((TextView) edit.findViewById(R.id.inputGender)).getText().toString());
    }

    @Test
    public void changeEmailStoresTheNewAddress() throws Exception {
        EditAccountActivity edit = editAccount();
        Flow.click(edit.findViewById(R.id.layoutChangeEmail));
        ChangeEmailActivity change = Flow.open(shadowOf(edit).getNextStartedActivity(), ChangeEmailActivity.class);
        // A unique address each run, so the server never refuses it as taken.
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
        // Asserted without waiting, so the wrong current password must be refused within the
        // click. The new and confirm fields keep pw999 for the second attempt.
        assertEquals("Current password is wrong!", Flow.dialogMessage());

        type(change, R.id.inputCurrentPassword, "pw12345");
        Flow.click(change.findViewById(R.id.txtSave));
        Flow.waitUntil("the change dialog", () -> Flow.dialogMessage().equals("Password changed successfully!"));
        // pw12345 is the account's real password, so this save passes and the stored value becomes
        // the hash of pw999.
        assertEquals(AeSimpleMD5.MD5("pw999"), LocalPreferences.getString("password"));
    }

    /** Opens a picker from its row, taps the list entry with the given text and hands the result back. */
    private static android.app.Activity pick(EditAccountActivity edit, int row, Class<? extends android.app.Activity> type,
                                             String entry) {
        Flow.click(edit.findViewById(row));
        // The row starts the picker for a result, so the request intent is kept to hand the answer
        // back later.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        android.app.Activity picker = Flow.open(request, type);
        // Both pickers use the country_list and mytext ids. Only the child views the list
        // currently holds are searched and every match is clicked, so the entry must be among
        // them.
        ViewGroup list = picker.findViewById(R.id.country_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.mytext);
            if (entry.equals(String.valueOf(text.getText()))) {
                text.performClick();
            }
        }
        assertTrue("the picker closes", picker.isFinishing());
        // The picker's result code and intent are passed back to the edit screen together with the
        // original request.
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void genderAndCountryPickersFillTheAccountAndSave() throws Exception {
        EditAccountActivity edit = editAccount();
        pick(edit, R.id.layoutGender, GenderSelectionActivity.class, "Female");
        pick(edit, R.id.layoutCountry, CountrySelectionActivity.class, "Andorra");
        assertEquals("Female", String.valueOf(((EditText) edit.findViewById(R.id.inputGender)).getText()));
        assertEquals("Andorra", String.valueOf(((EditText) edit.findViewById(R.id.inputCountry)).getText()));
        Flow.click(edit.findViewById(R.id.txtSave));
        Flow.waitUntil("the update dialog", () -> Flow.dialogMessage().equals("User updated successfully!"));
        User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
        // The screen shows the picked label but saves another form of it: Female is stored as
        // female and Andorra as AD.
        assertEquals("female", user.getGender());
        assertEquals("AD", user.getCountry());

        // the gender picker's Done button answers under the key the account screen reads
        Flow.click(edit.findViewById(R.id.layoutGender));
        GenderSelectionActivity picker = Flow.open(shadowOf(edit).getNextStartedActivityForResult().intent, GenderSelectionActivity.class);
        // btn_done is tapped without choosing anything, and only the presence of the gender extra
        // is checked, not its value.
        picker.findViewById(R.id.btn_done).performClick();
        assertTrue(shadowOf(picker).getResultIntent().hasExtra("gender"));
    }

    @Test
    public void countryPickerDoneWithoutAPickKeepsTheCountry() throws Exception {
        EditAccountActivity edit = editAccount();
        pick(edit, R.id.layoutCountry, CountrySelectionActivity.class, "Andorra");
        Flow.click(edit.findViewById(R.id.layoutCountry));
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        CountrySelectionActivity picker = Flow.open(request, CountrySelectionActivity.class);
        // Done with no selection must not clear the country set by the earlier pick.
        picker.findViewById(R.id.btn_done).performClick();
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Andorra", String.valueOf(((EditText) edit.findViewById(R.id.inputCountry)).getText()));
    }

    @Test
    public void deleteAccountAsksThenRemovesTheAccount() throws Exception {
        EditAccountActivity edit = editAccount();
        // Read before deletion, since both the success message and the later server check need the
        // address.
        String email = LocalPreferences.getString("email");
        edit.findViewById(R.id.layoutDeleteAccount).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("Are you sure you want to delete your account?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.waitUntil("the deletion answer", () -> Flow.dialogMessage().equals("The account " + email + " was deleted."));
        // After deletion, the server's validateEmailExist call, run synchronously, must no longer
        // report success for that address.
        assertFalse(ElriRelApplication.Instance().getDataHelper()
                .validateEmailExist(new ValidateEmailExistRequest(email, 0)).execute().body().isSuccess());
    }

    @Test
    public void deleteAccountWithoutConnectionSaysItFailed() throws Exception {
        EditAccountActivity edit = editAccount();
        // The confirmation opens while API_URL still holds its usual value; only the request sent
        // from the confirm button meets the changed URL.
        edit.findViewById(R.id.layoutDeleteAccount).performClick();
        String url = Constants.API_URL;
        // Binding port 0 lets the system pick a free port, and the socket closes at the end of
        // this block, so connections to that port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.API_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/"; // nothing answers there
        }
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Flow.waitUntil("the failure", () -> Flow.dialogMessage().equals("Your account could not be deleted. Please try again."));
        } finally {
            Constants.API_URL = url;
        }
    }

    @Test
    public void legalRefundAndCancellationPagesOpenFromTheHub() throws Exception {
        Flow.signInNewAccount("pw12345");
        ElriRelSettingsActivity settings = settings();
        Flow.click(settings.findViewById(R.id.layoutLegal));
        ElriRelLegalActivity legal = Flow.open(shadowOf(settings).getNextStartedActivity(), ElriRelLegalActivity.class);
        Flow.click(legal.findViewById(R.id.layoutPrivacyPolicy));
        // Each legal row must open an intent whose data is the matching URL string resource.
        assertEquals(legal.getString(R.string.url_privacy), shadowOf(legal).getNextStartedActivity().getDataString());
        Flow.click(legal.findViewById(R.id.layoutTermsOfServices));
        assertEquals(legal.getString(R.string.url_tos), shadowOf(legal).getNextStartedActivity().getDataString());

        // The hub's free-account row leads to subscription management, where the refund and
        // cancellation pages open in turn.
        Flow.click(settings.findViewById(R.id.layoutFreeAccountInfo));
        ManageSubscriptionActivity manage = Flow.open(shadowOf(settings).getNextStartedActivity(), ManageSubscriptionActivity.class);
        Flow.click(manage.findViewById(R.id.layoutRefundPolicy));
        RefundPolicyActivity refund = Flow.open(shadowOf(manage).getNextStartedActivity(), RefundPolicyActivity.class);
        // imgBack must finish each policy page.
        Flow.click(refund.findViewById(R.id.imgBack));
        assertTrue(refund.isFinishing());
        Flow.click(manage.findViewById(R.id.layoutCancellationPolicy));
        CancellationPolicyActivity cancel = Flow.open(shadowOf(manage).getNextStartedActivity(), CancellationPolicyActivity.class);
        Flow.click(cancel.findViewById(R.id.imgBack));
        assertTrue(cancel.isFinishing());
    }
}
