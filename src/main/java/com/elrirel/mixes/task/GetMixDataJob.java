/*
 * Loads the data for one mix through a premium-gated background job and announces the result on
 * the default EventBus. An empty or null id posts an error event and ends the run without
 * throwing. Otherwise it reads the local database, and if no rows exist it asks the shared data
 * helper to prepare the mix and then its data. It then posts a loaded event with a fresh read. A
 * throw from any step is retried with exponential backoff, up to the retry limit.
 */
package com.elrirel.mixes.task;

import com.birbit.android.jobqueue.RetryConstraint;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseRequirePremiumJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.mixes.event.MixDataLoadedEvent;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.nowPlaying.event.NowPlayingMixInfoError;
import com.google.common.base.Strings;

import org.greenrobot.eventbus.EventBus;

public class GetMixDataJob extends BaseRequirePremiumJob {

    private static final int RETRY_LIMIT = 10;
    private static final long INITIAL_BACKOFF_MS = 250;

    private String mixId;

    public GetMixDataJob(String mixId) {
        super(new JobParams(true, null));
        this.mixId = mixId;
    }

    @Override
    public boolean onRunRun() throws Throwable{

        // Returns false after posting instead of throwing, so an unusable id goes through no retry
        // backoff.
        if (Strings.isNullOrEmpty(mixId)) {
            EventBus.getDefault().post(new NowPlayingMixInfoError());
            return false;
        }

        // The network preparation runs only when the cache is empty. An existing non-empty list is
        // published as is. The mix is prepared before its data.
        if (ElriRelDB.mix().getMixDataByMixId(mixId).size() == 0) {

            ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
            dataHelper.prepareMix(mixId);
            dataHelper.prepareMixDataByMixId(mixId);
        }

        // The database is queried again, so the event carries the rows just written by the
        // preparation calls, or an empty list if they wrote none.
        EventBus.getDefault().post(new MixDataLoadedEvent(mixId, ElriRelDB.mix().getMixDataByMixId(mixId)));
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgErrorLoadingMixData;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The delay grows exponentially with runCount from a 250 ms base, and the same policy
        // applies to every throwable.
        return RetryConstraint.createExponentialBackoff(runCount, INITIAL_BACKOFF_MS);
    }

    @Override
    protected int getRetryLimit() {
        return RETRY_LIMIT;
    }
}
