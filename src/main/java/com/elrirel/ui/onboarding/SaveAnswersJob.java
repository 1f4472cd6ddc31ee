/*
 * Sends one question's chosen answers to the server in the background and reports the outcome on
 * the default EventBus. A static counter shared by every instance counts save jobs that are
 * currently running. Each success event therefore tells its subscriber how many other saves are
 * still in flight. A failed save posts an event carrying the server's reason and returns false.
 */
package com.elrirel.ui.onboarding;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.onboarding.Answer;
import com.elrirel.model.onboarding.Question;
import com.elrirel.model.onboarding.SaveOnboardingAnswerResponse;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class SaveAnswersJob extends BaseJob {
    /**
     * Shared by all SaveAnswersJob instances; raised when a run starts and lowered in the finally
     * block when it ends.
     */
    private static final AtomicInteger jobsPending = new AtomicInteger();
    private final Question question;
    private final Set<Answer> answers;

    public SaveAnswersJob(Question question, Set<Answer> answers) {
        super(SaveAnswersJob.class.getName());
        this.question = question;
        this.answers = answers;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        try {
            jobsPending.incrementAndGet();

            SaveOnboardingAnswerResponse response =
                    ElriRelApplication
                            .Instance()
                            .getDataHelper()
                            .saveOnboardingAnswer(question.id, answers);

            if (response.isSuccess()) {
                // The counter is read before this job's own decrement, so 1 is subtracted to leave
                // this job out: with three saves running, the event reports 2.
                EventBus.getDefault().post(
                        new Event(question, answers, jobsPending.get() - 1));
                return true;
            } else {
                EventBus.getDefault().post(
                        new Event(response.getReason()));
                return false;
            }
        } finally {
            // Runs on every exit, including when saveOnboardingAnswer throws, so the counter never
            // stays raised.
            jobsPending.decrementAndGet();
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    /**
     * Built by one of two constructors: the failure one holds a message, the success one holds the
     * question, answers and remaining-job count.
     */
    public static class Event {
        private String message;
        private Question question;
        private Set<Answer> answers;
        private int jobsRemaining;

        public Event(String message) {
            this.message = message;
        }

        public Event(Question question, Set<Answer> answers, int jobsRemaining) {
            this.question = question;
            this.answers = answers;
            this.jobsRemaining = jobsRemaining;
        }

        public boolean isSuccess() {
            // Success is judged only by message being null, and the success constructor never sets
            // it.
            return message == null;
        }

        public String getMessage() {
            return message;
        }

        public Question getQuestion() {
            return question;
        }

        public Set<Answer> getAnswers() {
            return answers;
        }

        public int getJobsRemaining() {
            return jobsRemaining;
        }
    }
}
