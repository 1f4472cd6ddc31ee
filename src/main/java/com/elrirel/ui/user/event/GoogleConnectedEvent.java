package com.elrirel.ui.user.event;

/**
 * Result of linking the Google account to the user's account.
 */
public class GoogleConnectedEvent {

    private final boolean success;
    private final String message;

    public GoogleConnectedEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
