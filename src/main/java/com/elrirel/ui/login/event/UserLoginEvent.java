/*
 * Reports a login attempt's result: success and message are fixed at construction, while the
 * connection-error, expiry and notification details default to false, false and null and are set
 * afterwards by whoever builds the event.
 */
package com.elrirel.ui.login.event;

import com.elrirel.model.CustomNotification;

public class UserLoginEvent {

    private final boolean success;
    private final String message;

    /**
     * Stays false unless setConnectionError is called; the constructor never sets it.
     */
    private boolean connectionError = false;
    private boolean isExpired = false;
    private CustomNotification notification = null;

    public UserLoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public void setConnectionError(boolean connectionError) {
        this.connectionError = connectionError;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public CustomNotification getNotification() {
        return notification;
    }

    public void setNotification(CustomNotification notification) {
        this.notification = notification;
    }
}
