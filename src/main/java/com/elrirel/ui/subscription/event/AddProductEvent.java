package com.elrirel.ui.subscription.event;

/**
 * Posted by AddProductJob with the outcome of adding the product (and accepting its billing agreement).
 * reason is the server's message, or null.
 */
public class AddProductEvent {

    private boolean success;
    private String reason;

    public AddProductEvent(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}
