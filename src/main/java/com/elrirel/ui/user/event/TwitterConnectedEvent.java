package com.elrirel.ui.user.event;

/**
 * Result of linking the Twitter account to the user's account.
 */
public class TwitterConnectedEvent {

    private final boolean success;
    private final String message;

    public TwitterConnectedEvent(boolean success, String message) {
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
