/*
 * Describes a progress dialog by optional title and message resource ids, and an event with both
 * ids null signals hiding it.
 */
package com.elrirel.ui.login.event;

public class ProgressEvent {

    private Integer titleRes;
    private Integer messageRes;
    private boolean intermediate;
    private static final boolean INTERMEDIAT_DEFAULT = false;

    public ProgressEvent(Integer title, Integer message) {
        this(title, message, INTERMEDIAT_DEFAULT);
    }

    public ProgressEvent(Integer title, Integer message, boolean intermediate) {
        titleRes = title;
        messageRes = message;
        this.intermediate = intermediate;
    }

    public Integer getTitleRes() {
        return titleRes;
    }

    public Integer getMessageRes() {
        return messageRes;
    }

    public boolean isIntermediate() {
        return intermediate;
    }

    /**
     * True when at least one resource is set, so new ProgressEvent(null, null) reads as hide.
     */
    public boolean isShow() {
        return titleRes != null || messageRes != null;
    }
}
