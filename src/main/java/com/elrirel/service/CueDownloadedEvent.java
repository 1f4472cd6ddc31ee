/*
 * Carries the result of one download step: either a point with two counters or the exception that
 * ended it. The exception constructor leaves the point null and both counts zero, and isSuccess
 * reports success exactly when no exception was stored.
 */
package com.elrirel.service;

public class CueDownloadedEvent {
    private com.elrirel.model.tables.Point point;

    private int totalDownloaded;

    private int count;

    private Exception exception;

    public CueDownloadedEvent(com.elrirel.model.tables.Point point, int totalDownloaded, int count) {
        this.point = point;
        this.totalDownloaded = totalDownloaded;
        this.count = count;
    }

    public CueDownloadedEvent(Exception exception){
        this.exception = exception;
    }

    public com.elrirel.model.tables.Point getPoint() {
        return point;
    }

    public int getTotalDownloaded() {
        return totalDownloaded;
    }

    public int getCount() {
        return count;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccess(){
        return this.exception == null;
    }
}
