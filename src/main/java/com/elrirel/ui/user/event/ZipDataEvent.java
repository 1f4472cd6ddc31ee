/*
 * Carries a ZipDataResponse along with a flag for sending it by email. Both fields are mutable
 * through setters, so a subscriber can replace the response or flip the flag on the instance it
 * receives.
 */
package com.elrirel.ui.user.event;

import com.elrirel.model.response.workout.ZipDataResponse;

public class ZipDataEvent {
    private ZipDataResponse zipDataResponse;
    private boolean isSendEmail;

    public ZipDataEvent(ZipDataResponse zipDataResponse, boolean isSendEmail) {
        this.zipDataResponse = zipDataResponse;
        this.isSendEmail = isSendEmail;
    }

    public ZipDataResponse getZipDataResponse() {
        return zipDataResponse;
    }

    public void setZipDataResponse(ZipDataResponse zipDataResponse) {
        this.zipDataResponse = zipDataResponse;
    }

    public boolean isSendEmail() {
        return isSendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        isSendEmail = sendEmail;
    }
}
