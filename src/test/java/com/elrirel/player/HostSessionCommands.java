package com.elrirel.player;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The Robolectric host's media controller, which on a device hands a screen's session commands and media button
 * presses to the session: Robolectric's own drops them. They go to the session of the controller's token, through
 * the session's own callback stub, as the system delivers them.
 */
@Implements(MediaController.class)
public class HostSessionCommands extends ShadowMediaController {

    private static MediaSession session;

    @RealObject
    private MediaController controller;

    /** The session whose controllers' commands the host delivers. */
    public static void deliverTo(MediaSession deliverTo) {
        session = deliverTo;
    }

    @Implementation
    protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
        if (session == null || !session.getSessionToken().equals(controller.getSessionToken())) {
            return;
        }
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(session, "mCbStub"), "onCommand",
                ClassParameter.from(String.class, controller.getPackageName()),
                ClassParameter.from(int.class, Process.myPid()), ClassParameter.from(int.class, Process.myUid()),
                ClassParameter.from(String.class, command), ClassParameter.from(Bundle.class, args),
                ClassParameter.from(ResultReceiver.class, cb));
    }

    @Implementation
    protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        if (session == null || !session.getSessionToken().equals(controller.getSessionToken())) {
            return false;
        }
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(session, "mCbStub"), "onMediaButtonFromController",
                ClassParameter.from(String.class, controller.getPackageName()),
                ClassParameter.from(int.class, Process.myPid()), ClassParameter.from(int.class, Process.myUid()),
                ClassParameter.from(Intent.class, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)));
        return true;
    }

    /** The controller's transport controls, which on a device reach the session too: a pause goes to its callback. */
    @Implements(MediaController.TransportControls.class)
    public static class Transport {

        @RealObject
        private MediaController.TransportControls controls;

        @Implementation
        protected void pause() {
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            if (session == null || !session.getSessionToken().equals(controller.getSessionToken())) {
                return;
            }
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(session, "mCbStub"), "onPause",
                    ClassParameter.from(String.class, controller.getPackageName()),
                    ClassParameter.from(int.class, Process.myPid()), ClassParameter.from(int.class, Process.myUid()));
        }
    }
}
