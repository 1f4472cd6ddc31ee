/*
 * Wraps ResultImageFactory in a BaseJob. The constructor builds the factory from the context,
 * which loads the font and sets up the paints. onRunRun then renders the given Results and posts
 * the resulting content Uri on the default EventBus. Any exception from rendering, such as a
 * failed thumbnail download, leaves onRunRun before the post, so no event is sent in that case.
 */
package com.elrirel.ui.main.running.jobs;

import android.content.Context;
import android.net.Uri;

import com.elrirel.base.jobs.BaseJob;
import com.elrirel.ui.main.running.Results;
import com.elrirel.ui.main.running.event.ResultImageCreatedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates the results image and sends {@link ResultImageCreatedEvent} with its Uri
 */
public class CreateResultImageJob extends BaseJob {

    private final ResultImageFactory factory;
    private Results results;

    public CreateResultImageJob(Context context, Results results) {
        factory = new ResultImageFactory(context);
        this.results = results;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        Uri image = factory.createFit(results);

        EventBus.getDefault().post(new ResultImageCreatedEvent(image));
        return true;
    }


    @Override
    protected Integer getErrorMessage() {
        // No error message resource is supplied to BaseJob for this job.
        return null;
    }
}
