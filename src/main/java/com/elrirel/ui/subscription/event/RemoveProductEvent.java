package com.elrirel.ui.subscription.event;

/**
 * Posted by RemoveProductJob with the outcome of removing the user's product (cancelling the subscription).
 * reason is the server's message, or null.
 */
public class RemoveProductEvent {

    private boolean success;
    private String reason;

    public RemoveProductEvent(boolean success, String reason) {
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
