package com.elrirel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.elrirel.R;
import com.elrirel.model.response.DjInfoResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import timber.log.Timber;

/**
 * Sharing to other apps (Facebook, Twitter, Instagram, e-mail or any app that takes text or
 * images) and the share messages.
 *
 * The messages come from string arrays; "choices" says among how many of the first entries one is
 * picked at random (1: always the first).
 */
public class ShareManager {

    private static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    private static final String PACKAGE_TWITTER = "com.twitter.android";
    private static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    private static final String TWITTER_TWEET_URL = "https://twitter.com/intent/tweet?text=";
    private static final String TWITTER_PROFILE_URL = "https://twitter.com/";
    private static final String INSTAGRAM_PROFILE_URL = "https://instagram.com/_u/";
    private static final String FACEBOOK_SHARER_URL = "https://www.facebook.com/sharer/sharer.php?u=";

    private static final Random RANDOM = new Random();

    private ShareManager() {
    }

    private static String pick(String[] messages, int choices) {
        int bound = Math.max(1, Math.min(choices, messages.length));
        return messages[RANDOM.nextInt(bound)];
    }

    /** A share message for a mix by the given DJ. */
    public static String getRandomMixMessage(Resources resources, int choices, String djName) {
        return String.format(pick(resources.getStringArray(R.array.share_mix_messages), choices), djName);
    }

    /** A share message for a finished workout. */
    public static String getRandomWorkoutMessage(Resources resources, int choices) {
        return pick(resources.getStringArray(R.array.share_workout_messages), choices);
    }

    /** A share message for the workout (or program) with the given name. */
    public static String getShareWorkoutMessage(Resources resources, int choices, String name) {
        return String.format(pick(resources.getStringArray(R.array.share_named_workout_messages), choices), name);
    }

    /** Shares a text with any app that accepts one. */
    public static void shareOther(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(activity, Intent.createChooser(intent, null));
    }

    /** Opens a tweet with the text, in the Twitter app or the browser. */
    public static void shareTwitter(Activity activity, String text) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_TWEET_URL + Uri.encode(text))));
    }

    /** Shares a link on Facebook; the title and description go with it as text. */
    public static void shareFacebook(Activity activity, String title, String description, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(PACKAGE_FACEBOOK);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, link);
        if (!start(activity, intent)) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_SHARER_URL + Uri.encode(link))));
        }
    }

    /** Opens the Twitter profile of the handle. */
    public static void followTwitter(Activity activity, String handle) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_PROFILE_URL + stripAt(handle))));
    }

    /** Opens the Instagram profile of the handle, in the Instagram app if installed. */
    public static void followOnInstagram(Activity activity, String handle) {
        openInstagramProfile(activity, handle);
    }

    public static void openInstagramProfile(Activity activity, String handle) {
        Uri uri = Uri.parse(INSTAGRAM_PROFILE_URL + stripAt(handle));
        Intent app = new Intent(Intent.ACTION_VIEW, uri);
        app.setPackage(PACKAGE_INSTAGRAM);
        if (!start(activity, app)) {
            start(activity, new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /** Shares the DJ's page. */
    public static void shareDJ(Activity activity, DjInfoResponse.Dj dj) {
        shareOther(activity, getRandomMixMessage(activity.getResources(), 1, dj.getName())
                + " " + activity.getString(R.string.dj_url, dj.getId()));
    }

    /** Opens an e-mail to the recipient with the subject and body filled in. */
    public static void shareEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    /** Shares an image with any app that accepts one, with the text as caption. */
    public static void shareImage(Activity activity, String text, Uri image) {
        start(activity, Intent.createChooser(imageIntent(text, image), null));
    }

    public static void shareInstagramPhoto(Activity activity, Uri image) {
        Intent intent = imageIntent(null, image);
        intent.setPackage(PACKAGE_INSTAGRAM);
        start(activity, intent);
    }

    public static void shareTwitterPhoto(Activity activity, String text, Uri image) {
        Intent intent = imageIntent(text, image);
        intent.setPackage(PACKAGE_TWITTER);
        start(activity, intent);
    }

    /** Shares a picture on Facebook: it is written to the cache and shared as a file. */
    public static void shareFacebookPhoto(Activity activity, String title, String text, Bitmap bitmap) {
        File dir = new File(activity.getCacheDir(), "share");
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            Timber.e(e, "Could not write the picture to share");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = imageIntent(text, uri);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.setPackage(PACKAGE_FACEBOOK);
        start(activity, intent);
    }

    private static Intent imageIntent(String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static String stripAt(String handle) {
        return handle != null && handle.startsWith("@") ? handle.substring(1) : handle;
    }

    /** Starts the intent; returns false when no app can handle it. */
    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app to handle %s", intent);
            return false;
        }
    }
}
