/*
 * Job that uploads the given ZipData through the data helper's sendLogZip, attaches the zip's file
 * Uri to the response, and posts a ZipDataEvent carrying the response and the isSendEmail flag. It
 * returns the response's success flag, and the event is posted whether or not the upload
 * succeeded.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.ZipData;
import com.elrirel.model.response.workout.ZipDataResponse;
import com.elrirel.ui.user.event.ZipDataEvent;

import org.greenrobot.eventbus.EventBus;

public class HelpSendZipFileJob extends BaseJob {

    private ZipData zipData;
    private boolean isSendEmail;

    public HelpSendZipFileJob(ZipData zipData, boolean isSendEmail) {
        super(new JobParams(true, HelpSendZipFileJob.class.getName()));
        this.zipData = zipData;
        this.isSendEmail = isSendEmail;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        ZipDataResponse zipDataResponse = ElriRelApplication.Instance().getDataHelper().sendLogZip(zipData);
        zipDataResponse.setFileUri(zipData.getFileUri());
        EventBus.getDefault().post(new ZipDataEvent(zipDataResponse, isSendEmail));
        return zipDataResponse.isSuccess();
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

}
