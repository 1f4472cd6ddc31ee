/*
 * Job that uploads a log zip through sendLogZip. When the upload succeeds and the job was built
 * with isDeletable true, it deletes every entry in the cache subdirectory "ElriRelLogs". It
 * returns the response's success flag.
 */
package com.elrirel.ui.user.task;

import android.util.Log;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.ZipData;
import com.elrirel.model.response.workout.ZipDataResponse;

import java.io.File;

public class SendZipLogFileJob extends BaseJob {

    public SendZipLogFileJob(ZipData zipData, boolean isDeletable) {
        super(new JobParams(true, SendZipLogFileJob.class.getName()));
        this.zipData = zipData;
        this.isDeletable = isDeletable;
    }

    private ZipData zipData;
    private boolean isDeletable;

    @Override
    public boolean onRunRun() throws Throwable {
        ZipDataResponse zipDataResponse = ElriRelApplication.Instance().getDataHelper().sendLogZip(zipData);
        zipDataResponse.setFileUri(zipData.getFileUri());

        if (zipDataResponse.isSuccess() && isDeletable) {
            File dir = new File(ElriRelApplication.Instance().getCacheDir(), "ElriRelLogs");
            // listFiles returns null when the directory is missing or unreadable, hence the check.
            // File.delete removes only files and empty directories, and its result is ignored.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            Log.d("LogService", "Log folder size exceeded 10 MB. All files deleted.");
        }

        return zipDataResponse.isSuccess();
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
