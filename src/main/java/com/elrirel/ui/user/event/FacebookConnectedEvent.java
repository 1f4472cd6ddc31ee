package com.elrirel.ui.user.event;

/**
 * Result of linking the Facebook account to the user's account.
 */
public class FacebookConnectedEvent {

    private final boolean success;
    private final String message;

    public FacebookConnectedEvent(boolean success, String message) {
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
