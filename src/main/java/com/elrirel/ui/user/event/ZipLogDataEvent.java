/*
 * Carries a ZipDataResponse along with a flag marking it deletable. Both fields can be changed
 * after construction through setters, so any holder of the instance can change what later readers
 * see.
 */
package com.elrirel.ui.user.event;

import com.elrirel.model.response.workout.ZipDataResponse;

public class ZipLogDataEvent {
    private ZipDataResponse zipDataResponse;
    private boolean isDeletable;

    public ZipLogDataEvent(ZipDataResponse zipDataResponse, boolean isDeletable) {
        this.zipDataResponse = zipDataResponse;
        this.isDeletable = isDeletable;
    }

    public ZipDataResponse getZipDataResponse() {
        return zipDataResponse;
    }

    public void setZipDataResponse(ZipDataResponse zipDataResponse) {
        this.zipDataResponse = zipDataResponse;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public void setDeletable(boolean deletable) {
        isDeletable = deletable;
    }
}
