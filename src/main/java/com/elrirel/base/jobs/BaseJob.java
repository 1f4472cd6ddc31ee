/*
 * Base for queued jobs that wraps the subclass work in onRunRun with loading events on the default
 * EventBus. A loading event is posted before the work, then a finished event whose data flag is
 * onRunRun's result. Every throwable is retried, bounded by a retry limit of 3. On cancellation
 * onCancel posts an error event, using the subclass message resource first, then the throwable's
 * message, then a generic unknown-error string.
 */
package com.elrirel.base.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elrirel.R;
import com.elrirel.base.event.LoadingProgressEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class BaseJob extends Job {

    protected static final int PRIORITY_LOW = 1;
    /**
     * The base {@link BaseJob} priority.
     */
    protected static final int PRIORITY_NORMAL = 100;
    /**
     * The base {@link BaseJob} retry limit.
     */
    private static final int RETRY_LIMIT_DEFAULT = 3;

    protected BaseJob() {
        // Normal priority, with no network requirement or single-instance id set explicitly.
        this(new JobParams());
    }

    public BaseJob(final Params params) {
        super(params);
    }

    protected BaseJob(final String groupId) {
        // The group id becomes the single-instance id.
        this(new JobParams(PRIORITY_NORMAL, false, groupId));
    }

    protected abstract boolean onRunRun() throws Throwable;

    protected abstract Integer getErrorMessage();

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        // If onRunRun throws, no finished event is posted; the retry or cancel path reports the
        // outcome instead.
        EventBus.getDefault().post(new LoadingProgressEvent(this, true, false));
        boolean success = onRunRun();
        EventBus.getDefault().post(new LoadingProgressEvent(this, false, success));
    }

    @Override
    protected int getRetryLimit() {
        return RETRY_LIMIT_DEFAULT;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries regardless of run count; getRetryLimit is what bounds the attempts.
        return RetryConstraint.RETRY;
    }

    /**
     * Display error message on cancel
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Timber.w("onCancel job: %s cancelReason: %d throwable: %s", getClass().getSimpleName(), cancelReason, throwable == null ? "null" : throwable.getMessage());
        // no error message is posted for cancel reason 1
        if (cancelReason == 1) {
            return;
        }

        if (getErrorMessage() == null) {
            if (throwable == null) {
                EventBus.getDefault().post(new LoadingProgressEvent(R.string.msgUnknownError));
            } else {
                EventBus.getDefault().post(new LoadingProgressEvent(throwable.getMessage()));
            }
        }else{
            // getErrorMessage is called twice here, so it should return the same value each time.
            EventBus.getDefault().post(new LoadingProgressEvent(getErrorMessage().intValue()));
        }


    }


}
