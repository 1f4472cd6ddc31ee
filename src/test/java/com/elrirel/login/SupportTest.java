/*
 * Checks the contact-support action on the login screen. A log file is written into the cache
 * folder named by FileLoggingTree.LOG_FOLDER, then help is tapped and the dialog's neutral button
 * pressed. The test waits for a chooser intent; the ACTION_SEND mail inside it must carry a
 * content URI from the app's file provider, and the zip that URI maps to must contain the log file
 * by name.
 */
package com.elrirel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elrirel.R;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.util.FileLoggingTree;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SupportTest extends Flow.Case {

    @Test
    public void contactSupportSendsTheLogsThenOpensAMailWithThem() throws Exception {
        LoginActivity login = Flow.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        File logs = new File(login.getCacheDir(), FileLoggingTree.LOG_FOLDER);
        // mkdirs runs only when the folder is missing; either way the folder must exist before the
        // log is written.
        assertTrue(logs.isDirectory() || logs.mkdirs());
        Files.write(new File(logs, "elrirel-20261216.log").toPath(), "I/Test: a log line\n".getBytes());
        login.findViewById(R.id.helpTextBtn).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        help.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Flow.waitUntil("the support mail", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(login).getNextStartedActivity();
        // The started intent is a chooser, and the mail itself is the intent wrapped under
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri zip = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(zip);
        List<String> names = new ArrayList<>();
        assertTrue(zip.toString(), zip.toString().startsWith("content://com.elrirel.fileprovider/files/"));
        File sent = new File(login.getFilesDir(), zip.getPath().substring("/files/".length())); // the provider's "files" root
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(sent))) {
            // Only entry names are gathered; the log's contents are not compared.
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        assertTrue(names.toString(), names.contains("elrirel-20261216.log"));
    }
}
