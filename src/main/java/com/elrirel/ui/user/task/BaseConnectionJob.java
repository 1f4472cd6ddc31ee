/*
 * Base for jobs that wrap one connection call in progress events. onRunRun posts a ProgressEvent
 * with the message resource, then the subclass's event, then ProgressEvent(null, null), which
 * onCancel posts as well.
 */
package com.elrirel.ui.user.task;

import com.elrirel.base.jobs.BaseJob;
import com.elrirel.ui.login.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseConnectionJob<T> extends BaseJob {

    private final int messageRes;

    public BaseConnectionJob(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        EventBus.getDefault().post(new ProgressEvent(null, messageRes));
        T connectedEvent = getConnectedEvent();
        if (connectedEvent != null) {
            EventBus.getDefault().post(connectedEvent);
        }
        EventBus.getDefault().post(new ProgressEvent(null, null));
        return true;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgressEvent(null, null));
    }

    /**
     * Returning null posts only the two progress events. A throw here skips the closing
     * ProgressEvent in onRunRun.
     */
    protected abstract T getConnectedEvent() throws Throwable;

}
