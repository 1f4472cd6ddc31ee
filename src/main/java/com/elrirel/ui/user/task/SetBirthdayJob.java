/*
 * Job that sends a birthday to the data helper and, only when the response reports success, posts
 * a SetBirthdayJob.Event carrying the same LocalDate. An unsuccessful response is thrown as an
 * ApiException with the server message, so no event is posted.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.ApiException;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.BirthdayResponse;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

public class SetBirthdayJob extends BaseJob {

    private LocalDate birthday;

    public SetBirthdayJob(LocalDate birthday) {
        this.birthday = birthday;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        BirthdayResponse response = ElriRelApplication.Instance().getDataHelper().setBirthday(birthday);
        if (!response.isSuccess()) {
            throw new ApiException(response.getMessage());
        }
        EventBus.getDefault().post(new Event(birthday));
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    /**
     * Event posted after a successful save; it holds the date that was sent.
     */
    public static class Event {
        private LocalDate birthday;

        public Event(LocalDate birthday) {
            this.birthday = birthday;
        }

        public LocalDate getBirthday() {
            return birthday;
        }
    }



}
