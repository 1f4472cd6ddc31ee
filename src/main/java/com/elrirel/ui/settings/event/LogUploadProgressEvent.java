/*
 * Immutable event that reports only whether a log upload succeeded.
 */
package com.elrirel.ui.settings.event;

public class LogUploadProgressEvent {
    private final boolean success;

    public LogUploadProgressEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
