/*
 * A job that needs premium and holds a BaseNextMixProvider given at construction. Its run step
 * does no work and returns true, and it gives no error message resource.
 */
package com.elrirel.service.task;

import com.elrirel.base.jobs.BaseRequirePremiumJob;
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider;

public class MixDetailJob extends BaseRequirePremiumJob {

    private BaseNextMixProvider nextMixProvider;

    public MixDetailJob(BaseNextMixProvider nextMixProvider){
      super(MixDetailJob.class.getName());
        this.nextMixProvider = nextMixProvider;
    }
    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        return true;
    }
}
