/*
 * Drives the app's server-sent notifications end to end under Robolectric: a demo account signs in
 * through the Flow helpers, then the tests check the dialog, fullscreen and form screens that a
 * CustomNotification leads to. A notification comes from one of three places: JSON parsed with
 * Gson and passed to BaseCustomNotificationActivity.start, what the music tab loads for a given
 * account, or an object built directly for NewMixAlertDialog. Robolectric records started
 * activities in one queue. The tests therefore empty it after sign-in, so the next intent read is
 * the one under test. Form answers are read back from the StubServer class by reflection through
 * collected().
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.CustomNotification;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.mixes.ElriRelProDialog;
import com.elrirel.ui.notification.BaseCustomNotificationActivity;
import com.elrirel.ui.notification.BaseCustomNotificationDialog;
import com.elrirel.ui.notification.CustomNotificationDialogActivity;
import com.elrirel.ui.notification.CustomNotificationFullscreenActivity;
import com.elrirel.ui.notification.NewMixAlertDialog;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends Flow.Case {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the application's
     * queue, so each call yields the next recorded start and null once the queue is empty.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs the demo account in, then has the app start the notification that the JSON gives. */
    private static Intent signInAndNotify(String json) throws Exception {
        Flow.signInDemo();
        // The empty loop drains every intent queued by the sign-in; without it the return below
        // would be the main screen's intent, not the notification's.
        while (started() != null) {
            // the main screen that the sign-in opened
        }
        // Gson maps the JSON onto CustomNotification. In the tests below, fullscreen 1 leads to
        // CustomNotificationFullscreenActivity and 0 to CustomNotificationDialogActivity.
        BaseCustomNotificationActivity.start(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, CustomNotification.class));
        return started();
    }

    /** A fullscreen form with a required email field and an optional phone field. */
    private static final String CONTACT_FORM = "{\"id\":\"173\",\"title\":\"Stay in touch\",\"fullscreen\":1,"
            + "\"FieldList\":[{\"id\":\"1\",\"FieldType\":\"text\",\"FieldText\":\"Email\",\"IsRequired\":\"1\",\"FieldPost\":\"contact_email\"},"
            + "{\"id\":\"2\",\"FieldType\":\"text\",\"FieldText\":\"Phone\",\"IsRequired\":\"0\",\"FieldPost\":\"contact_phone\"}],"
            + "\"buttons\":[{\"id\":\"1\",\"action\":\"Submit\",\"text\":\"Send\",\"params\":[]}]}";

    @Test
    public void serverNotificationDialogUpgradeButtonOpensPaywall() throws Exception {
        Flow.signInDemo();
        while (started() != null) {
            // the main screen that the sign-in opened
        }
        // Uses the notification the data helper keeps for an expired account rather than JSON, so
        // the message and button texts asserted below come from that stored object.
        CustomNotification notification = ElriRelApplication.Instance().getDataHelper().getExpiredNotification().getNotification();
        BaseCustomNotificationActivity.start(RuntimeEnvironment.getApplication(), notification);
        CustomNotificationDialogActivity screen = Flow.open(started(), CustomNotificationDialogActivity.class);
        // The dialog activity shows its content as an AlertDialog, so the latest one Robolectric
        // recorded is the notification.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock every mix and workout.", shadowOf(dialog).getMessage().toString());
        assertEquals("Not now", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // The positive button must both start the premium screen and finish the dialog activity;
        // the two checks below cover each half.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.open(shadowOf(screen).getNextStartedActivity(), IndividualPremiumActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dialogNotificationWithAnEmptyButtonListClosesWithTheDefaultButton() throws Exception {
        // An empty buttons array must still yield one positive button, labelled with the
        // custom_dialog_default_button string, and pressing it must finish the screen.
        CustomNotificationDialogActivity screen = Flow.open(signInAndNotify("{\"id\":\"9\",\"title\":\"Hello\",\"message\":\"A new mix is out\","
                + "\"fullscreen\":0,\"buttons\":[]}"), CustomNotificationDialogActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.custom_dialog_default_button), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullscreenNotificationShowsItsTextsAndCloses() throws Exception {
        CustomNotificationFullscreenActivity screen = Flow.open(signInAndNotify("{\"id\":\"9\",\"title\":\"Hello\",\"message\":\"A new mix is out\","
                + "\"fullscreen\":1,\"buttons\":[{\"id\":\"1\",\"action\":\"close\",\"text\":\"Close\",\"params\":[]}]}"), CustomNotificationFullscreenActivity.class);
        assertEquals("Hello", ((TextView) screen.findViewById(R.id.custom_notification_title)).getText().toString());
        assertEquals("A new mix is out", ((TextView) screen.findViewById(R.id.custom_notification_message)).getText().toString());
        TextView button = screen.findViewById(R.id.custom_button_text);
        assertEquals("Close", button.getText().toString());
        // The click goes to custom_button_background rather than the label in custom_button_text,
        // so the listener is expected on the background view.
        Flow.click(screen.findViewById(R.id.custom_button_background));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void musicTabShowsTheUsersNotificationAndItsButtonAnswersIt() throws Exception {
        // The account chosen decides which notification the music tab gets; this one expects the
        // generic dialog titled New this week.
        MainActivity main = signInAndOpenMain("notify@elrirel.example");
        Dialog dialog = dialogOverTheMusicTab(BaseCustomNotificationDialog.class);
        assertEquals("New this week", ((TextView) dialog.findViewById(R.id.custom_notification_title)).getText().toString());
        assertEquals("Got it", ((TextView) dialog.findViewById(R.id.custom_button_text)).getText().toString());

        Flow.click(dialog.findViewById(R.id.custom_button_background));
        assertFalse(dialog.isShowing());
        // Polls the server with a synchronous execute() until getMusicrowList(1) comes back
        // without a notification, which shows the button's answer reached it. The lambda cannot
        // throw the checked IOException, so it is rethrown unchecked and fails the wait.
        Flow.waitUntil("the stand-in to hear the answer", () -> {
            try {
                return ElriRelApplication.Instance().getDataHelper().getFitService().getMusicrowList(1).execute()
                        .body().getNotification() == null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // The rows must still show Featured once the dialog is gone, so the tab keeps working
        // after the answer.
        View rows = main.findViewById(R.id.mixContainer).findViewById(R.id.grid);
        Flow.waitUntil("the music tab's rows after the dialog", () -> Flow.findText(rows, "Featured") != null);
    }

    @Test
    public void musicTabShowsTheProOfferForNotification391AndUpgradeOpensTheProPaywall() throws Exception {
        signInAndOpenMain("pro@elrirel.example");
        Dialog dialog = dialogOverTheMusicTab(ElriRelProDialog.class);
        // For this account ElriRelProDialog must replace the generic dialog, not join it, so every
        // dialog shown so far is checked, not just the latest.
        assertFalse("no generic notification dialog",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BaseCustomNotificationDialog));
        assertEquals("ElriRel Pro", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());

        // Drained just before the click so the started() call that follows reads the upgrade
        // button's intent, not a screen from sign-in.
        while (started() != null) {
            // the screens the sign-in opened
        }
        Flow.click(dialog.findViewById(R.id.btnUpgrade));
        assertEquals(ProPayWallActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    /** Signs the demo account in (password demo1234) and opens the main screen that its music tab loads on. */
    private static MainActivity signInAndOpenMain(String email) throws InterruptedException {
        // Flow.startApp supplies the sign-in screen. Waiting for it to finish lets sign-in
        // complete before MainActivity is built directly. setup() takes it through create, start
        // and resume, so its music tab starts loading.
        SigninActivity signin = Flow.signIn(Flow.startApp(), email, "demo1234");
        Flow.waitUntil("the sign-in", signin::isFinishing);
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** Waits for the music tab's notification to show as a dialog of the given type. */
    private static Dialog dialogOverTheMusicTab(Class<? extends Dialog> type) throws InterruptedException {
        // Both checks repeat on each poll because a dialog of another type, or one already
        // dismissed, may be the latest while the tab loads.
        Flow.waitUntil("the notification over the music tab",
                () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Nothing in the app opens this dialog yet: it is shown over the main screen as a caller would. */
    @Test
    public void newMixNotificationShowsTheMixFromTheServerAndOpensItsLink() throws Exception {
        Flow.signInDemo();
        // MainActivity only hosts the dialog; its own start-up launches are drained next so
        // started() after the click returns the link's intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        while (started() != null) {
            // the screens the sign-in opened
        }
        // The one button carries action url and a url param; tapping it must open that value as
        // the intent's data.
        CustomNotification notification = new Gson().fromJson("{\"id\":\"172\",\"title\":\"A new mix is out\",\"fullscreen\":0,"
                + "\"buttons\":[{\"id\":\"1\",\"action\":\"url\",\"text\":\"Listen now\","
                + "\"params\":[{\"name\":\"url\",\"value\":\"https://elrirel.example/ogmix/101\"}]}]}", CustomNotification.class);
        NewMixAlertDialog dialog = new NewMixAlertDialog(main, notification);
        dialog.show();
        TextView mixName = dialog.findViewById(R.id.mixName);
        // The mix name arrives after a server request, so the test polls on it; the other fields
        // are read only afterwards, when the same answer has filled them.
        Flow.waitUntil("the mix from the server", () -> "House Ignite Vol. 1".equals(mixName.getText().toString()));
        assertEquals("A new mix is out", ((TextView) dialog.findViewById(R.id.mix_notification_title)).getText().toString());
        assertEquals("DJ Nova", ((TextView) dialog.findViewById(R.id.new_mix_title)).getText().toString());
        // Twenty minutes must appear in exactly this format, zero-padded hours and trailing space
        // included, so any change to the duration formatting breaks this assert.
        assertEquals("00 HR 20 MIN ", ((TextView) dialog.findViewById(R.id.mixDuration)).getText().toString());

        Flow.click(dialog.findViewById(R.id.custom_button_background));
        assertEquals("https://elrirel.example/ogmix/101", started().getDataString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Walks the view tree depth first and appends each EditText in the order met; other leaf views
     * are skipped.
     */
    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void notificationFormChecksItsFieldsBeforeSendingThem() throws Exception {
        CustomNotificationFullscreenActivity form = Flow.open(signInAndNotify(CONTACT_FORM), CustomNotificationFullscreenActivity.class);
        List<EditText> fields = new ArrayList<>();
        editTexts(form.getWindow().getDecorView(), fields);
        View send = form.findViewById(R.id.custom_button_background);
        // Each row is email, phone, expected toast. An empty email fails first. "me@" passes the
        // presence check but not the format. A valid email with an eight-digit phone fails on the
        // phone. After each row the screen must stay open.
        String[][] steps = {{"", "", "Please Enter Email"}, {"me@", "", "Please Enter Valid Email"},
                {"me@elrirel.example", "12345678", "Please Enter Valid Phone"}}; // the phone rule holds for an optional field too
        for (String[] step : steps) {
            fields.get(0).setText(step[0]);
            fields.get(1).setText(step[1]);
            Flow.click(send);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
        // Only the phone changes, to nine digits, and the valid email is kept from the last row,
        // so this submit must pass every check and finish the form.
        fields.get(1).setText("123456789");
        Flow.click(send);
        assertTrue(form.isFinishing());
        // Polls rather than asserting at once, since the posted values are read on the server side
        // and may land after the click returns. The email is checked only once the phone is there.
        Flow.waitUntil("the stand-in to receive the form", () -> "123456789".equals(collected().get("contact_phone")));
        assertEquals("me@elrirel.example", collected().get("contact_email"));
    }

    @Test
    public void notificationFormKeepsItsFieldsAndButtonWhenRecreated() throws Exception {
        // Built through an ActivityController rather than Flow.open so the test can call recreate
        // on it.
        ActivityController<CustomNotificationFullscreenActivity> form =
                Robolectric.buildActivity(CustomNotificationFullscreenActivity.class, signInAndNotify(CONTACT_FORM)).setup();
        List<EditText> fields = new ArrayList<>();
        editTexts(form.get().getWindow().getDecorView(), fields);
        fields.get(0).setText("me@elrirel.example");
        fields.get(1).setText("123456789");

        // recreate replaces the activity instance, so the old EditTexts are dropped. The fields
        // are collected again from the new window before the restored values are read.
        form.recreate(); // as on rotation
        fields.clear();
        editTexts(form.get().getWindow().getDecorView(), fields);
        assertEquals("me@elrirel.example", fields.get(0).getText().toString());
        assertEquals("123456789", fields.get(1).getText().toString());
        Flow.click(form.get().findViewById(R.id.custom_button_background));
        assertTrue(form.get().isFinishing());
    }

    /** What the stand-in stored for the demo account from notification forms. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> collected() {
        try {
            // The class is looked up by the plain name StubServer, with no package, and its static
            // users map is read by reflection; setAccessible lets private fields be read.
            java.lang.reflect.Field users = Class.forName("StubServer").getDeclaredField("users");
            users.setAccessible(true);
            for (Object user : ((Map<String, Object>) users.get(null)).values()) {
                java.lang.reflect.Field email = user.getClass().getDeclaredField("email");
                email.setAccessible(true);
                // Only the entry whose email field equals Flow.DEMO_EMAIL is used. Its collected
                // map is returned as the same object, so later reads see whatever is stored after
                // this call.
                if (Flow.DEMO_EMAIL.equals(email.get(user))) {
                    java.lang.reflect.Field collected = user.getClass().getDeclaredField("collected");
                    collected.setAccessible(true);
                    return (Map<String, Object>) collected.get(user);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no demo account on the stand-in");
    }
}
