/*
 * Static helpers for an Android app: they dismiss and show dialogs and snackbars, rewrite media
 * URLs by filling a "[display]" placeholder, format times, counts and text, and gzip or zip data
 * and files. The class holds no mutable state. The access checks each parse the stored user JSON
 * from LocalPreferences with Gson on every call and combine it with the stored premium flag.
 * Callers can therefore use them at any time, and they reflect whatever the preferences hold at
 * that moment.
 */
package com.elrirel.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.elrirel.R;
import com.elrirel.model.User;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.subscription.lockfeaturepopup.LockFeatureWelcomeDialogFragment;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

@SuppressWarnings({"SameParameterValue", "WeakerAccess", "unused", "Not used"})
public class Util {
    // Float thresholds, so that dividing a long quantity by them yields a fractional value for the
    // one-decimal format in getShortenedQuantity.
    public static final float K = 1000;
    public static final float M = 1_000_000;

    // Dismisses only a dialog that is currently showing. The exceptions the window manager raises
    // when the dialog's window is already gone are swallowed, so a dismiss during teardown cannot
    // crash the caller.
    public static void dismiss(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            // ignore
        }
    }

    // Unlike the Dialog overload, this cannot ask whether the dialog is showing, so it always
    // calls dismiss on a non-null interface and relies on the catch alone.
    public static void dismiss(DialogInterface dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException | IllegalArgumentException e) {
                // ignore
            }
        }
    }


    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    // Formats the current moment with the device's default locale, so the month abbreviation is
    // localized, and uses a 24-hour clock.
    public static String getCurrentTime() {
        long currentDateTime = System.currentTimeMillis();
        Date currentDate = new Date(currentDateTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MMM dd,yyyy HH:mm", Locale.getDefault());
        return dateFormat.format(currentDate);
    }

    // Writes a new archive at the given path and overwrites any existing file there. Each file is
    // stored under its bare name, with directories dropped, so two inputs with the same name make
    // ZipOutputStream throw a duplicate-entry ZipException.
    public static void zip(String _zipFile, File... files) throws IOException {
        try (FileOutputStream dest = new FileOutputStream(_zipFile);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
            byte data[] = new byte[2048];

            for (int i = 0; i < files.length; i++) {
                Timber.v("Compress, adding: %s", files[i].getAbsolutePath());
                try (FileInputStream fi = new FileInputStream(files[i]);
                     BufferedInputStream origin = new BufferedInputStream(fi, 2048)) {

                    ZipEntry entry = new ZipEntry(files[i].getName());
                    out.putNextEntry(entry);
                    int count;

                    // Copies in 2048-byte chunks; read returns -1 at end of file, which ends the
                    // loop.
                    while ((count = origin.read(data, 0, 2048)) > 0) {
                        out.write(data, 0, count);
                    }
                    out.closeEntry();
                }
            }
        }
    }





    /**
     * Round bpm to a multiple of 5
     */

    public static int roundBpm(int bpm) {
        // Halves the step so that ordinary rounding to tens gives rounding to fives. For 122: 244
        // / 10.0 = 24.4, + 0.5 = 24.9, truncated to 24, then 24 * 10 / 2 = 120. For 123: 24.6 +
        // 0.5 = 25.1, giving 25 and then 125.
        int newBpm = (int) (bpm * 2 / 10D + 0.5);
        newBpm = newBpm * 10 / 2;
        return newBpm;
    }

    public static boolean isBpmValid(int bpm) {
        // Accepts only multiples of five from 115 to 200 inclusive, so 120 is valid while 122 and
        // 205 are not.
        return bpm >= 115 && bpm <= 200 && bpm % 5 == 0;
    }

    // Values under a thousand are printed as they are. Larger values get one decimal and a suffix:
    // 1500 gives "1.5K" and 2_340_000 gives "2.3M". String.format uses the default locale, so some
    // locales print a comma as the decimal mark.
    public static String getShortenedQuantity(long quantity) {
        if (quantity < K) {
            return quantity + "";
        } else if (quantity < M) {
            return String.format("%.1fK", quantity / K);
        } else {
            return String.format("%.1fM", quantity / M);
        }
    }

    public static String getVideoUrl(String url) {
        if (Strings.isNullOrEmpty(url))
            return null;
        // Removes the placeholder together with its leading slash, so a whole path segment
        // disappears rather than leaving an empty one.
        url = url.replace("/[display]", "");
        return url;
    }


    public static String getImageUrl(String url) {
        if (Strings.isNullOrEmpty(url))
            return null;

        if (url.contains("[display]"))
            url = url.replace("[display]",
                    "android_" + Constants.DENSITY);

        url = url.replace("http://", "https://");

        return url;
    }

    public static String getOnBoardingUrl(String url, Context context) {
        if (Strings.isNullOrEmpty(url))
            return null;

        // Width divided by height in pixels. A portrait 1080x2340 screen gives about 0.46 and
        // takes the first branch, 1536x2048 gives 0.75 and takes the second, and 1080x1920 gives
        // 0.5625 and falls to the last. A landscape screen has a ratio above 1 and so always takes
        // the second branch.
        float ratio = (float) context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().heightPixels;

        if(ratio < 0.5) {
            //iphone x
            if (url.contains("[display]"))
                url = url.replace("[display]",
                        "iphonex");
        }
        else if(ratio > 0.7) {
            //ipad
            if (url.contains("[display]"))
                url = url.replace("[display]",
                        "ipad");
        }
        else {
            //iphone <= 8 // all other devices
            if (url.contains("[display]"))
                url = url.replace("[display]",
                        "iphone");
        }


        url = url.replace(".jpg", "@2x.jpg");

        url = url.replace("http://", "https://");

        return url;
    }


    public static String getPlainImageUrl(String url) {
        if (Strings.isNullOrEmpty(url))
            return null;

        // Only the token itself is removed, so unlike getVideoUrl any slashes around it stay in
        // the result.
        if (url.contains("[display]"))
            url = url.replace("[display]", "");

        return url;
    }

    public static boolean hasBeenTwelveHoursSince(long oldTime) {
        // The window is 43,200,000 ms, which still fits in an int. A timestamp in the future gives
        // a negative difference and therefore false.
        return System.currentTimeMillis() - oldTime >= 12 * 60 * 60 * 1000;
    }

    // Copies the whole source through a single channel transfer. The destination stream truncates
    // dst first if it already exists.
    public static void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s);
        // Only the first character is upper-cased and the rest is left as it is, so "hELLO"
        // becomes "HELLO".
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    public static String toCamelCase(final String init) {
        if (init == null || init == "") {
            return init;
        }

        // Each match is a run of characters other than hyphen, slash or whitespace, followed by
        // any run of those separators. Words are proper-cased and separators are kept, so
        // "hello-WORLD foo" becomes "Hello-World Foo". Separators before the first word never
        // match and are dropped.
        final Matcher matcher = Pattern.compile("([^-/\\s]+)([-/\\s]*)").matcher(
                init);
        String result = "";
        while (matcher.find()) {
            result = result
                    + toProperCase(matcher.group(1))
                    + (matcher.groupCount() >= 2 ? matcher.group(2) : "");

        }

        return result.trim();
    }

    // Requires a non-empty string, because substring(0, 1) throws on "". The first character is
    // upper-cased and the remainder lower-cased.
    public static String toProperCase(String init) {
        return init.substring(0, 1).toUpperCase()
                + (init.length() > 1 ? init.substring(1).toLowerCase() : "");
    }

    public static String getTimeEllapsedFormatted(long timeInSeconds) {
        long hours = timeInSeconds / 3600;
        // The hours part appears only when it is non-zero. For 3725 s: 1 hour, 62 % 60 = 2
        // minutes, 5 seconds, giving "01:02:05". For 65 s the result is "01:05".
        return (hours > 0 ? String.format("%1$02d:", hours) : "") +
                String.format("%1$02d:%2$02d", timeInSeconds % 3600 / 60, timeInSeconds % 60);
    }

    public static String getRandomBackgroundImageUrl(){
        // One client value gets a fixed image. Every other client gets one of ten numbered
        // backgrounds, since nextInt(10) + 1 is in 1..10, and the URL is passed through
        // getImageUrl to fill the placeholder.
        if(Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel")){
            return "https://assets.gym.example/player/3x/player-background-2.png";
        }
        else
        return getImageUrl(String.format("https://admin.radio.example/resources/artwork/[display]/player-background-%d.jpg", new Random(System.currentTimeMillis()).nextInt(10) + 1));
    }

    public static boolean isFeatureLocked() {

        // A user whose is_coach field is "1" is locked only when the premium flag is off. Any
        // other user is also locked while on the free listening store.
        if (!TextUtils.isEmpty(LocalPreferences.getUserJson()) && new Gson().fromJson(LocalPreferences.getUserJson(), User.class).getIs_coach().equals("1")) {
            return !LocalPreferences.isPremium();

        } else
            return isFreeListeningTime() || !LocalPreferences.isPremium();
    }

    public static void showLockFeatureDialog(FragmentManager fm) {
        LockFeatureWelcomeDialogFragment fragment = new LockFeatureWelcomeDialogFragment();
        // Shows the fragment with an empty tag and then sets it cancelable, so back or an outside
        // tap can close it.
        fragment.show(fm, "");
        fragment.setCancelable(true);
    }

    // This overload does not show a dialog; it opens the subscription screen instead.
    public static void showLockFeatureDialog(Context context) {
        ProPremiumActivity.start(context);
    }

    public static boolean isFreeListeningTime() {

        if (!TextUtils.isEmpty(LocalPreferences.getUserJson())) {

            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);

            // Free listening time is detected only by an exact, case-sensitive match on the stored
            // store name.
            if (user != null && user.getStoreName() != null && user.getStoreName().equals("Free Listening Time")) {
                return true;
            }

        }

        return false;
    }

    public static String getMixLength(String mixLength) {
        // Expects exactly "hh:mm:ss". With fewer parts the array index throws. Zero-padding is
        // kept as given: "00:05:07" gives "05 MIN 07 SEC" and "01:00:30" gives "01 HR 30 SEC".
        // Seconds are always shown, even when they are "00".
        String[] mixLengthList = mixLength.split(":");


        String hr = mixLengthList[0];
        String mmin = mixLengthList[1];
        String sec = mixLengthList[2];

        if (hr.equals("00")) {
           if (mmin.equals("00")){
                        return sec + " SEC";
           }
           else {
                return mmin + " MIN " + sec + " SEC";
           }
        }

        else {
            if (mmin.equals("00")){
                return hr +  " HR " + sec + " SEC";
            }
            else {
                return hr + " HR " + mmin + " MIN " + sec + " SEC";

            }
        }
    }

    public static byte[] compress(String text) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gzipOutputStream.write(text.getBytes(StandardCharsets.UTF_8));
        // Closing the gzip stream writes its trailer into the byte buffer. Without it the returned
        // bytes would be an incomplete gzip stream.
        gzipOutputStream.close();

        return byteArrayOutputStream.toByteArray();

    }






    // Reads the UTF-8 text back line by line from gzip data such as compress produces. Input that
    // is not gzip makes the GZIPInputStream constructor throw an IOException.
    public static String decompress(byte[] compressedText) throws IOException {

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressedText);
        try (GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream)) {

            InputStreamReader inputStreamReader = new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        }

    }

    public static boolean isAppPremium(){
        if (LocalPreferences.getUserJson() != null) {
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            // Premium needs three things at once: a non-empty store name, a store other than free
            // listening time, and the stored premium flag.
            return (!TextUtils.isEmpty(user.getStoreName()) && !user.getStoreName().equals("Free Listening Time") && LocalPreferences.isPremium());
        }
        return false;
    }


    // Rebuilds the archive because a zip cannot be appended in place. The existing zip is renamed
    // to a ".tmp" file, its entries are copied into a fresh file at the original path, and the new
    // file is added last. The original zip must exist, otherwise the rename fails and an
    // IOException is thrown before anything is written.
    public static void addToZip(String zipFileName, File fileToAdd) throws IOException {
        File tempFile = new File(zipFileName + ".tmp");
        File zipFile = new File(zipFileName);

        if (!zipFile.renameTo(tempFile)) {
            throw new IOException("Could not rename zip file to temp file");
        }

        byte[] buf = new byte[1024];
        int len;

        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
             FileInputStream fis = new FileInputStream(fileToAdd);
             ZipInputStream zis = new ZipInputStream(new FileInputStream(tempFile))) {

            // Copy existing entries
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                // Only the entry name is carried over; a fresh ZipEntry leaves the other metadata
                // at its defaults.
                zos.putNextEntry(new ZipEntry(ze.getName()));
                while ((len = zis.read(buf)) > 0) {
                    zos.write(buf, 0, len);
                }
                zos.closeEntry();
            }

            // Add the new file
            zos.putNextEntry(new ZipEntry(fileToAdd.getName()));
            while ((len = fis.read(buf)) > 0) {
                zos.write(buf, 0, len);
            }
            zos.closeEntry();
        } catch (IOException e) {
            zipFile.delete();
            tempFile.renameTo(zipFile);
            throw e;
        }
        // The temp file is only removed once the new zip has been written successfully
        tempFile.delete();
    }

    // Builds a long-duration snackbar with empty text and places the inflated layout at the front
    // of the snackbar's own view, which shows the title and a button.
    public static void showFavoriteAddedDialog(View view, String title, View.OnClickListener listener) {
        // Create the Snackbar using the custom layout and title
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View customView = inflater.inflate(R.layout.dialog_favorite_added, null);

        TextView customTitle = customView.findViewById(R.id.message);
        customTitle.setText(title);

        Button btnView = customView.findViewById(R.id.btnView);

        // Pass listener from parent
        btnView.setOnClickListener(v -> {
            // The caller's listener is optional; the snackbar is dismissed whether or not a
            // listener was given.
            if (listener != null) {
                listener.onClick(v); // delegate to passed listener
            }
            snackbar.dismiss();
        });

        // Padding values are raw pixels. A colour of 0 is fully transparent, so only the custom
        // layout's own background is visible.
        snackbarLayout.setPadding(16, 0, 16, 100);
        // Ensure the snackbar view does not have any background color
        snackbarLayout.setBackgroundColor(0);
        // Add the custom view to the Snackbar
        snackbarLayout.addView(customView, 0);

        // Show the Snackbar
        snackbar.show();
    }

    // Uses the same layout as showFavoriteAddedDialog but hides its button, leaving a message-only
    // snackbar.
    public static void showSnackBarDialog(View view, String title) {
        // Create the Snackbar using the custom layout and title
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View customView = inflater.inflate(R.layout.dialog_favorite_added, null);

        TextView customTitle = customView.findViewById(R.id.message);
        customTitle.setText(title);

        Button btnView = customView.findViewById(R.id.btnView);
        // Hide the view button
        btnView.setVisibility(View.GONE);

        snackbarLayout.setPadding(16, 0, 16, 100);
        // Ensure the snackbar view does not have any background color
        snackbarLayout.setBackgroundColor(0);
        // Add the custom view to the Snackbar
        snackbarLayout.addView(customView, 0);

        // Show the Snackbar
        snackbar.show();
    }

    // Uses a custom title view that includes a close icon. The dialog is created before the icon's
    // listener is set, so the lambda can dismiss that same instance. OK runs the caller's listener
    // and Cancel only dismisses.
    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_custom_title, null);
        TextView customTitle = customView.findViewById(R.id.dialog_title);
        ImageView imageView = customView.findViewById(R.id.dialog_close);

        customTitle.setText(title);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setCustomTitle(customView)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .create();

        imageView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showErrorDialog(Context context, String errorMsg) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle("Error")
                .setMessage(errorMsg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                })
                .create()
                .show();
    }

    // Unlike the one-button variant, the positive button reads "yes" from resources and runs the
    // caller's listener, while Cancel only dismisses.
    public static void showErrorDialog(Context context, String errorMsg, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle("Error")
                .setMessage(errorMsg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, positiveListener)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                })
                .create()
                .show();
    }

    // Both buttons hand control to the caller; the message is a fixed string resource rather than
    // a parameter.
    public static void showErrorDialog(Context context, DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle("Error")
                .setMessage(R.string.list_deleted_by_creator_msg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.save_as_my_own, positiveListener)
                .setNegativeButton(R.string.menu_remove, negativeListener)
                .create()
                .show();
    }

    public static void showInfoDialog(Context context, String infoMsg) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle("Info")
                .setMessage(infoMsg)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                })
                .create()
                .show();
    }

    // A letter is upper-cased only when it is the first letter seen or follows a space or comma;
    // other letters are lower-cased. Other characters such as digits or hyphens do not reset the
    // flag, so "3d model" becomes "3D Model" and "hello-WORLD" becomes "Hello-world".
    public static String toTitleCaseWithSpaces(String input) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isLetter(c)) {
                if (nextTitleCase) {
                    c = Character.toUpperCase(c);
                    nextTitleCase = false;
                } else {
                    c = Character.toLowerCase(c);
                }
            } else {
                titleCase.append(c);

                if (c == ' ' || c == ',') {
                    nextTitleCase = true;
                }
                continue;
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    public static String removeSurrounding(String source, String prefix, String suffix) {
        // Strips only when both ends match. "[x]" with "[" and "]" gives "x", while "[x" is
        // returned unchanged.
        if (source.startsWith(prefix) && source.endsWith(suffix))
            return source.substring(prefix.length(), source.length() - suffix.length());
        return source;
    }


}
