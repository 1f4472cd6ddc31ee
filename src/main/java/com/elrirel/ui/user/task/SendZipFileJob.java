/*
 * Job that uploads a log zip through sendLogZip and brackets the call with
 * LogUploadProgressEvent(true) and LogUploadProgressEvent(false). When a response comes back, it
 * copies the zip's file Uri onto it, posts the response object itself, and returns its success
 * flag.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.ZipData;
import com.elrirel.model.response.workout.ZipDataResponse;
import com.elrirel.ui.settings.event.LogUploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class SendZipFileJob extends BaseJob {

    private final ZipData zipData;

    public SendZipFileJob(ZipData zipData) {
        super(new JobParams(true, SendZipFileJob.class.getName()));

        this.zipData = zipData;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        EventBus.getDefault().post(new LogUploadProgressEvent(true));
        try {
            ZipDataResponse zipDataResponse = ElriRelApplication.Instance().getDataHelper().sendLogZip(zipData);
            zipDataResponse.setFileUri(zipData.getFileUri());
            // The raw ZipDataResponse is the event here, so subscribers must listen for that type.
            EventBus.getDefault().post(zipDataResponse);

            return zipDataResponse.isSuccess();
        } finally {
            // The finished event is posted even if sendLogZip throws.
            EventBus.getDefault().post(new LogUploadProgressEvent(false));
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

}
