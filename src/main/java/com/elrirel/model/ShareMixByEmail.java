/*
 * Result of sharing by email: a success flag and a reason.
 */
package com.elrirel.model;

public class ShareMixByEmail{

    private Boolean success;
    private String reason;

    public boolean isSuccess() {
        // A null success, such as when the key is absent, reads as false.
        return Boolean.TRUE.equals(success);
    }

    public String getReason() {
        return reason;
    }
}
