package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.model.CustomNotification;
import com.elrirel.ui.login.SigninActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.notification.BaseCustomNotificationActivity;
import com.elrirel.ui.notification.BaseCustomNotificationDialog;
import com.elrirel.ui.notification.CustomNotificationDialogActivity;
import com.elrirel.ui.notification.CustomNotificationFullscreenActivity;
import com.elrirel.ui.notification.NewMixAlertDialog;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @After
    public void stopJobs() throws Exception {
        Flow.stopJobs();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void serverNotificationDialogUpgradeButtonOpensPaywall() throws Exception {
        Flow.signInDemo();
        while (started() != null) {
            // the main screen that the sign-in opened
        }
        CustomNotification notification = ElriRelApplication.Instance().getDataHelper().getExpiredNotification().getNotification();
        BaseCustomNotificationActivity.start(RuntimeEnvironment.getApplication(), notification);
        CustomNotificationDialogActivity screen = Flow.open(started(), CustomNotificationDialogActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock every mix and workout.", shadowOf(dialog).getMessage().toString());
        assertEquals("Not now", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.open(shadowOf(screen).getNextStartedActivity(), IndividualPremiumActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullscreenNotificationShowsItsTextsAndCloses() throws Exception {
        Flow.signInDemo();
        while (started() != null) {
            // the main screen that the sign-in opened
        }
        CustomNotification notification = new Gson().fromJson("{\"id\":\"9\",\"title\":\"Hello\",\"message\":\"A new mix is out\","
                + "\"fullscreen\":1,\"buttons\":[{\"id\":\"1\",\"action\":\"close\",\"text\":\"Close\",\"params\":[]}]}", CustomNotification.class);
        BaseCustomNotificationActivity.start(RuntimeEnvironment.getApplication(), notification);
        CustomNotificationFullscreenActivity screen = Flow.open(started(), CustomNotificationFullscreenActivity.class);
        assertEquals("Hello", ((TextView) screen.findViewById(R.id.custom_notification_title)).getText().toString());
        assertEquals("A new mix is out", ((TextView) screen.findViewById(R.id.custom_notification_message)).getText().toString());
        TextView button = screen.findViewById(R.id.custom_button_text);
        assertEquals("Close", button.getText().toString());
        Flow.click(screen.findViewById(R.id.custom_button_background));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void musicTabShowsTheUsersNotificationAndItsButtonAnswersIt() throws Exception {
        SigninActivity signin = Flow.signIn(Flow.startApp(), "notify@elrirel.example", "demo1234");
        Flow.waitUntil("the sign-in", signin::isFinishing);
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Flow.waitUntil("the notification over the music tab",
                () -> ShadowDialog.getLatestDialog() instanceof BaseCustomNotificationDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New this week", ((TextView) dialog.findViewById(R.id.custom_notification_title)).getText().toString());
        assertEquals("Got it", ((TextView) dialog.findViewById(R.id.custom_button_text)).getText().toString());

        Flow.click(dialog.findViewById(R.id.custom_button_background));
        assertFalse(dialog.isShowing());
        Flow.waitUntil("the stand-in to hear the answer", () -> {
            try {
                return ElriRelApplication.Instance().getDataHelper().getFitService().getMusicrowList(1).execute()
                        .body().getNotification() == null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Nothing in the app opens this dialog yet: it is shown over the main screen as a caller would. */
    @Test
    public void newMixNotificationShowsTheMixFromTheServerAndOpensItsLink() throws Exception {
        Flow.signInDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        while (started() != null) {
            // the screens the sign-in opened
        }
        CustomNotification notification = new Gson().fromJson("{\"id\":\"172\",\"title\":\"A new mix is out\",\"fullscreen\":0,"
                + "\"buttons\":[{\"id\":\"1\",\"action\":\"url\",\"text\":\"Listen now\","
                + "\"params\":[{\"name\":\"url\",\"value\":\"https://elrirel.example/ogmix/101\"}]}]}", CustomNotification.class);
        NewMixAlertDialog dialog = new NewMixAlertDialog(main, notification);
        dialog.show();
        TextView mixName = dialog.findViewById(R.id.mixName);
        Flow.waitUntil("the mix from the server", () -> "House Ignite Vol. 1".equals(mixName.getText().toString()));
        assertEquals("A new mix is out", ((TextView) dialog.findViewById(R.id.mix_notification_title)).getText().toString());
        assertEquals("DJ Nova", ((TextView) dialog.findViewById(R.id.new_mix_title)).getText().toString());
        assertEquals("00 HR 20 MIN ", ((TextView) dialog.findViewById(R.id.mixDuration)).getText().toString());

        Flow.click(dialog.findViewById(R.id.custom_button_background));
        assertEquals("https://elrirel.example/ogmix/101", started().getDataString());
        assertFalse(dialog.isShowing());
    }
}
