/*
 * Asks the data helper to remove a product, posts the result as a RemoveProductEvent and returns
 * the same success flag as the job result.
 */
package com.elrirel.ui.subscription.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.RemoveProductResponse;
import com.elrirel.ui.subscription.event.RemoveProductEvent;

import org.greenrobot.eventbus.EventBus;

public class RemoveProductJob extends BaseJob {
    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        RemoveProductResponse response = ElriRelApplication.Instance().getDataHelper().removeProduct();
        // The event is posted on failure too, so listeners must check its success flag.
        EventBus.getDefault().post(new RemoveProductEvent(response.isSuccess(), response.getReason()));
        return response.isSuccess();
    }
}
