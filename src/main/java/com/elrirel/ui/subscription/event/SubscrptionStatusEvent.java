/*
 * Holds one status message string for the subscription status event.
 */
package com.elrirel.ui.subscription.event;

public class SubscrptionStatusEvent {
    private final String message;

    public SubscrptionStatusEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
