/*
 * Load error policy for the local player's HLS source factory: each failed load is logged and
 * retried after a fixed delay, longer when the data is in an unrecognized format. It also sets a
 * fixed minimum retry count.
 */
package com.elrirel.service.music.exo;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import timber.log.Timber;

public class CustomErrorHandling extends DefaultLoadErrorHandlingPolicy {

    private static final Long DELAY_BEFORE_RETRY = (long) 5 * 1000;
    private static final Long DELAY_BEFORE_UNRECOGNIZED_EXCEPTION_RETRY = (long) 10 * 1000;
    private static final Integer MIN_RETRY = 5;

    CustomErrorHandling() { }

    @Override
    public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo info) {
        Timber.w("getRetryDelayMsFor %s, errorCount: %d", info.exception, info.errorCount);
        // An UnrecognizedInputFormatException waits 10000 ms and any other exception waits 5000
        // ms. errorCount is only logged, so the delay does not grow between attempts.
        return info.exception instanceof UnrecognizedInputFormatException ? DELAY_BEFORE_UNRECOGNIZED_EXCEPTION_RETRY : DELAY_BEFORE_RETRY;
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return MIN_RETRY;
    }
}
