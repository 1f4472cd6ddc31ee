package com.elrirel.ui.login.event;

/**
 * Result of a forgotten-password request: whether the reset mail was sent and the text to show.
 */
public class PasswordResentEvent {

    private final boolean success;
    private final String message;

    public PasswordResentEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
